// Part of the backend stand-in (see StubServer): the user's orders (a client's own, a salesman's clients'), an
// order's detail, cancelling, confirming receipt, buying again, return applications, and the package steps of a
// shipment (the express tracker's stand-in: computed from the order that holds the express number).
package com.selroria.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class OrderApi {
    private OrderApi() {
    }

    static void register(StubServer s) {
        s.on("GET", "/order", ex -> {
            JSONObject user = ex.requireUser();
            int status = ex.intParam("status", -100);
            String keyword = ex.param("keyword");
            String clientId = ex.param("client_id");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.table("orders")) {
                JSONObject order = (JSONObject) o;
                if (visible(user, order) && (status == -100 || order.getIntValue("status") == status)
                        && (clientId == null || clientId.isEmpty() || clientId.equals(order.getString("client_id")))
                        && (keyword == null || keyword.trim().isEmpty() || matches(order, keyword.trim()))) {
                    rows.add(order);
                }
            }
            rows.sort((a, b) -> a.getLongValue("created_at") != b.getLongValue("created_at")
                    ? Long.compare(b.getLongValue("created_at"), a.getLongValue("created_at"))
                    : Integer.compare(b.getIntValue("id"), a.getIntValue("id")));
            return ex.paged(rows);
        });
        s.on("GET", "/order/detail", ex -> detail(s, order(s, ex)));
        s.on("POST", "/order/cancel", ex -> {
            JSONObject order = order(s, ex);
            if (order.getIntValue("status") != 10) {
                throw Ex.refuse("order_id", "只能取消待支付的订单");
            }
            order.put("status", -10);
            notify(s, order, "订单已取消", "您的订单 " + order.getString("order_sn") + " 已取消");
            return order;
        });
        s.on("POST", "/order/receipt", ex -> {
            JSONObject order = order(s, ex);
            if (order.getIntValue("status") != 40) {
                throw Ex.refuse("order_id", "订单未发货，不能确认收货");
            }
            order.put("status", 100);
            notify(s, order, "订单已完成", "您的订单 " + order.getString("order_sn") + " 已确认收货");
            return order;
        });
        s.on("POST", "/order/buy-again", ex -> {
            JSONObject order = order(s, ex);
            for (Object o : order.getJSONArray("items")) {
                JSONObject item = (JSONObject) o;
                JSONObject line = null;
                for (JSONObject row : s.where("cart", "client_id", order.get("client_id"))) {
                    if (item.getString("product_sku_id").equals(row.getString("product_sku_id"))) {
                        line = row;
                    }
                }
                if (line == null) {
                    s.insert("cart", new JSONObject().fluentPut("client_id", order.get("client_id"))
                            .fluentPut("product_sku_id", item.get("product_sku_id")).fluentPut("count", item.get("count")));
                } else {
                    line.put("count", line.getIntValue("count") + item.getIntValue("count"));
                }
            }
            return new JSONObject().fluentPut("message", "已加入购物车");
        });
        s.on("POST", "/order/return", ex -> {
            JSONObject order = order(s, ex);
            if (order.getIntValue("status") != 100) {
                throw Ex.refuse("order_id", "只有已完成的订单可以申请退货");
            }
            JSONObject item = item(order, ex.required("product_sku_id", "请选择商品"));
            String reason = ex.required("reason", "请选择退货原因");
            JSONArray asked;
            try {
                asked = JSON.parseArray(ex.required("batches", "请选择退货数量"));
            } catch (RuntimeException e) {
                throw Ex.refuse("batches", "请选择退货数量");
            }
            JSONArray batches = new JSONArray();
            int count = 0;
            for (Object o : batches(order, item)) {
                JSONObject batch = (JSONObject) o;
                int n = 0;
                for (Object a : asked) {
                    if (batch.getString("batch_no").equals(((JSONObject) a).getString("batch_no"))) {
                        n = ((JSONObject) a).getIntValue("count");
                    }
                }
                if (n < 0 || n > batch.getIntValue("count")) {
                    throw Ex.refuse("batches", "退货数量不能超过购买数量");
                }
                if (n > 0) {
                    batches.add(new JSONObject().fluentPut("batch_no", batch.get("batch_no")).fluentPut("count", n));
                    count += n;
                }
            }
            if (count == 0) {
                throw Ex.refuse("batches", "请选择退货数量");
            }
            if (count + returned(s, order, item) > item.getIntValue("count")) {
                throw Ex.refuse("batches", "退货数量不能超过购买数量");
            }
            JSONObject row = s.insert("order_returns", new JSONObject().fluentPut("order_id", order.get("id"))
                    .fluentPut("user_id", ex.requireUser().get("id")).fluentPut("product_sku_id", item.get("product_sku_id"))
                    .fluentPut("reason", reason).fluentPut("explain", ex.param("explain")).fluentPut("batches", batches)
                    .fluentPut("count", count).fluentPut("total", money(item.getBigDecimal("price")
                            .multiply(BigDecimal.valueOf(count)))).fluentPut("status", 0).fluentPut("created_at", StubServer.now()));
            notify(s, order, "退货申请已提交", item.getString("title") + " 申请退货 " + count + " 件");
            return row;
        });
        s.on("GET", "/order/express-info", ex -> {
            String num = ex.required("express_num", "快递单号不能为空");
            for (Object o : s.table("orders")) {
                JSONObject order = (JSONObject) o;
                JSONArray logistics = order.getJSONArray("logistics");
                for (Object l : logistics == null ? new JSONArray() : logistics) {
                    if (num.equals(((JSONObject) l).getString("express_num"))) {
                        // a parcel the carrier has not scanned yet has no tracking data
                        return ((JSONObject) l).getBooleanValue("unscanned") ? new JSONObject().fluentPut("message", "暂无物流信息")
                                : new JSONObject().fluentPut("data", steps(order, (JSONObject) l));
                    }
                }
            }
            throw Ex.refuse("express_num", "查询不到该快递单号");
        });
    }

    /** A client sees his client's orders; a salesman those of his clients. */
    static boolean visible(JSONObject user, JSONObject order) {
        if (user.containsKey("client_id")) {
            return user.getString("client_id").equals(order.getString("client_id"));
        }
        JSONArray ids = user.getJSONArray("client_ids");
        return ids != null && ids.contains(order.getIntValue("client_id"));
    }

    private static boolean matches(JSONObject order, String keyword) {
        if (order.getString("order_sn").contains(keyword)) {
            return true;
        }
        for (Object o : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            if (item.getString("title").contains(keyword) || item.getString("manufacture_name").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The order named by order_id, if the user may see it. */
    private static JSONObject order(StubServer s, Ex ex) {
        JSONObject user = ex.requireUser();
        JSONObject order = s.byId("orders", ex.required("order_id", "订单不存在"));
        if (order == null || !visible(user, order)) {
            throw Ex.refuse("order_id", "订单不存在");
        }
        return order;
    }

    private static JSONObject item(JSONObject order, String skuId) {
        for (Object o : order.getJSONArray("items")) {
            if (skuId.equals(((JSONObject) o).getString("product_sku_id"))) {
                return (JSONObject) o;
            }
        }
        throw Ex.refuse("product_sku_id", "订单中没有该商品");
    }

    /** The batches an item was shipped in: a count of two or more came in two batches. */
    private static JSONArray batches(JSONObject order, JSONObject item) {
        int count = item.getIntValue("count");
        JSONArray batches = new JSONArray();
        int[] counts = count >= 2 ? new int[]{count - count / 2, count / 2} : new int[]{count};
        for (int i = 0; i < counts.length; i++) {
            batches.add(new JSONObject().fluentPut("batch_no", "P" + order.getString("id") + "-"
                    + item.getString("product_sku_id") + "-" + (i + 1)).fluentPut("count", counts[i]));
        }
        return batches;
    }

    private static int returned(StubServer s, JSONObject order, JSONObject item) {
        int n = 0;
        for (JSONObject r : s.where("order_returns", "order_id", order.get("id"))) {
            if (item.getString("product_sku_id").equals(r.getString("product_sku_id"))) {
                n += r.getIntValue("count");
            }
        }
        return n;
    }

    /** The order with what its detail shows: names, amounts, validity, batches, returns and quality reports. */
    private static JSONObject detail(StubServer s, JSONObject order) {
        JSONObject detail = (JSONObject) order.clone();
        JSONObject user = s.byId("users", order.get("user_id"));
        JSONObject client = s.byId("clients", order.get("client_id"));
        detail.put("user_name", user == null ? "" : user.getString("name"));
        detail.put("client_name", client == null ? "" : client.getString("name"));
        BigDecimal ototal = BigDecimal.ZERO;
        JSONArray items = new JSONArray();
        JSONArray reports = new JSONArray();
        for (Object o : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) ((JSONObject) o).clone();
            JSONObject product = s.find("products", "product_sku_id", item.get("product_sku_id"));
            item.put("validity", product == null ? "" : product.getString("validity"));
            item.put("batches", batches(order, item));
            item.put("return_count", returned(s, order, item));
            items.add(item);
            ototal = ototal.add(item.getBigDecimal("price").multiply(item.getBigDecimal("count")));
            if (order.getIntValue("status") >= 40) {
                reports.add(new JSONObject().fluentPut("title", item.getString("title") + " 质检报告")
                        .fluentPut("pic", "qc/" + item.getString("product_id") + ".jpg"));
            }
        }
        BigDecimal coupon = order.containsKey("coupon_cut") ? order.getBigDecimal("coupon_cut") : BigDecimal.ZERO;
        BigDecimal balance = order.containsKey("balance_cut") ? order.getBigDecimal("balance_cut") : BigDecimal.ZERO;
        detail.put("items", items);
        detail.put("reports", reports);
        detail.put("returns", new JSONArray(new ArrayList<Object>(s.where("order_returns", "order_id", order.get("id")))));
        detail.put("ototal", money(ototal));
        detail.put("coupon_cut", money(coupon));
        detail.put("balance_cut", money(balance));
        // the total is what is left after the promotions and the coupon; the balance pays part of it
        detail.put("total_cut", money(ototal.subtract(order.getBigDecimal("total")).subtract(coupon)));
        return detail;
    }

    /** The package's steps, newest first, from the order's time; signed for once the order is finished. */
    private static JSONObject steps(JSONObject order, JSONObject logistics) {
        long t = order.getLongValue("created_at");
        String address = order.getJSONObject("address").getString("address");
        List<String[]> steps = new ArrayList<>();
        steps.add(new String[]{"【" + logistics.getString("company") + "】已揽收，快递单号 " + logistics.getString("express_num"), time(t + 86400)});
        steps.add(new String[]{"快件已发往 " + address, time(t + 86400 + 6 * 3600)});
        steps.add(new String[]{"快件已到达收货城市，正在派送", time(t + 2 * 86400)});
        boolean signed = order.getIntValue("status") == 100;
        if (signed) {
            steps.add(new String[]{"已签收，签收人：" + order.getJSONObject("address").getString("name"), time(t + 2 * 86400 + 4 * 3600)});
        }
        JSONArray data = new JSONArray();
        for (int i = steps.size() - 1; i >= 0; i--) {
            data.add(new JSONObject().fluentPut("context", steps.get(i)[0]).fluentPut("time", steps.get(i)[1]));
        }
        return new JSONObject().fluentPut("ischeck", signed ? "1" : "0").fluentPut("data", data);
    }

    private static void notify(StubServer s, JSONObject order, String title, String text) {
        s.message(order.getIntValue("user_id"), "order", title, text, new JSONObject().fluentPut("order_id", order.get("id")));
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
