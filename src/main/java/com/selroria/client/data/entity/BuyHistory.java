/*
 * A plain model of one purchase line, filled from JSON by matching its getter and setter names to
 * the keys. The order it belongs to is nested, so each line brings its own client name and date.
 */
package com.selroria.client.data.entity;

/** One purchase of a product in a completed order (GET /order-product), with its order's client and date. */
public class BuyHistory {
    private int id;
    private int count;
    private String unit;
    /**
     * Null when the JSON carries no order object for this line.
     */
    private OrderBean order;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Holds only the order fields this model reads: the client's name and the order's creation
     * time as a long.
     */
    public static class OrderBean {
        private String client_name;
        private long created_at;

        public String getClient_name() {
            return client_name;
        }

        public void setClient_name(String client_name) {
            this.client_name = client_name;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }
    }
}
