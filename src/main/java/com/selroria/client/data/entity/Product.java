/*
 * One product row as plain fields, with stock, flags, promotions and the caller's cart count
 * beside the sku's text and prices. price and oprice are doubles, ready for arithmetic, while
 * cost_price, retail_price and bonus_price stay text and must be parsed.
 * ProductDetail.ProductSkuBean extends this class, so a field added or renamed here also changes
 * what the detail parcels as JSON. Fields the answer omits keep their defaults: 0 for numbers,
 * null for text and lists.
 */
package com.selroria.client.data.entity;

import java.util.List;

/** A product row of the lists (GET /product): prices are 0 for a caller who is not logged in. */
public class Product {
    /**
     * Two separate ids, both 0 when absent.
     */
    private int product_sku_id;
    private int product_id;
    private String title;
    private String pic;
    private String manufacture_name;
    private String specs;
    private String validity;
    /**
     * A double, so a value such as 12.5 arrives as a number, while the three price strings below
     * need parsing.
     */
    private double price;
    /**
     * The other numeric price beside price; the separate int show_oprice is not linked to it by
     * this class.
     */
    private double oprice;
    private String cost_price;
    private String retail_price;
    private String bonus_price;
    /**
     * show_oprice and show_retail are ints, not booleans; this class gives their values no
     * meaning.
     */
    private int show_oprice;
    private int show_retail;
    /**
     * A plain int: 0 both when nothing is in stock and when the field is absent.
     */
    private int stock;
    /**
     * packaing, product_control and recommend are raw ints with no meaning set here.
     */
    private int packaing;
    private int product_control;
    private int recommend;
    /**
     * The caller's cart count for this sku; ProductDetail's sku inherits it, so the detail carries
     * it too.
     */
    private int shopping_cart_count;
    /**
     * Null rather than empty when absent; the entries are Promotion objects with id, title and
     * category.
     */
    private List<Promotion> promotion_list;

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

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOprice() {
        return oprice;
    }

    public void setOprice(double oprice) {
        this.oprice = oprice;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getBonus_price() {
        return bonus_price;
    }

    public void setBonus_price(String bonus_price) {
        this.bonus_price = bonus_price;
    }

    public int getShow_oprice() {
        return show_oprice;
    }

    public void setShow_oprice(int show_oprice) {
        this.show_oprice = show_oprice;
    }

    public int getShow_retail() {
        return show_retail;
    }

    public void setShow_retail(int show_retail) {
        this.show_retail = show_retail;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPackaing() {
        return packaing;
    }

    public void setPackaing(int packaing) {
        this.packaing = packaing;
    }

    public int getProduct_control() {
        return product_control;
    }

    public void setProduct_control(int product_control) {
        this.product_control = product_control;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getShopping_cart_count() {
        return shopping_cart_count;
    }

    public void setShopping_cart_count(int shopping_cart_count) {
        this.shopping_cart_count = shopping_cart_count;
    }

    public List<Promotion> getPromotion_list() {
        return promotion_list;
    }

    public void setPromotion_list(List<Promotion> promotion_list) {
        this.promotion_list = promotion_list;
    }
}
