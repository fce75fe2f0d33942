// Part of the backend stand-in (see StubServer): articles by category and by id, the user's messages by kind (the
// "messages" table that StubServer.message writes and the seed fills), a promotion with its products, and the
// salesmen a client can call. A promotion's products are shaped as the catalogue's lists show them.
package com.selroria.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageApi {
    private MessageApi() {
    }

    static void register(StubServer s) {
        s.on("GET", "/article", ex -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject article : newestFirst(s.where("articles", "category", ex.param("category")))) {
                rows.add(article(article, ex));
            }
            return ex.paged(rows);
        });
        s.on("GET", "/article/(\\d+)", ex -> {
            JSONObject article = s.byId("articles", ex.path(1));
            if (article == null) {
                throw new Ex.Refused(404, "id", "文章不存在");
            }
            return article(article, ex);
        });
        s.on("GET", "/message", ex -> {
            String userId = ex.requireUser().getString("id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject message : s.where("messages", "kind", ex.param("kind"))) {
                if (userId.equals(message.getString("user_id"))) {
                    rows.add(message);
                }
            }
            return ex.paged(newestFirst(rows));
        });
        s.on("GET", "/promotion/(\\d+)", ex -> {
            JSONObject promotion = s.byId("promotions", ex.path(1));
            if (promotion == null) {
                throw new Ex.Refused(404, "id", "活动不存在");
            }
            JSONArray products = new JSONArray();
            for (Object skuId : promotion.getJSONArray("product_sku_ids")) {
                products.add(CatalogueApi.product(s, ex, s.find("products", "product_sku_id", skuId)));
            }
            JSONObject answer = (JSONObject) promotion.clone();
            answer.put("products", products);
            return answer;
        });
        s.on("GET", "/client/salesman-list", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            JSONArray salesmen = new JSONArray();
            for (JSONObject user : s.where("users", "group_id", 20)) {
                JSONArray ids = user.getJSONArray("client_ids");
                if (client != null && ids != null && ids.contains(client.getIntValue("id"))) {
                    salesmen.add(new JSONObject().fluentPut("name", user.get("name")).fluentPut("mobile", user.get("mobile")));
                }
            }
            for (JSONObject contact : s.where("salesman_contacts", "client_id", client == null ? null : client.get("id"))) {
                salesmen.add(new JSONObject().fluentPut("name", contact.get("name")).fluentPut("mobile", contact.get("mobile")));
            }
            return salesmen;
        });
    }

    /** The article as asked: its content only with expand=content. */
    private static JSONObject article(JSONObject article, Ex ex) {
        JSONObject answer = (JSONObject) article.clone();
        if (!"content".equals(ex.param("expand"))) {
            answer.remove("content");
        }
        return answer;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("created_at"))
                .thenComparingInt(row -> row.getIntValue("id")).reversed());
        return rows;
    }
}
