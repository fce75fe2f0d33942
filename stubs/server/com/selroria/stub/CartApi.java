// Part of the backend stand-in (see StubServer): the cart, the order to confirm (amounts from prices, promotions, the
// chosen coupon and the points the order earns), order creation, payment, the client's coupons and the pickup shops.
// Promotions are read from table "promotions" (or a product row's "promotion_list"): category 20 (打折) charges the
// lines whose sku is in "product_sku_ids" at the rate "discount" ("0.90": 10% off).
// UnionPay is a payment service and is not rebuilt: its stand-in is the page /unionpay/gateway, which accepts the form
// and changes nothing, and the QR image at pay_url (the image host); such an order stays unpaid.
package com.selroria.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public final class CartApi {
    private static final String UNIONPAY_PAGE = "http://www.mall.example/unionpay/gateway";

    private CartApi() {
    }

    static void register(StubServer s) {
        s.on("GET", "/shopping-cart/list", ex -> lines(s, ex.client(ex.requireUser())));
        s.on("GET", "/order/confirm", ex -> preview(s, ex, ex.client(ex.requireUser())));
        s.on("POST", "/order/create", ex -> {
            JSONObject user = ex.requireUser();
            JSONObject client = ex.client(user);
            JSONObject preview = preview(s, ex, client);
            if (preview.getJSONArray("product_list").isEmpty()) {
                throw Ex.refuse("cart", "购物车为空");
            }
            JSONObject order = new JSONObject()
                    .fluentPut("order_sn", "SO" + System.currentTimeMillis())
                    .fluentPut("user_id", user.getIntValue("id")).fluentPut("client_id", client.getIntValue("id"))
                    .fluentPut("status", 10).fluentPut("pay_status", 0).fluentPut("pay_method", 0)
                    .fluentPut("pay_type", ex.intParam("pay_type", 10))
                    .fluentPut("created_at", StubServer.now()).fluentPut("remark", ex.param("remark") == null ? "" : ex.param("remark"))
                    .fluentPut("express_method", preview.getString("express_method"))
                    .fluentPut("address", preview.get("address")).fluentPut("items", preview.get("product_list"));
            for (String key : new String[]{"ototal", "total_cut", "coupon_cut", "balance_cut", "total", "point",
                    "contain_numb", "client_coupon_id"}) {
                order.put(key, preview.get(key));
            }
            s.insert("orders", order);
            s.table("cart").removeAll(s.where("cart", "client_id", client.getIntValue("id")));
            if (preview.get("client_coupon_id") != null) {
                s.byId("client_coupons", preview.get("client_coupon_id")).put("status", 1);
            }
            s.message(user.getIntValue("id"), "order", "订单已提交",
                    "您的订单" + order.getString("order_sn") + "已提交，请尽快支付", orderExtra(order));
            return order;
        });
        s.on("POST", "/order/pay-method", ex -> {
            JSONObject user = ex.requireUser();
            JSONObject order = order(s, ex, ex.required("order_id", "订单不存在"));
            JSONObject client = s.byId("clients", order.get("client_id"));
            BigDecimal total = money(order.get("total"));
            JSONObject balance = new JSONObject().fluentPut("balance", client.getString("balance")).fluentPut("status", 1);
            if (user.getIntValue("group_id") != 10) {
                balance.fluentPut("status", 0).fluentPut("message", "您是业务员，不能使用分红付款");
            } else if (money(client.get("balance")).compareTo(total) < 0) {
                balance.fluentPut("status", 0).fluentPut("message", "分红余额不足");
            }
            boolean creditOk = money(client.get("credit")).compareTo(total) >= 0;
            JSONArray methods = new JSONArray();
            methods.add(method("pay/credit.png", "授信支付", "可用额度" + client.getString("credit") + "元", 10, creditOk));
            methods.add(method("pay/unionpay.png", "银联在线支付", "支持储蓄卡、信用卡", 20, true));
            methods.add(method("pay/unionpay_b2b.png", "银联企业网银", "企业网银付款", 30, true));
            methods.add(method("pay/unionpay_qr.png", "银联扫码支付", "云闪付扫码付款", 40, true));
            methods.add(method("pay/offline.png", "线下转账", "转账到公司账户", 50, true));
            return new JSONObject().fluentPut("price", order.getString("total"))
                    .fluentPut("contain_numb", order.getIntValue("contain_numb"))
                    .fluentPut("balance", balance).fluentPut("pay_method_list", methods);
        });
        s.on("POST", "/order/payed", ex -> {
            JSONObject user = ex.requireUser();
            JSONObject order = order(s, ex, ex.required("order_id", "订单不存在"));
            if (order.getIntValue("pay_status") == 100 || order.getIntValue("status") != 10) {
                throw Ex.refuse("order_id", "该订单不能支付");
            }
            int method = ex.intParam("pay_method", 0);
            JSONObject client = s.byId("clients", order.get("client_id"));
            BigDecimal total = money(order.get("total"));
            JSONObject payData = null;
            if (ex.intParam("use_balance", -1) == 1) {
                if (user.getIntValue("group_id") != 10) {
                    throw Ex.refuse("use_balance", "您是业务员，不能使用分红付款");
                }
                if (money(client.get("balance")).compareTo(total) < 0) {
                    throw Ex.refuse("use_balance", "分红余额不足");
                }
                client.put("balance", money(client.get("balance")).subtract(total).toPlainString());
                order.put("balance_cut", order.getString("total"));
                order.put("pay_method", method);
                markPaid(s, order.getIntValue("id"));
            } else if (method == 10) {
                if (money(client.get("credit")).compareTo(total) < 0) {
                    throw Ex.refuse("pay_method", "授信额度不足");
                }
                client.put("credit", money(client.get("credit")).subtract(total).toPlainString());
                order.put("pay_method", method);
                markPaid(s, order.getIntValue("id"));
            } else if (method == 20 || method == 30) {
                order.put("pay_method", method);
                payData = new JSONObject().fluentPut("requestUrl", UNIONPAY_PAGE).fluentPut("params", unionForm(order));
            } else if (method == 40) {
                order.put("pay_method", method);
                payData = new JSONObject().fluentPut("price", order.getString("total"))
                        .fluentPut("pay_url", "http://image.mall.example/unionpay/qr/" + order.getString("order_sn") + ".png");
            } else if (method == 50) {
                order.put("pay_method", method);
                payData = new JSONObject().fluentPut("price", order.getString("total"));
            } else {
                throw Ex.refuse("pay_method", "请选择支付方式");
            }
            return new JSONObject().fluentPut("order_info", order).fluentPut("pay_data", payData);
        });
        s.on("GET", "/order/(\\d+)", ex -> {
            ex.requireUser();
            return order(s, ex, ex.path(1));
        });
        s.on("GET", "/client-coupon/list", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            boolean usable = !"unusable".equals(ex.param("type"));
            String amount = ex.param("amount");
            JSONArray list = new JSONArray();
            for (JSONObject own : s.where("client_coupons", "client_id", client.getIntValue("id"))) {
                JSONObject coupon = coupon(s, own);
                if (usable == (unusableReason(own, coupon, amount == null ? null : money(amount)) == null)) {
                    list.add(coupon);
                }
            }
            return list;
        });
        s.on("GET", "/pickup-shop/list", ex -> s.table("pickup_shops"));
        for (String method : new String[]{"GET", "POST"}) {
            // Unlike UnionPay, which verifies the form's signature and, after the payer pays,
            // reports the result to the form's frontUrl and backUrl, this page checks no field and
            // calls neither URL, so the order stays unpaid until markPaid is called.
            s.on(method, "/unionpay/gateway", ex -> {
                ex.contentType("text/html; charset=utf-8");
                return "<html><head><title>银联在线支付</title></head><body><p>订单 " + ex.param("orderId") + "</p><p>金额 "
                        + ex.param("txnAmt") + " 分</p><p>银联支付页（替身）：已收到表单，未扣款。</p></body></html>";
            });
        }
    }

    /** Marks the order paid (status 11, pay_status 100) and tells its user; tests call it to stand for UnionPay. */
    public static void markPaid(StubServer s, int orderId) {
        JSONObject order = s.byId("orders", orderId);
        order.put("status", 11);
        order.put("pay_status", 100);
        s.message(order.getIntValue("user_id"), "order", "订单已支付",
                "您的订单" + order.getString("order_sn") + "已支付，等待发货", orderExtra(order));
    }

    private static JSONObject orderExtra(JSONObject order) {
        return new JSONObject().fluentPut("order_id", order.getIntValue("id"));
    }

    /** The order, if the user may see it (a salesman: any of his clients'), or 422. */
    private static JSONObject order(StubServer s, Ex ex, String id) {
        JSONObject order = s.byId("orders", id);
        if (order == null || !OrderApi.visible(ex.requireUser(), order)) {
            throw Ex.refuse("order_id", "订单不存在");
        }
        return order;
    }

    private static JSONObject method(String pic, String name, String message, int type, boolean ok) {
        return new JSONObject().fluentPut("pic", pic).fluentPut("name", name).fluentPut("message", message)
                .fluentPut("pay_type", type).fluentPut("status", ok ? 100 : 0);
    }

    /** The 18 fields of UnionPay's front-end form, made from the order. */
    private static JSONObject unionForm(JSONObject order) {
        String amount = money(order.get("total")).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        return new JSONObject().fluentPut("version", "5.1.0").fluentPut("encoding", "UTF-8").fluentPut("txnType", "01")
                .fluentPut("txnSubType", "01").fluentPut("bizType", "000201").fluentPut("signMethod", "01")
                .fluentPut("channelType", "08").fluentPut("accessType", "0").fluentPut("currencyCode", "156")
                .fluentPut("merId", "777290058110097").fluentPut("frontUrl", "http://www.mall.example/unionpay/front")
                .fluentPut("backUrl", "http://www.mall.example/unionpay/back")
                .fluentPut("orderId", order.getString("order_sn"))
                .fluentPut("txnTime", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()))
                .fluentPut("txnAmt", amount).fluentPut("payTimeout", "")
                .fluentPut("certId", "68759663125").fluentPut("signature", "stand-in");
    }

    /** The client's cart lines with their products' fields. */
    private static JSONArray lines(StubServer s, JSONObject client) {
        JSONArray lines = new JSONArray();
        for (JSONObject line : s.where("cart", "client_id", client.getIntValue("id"))) {
            JSONObject p = s.find("products", "product_sku_id", line.get("product_sku_id"));
            lines.add(new JSONObject().fluentPut("product_sku_id", line.get("product_sku_id"))
                    .fluentPut("product_id", p.get("product_id")).fluentPut("title", p.get("title"))
                    .fluentPut("pic", p.get("pic")).fluentPut("manufacture_name", p.get("manufacture_name"))
                    .fluentPut("specs", p.get("specs")).fluentPut("price", money(p.get("price")).toPlainString())
                    .fluentPut("count", line.getIntValue("count")));
        }
        return lines;
    }

    /** The cart as an order: address (or pickup shop), lines and amounts, for the chosen coupon and express method. */
    private static JSONObject preview(StubServer s, Ex ex, JSONObject client) {
        JSONArray lines = lines(s, client);
        BigDecimal ototal = BigDecimal.ZERO.setScale(2);
        BigDecimal cut = BigDecimal.ZERO.setScale(2);
        int count = 0;
        int control = 0;
        for (Object o : lines) {
            JSONObject line = (JSONObject) o;
            JSONObject product = s.find("products", "product_sku_id", line.get("product_sku_id"));
            BigDecimal amount = money(line.get("price")).multiply(new BigDecimal(line.getIntValue("count")));
            ototal = ototal.add(amount);
            for (JSONObject promotion : promotions(s, product)) {
                if (promotion.getIntValue("category") == 20 && promotion.get("discount") != null) {
                    cut = cut.add(amount.subtract(amount.multiply(money(promotion.get("discount")))));
                }
            }
            count += line.getIntValue("count");
            if (product.getIntValue("product_control") > 0) {
                control = 1;
            }
        }
        cut = cut.setScale(2, RoundingMode.HALF_UP);
        BigDecimal couponCut = BigDecimal.ZERO.setScale(2);
        JSONObject coupon = null;
        String couponId = ex.param("client_coupon_id");
        if (couponId != null && !couponId.isEmpty() && !"0".equals(couponId)) {
            JSONObject own = s.byId("client_coupons", couponId);
            if (own == null || own.getIntValue("client_id") != client.getIntValue("id")) {
                throw Ex.refuse("client_coupon_id", "优惠券不存在");
            }
            coupon = coupon(s, own);
            String reason = unusableReason(own, coupon, ototal.subtract(cut));
            if (reason != null) {
                throw Ex.refuse("client_coupon_id", reason);
            }
            couponCut = money(coupon.get("money")).min(ototal.subtract(cut));
        }
        BigDecimal total = ototal.subtract(cut).subtract(couponCut);
        int usable = 0;
        for (JSONObject own : s.where("client_coupons", "client_id", client.getIntValue("id"))) {
            if (unusableReason(own, coupon(s, own), ototal.subtract(cut)) == null) {
                usable++;
            }
        }
        boolean pickup = ex.intParam("express_method", 10) == 20;
        JSONObject address;
        if (pickup) {
            JSONObject shop = s.byId("pickup_shops", ex.param("shop_id"));
            if (shop == null) {
                throw Ex.refuse("shop_id", "请选择自提门店");
            }
            address = new JSONObject().fluentPut("name", shop.get("name")).fluentPut("tel", shop.get("tel"))
                    .fluentPut("address", shop.get("address"));
        } else {
            JSONObject own = s.find("addresses", "client_id", client.getIntValue("id"));
            address = new JSONObject().fluentPut("name", own == null ? client.get("name") : own.get("name"))
                    .fluentPut("tel", own == null ? "" : own.get("tel"))
                    .fluentPut("address", own == null ? "" : own.get("address"));
        }
        return new JSONObject().fluentPut("address", address).fluentPut("express_method", pickup ? "自提" : "物流配送")
                .fluentPut("product_list", lines).fluentPut("count", count)
                .fluentPut("ototal", ototal.toPlainString()).fluentPut("total_cut", cut.toPlainString())
                .fluentPut("coupon_cut", couponCut.toPlainString()).fluentPut("balance_cut", "0.00")
                .fluentPut("total", total.toPlainString()).fluentPut("point", total.intValue())
                .fluentPut("contain_numb", control).fluentPut("coupon_count", usable)
                .fluentPut("client_coupon_id", coupon == null ? null : coupon.get("id")).fluentPut("coupon", coupon);
    }

    private static List<JSONObject> promotions(StubServer s, JSONObject product) {
        List<JSONObject> found = new java.util.ArrayList<>();
        for (Object o : s.table("promotions")) {
            JSONArray skus = ((JSONObject) o).getJSONArray("product_sku_ids");
            if (skus != null && skus.contains(product.getIntValue("product_sku_id"))) {
                found.add((JSONObject) o);
            }
        }
        JSONArray own = product.getJSONArray("promotion_list");
        for (int i = 0; own != null && i < own.size(); i++) {
            found.add(own.getJSONObject(i));
        }
        return found;
    }

    /** A client's coupon as the app shows it: its own id, the template's title, money, threshold and end. */
    private static JSONObject coupon(StubServer s, JSONObject own) {
        JSONObject template = s.byId("coupons", own.get("coupon_id"));
        return new JSONObject().fluentPut("id", own.get("id")).fluentPut("coupon_id", own.get("coupon_id"))
                .fluentPut("title", template.get("title")).fluentPut("money", template.get("money"))
                .fluentPut("min_amount", template.get("min_amount")).fluentPut("end_at", template.get("end_at"))
                .fluentPut("status", own.getIntValue("status"));
    }

    /** Why the coupon cannot be used (on an order of that amount, when given), or null. */
    private static String unusableReason(JSONObject own, JSONObject coupon, BigDecimal amount) {
        if (own.getIntValue("status") != 0) {
            return "优惠券已使用";
        }
        if (coupon.getLongValue("end_at") < StubServer.now()) {
            return "优惠券已过期";
        }
        if (amount != null && amount.compareTo(money(coupon.get("min_amount"))) < 0) {
            return "未达到优惠券使用金额";
        }
        return null;
    }

    static BigDecimal money(Object value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
    }
}
