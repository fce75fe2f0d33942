/*
 * One flash-sale entry as plain fields: a picture, a price kept as text, and the two ids of the
 * sku and the promotion it is sold under.
 */
package com.selroria.client.data.entity;

/** A product of the home page's flash sale block (crush_promotion.item_list.product_list). */
public class CrushProduct {
    private String pic;
    private String price;
    /**
     * Both ids are ints and stay 0 when the answer omits them; the class does not tell an omitted
     * id from 0.
     */
    private int product_sku_id;
    private int promotion_id;

    public CrushProduct() {
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProduct_sku_id() {
        return product_sku_id;
    }

    public void setProduct_sku_id(int product_sku_id) {
        this.product_sku_id = product_sku_id;
    }

    public int getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(int promotion_id) {
        this.promotion_id = promotion_id;
    }
}
