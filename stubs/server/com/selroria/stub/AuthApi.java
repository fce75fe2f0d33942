// Part of the backend stand-in (see StubServer): SMS codes, login, registration, the agreement pages, and the
// salesman's clients (the one he chooses is the one he then buys and sees prices for).
// The SMS gateway's stand-in prints each code as "SMS to <mobile>: <code>".
package com.selroria.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

final class AuthApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthApi() {
    }

    static void register(StubServer s) {
        s.on("POST", "/auth/captcha", ex -> {
            String mobile = ex.required("mobile", "手机号不能为空");
            long id = s.db.getJSONObject("captchas").size() + 1;
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            s.db.getJSONObject("captchas").put(String.valueOf(id),
                    new JSONObject().fluentPut("mobile", mobile).fluentPut("code", code));
            System.out.println("SMS to " + mobile + ": " + code);
            return new JSONObject().fluentPut("captcha_id", id);
        });
        s.on("POST", "/auth/login", ex -> {
            String mobile = ex.required("mobile", "手机号不能为空");
            JSONObject user = s.find("users", "mobile", mobile);
            if (user == null) {
                throw Ex.refuse("mobile", "该手机号未注册");
            }
            if (ex.param("password") != null) {
                if (!ex.param("password").equals(user.getString("password"))) {
                    throw Ex.refuse("password", "密码错误");
                }
            } else {
                checkCaptcha(s, ex, mobile);
            }
            String token = UUID.randomUUID().toString();
            s.db.getJSONObject("tokens").put(token, user.getIntValue("id"));
            return new JSONObject().fluentPut("token", token).fluentPut("group_id", user.getIntValue("group_id"))
                    .fluentPut("user_id", user.getIntValue("id")).fluentPut("name", user.getString("name"));
        });
        s.on("POST", "/client-register/register", ex -> {
            String name = ex.required("user_name", "用户名不能为空");
            String mobile = ex.required("mobile", "手机号不能为空");
            checkCaptcha(s, ex, mobile);
            if (s.find("users", "mobile", mobile) != null) {
                throw Ex.refuse("mobile", "该手机号已注册");
            }
            JSONObject client = s.insert("clients", new JSONObject().fluentPut("name", name)
                    .fluentPut("auth_status", 0).fluentPut("balance", "0.00").fluentPut("credit", "0.00"));
            s.insert("users", new JSONObject().fluentPut("mobile", mobile).fluentPut("name", name)
                    .fluentPut("group_id", 10).fluentPut("client_id", client.getIntValue("id")));
            return new JSONObject().fluentPut("message", "注册成功");
        });
        s.on("GET", "/salesman/client-list", ex -> {
            JSONArray clients = new JSONArray();
            JSONArray ids = ex.requireUser().getJSONArray("client_ids");
            for (Object id : ids == null ? new JSONArray() : ids) {
                JSONObject client = s.byId("clients", id);
                clients.add(new JSONObject().fluentPut("id", client.get("id")).fluentPut("name", client.get("name")));
            }
            return clients;
        });
        s.on("POST", "/salesman/choose-client", ex -> {
            JSONObject user = ex.requireUser();
            String id = ex.required("client_id", "请选择客户");
            JSONArray ids = user.getJSONArray("client_ids");
            if (ids == null || !ids.contains(Integer.parseInt(id))) {
                throw Ex.refuse("client_id", "不是您的客户");
            }
            user.put("current_client_id", Integer.parseInt(id));
            return s.byId("clients", id);
        });
        s.on("GET", "/pdf.html", ex -> {
            ex.contentType("text/html; charset=utf-8");
            String pdf = ex.exchange.getRequestURI().getQuery();
            return "<html><head><title>协议</title></head><body><a href=\"" + pdf + "\">" + pdf + "</a></body></html>";
        });
        s.on("GET", "/static/.*\\.pdf", ex -> {
            ex.contentType("application/pdf");
            return ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\n"
                    + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes();
        });
    }

    /** 422 unless captcha_id names a code made for this mobile and captcha is that code. */
    static void checkCaptcha(StubServer s, Ex ex, String mobile) {
        JSONObject sent = s.db.getJSONObject("captchas").getJSONObject(String.valueOf(ex.param("captcha_id")));
        if (sent == null || !mobile.equals(sent.getString("mobile"))
                || !sent.getString("code").equals(ex.param("captcha"))) {
            throw Ex.refuse("captcha", "验证码错误");
        }
    }
}
