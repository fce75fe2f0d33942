/*
 * A plain model of an article, filled from JSON. The getter and setter names match the JSON keys,
 * which is why they keep underscores.
 */
package com.selroria.client.data.entity;

/** An article: title, HTML content (asked with expand=content) and its time in unix seconds. */
public class Article {
    private int id;
    private String title;
    /**
     * The content arrives as a nested object rather than a string, so it needs its own class.
     */
    private ContentBean content;
    private long created_at;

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

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    /**
     * Holds the article's HTML in its single content field.
     */
    public static class ContentBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
