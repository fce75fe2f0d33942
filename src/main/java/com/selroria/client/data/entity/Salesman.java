/*
 * Pairs a display name with a mobile number string; both start null and are stored exactly as set,
 * with no format check.
 */
package com.selroria.client.data.entity;

/** A salesman (or contact) the client can call. */
public class Salesman {
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
