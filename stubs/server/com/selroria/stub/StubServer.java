// Stand-in for the app's backend, which cannot be had here: one small server for every host name the app uses
// (stubs/hosts points them at 127.0.0.1), on ports 80 and 443. The path picks the endpoint; the state is in memory,
// seeded at start from stubs/server/seed.json, and every answer is computed from the request and that state.
package com.selroria.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    /** One endpoint's work; throw {@link Ex.Refused} to answer 422, 401 or 404. */
    public interface Handler {
        Object handle(Ex ex) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    private static StubServer instance;
    private final List<Route> routes = new ArrayList<>();
    /** The whole state: the seed file's object, changed in place by the endpoints. */
    public final JSONObject db;
    /** The paths asked for over plain http, so that a test can tell what travelled unencrypted. */
    public final List<String> plainPaths = new CopyOnWriteArrayList<>();

    private StubServer() throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(Paths.get(
                System.getProperty("stub.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8));
        db.put("tokens", new JSONObject());
        db.put("captchas", new JSONObject());
        db.put("uploads", new JSONObject());
        AuthApi.register(this);
        MeApi.register(this);
        MessageApi.register(this);
        CatalogueApi.register(this);
        SalesmanApi.register(this);
        OrderApi.register(this);
        CartApi.register(this);
        HomeApi.register(this);
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            StubServer server = new StubServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 80), 0);
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newCachedThreadPool(daemon()));
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", server::serve);
            https.setExecutor(Executors.newCachedThreadPool(daemon()));
            https.start();
            instance = server;
        }
        return instance;
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        };
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-keystore.jks"))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /** Adds an endpoint; path is a regular expression over the whole path, its groups read by {@link Ex#path}. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
            if (!(exchange instanceof HttpsExchange)) {
                plainPaths.add(exchange.getRequestURI().getPath());
            }
            Ex ex = new Ex(this, exchange);
            Object result;
            if (host.startsWith("image.")) {
                result = Images.answer(exchange.getRequestURI().getPath());
                ex.contentType("image/png");
            } else {
                Route found = null;
                for (Route r : routes) {
                    Matcher m = r.path.matcher(exchange.getRequestURI().getPath());
                    if (r.method.equals(exchange.getRequestMethod()) && m.matches()) {
                        ex.matcher = m;
                        found = r;
                        break;
                    }
                }
                if (found == null) {
                    throw new Ex.Refused(404, "not found", "Not Found");
                }
                synchronized (db) {
                    result = found.handler.handle(ex);
                }
            }
            if (result instanceof byte[]) {
                body = (byte[]) result;
                type = ex.contentType;
            } else {
                body = (result instanceof String ? (String) result : JSON.toJSONString(result))
                        .getBytes(StandardCharsets.UTF_8);
                type = ex.contentType;
            }
        } catch (Ex.Refused e) {
            code = e.code;
            JSONArray errors = new JSONArray();
            errors.add(new JSONObject().fluentPut("field", e.field).fluentPut("message", e.getMessage()));
            body = errors.toJSONString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = ("[{\"field\":\"\",\"message\":\"" + e + "\"}]").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- state helpers shared by the endpoint classes ----

    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    public JSONObject find(String table, String key, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject byId(String table, Object id) {
        return find(table, "id", id);
    }

    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(row.getString(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds the row with the next free id of the table, and returns it. */
    public JSONObject insert(String table, JSONObject row) {
        int max = 0;
        for (Object o : table(table)) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        row.put("id", max + 1);
        table(table).add(row);
        return row;
    }

    /**
     * Writes a message to the user (kind "system", "order" or "promotion"); the order and cart endpoints write one of
     * kind "order" whenever an order of the user is created, paid, cancelled, received or returned, with extra
     * {order_id}.
     */
    public JSONObject message(int userId, String kind, String title, String text, JSONObject extra) {
        JSONObject row = new JSONObject().fluentPut("user_id", userId).fluentPut("kind", kind)
                .fluentPut("title", title).fluentPut("content", text).fluentPut("created_at", now());
        if (extra != null) {
            row.putAll(extra);
        }
        return insert("messages", row);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }
}
