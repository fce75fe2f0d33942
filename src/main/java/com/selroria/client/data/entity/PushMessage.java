/*
 * One message as plain fields, with three separate target ids. The kind is not a field here, so a
 * reader has to know it from where the message came or from which id is set.
 */
package com.selroria.client.data.entity;

/**
 * A message to the user (kind system, order or promotion) with what it points at: the article of a system message,
 * the order of an order message, the promotion of a promotion message.
 */
public class PushMessage {
    private String title;
    private String content;
    /**
     * A long with no unit fixed here.
     */
    private long created_at;
    /**
     * article_id, order_id and promotion_id are ints that stay 0 when the answer leaves them out.
     * order_id is an int here, while MyMoneyDetail keeps its order_id as text.
     */
    private int article_id;
    private int order_id;
    private int promotion_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(int promotion_id) {
        this.promotion_id = promotion_id;
    }
}
