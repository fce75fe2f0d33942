// Part of the backend stand-in (see StubServer): the client's 我的 tab. Profile (client row + its "client_profiles"
// row: avatar and bank card), balance log ("balance_logs") and withdrawal ("withdrawals"), points ("client_points":
// point, last sign day, days in a row; "point_logs") with the daily sign-in and the exchange of points for coupons
// (coupons with point > 0, giving a "client_coupons" row), certification ("client_auths", the "zones" tree, uploaded
// pictures), shortages ("lack_products"), feedback ("feedbacks", "feedback_replies"), password and mobile changes,
// credit bills and the help page ("help_items").
// A credit bill is a credit-line purchase as the salesman side counts it: a "repayments" row (total, repaid), or an
// order paid by credit line (pay_method 10, not cancelled) that has no such row yet (nothing repaid).
package com.selroria.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MeApi {
    private static final String[] PICS = {"qualification_pics", "purchase_proxy_pic", "receiving_proxy_pic",
            "food_business_pic", "medical_institution_pic"};
    private static final String[] PLACE = {"province_id", "province", "city_id", "city", "county_id", "county"};

    private MeApi() {
    }

    static void register(StubServer s) {
        s.on("GET", "/user/profile", ex -> {
            JSONObject user = ex.requireUser();
            JSONObject client = ex.client(user);
            JSONObject profile = profile(s, client);
            int coupons = 0;
            for (JSONObject own : s.where("client_coupons", "client_id", client.get("id"))) {
                coupons += own.getIntValue("status") == 0 ? 1 : 0;
            }
            JSONObject info = new JSONObject().fluentPut("id", client.get("id")).fluentPut("name", client.get("name"))
                    .fluentPut("avatar", profile.getString("avatar")).fluentPut("balance", client.get("balance"))
                    .fluentPut("credit", client.get("credit")).fluentPut("auth_status", client.getIntValue("auth_status"))
                    .fluentPut("bank_name", profile.getString("bank_name"))
                    .fluentPut("bank_user", profile.getString("bank_user"))
                    .fluentPut("bank_card", profile.getString("bank_card")).fluentPut("coupon_count", coupons);
            return new JSONObject().fluentPut("id", user.get("id")).fluentPut("name", user.get("name"))
                    .fluentPut("mobile", user.get("mobile")).fluentPut("group_id", user.get("group_id"))
                    .fluentPut("client_info", info);
        });
        s.on("GET", "/client/balance-log", ex ->
                ex.paged(newestFirst(s.where("balance_logs", "client_id", ex.client(ex.requireUser()).get("id")))));
        s.on("POST", "/client-credit-apply/cash", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            String bankName = ex.required("bank_name", "请填写开户银行");
            String bankUser = ex.required("bank_user", "请填写开户人");
            String bankCard = ex.required("bank_card", "请填写银行卡号");
            BigDecimal cash = amount(ex.required("cash", "请输入提现金额"), "cash", "提现金额有误");
            BigDecimal balance = money(client.get("balance"));
            if (cash.compareTo(balance) > 0) {
                throw Ex.refuse("cash", "提现金额不能大于可提现金额");
            }
            client.put("balance", balance.subtract(cash).toPlainString());
            profile(s, client).fluentPut("bank_name", bankName).fluentPut("bank_user", bankUser)
                    .fluentPut("bank_card", bankCard);
            JSONObject withdrawal = s.insert("withdrawals", new JSONObject().fluentPut("client_id", client.get("id"))
                    .fluentPut("cash", cash.toPlainString()).fluentPut("bank_name", bankName)
                    .fluentPut("bank_user", bankUser).fluentPut("bank_card", bankCard).fluentPut("status", 0)
                    .fluentPut("created_at", StubServer.now()));
            s.insert("balance_logs", new JSONObject().fluentPut("client_id", client.get("id")).fluentPut("type", "提现")
                    .fluentPut("balance", "-" + cash.toPlainString())
                    .fluentPut("order_id", "TX" + withdrawal.getIntValue("id")).fluentPut("created_at", StubServer.now()));
            return withdrawal;
        });

        s.on("GET", "/client-point/point-info", ex -> {
            JSONObject points = points(s, ex.client(ex.requireUser()));
            String last = points.getString("last_sign");
            boolean signed = today().equals(last);
            boolean running = signed || LocalDate.now().minusDays(1).toString().equals(last);
            return new JSONObject().fluentPut("point", points.getIntValue("point")).fluentPut("signed", signed ? 1 : 0)
                    .fluentPut("sign_count", running ? points.getIntValue("sign_count") : 0);
        });
        s.on("GET", "/client-point/point-logs", ex ->
                ex.paged(newestFirst(s.where("point_logs", "client_id", ex.client(ex.requireUser()).get("id")))));
        s.on("POST", "/client-point/sign", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            JSONObject points = points(s, client);
            String last = points.getString("last_sign");
            if (today().equals(last)) {
                throw Ex.refuse("sign", "今天已签到");
            }
            boolean running = LocalDate.now().minusDays(1).toString().equals(last);
            points.fluentPut("sign_count", running ? points.getIntValue("sign_count") + 1 : 1).fluentPut("last_sign", today());
            addPoints(s, client, points, 10, "每日签到");
            return points;
        });
        s.on("GET", "/client-point/coupon-list", ex -> {
            ex.requireUser();
            JSONArray coupons = new JSONArray();
            for (Object o : s.table("coupons")) {
                if (((JSONObject) o).getIntValue("point") > 0) {
                    coupons.add(o);
                }
            }
            return coupons;
        });
        s.on("POST", "/client-point/exchange", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            JSONObject coupon = s.byId("coupons", ex.required("coupon_id", "请选择优惠券"));
            if (coupon == null || coupon.getIntValue("point") <= 0) {
                throw Ex.refuse("coupon_id", "该优惠券不能兑换");
            }
            JSONObject points = points(s, client);
            int cost = coupon.getIntValue("point");
            if (points.getIntValue("point") < cost) {
                throw Ex.refuse("point", "积分不足");
            }
            addPoints(s, client, points, -cost, "兑换优惠券：" + coupon.getString("title"));
            return s.insert("client_coupons", new JSONObject().fluentPut("client_id", client.get("id"))
                    .fluentPut("coupon_id", coupon.get("id")).fluentPut("status", 0));
        });

        s.on("GET", "/client-register/pic-info", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            JSONObject auth = s.find("client_auths", "client_id", client.get("id"));
            JSONObject info = new JSONObject().fluentPut("name", auth == null ? client.getString("name") : auth.getString("name"))
                    .fluentPut("type", text(auth, "type")).fluentPut("address", text(auth, "address"))
                    .fluentPut("auth_status", client.getIntValue("auth_status"));
            for (String key : PLACE) {
                info.put(key, key.endsWith("_id") ? (auth == null ? 0 : auth.getIntValue(key)) : text(auth, key));
            }
            JSONObject pics = new JSONObject();
            for (String key : PICS) {
                pics.put(key, text(auth, key));
            }
            return new JSONObject().fluentPut("client", info).fluentPut("pic_info", pics);
        });
        s.on("GET", "/area/list", ex -> children(s, 0));
        s.on("POST", "/upload/image", ex -> {
            byte[] image = ex.file("upfile");
            if (image == null || image.length == 0) {
                throw Ex.refuse("upfile", "请选择图片");
            }
            return new JSONObject().fluentPut("cloud_key", Images.upload(image));
        });
        s.on("POST", "/client-register/auth", ex -> {
            JSONObject client = ex.client(ex.requireUser());
            JSONObject auth = new JSONObject().fluentPut("client_id", client.get("id"))
                    .fluentPut("name", ex.required("name", "请填写单位名称"))
                    .fluentPut("type", ex.required("type", "请选择类型"))
                    .fluentPut("address", ex.param("address") == null ? "" : ex.param("address").trim());
            for (String key : PLACE) {
                String value = ex.required(key, "请选择区域");
                if (key.endsWith("_id") && s.byId("zones", value) == null) {
                    throw Ex.refuse(key, "请选择区域");
                }
                auth.put(key, key.endsWith("_id") ? Integer.parseInt(value) : value);
            }
            String[] qualification = ex.required("qualification_pics", "请上传完整资料").split(",");
            if (qualification.length != 2 || qualification[0].trim().isEmpty()) {
                throw Ex.refuse("qualification_pics", "请上传完整资料");
            }
            for (String key : PICS) {
                auth.put(key, ex.param(key) == null ? "" : ex.param(key).trim());
            }
            JSONObject old = s.find("client_auths", "client_id", client.get("id"));
            if (old == null) {
                s.insert("client_auths", auth);
            } else {
                old.putAll(auth);
            }
            client.put("auth_status", 1);
            return new JSONObject().fluentPut("message", "提交成功");
        });

        s.on("GET", "/lack-product", ex -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject lack : newestFirst(s.where("lack_products", "client_id", ex.client(ex.requireUser()).get("id")))) {
                JSONObject product = s.find("products", "product_sku_id", lack.get("product_sku_id"));
                rows.add(new JSONObject().fluentPut("id", lack.get("id")).fluentPut("product_sku_id", lack.get("product_sku_id"))
                        .fluentPut("count", lack.get("count")).fluentPut("created_at", lack.get("created_at"))
                        .fluentPut("price", money(product.get("price")).toPlainString())
                        .fluentPut("product", new JSONObject().fluentPut("id", product.get("product_id"))
                                .fluentPut("title", product.get("title")).fluentPut("pic", product.get("pic"))
                                .fluentPut("manufacture_name", product.get("manufacture_name"))
                                .fluentPut("specs", product.get("specs")))
                        .fluentPut("sku", new JSONObject().fluentPut("id", product.get("product_sku_id"))
                                .fluentPut("validity", product.get("validity"))));
            }
            return ex.paged(rows);
        });

        s.on("GET", "/client-feedback", ex -> {
            List<JSONObject> rows = new ArrayList<>();
            String category = ex.param("category");
            for (JSONObject row : s.where("feedbacks", "client_id", ex.client(ex.requireUser()).get("id"))) {
                if (category == null || category.isEmpty() || category.equals(row.getString("category"))) {
                    rows.add(row);
                }
            }
            return ex.paged(newestFirst(rows));
        });
        s.on("GET", "/client-feedback/(\\d+)", ex -> {
            JSONObject feedback = feedback(s, ex, ex.path(1));
            JSONObject answer = (JSONObject) feedback.clone();
            if ("reply".equals(ex.param("expand"))) {
                answer.put("reply", s.where("feedback_replies", "feedback_id", feedback.get("id")));
            }
            return answer;
        });
        s.on("POST", "/client-feedback/reply", ex -> {
            JSONObject user = ex.requireUser();
            JSONObject feedback = feedback(s, ex, ex.required("feedback_id", "反馈不存在"));
            return s.insert("feedback_replies", new JSONObject().fluentPut("feedback_id", feedback.get("id"))
                    .fluentPut("user_id", user.get("id")).fluentPut("name", user.get("name"))
                    .fluentPut("reply", ex.required("reply", "请输入回复内容")).fluentPut("created_at", StubServer.now()));
        });

        s.on("POST", "/user/modify-password", ex -> {
            JSONObject user = ex.requireUser();
            String password = ex.required("password", "请输入新密码");
            if (password.length() < 6) {
                throw Ex.refuse("password", "密码至少6位");
            }
            user.put("password", password);
            return new JSONObject().fluentPut("message", "密码修改成功");
        });
        s.on("POST", "/user/bind-mobile", ex -> {
            JSONObject user = ex.requireUser();
            String mobile = ex.required("mobile", "手机号不能为空");
            AuthApi.checkCaptcha(s, ex, mobile);
            JSONObject owner = s.find("users", "mobile", mobile);
            if (owner != null && owner != user) {
                throw Ex.refuse("mobile", "该手机号已被绑定");
            }
            user.put("mobile", mobile);
            return new JSONObject().fluentPut("mobile", mobile);
        });

        s.on("GET", "/client/credit-bill", ex -> {
            Object clientId = ex.client(ex.requireUser()).get("id");
            List<JSONObject> bills = new ArrayList<>();
            Set<String> billed = new HashSet<>();
            for (JSONObject row : s.where("repayments", "client_id", clientId)) {
                billed.add(row.getString("order_sn"));
                bills.add(bill(row.getString("order_sn"), money(row.get("total")), money(row.get("repaid")),
                        row.getLongValue("created_at")));
            }
            for (JSONObject order : s.where("orders", "client_id", clientId)) {
                if (order.getIntValue("pay_method") == 10 && order.getIntValue("status") != -10
                        && !billed.contains(order.getString("order_sn"))) {
                    bills.add(bill(order.getString("order_sn"), money(order.get("total")), BigDecimal.ZERO,
                            order.getLongValue("created_at")));
                }
            }
            return ex.paged(newestFirst(bills));
        });

        s.on("GET", "/help.html", ex -> {
            ex.contentType("text/html; charset=utf-8");
            StringBuilder page = new StringBuilder("<html><head><title>帮助中心</title></head><body>");
            for (Object o : s.table("help_items")) {
                JSONObject item = (JSONObject) o;
                page.append("<h3>").append(item.getString("question")).append("</h3><p>")
                        .append(item.getString("answer")).append("</p>");
            }
            return page.append("</body></html>").toString();
        });
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** The client's "client_profiles" row (avatar, bank card), made empty on first use. */
    private static JSONObject profile(StubServer s, JSONObject client) {
        JSONObject profile = s.find("client_profiles", "client_id", client.get("id"));
        if (profile == null) {
            profile = s.insert("client_profiles", new JSONObject().fluentPut("client_id", client.get("id"))
                    .fluentPut("avatar", "").fluentPut("bank_name", "").fluentPut("bank_user", "").fluentPut("bank_card", ""));
        }
        return profile;
    }

    /** The client's "client_points" row, made with 0 points on first use. */
    private static JSONObject points(StubServer s, JSONObject client) {
        JSONObject points = s.find("client_points", "client_id", client.get("id"));
        if (points == null) {
            points = s.insert("client_points", new JSONObject().fluentPut("client_id", client.get("id"))
                    .fluentPut("point", 0).fluentPut("last_sign", "").fluentPut("sign_count", 0));
        }
        return points;
    }

    private static void addPoints(StubServer s, JSONObject client, JSONObject points, int point, String remarks) {
        points.put("point", points.getIntValue("point") + point);
        s.insert("point_logs", new JSONObject().fluentPut("client_id", client.get("id")).fluentPut("point", point)
                .fluentPut("remarks", remarks).fluentPut("created_at", StubServer.now()));
    }

    /** The feedback of the user's client, or 422. */
    private static JSONObject feedback(StubServer s, Ex ex, String id) {
        JSONObject feedback = s.byId("feedbacks", id);
        if (feedback == null || !feedback.getString("client_id").equals(ex.client(ex.requireUser()).getString("id"))) {
            throw Ex.refuse("feedback_id", "反馈不存在");
        }
        return feedback;
    }

    /** The zones under the parent, each with its children under "city" (provinces) or "county" (cities). */
    private static JSONArray children(StubServer s, int parentId) {
        JSONArray zones = new JSONArray();
        for (JSONObject zone : s.where("zones", "parent_id", parentId)) {
            JSONObject node = new JSONObject().fluentPut("id", zone.get("id")).fluentPut("name", zone.get("name"));
            int level = zone.getIntValue("level");
            if (level < 3) {
                node.put(level == 1 ? "city" : "county", children(s, zone.getIntValue("id")));
            }
            zones.add(node);
        }
        return zones;
    }

    private static JSONObject bill(String orderSn, BigDecimal total, BigDecimal repaid, long createdAt) {
        return new JSONObject().fluentPut("order_sn", orderSn).fluentPut("total", total.toPlainString())
                .fluentPut("repaid", repaid.toPlainString()).fluentPut("un_repay", total.subtract(repaid).toPlainString())
                .fluentPut("status", repaid.compareTo(total) >= 0 ? 1 : 0).fluentPut("created_at", createdAt);
    }

    private static String text(JSONObject row, String key) {
        return row == null || row.getString(key) == null ? "" : row.getString(key);
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> a.getLongValue("created_at") != b.getLongValue("created_at")
                ? Long.compare(b.getLongValue("created_at"), a.getLongValue("created_at"))
                : Integer.compare(b.getIntValue("id"), a.getIntValue("id")));
        return rows;
    }

    static BigDecimal money(Object value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
    }

    /** A positive amount of money, or 422 on the field. */
    private static BigDecimal amount(String text, String field, String message) {
        try {
            BigDecimal value = money(text.trim());
            if (value.signum() > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw Ex.refuse(field, message);
    }
}
