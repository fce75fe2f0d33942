/*
 * Holds one coupon as plain fields with bean accessors and no logic of its own. The amounts stay
 * text, so whoever checks an order against min_amount, or shows money, must parse them first.
 */
package com.selroria.client.data.entity;

/** A coupon of the client (id is the client's coupon): money off an order of at least min_amount, until end_at. */
public class Coupon {
    private int id;
    private String title;
    private String money;
    private String min_amount;
    /**
     * A long with no unit fixed here; it stays 0 when the field is never set.
     */
    private long end_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * The accessor names keep the underscore, so a bean-style mapper sees the property as
     * min_amount, matching the field.
     */
    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }
}
