package com.selroria.client.data.entity;

/** An order: status 10 待支付, 11 已支付待发货, 40 待收货, 100 已完成, -10 已取消; pay_status 100 paid; total as "0.00"; created_at unix seconds. */
public class Order {
    private int id;
    private int status;
    private int pay_status;
    private int pay_method;
    private String total;
    private long created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_method() {
        return pay_method;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
