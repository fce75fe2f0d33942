/*
 * Holds either the point summary or one point log row in a single class, so each answer fills only
 * its own fields and the rest keep their defaults.
 */
package com.selroria.client.data.entity;

/** 积分: the point info (point, signed, sign_count) or a point log row (point, remarks, created_at). */
public class Point {
    private int point;
    /**
     * signed is an int, not a boolean. In a log row, signed and sign_count stay 0; in a summary,
     * remarks stays null and created_at stays 0.
     */
    private int signed;
    private int sign_count;
    private String remarks;
    /**
     * A long with no unit fixed here.
     */
    private long created_at;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public int getSign_count() {
        return sign_count;
    }

    public void setSign_count(int sign_count) {
        this.sign_count = sign_count;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
