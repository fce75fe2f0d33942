/*
 * One payment option as plain fields. pay_type and status are raw ints, and nothing here switches
 * on pay_type, so any choice of payment path is made elsewhere.
 */
package com.selroria.client.data.entity;

/** A way to pay an order: pay_type 10 credit line, 20/30 UnionPay online, 40 UnionPay QR, 50 offline transfer; status 100 = offered. */
public class PayMethod {
    private String pic;
    private String name;
    /**
     * Free text shown with the option; null when absent.
     */
    private String message;
    private int pay_type;
    /**
     * An absent status stays 0, which is not the offered value.
     */
    private int status;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
