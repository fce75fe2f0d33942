// Part of the backend stand-in (see StubServer): the home page (/index-list), put together from the seeded products,
// brands, articles and promotions by the home tables (home_banners: the slider and mid ads; home_floors: the nine
// tabbed floors), with prices only for a logged-in caller; and the coupons a client may claim from the home page.
package com.selroria.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        s.on("GET", "/index-list", ex -> {
            JSONObject client = ex.client(ex.user());
            boolean priced = client != null;
            JSONObject page = new JSONObject();
            page.put("client_info", new JSONObject().fluentPut("id", client == null ? 0 : client.get("id"))
                    .fluentPut("name", client == null ? "" : client.get("name")));
            page.put("slider", section(banners(s, "slider")));
            page.put("ad_mid", section(banners(s, "ad_mid")));

            List<JSONObject> articles = rows(s, "articles");
            articles.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("created_at")).reversed());
            JSONArray articleItems = new JSONArray();
            for (JSONObject a : articles.subList(0, Math.min(5, articles.size()))) {
                articleItems.add(item(a.getString("title"), "", "article/" + a.get("id")));
            }
            page.put("article_list", section(articleItems));

            JSONArray recommend = new JSONArray();
            JSONArray all = new JSONArray();
            for (JSONObject p : rows(s, "products")) {
                if (p.getIntValue("recommend") == 1) {
                    recommend.add(productItem(s, p, priced));
                }
                all.add(productItem(s, p, priced));
            }
            page.put("recommend_product", section(recommend));
            page.put("product_list", section(all));

            List<JSONObject> running = running(s);
            JSONArray promotionItems = new JSONArray();
            JSONObject crush = null;
            for (JSONObject promotion : running) {
                promotionItems.add(item(promotion.getString("title"), promotion.getString("pic"),
                        "promotion/" + promotion.get("id")));
                if (crush == null || promotion.getIntValue("category") == 30 && crush.getIntValue("category") != 30) {
                    crush = promotion;
                }
            }
            page.put("recommend_promotion", section(promotionItems));
            page.put("crush_promotion", new JSONObject().fluentPut("title", crush == null ? "" : crush.get("title"))
                    .fluentPut("item_list", crush(s, crush, priced)));

            for (JSONObject floor : rows(s, "home_floors")) {
                page.put(floor.getString("key"), new JSONObject().fluentPut("title", floor.get("title"))
                        .fluentPut("pic", floor.get("pic")).fluentPut("item_list", floorItems(s, floor, running, priced)));
            }
            return page;
        });

        s.on("GET", "/coupon/claim-list", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            JSONArray coupons = new JSONArray();
            for (JSONObject c : s.where("coupons", "claimable", 1)) {
                if (c.getLongValue("end_at") >= StubServer.now()) {
                    JSONObject row = (JSONObject) c.clone();
                    row.put("is_claimed", claimed(s, client, c.get("id")) ? 1 : 0);
                    coupons.add(row);
                }
            }
            return coupons;
        });
        s.on("POST", "/coupon/claim", ex -> {
            JSONObject user = ex.requireUser();
            if (user.getIntValue("group_id") != 10) {
                throw Ex.refuse("coupon_id", "无此权限");
            }
            JSONObject coupon = s.byId("coupons", ex.required("coupon_id", "请选择优惠券"));
            if (coupon == null || coupon.getIntValue("claimable") != 1
                    || coupon.getLongValue("end_at") < StubServer.now()) {
                throw Ex.refuse("coupon_id", "该优惠券不可领取");
            }
            JSONObject client = ex.client(user);
            if (claimed(s, client, coupon.get("id"))) {
                throw Ex.refuse("coupon_id", "您已领取过该优惠券");
            }
            s.insert("client_coupons", new JSONObject().fluentPut("client_id", client.get("id"))
                    .fluentPut("coupon_id", coupon.get("id")).fluentPut("status", 0));
            return new JSONObject().fluentPut("message", "领取成功");
        });
    }

    private static List<JSONObject> rows(StubServer s, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table(table)) {
            rows.add((JSONObject) o);
        }
        return rows;
    }

    private static JSONObject section(JSONArray items) {
        return new JSONObject().fluentPut("item_list", items);
    }

    private static JSONObject item(String title, String pic, String cmd) {
        return new JSONObject().fluentPut("title", title).fluentPut("pic", pic).fluentPut("cmd", cmd);
    }

    private static JSONArray banners(StubServer s, String place) {
        JSONArray items = new JSONArray();
        for (JSONObject b : s.where("home_banners", "place", place)) {
            items.add(item(b.getString("title"), b.getString("pic"), b.getString("cmd")));
        }
        return items;
    }

    private static String price(JSONObject p, String field, boolean priced) {
        return priced ? String.format(Locale.ROOT, "%.2f", p.getDoubleValue(field)) : "0";
    }

    /** A product as the home lists show it: its sku, its running promotions, and prices for a logged-in caller. */
    private static JSONObject productItem(StubServer s, JSONObject p, boolean priced) {
        JSONObject sku = new JSONObject().fluentPut("id", p.get("product_sku_id"))
                .fluentPut("manufacture_name", p.get("manufacture_name")).fluentPut("specs", p.get("specs"))
                .fluentPut("validity", p.get("validity")).fluentPut("stock", p.get("stock"))
                .fluentPut("show_oprice", p.get("show_oprice")).fluentPut("show_retail", p.get("show_retail"))
                .fluentPut("cost_price", price(p, "cost_price", priced))
                .fluentPut("retail_price", price(p, "retail_price", priced))
                .fluentPut("bonus_price", price(p, "bonus_price", priced));
        JSONArray promotions = new JSONArray();
        for (JSONObject promotion : running(s)) {
            if (holds(promotion, p)) {
                promotions.add(new JSONObject().fluentPut("id", promotion.get("id"))
                        .fluentPut("title", promotion.get("title")).fluentPut("category", promotion.get("category")));
            }
        }
        return item(p.getString("title"), p.getString("pic"), "product/" + p.get("product_sku_id"))
                .fluentPut("price", price(p, "price", priced)).fluentPut("product_sku", sku)
                .fluentPut("promotion_list", promotions);
    }

    private static boolean holds(JSONObject promotion, JSONObject p) {
        JSONArray ids = promotion.getJSONArray("product_sku_ids");
        return ids != null && ids.contains(p.get("product_sku_id"));
    }

    /** The promotions running now. */
    private static List<JSONObject> running(StubServer s) {
        List<JSONObject> rows = new ArrayList<>();
        long now = StubServer.now();
        for (JSONObject promotion : rows(s, "promotions")) {
            if (promotion.getLongValue("start_at") <= now && now <= promotion.getLongValue("end_at")) {
                rows.add(promotion);
            }
        }
        return rows;
    }

    /** The flash sale block: the promotion's cmd and times, and its products. */
    private static JSONObject crush(StubServer s, JSONObject promotion, boolean priced) {
        long now = StubServer.now();
        JSONObject block = new JSONObject().fluentPut("cmd", promotion == null ? "" : "promotion/" + promotion.get("id"))
                .fluentPut("start_at", promotion == null ? now : promotion.getLongValue("start_at"))
                .fluentPut("end_at", promotion == null ? now : promotion.getLongValue("end_at"));
        JSONArray products = new JSONArray();
        for (JSONObject p : rows(s, "products")) {
            if (promotion != null && holds(promotion, p)) {
                products.add(new JSONObject().fluentPut("product_sku_id", p.get("product_sku_id"))
                        .fluentPut("promotion_id", promotion.get("id")).fluentPut("title", p.get("title"))
                        .fluentPut("pic", p.get("pic")).fluentPut("price", priced
                                ? String.format(Locale.ROOT, "%.2f", p.getDoubleValue("price")) : "0.00"));
            }
        }
        return block.fluentPut("product_list", products);
    }

    /**
     * A floor's items: the brands (brands=1), or the products named (product_sku_ids) or in running promotions of its
     * categories (promotion_category) or all, ordered by order_by (sales or created_at, highest first); at most limit.
     */
    private static JSONArray floorItems(StubServer s, JSONObject floor, List<JSONObject> running, boolean priced) {
        JSONArray items = new JSONArray();
        int limit = floor.getIntValue("limit") > 0 ? floor.getIntValue("limit") : 6;
        if (floor.getIntValue("brands") == 1) {
            for (JSONObject brand : rows(s, "brands")) {
                items.add(item(brand.getString("title"), brand.getString("logo"), "brand/" + brand.get("id")));
            }
        } else {
            List<JSONObject> products = rows(s, "products");
            JSONArray ids = floor.getJSONArray("product_sku_ids");
            if (ids != null) {
                products.removeIf(p -> !ids.contains(p.get("product_sku_id")));
            }
            JSONArray categories = floor.getJSONArray("promotion_category");
            if (categories != null) {
                products.removeIf(p -> {
                    for (JSONObject promotion : running) {
                        if (categories.contains(promotion.get("category")) && holds(promotion, p)) {
                            return false;
                        }
                    }
                    return true;
                });
            }
            String orderBy = floor.getString("order_by");
            if (orderBy != null) {
                products.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue(orderBy)).reversed());
            }
            for (JSONObject p : products) {
                items.add(productItem(s, p, priced));
            }
        }
        return new JSONArray(items.subList(0, Math.min(limit, items.size())));
    }

    private static boolean claimed(StubServer s, JSONObject client, Object couponId) {
        for (JSONObject row : s.where("client_coupons", "client_id", client.get("id"))) {
            if (String.valueOf(couponId).equals(row.getString("coupon_id"))) {
                return true;
            }
        }
        return false;
    }
}
