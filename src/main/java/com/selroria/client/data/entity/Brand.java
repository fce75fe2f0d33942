/*
 * A model of a brand that the indexable list can sort and group, using the title as the index
 * text.
 */
package com.selroria.client.data.entity;

import me.yokeyword.indexablerv.IndexableEntity;

/** A brand (GET /product-brand/list, /product-brand/view); the brand list indexes it by its title. */
public class Brand implements IndexableEntity {
    private int id;
    private String title;
    private String logo;
    private String content;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The title is the text the list indexes by.
     */
    @Override
    public String getFieldIndexBy() {
        return title;
    }

    /**
     * Whatever the library writes back here replaces the title shown in the cell.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.title = indexField;
    }

    /**
     * The pinyin form is discarded, since this class has no field to keep it in.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
