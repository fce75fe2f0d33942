/*
 * A single row of the balance history as plain fields. The amount stays text, so its sign and
 * digits come through as the answer sent them, and any sum must parse them.
 */
package com.selroria.client.data.entity;

/** A balance log row: type, signed amount, order number, time. */
public class MyMoneyDetail {
    private String type;
    private String balance;
    /**
     * Text here, unlike the int order_id of PushMessage, so the two cannot be compared without
     * converting one of them.
     */
    private String order_id;
    /**
     * A long with no unit fixed in this class.
     */
    private long created_at;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
