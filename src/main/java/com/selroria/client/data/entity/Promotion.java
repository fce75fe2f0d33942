/*
 * One promotion as three plain fields. category is a raw int with no meaning set in this class, so
 * any label for it comes from the code that reads it.
 */
package com.selroria.client.data.entity;

/** A running promotion of a product; category 10 有买有赠, 20 打折, 30 限时秒杀, 40 特价专区, 50 整单立减, 60 单品合计满减, 70 赠本品. */
public class Promotion {
    private int id;
    private String title;
    /**
     * An absent category stays 0, which is not one of the listed values.
     */
    private int category;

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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
