/*
 * Holds one report as a title and a picture string, each read and written only through its plain
 * getter and setter.
 */
package com.selroria.client.data.entity;

/** A quality report of an order's product (order detail). */
public class QualityReport {
    private String title;
    private String pic;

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
}
