/*
 * One batch line of an order item: the batch number as text and how many units came from it.
 * Nothing here checks counts across batches.
 */
package com.selroria.client.data.entity;

/** A batch an order's product was shipped in, with its count. */
public class ProductBatch {
    private String batch_no;
    private int count;

    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
