// Part of the backend stand-in (see StubServer): the catalogue. Product lists and their filters, product detail,
// brands, the cart's add call, collections, controlled-product applications and a product's buyers.
package com.selroria.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class CatalogueApi {
    /** Params of /product matched against the product's field of the same name (a comma list matches any). */
    private static final String[] FIELDS = {"fcategory_id", "scategory_id", "tcategory_id", "category_dosage",
            "category_chinese_medicine", "category_prescription", "category_insurance", "manufacture_name",
            "product_brand_id"};
    /** Product fields hidden from a caller who is not logged in. */
    private static final String[] PRICES = {"price", "oprice", "cost_price", "retail_price", "bonus_price"};

    private CatalogueApi() {
    }

    static void register(StubServer s) {
        s.on("GET", "/product", ex -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.table("products")) {
                JSONObject p = (JSONObject) o;
                if (matches(s, ex, p)) {
                    rows.add(p);
                }
            }
            String orderBy = ex.param("order-by");
            if ("sales".equals(orderBy)) {
                rows.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("sales")).reversed());
            } else if ("price".equals(orderBy)) {
                rows.sort(Comparator.comparingDouble((JSONObject p) -> p.getDoubleValue("price")));
            }
            JSONArray answer = new JSONArray();
            for (Object p : ex.pageOf(rows)) {
                answer.add(product(s, ex, (JSONObject) p));
            }
            return answer;
        });
        s.on("GET", "/product/view", ex -> {
            JSONObject p = s.find("products", "product_sku_id", ex.required("product_sku_id", "商品不存在"));
            if (p == null) {
                throw new Ex.Refused(404, "product_sku_id", "商品不存在");
            }
            JSONObject sku = product(s, ex, p);
            JSONObject detail = s.find("product_details", "product_sku_id", p.get("product_sku_id"));
            detail = detail == null ? new JSONObject() : detail;
            sku.put("auth_doc_num", detail.getString("auth_doc_num"));
            sku.put("contain_numb", detail.getString("contain_numb"));
            sku.put("return_dateline", detail.getString("return_dateline"));
            String pics = detail.getString("pics");
            JSONObject product = new JSONObject().fluentPut("id", p.get("product_id")).fluentPut("title", p.get("title"))
                    .fluentPut("pic", p.get("pic"))
                    .fluentPut("pics", pics == null || pics.isEmpty() ? p.getString("pic")
                            : p.getString("pic") + "," + pics)
                    .fluentPut("show_sale_log", detail.getIntValue("show_sale_log"))
                    .fluentPut("category_dosage", p.get("category_dosage"))
                    .fluentPut("category_prescription", p.get("category_prescription"))
                    .fluentPut("category_insurance", p.get("category_insurance"));
            JSONObject content = new JSONObject()
                    .fluentPut("content", detail.getString("content") == null ? "[]" : detail.getString("content"))
                    .fluentPut("pics", detail.getString("content_pics") == null ? ""
                            : detail.getString("content_pics"));
            // the promotion the screen was opened for comes first
            JSONArray promotions = sku.getJSONArray("promotion_list");
            for (int i = 0; i < promotions.size(); i++) {
                if (String.valueOf(promotions.getJSONObject(i).get("id")).equals(ex.param("promotion_id"))) {
                    promotions.add(0, promotions.remove(i));
                }
            }
            JSONArray coupons = new JSONArray();
            for (JSONObject c : s.where("coupons", "claimable", 1)) {
                coupons.add(new JSONObject().fluentPut("id", c.get("id")).fluentPut("title", c.get("title")));
            }
            JSONObject client = ex.client(ex.user());
            boolean collected = client != null && collection(s, client, p.get("product_id")) != null;
            return new JSONObject().fluentPut("product", product).fluentPut("product_sku", sku)
                    .fluentPut("content", content).fluentPut("promotion_list", sku.remove("promotion_list"))
                    .fluentPut("coupon_list", coupons).fluentPut("is_collection", collected ? 1 : 0);
        });
        s.on("GET", "/product/filter-tag", ex -> {
            JSONObject groups = new JSONObject(true);
            for (Object o : s.table("product_filter_tags")) {
                JSONObject tag = (JSONObject) o;
                JSONArray group = groups.getJSONArray(tag.getString("group"));
                if (group == null) {
                    group = new JSONArray();
                    groups.put(tag.getString("group"), group);
                }
                group.add(new JSONObject().fluentPut("name", tag.get("name")).fluentPut("title", tag.get("title")));
            }
            return groups;
        });
        s.on("GET", "/product/manufacture-list", ex -> s.table("manufactures"));
        s.on("POST", "/shopping-cart/add", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            JSONObject p = s.find("products", "product_sku_id", ex.required("product_sku_id", "请选择商品"));
            if (p == null) {
                throw Ex.refuse("product_sku_id", "商品不存在");
            }
            if (p.getIntValue("product_control") != 0) {
                throw Ex.refuse("product_sku_id", "控销商品，请先申请");
            }
            int count = ex.intParam("count", -1);
            if (count < 0) {
                throw Ex.refuse("count", "数量不正确");
            }
            if (count > p.getIntValue("stock")) {
                throw Ex.refuse("count", "库存不足");
            }
            JSONObject line = cartLine(s, client, p.get("product_sku_id"));
            if (count == 0) {
                s.table("cart").remove(line);
            } else if (line == null) {
                s.insert("cart", new JSONObject().fluentPut("client_id", client.get("id"))
                        .fluentPut("product_sku_id", p.get("product_sku_id")).fluentPut("count", count));
            } else {
                line.put("count", count);
            }
            int total = 0;
            for (JSONObject l : s.where("cart", "client_id", client.get("id"))) {
                total += l.getIntValue("count");
            }
            return new JSONObject().fluentPut("shopping_cart_count", total);
        });
        s.on("POST", "/product-collection/toggle", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            JSONObject p = s.find("products", "product_id", ex.required("product_id", "请选择商品"));
            if (p == null) {
                throw Ex.refuse("product_id", "商品不存在");
            }
            JSONObject row = collection(s, client, p.get("product_id"));
            if (row != null) {
                s.table("collections").remove(row);
            } else {
                s.insert("collections", new JSONObject().fluentPut("client_id", client.get("id"))
                        .fluentPut("product_id", p.get("product_id")).fluentPut("created_at", StubServer.now()));
            }
            return new JSONObject().fluentPut("is_collection", row == null ? 1 : 0);
        });
        s.on("POST", "/forbidden-control-apply", ex -> {
            JSONObject user = ex.requireUser();
            JSONObject p = s.find("products", "product_id", ex.required("product_id", "请选择商品"));
            if (p == null) {
                throw Ex.refuse("product_id", "商品不存在");
            }
            String type = ex.required("type", "请选择申请类型");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw Ex.refuse("type", "申请类型不正确");
            }
            return s.insert("forbidden_control_applies", new JSONObject().fluentPut("user_id", user.get("id"))
                    .fluentPut("client_id", ex.client(user).get("id")).fluentPut("product_id", p.get("product_id"))
                    .fluentPut("type", Integer.parseInt(type)).fluentPut("remark", ex.required("remark", "请输入申请原因"))
                    .fluentPut("status", 0).fluentPut("created_at", StubServer.now()));
        });
        s.on("GET", "/order-product", ex -> {
            ex.requireUser();
            String productId = ex.required("product_id", "请选择商品");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.table("orders")) {
                JSONObject order = (JSONObject) o;
                if (ex.param("status") != null && !ex.param("status").equals(order.getString("status"))) {
                    continue;
                }
                JSONObject client = s.byId("clients", order.get("client_id"));
                JSONArray items = order.getJSONArray("items");
                for (Object i : items == null ? new JSONArray() : items) {
                    JSONObject item = (JSONObject) i;
                    if (productId.equals(item.getString("product_id"))) {
                        JSONObject p = s.find("products", "product_sku_id", item.get("product_sku_id"));
                        rows.add(new JSONObject().fluentPut("id", order.get("id")).fluentPut("product_id", productId)
                                .fluentPut("count", item.get("count")).fluentPut("unit", p == null ? "" : p.get("unit"))
                                .fluentPut("order", new JSONObject()
                                        .fluentPut("client_name", client == null ? "" : client.get("name"))
                                        .fluentPut("created_at", order.get("created_at"))));
                    }
                }
            }
            rows.sort(Comparator.comparingLong((JSONObject r) -> r.getJSONObject("order").getLongValue("created_at"))
                    .reversed());
            return ex.paged(rows);
        });
        s.on("GET", "/product-brand/list", ex -> s.table("brands"));
        s.on("GET", "/product-brand/view", ex -> {
            JSONObject brand = s.byId("brands", ex.required("id", "品牌不存在"));
            if (brand == null) {
                throw new Ex.Refused(404, "id", "品牌不存在");
            }
            return brand;
        });
    }

    /** Whether the product passes every filter of the request. */
    private static boolean matches(StubServer s, Ex ex, JSONObject p) {
        String keyword = ex.param("keyword");
        if (keyword != null && !keyword.trim().isEmpty()) {
            String k = keyword.trim();
            if (!(p.getString("title").contains(k) || p.getString("manufacture_name").contains(k)
                    || k.equals(p.getString("barcode")))) {
                return false;
            }
        }
        for (String field : FIELDS) {
            String value = ex.param(field);
            if (value != null && !value.isEmpty()
                    && !Arrays.asList(value.split(",")).contains(String.valueOf(p.get(field)))) {
                return false;
            }
        }
        String tag = ex.param("tag");
        return tag == null || tag.isEmpty() || tagged(s, ex, p, tag);
    }

    /**
     * hot, new (and any other tag row of product_filter_tags): its product_sku_ids or the product's own tags;
     * promotion: in a running promotion; buy_history: in a paid order of the caller's client; collection: collected
     * by that client.
     */
    private static boolean tagged(StubServer s, Ex ex, JSONObject p, String tag) {
        Object sku = p.get("product_sku_id");
        switch (tag) {
            case "promotion":
                return !promotions(s, sku).isEmpty();
            case "buy_history": {
                JSONObject client = ex.client(ex.requireUser());
                for (JSONObject order : s.where("orders", "client_id", client.get("id"))) {
                    if (order.getIntValue("pay_status") != 100) {
                        continue;
                    }
                    JSONArray items = order.getJSONArray("items");
                    for (Object i : items == null ? new JSONArray() : items) {
                        if (String.valueOf(sku).equals(((JSONObject) i).getString("product_sku_id"))) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case "collection":
                return collection(s, ex.client(ex.requireUser()), p.get("product_id")) != null;
            default:
                JSONArray own = p.getJSONArray("tags");
                if (own != null && own.contains(tag)) {
                    return true;
                }
                for (Object o : s.table("product_filter_tags")) {
                    JSONObject row = (JSONObject) o;
                    JSONArray ids = row.getJSONArray("product_sku_ids");
                    if ("tag".equals(row.getString("group")) && tag.equals(row.getString("name")) && ids != null
                            && ids.contains(sku)) {
                        return true;
                    }
                }
                return false;
        }
    }

    /** The product as the lists show it: prices for a logged-in caller only, its running promotions, its cart count. */
    static JSONObject product(StubServer s, Ex ex, JSONObject row) {
        JSONObject p = (JSONObject) row.clone();
        JSONObject client = ex.client(ex.user());
        if (client == null) {
            for (String price : PRICES) {
                p.put(price, 0);
            }
        }
        JSONArray promotions = new JSONArray();
        for (JSONObject promotion : promotions(s, row.get("product_sku_id"))) {
            promotions.add(new JSONObject().fluentPut("id", promotion.get("id"))
                    .fluentPut("title", promotion.get("title")).fluentPut("category", promotion.get("category")));
        }
        p.put("promotion_list", promotions);
        JSONObject line = client == null ? null : cartLine(s, client, row.get("product_sku_id"));
        p.put("shopping_cart_count", line == null ? 0 : line.getIntValue("count"));
        return p;
    }

    /** The promotions running now that hold the product. */
    private static List<JSONObject> promotions(StubServer s, Object sku) {
        List<JSONObject> rows = new ArrayList<>();
        long now = StubServer.now();
        for (Object o : s.table("promotions")) {
            JSONObject promotion = (JSONObject) o;
            JSONArray ids = promotion.getJSONArray("product_sku_ids");
            if (ids != null && ids.contains(sku) && promotion.getLongValue("start_at") <= now
                    && now <= promotion.getLongValue("end_at")) {
                rows.add(promotion);
            }
        }
        return rows;
    }

    private static JSONObject cartLine(StubServer s, JSONObject client, Object sku) {
        for (JSONObject line : s.where("cart", "client_id", client.get("id"))) {
            if (String.valueOf(sku).equals(line.getString("product_sku_id"))) {
                return line;
            }
        }
        return null;
    }

    private static JSONObject collection(StubServer s, JSONObject client, Object productId) {
        for (JSONObject row : s.where("collections", "client_id", client.get("id"))) {
            if (String.valueOf(productId).equals(row.getString("product_id"))) {
                return row;
            }
        }
        return null;
    }
}
