/*
 * Holds one shop's int id, name, telephone and address as plain fields. The id defaults to 0 until
 * set, and the strings are stored as given, so callers must handle null for any field never
 * filled.
 */
package com.selroria.client.data.entity;

/** A pickup shop for the express method 自提. */
public class Shop {
    private int id;
    private String name;
    private String tel;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
