/*
 * Holds the two parts a UnionPay online payment needs, both as text, with nothing parsed here.
 */
package com.selroria.client.data.entity;

/** What UnionPay online needs: the page to post to and its form fields (a JSON object, kept as text). */
public class PayData {
    private String requestUrl;
    /**
     * Must be parsed into form fields before anything is posted to requestUrl.
     */
    private String params;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
