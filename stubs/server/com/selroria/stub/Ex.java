// Part of the backend stand-in (see StubServer): one request, its params (query, form or multipart), its user and
// the helpers that answer it.
package com.selroria.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class Ex {
    /** A refused request: 422 with [{field, message}], 401 without a known token, or 404 for an unknown path or row. */
    public static class Refused extends RuntimeException {
        final int code;
        final String field;

        public Refused(int code, String field, String message) {
            super(message);
            this.code = code;
            this.field = field;
        }
    }

    public final StubServer server;
    public final HttpExchange exchange;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    Matcher matcher;
    String contentType = "application/json; charset=utf-8";

    Ex(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseQuery(String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** The request param, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** The param, or 422 on that field when it is missing or blank. */
    public String required(String name, String message) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(422, name, message);
        }
        return value.trim();
    }

    public int intParam(String name, int fallback) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /** A group of the path's regular expression. */
    public String path(int group) {
        return matcher.group(group);
    }

    public static Refused refuse(String field, String message) {
        return new Refused(422, field, message);
    }

    /** The user of the Bearer token, or null. */
    public JSONObject user() {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        Object userId = server.db.getJSONObject("tokens").get(auth.substring(7));
        return userId == null ? null : server.byId("users", userId);
    }

    /** The user of the token, or 401. */
    public JSONObject requireUser() {
        JSONObject user = user();
        if (user == null) {
            throw new Refused(401, "token", "请先登录");
        }
        return user;
    }

    /** The client the user buys for: a client's own, or the one a salesman chose (his first until he chooses). */
    public JSONObject client(JSONObject user) {
        if (user == null) {
            return null;
        }
        Object id = user.containsKey("client_id") ? user.get("client_id") : user.get("current_client_id");
        if (id == null) {
            JSONArray ids = user.getJSONArray("client_ids");
            id = ids == null || ids.isEmpty() ? null : ids.get(0);
        }
        return id == null ? null : server.byId("clients", id);
    }

    /** Sets the type of a non-JSON answer (an image, a page). */
    public void contentType(String type) {
        contentType = type;
    }

    /** The page of rows asked by page / per-page (20 by default). */
    public List<Object> pageOf(List<?> rows) {
        int perPage = Math.max(1, intParam("per-page", 20));
        int page = Math.max(1, intParam("page", 1));
        int from = Math.min(rows.size(), (page - 1) * perPage);
        return new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + perPage)));
    }

    /** {items, _meta{totalCount, pageCount, currentPage, perPage}} for the asked page. */
    public JSONObject paged(List<?> rows) {
        int perPage = Math.max(1, intParam("per-page", 20));
        JSONObject meta = new JSONObject()
                .fluentPut("totalCount", rows.size())
                .fluentPut("pageCount", (rows.size() + perPage - 1) / perPage)
                .fluentPut("currentPage", Math.max(1, intParam("page", 1)))
                .fluentPut("perPage", perPage);
        return new JSONObject().fluentPut("items", new JSONArray(pageOf(rows))).fluentPut("_meta", meta);
    }
}
