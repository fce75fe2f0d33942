/*
 * One order with its receiver, lines, packages and quality reports, held as plain fields with bean
 * accessors. The same class serves list and detail answers, so any field a given answer lacks
 * keeps its default: 0 for ints, null for text and lists. All amounts are text, so any total or
 * cut that is shown or summed has to be parsed by the reader. status, pay_status and pay_method
 * are raw ints, and this class gives their values no meaning.
 */
package com.selroria.client.data.entity;

import java.util.ArrayList;
import java.util.List;

/** An order as the order endpoints answer it (the detail adds names, amounts and quality reports). */
public class Order {
    /**
     * id is the numeric key; order_sn is a separate text value, and the two are distinct.
     */
    private int id;
    private String order_sn;
    private int user_id;
    private int client_id;
    private int status;
    private int pay_status;
    private int pay_method;
    /**
     * total and ototal are both kept as text. Nothing here relates them to total_cut, coupon_cut
     * or balance_cut, so no sum is checked.
     */
    private String total;
    /**
     * A long with no unit fixed here.
     */
    private long created_at;
    private String remark;
    private String express_method;
    /**
     * Null when the answer carries no address; the nested Address holds name, tel and address as
     * text.
     */
    private Address address;
    /**
     * Null rather than empty when absent, so loop over it only after a null check.
     */
    private List<OrderItem> items;
    /**
     * ArrayList, not List, is the type that Intent and Bundle accept for a parcelable list, so
     * this list can be put there as it is.
     */
    private ArrayList<Logistics> logistics;
    private String user_name;
    private String client_name;
    /**
     * Text from the answer; null when the answer omits it.
     */
    private String reject_reason;
    /**
     * Null when absent, like the other lists here.
     */
    private List<QualityReport> reports;
    private String ototal;
    private String total_cut;
    private String coupon_cut;
    private String balance_cut;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpress_method() {
        return express_method;
    }

    public void setExpress_method(String express_method) {
        this.express_method = express_method;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    /**
     * Returns the field itself, so edits to the returned list change this order.
     */
    public ArrayList<Logistics> getLogistics() {
        return logistics;
    }

    public void setLogistics(ArrayList<Logistics> logistics) {
        this.logistics = logistics;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public List<QualityReport> getReports() {
        return reports;
    }

    public void setReports(List<QualityReport> reports) {
        this.reports = reports;
    }

    public String getOtotal() {
        return ototal;
    }

    public void setOtotal(String ototal) {
        this.ototal = ototal;
    }

    public String getTotal_cut() {
        return total_cut;
    }

    public void setTotal_cut(String total_cut) {
        this.total_cut = total_cut;
    }

    public String getCoupon_cut() {
        return coupon_cut;
    }

    public void setCoupon_cut(String coupon_cut) {
        this.coupon_cut = coupon_cut;
    }

    public String getBalance_cut() {
        return balance_cut;
    }

    public void setBalance_cut(String balance_cut) {
        this.balance_cut = balance_cut;
    }

    /** The receiver of an order. */
    public static class Address {
        /**
         * Plain fields with no Parcelable support, unlike Logistics, so an Address cannot be put
         * into an Intent on its own.
         */
        private String name;
        private String tel;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
