/*
 * One product line as plain fields, carrying the sku and product ids, display text, price and
 * count. For orders it also carries the validity, the returned count and the shipped batches. A
 * cart line leaves those order-only fields at their defaults: validity null, return_count 0,
 * batches null. Nothing here ties count to return_count or to the batches' counts; those values
 * are only as the answer sends them.
 */
package com.selroria.client.data.entity;

import java.util.List;

/** A product line with its count: of an order, or of the cart (the cart screens read the first six fields). */
public class OrderItem {
    /**
     * Two separate ids, both 0 when absent.
     */
    private int product_sku_id;
    private int product_id;
    private String title;
    private String pic;
    private String manufacture_name;
    private String specs;
    /**
     * Price as text; any line total must parse it first.
     */
    private String price;
    /**
     * The number of units on the line as a plain int; no check here limits its range.
     */
    private int count;
    private String validity;
    /**
     * 0 both when nothing was returned and for a cart line, where the field never comes.
     */
    private int return_count;
    /**
     * Null when absent, so loop over it only after a null check; each ProductBatch carries its own
     * batch number and count.
     */
    private List<ProductBatch> batches;

    public int getProduct_sku_id() {
        return product_sku_id;
    }

    public void setProduct_sku_id(int product_sku_id) {
        this.product_sku_id = product_sku_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getManufacture_name() {
        return manufacture_name;
    }

    public void setManufacture_name(String manufacture_name) {
        this.manufacture_name = manufacture_name;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public int getReturn_count() {
        return return_count;
    }

    public void setReturn_count(int return_count) {
        this.return_count = return_count;
    }

    public List<ProductBatch> getBatches() {
        return batches;
    }

    public void setBatches(List<ProductBatch> batches) {
        this.batches = batches;
    }
}
