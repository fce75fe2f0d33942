// Part of the backend stand-in (see StubServer): the salesman's 我的 tab. His profile, the repayments of his clients'
// credit-line purchases by area (province → city → county → client), his bonus (summary, withdrawal, log), the open
// areas of the recruitment and the credit applications he files for a client.
// A client's credit-line purchases are its "repayments" rows (a purchase on credit and what of it is repaid) and its
// orders paid by credit line (pay_method 10, not cancelled) that have no such row yet (nothing repaid); its area is
// its "client_areas" row.
package com.selroria.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class SalesmanApi {
    private SalesmanApi() {
    }

    static void register(StubServer s) {
        s.on("GET", "/salesman/profile", ex -> {
            JSONObject user = ex.requireUser();
            JSONObject profile = s.find("salesman_profiles", "user_id", user.get("id"));
            return new JSONObject().fluentPut("name", user.getString("name"))
                    .fluentPut("avatar", profile == null ? "" : profile.getString("avatar"))
                    .fluentPut("departments", profile == null ? new JSONArray() : profile.getJSONArray("departments"));
        });
        s.on("GET", "/salesman/area-repayment", ex -> {
            // province id → [name, sums, city id → [name, sums, county id → [name, sums]]]
            Map<Integer, Object[]> provinces = new TreeMap<>();
            for (JSONObject client : clientsOf(s, ex.requireUser())) {
                JSONObject area = s.find("client_areas", "client_id", client.get("id"));
                if (area == null) {
                    continue;
                }
                BigDecimal[] sums = sums(s, client.getIntValue("id"));
                Object[] province = node(provinces, area.getIntValue("province_id"), area.getString("province_name"), sums);
                Object[] city = node(children(province), area.getIntValue("city_id"), area.getString("city_name"), sums);
                node(children(city), area.getIntValue("county_id"), area.getString("county_name"), sums);
            }
            JSONArray answer = new JSONArray();
            for (Map.Entry<Integer, Object[]> p : provinces.entrySet()) {
                JSONArray cities = new JSONArray();
                for (Map.Entry<Integer, Object[]> c : children(p.getValue()).entrySet()) {
                    JSONArray counties = new JSONArray();
                    for (Map.Entry<Integer, Object[]> k : children(c.getValue()).entrySet()) {
                        counties.add(row("county_id", k));
                    }
                    cities.add(row("city_id", c).fluentPut("area_list", counties));
                }
                answer.add(row("province_id", p).fluentPut("area_list", cities));
            }
            return answer;
        });
        s.on("GET", "/client", ex -> {
            String county = ex.param("county_id");
            boolean repayment = String.valueOf(ex.param("expand")).contains("repayment");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject client : clientsOf(s, ex.requireUser())) {
                JSONObject area = s.find("client_areas", "client_id", client.get("id"));
                if (county != null && (area == null || !county.equals(area.getString("county_id")))) {
                    continue;
                }
                JSONObject item = new JSONObject().fluentPut("id", client.get("id")).fluentPut("name", client.get("name"));
                if (repayment) {
                    BigDecimal[] sums = sums(s, client.getIntValue("id"));
                    item.put("repayment", new JSONObject().fluentPut("total", money(sums[0]))
                            .fluentPut("repaymented", money(sums[1])).fluentPut("wait_repayment", money(sums[0].subtract(sums[1]))));
                }
                items.add(item);
            }
            return ex.paged(items);
        });
        s.on("GET", "/salesman/bonus", ex -> {
            JSONObject bonus = bonusOf(s, ex.requireUser());
            return new JSONObject().fluentPut("un_cash", bonus.getString("un_cash"))
                    .fluentPut("can_cash", bonus.getString("can_cash")).fluentPut("cash_total", bonus.getString("cash_total"));
        });
        s.on("POST", "/salesman/bonus-cash", ex -> {
            JSONObject user = ex.requireUser();
            JSONObject bonus = bonusOf(s, user);
            BigDecimal cash = amount(ex.required("cash", "请输入提现金额"), "cash", "提现金额必须大于0");
            BigDecimal canCash = new BigDecimal(bonus.getString("can_cash"));
            if (cash.compareTo(canCash) > 0) {
                throw Ex.refuse("cash", "提现金额超过可提现金额");
            }
            bonus.put("can_cash", money(canCash.subtract(cash)));
            bonus.put("cash_total", money(new BigDecimal(bonus.getString("cash_total")).add(cash)));
            s.insert("bonus_logs", new JSONObject().fluentPut("user_id", user.get("id")).fluentPut("type", "提现")
                    .fluentPut("balance", "-" + money(cash)).fluentPut("order_id", "")
                    .fluentPut("created_at", StubServer.now()));
            return bonus;
        });
        s.on("GET", "/salesman/bonus-log", ex -> {
            List<JSONObject> logs = s.where("bonus_logs", "user_id", ex.requireUser().get("id"));
            // newest first
            logs.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            return ex.paged(logs);
        });
        s.on("GET", "/salesman/area-recruit", ex -> {
            ex.requireUser();
            return ex.paged(s.where("area_recruits", "status", 1));
        });
        s.on("POST", "/salesman/credit-apply", ex -> {
            JSONObject user = ex.requireUser();
            JSONObject client = s.byId("clients", ex.param("client_id"));
            JSONArray ids = user.getJSONArray("client_ids");
            if (client == null || ids == null || !ids.contains(client.getIntValue("id"))) {
                throw Ex.refuse("client_id", "请先选择客户");
            }
            BigDecimal credit = amount(ex.required("credit", "请输入授信额度"), "credit", "授信额度必须大于0");
            return s.insert("credit_applications", new JSONObject().fluentPut("client_id", client.get("id"))
                    .fluentPut("user_id", user.get("id")).fluentPut("credit", money(credit))
                    .fluentPut("status", 0).fluentPut("created_at", StubServer.now()));
        });
    }

    /** The salesman's clients, in the order of his client_ids. */
    private static List<JSONObject> clientsOf(StubServer s, JSONObject user) {
        List<JSONObject> clients = new ArrayList<>();
        JSONArray ids = user.getJSONArray("client_ids");
        for (Object id : ids == null ? new JSONArray() : ids) {
            JSONObject client = s.byId("clients", id);
            if (client != null) {
                clients.add(client);
            }
        }
        return clients;
    }

    /** {total, repaid} of the client's credit-line purchases. */
    private static BigDecimal[] sums(StubServer s, int clientId) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal repaid = BigDecimal.ZERO;
        Set<String> billed = new HashSet<>();
        for (JSONObject bill : s.where("repayments", "client_id", clientId)) {
            total = total.add(new BigDecimal(bill.getString("total")));
            repaid = repaid.add(new BigDecimal(bill.getString("repaid")));
            billed.add(bill.getString("order_sn"));
        }
        for (JSONObject order : s.where("orders", "client_id", clientId)) {
            if (order.getIntValue("pay_method") == 10 && order.getIntValue("status") != -10
                    && !billed.contains(order.getString("order_sn"))) {
                total = total.add(new BigDecimal(order.getString("total")));
            }
        }
        return new BigDecimal[]{total, repaid};
    }

    /** The node of the id in the level (made on first use), with the client's sums added to it. */
    private static Object[] node(Map<Integer, Object[]> level, int id, String name, BigDecimal[] sums) {
        Object[] node = level.get(id);
        if (node == null) {
            node = new Object[]{name, BigDecimal.ZERO, BigDecimal.ZERO, new TreeMap<Integer, Object[]>()};
            level.put(id, node);
        }
        node[1] = ((BigDecimal) node[1]).add(sums[0]);
        node[2] = ((BigDecimal) node[2]).add(sums[1]);
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, Object[]> children(Object[] node) {
        return (Map<Integer, Object[]>) node[3];
    }

    private static JSONObject row(String idKey, Map.Entry<Integer, Object[]> entry) {
        Object[] node = entry.getValue();
        BigDecimal total = (BigDecimal) node[1];
        BigDecimal repaid = (BigDecimal) node[2];
        return new JSONObject().fluentPut(idKey, entry.getKey()).fluentPut("name", node[0])
                .fluentPut("total", money(total)).fluentPut("repay", money(repaid))
                .fluentPut("un_repay", money(total.subtract(repaid)));
    }

    /** The user's bonus account, made empty on first use. */
    private static JSONObject bonusOf(StubServer s, JSONObject user) {
        JSONObject bonus = s.find("salesman_bonus", "user_id", user.get("id"));
        if (bonus == null) {
            bonus = s.insert("salesman_bonus", new JSONObject().fluentPut("user_id", user.get("id"))
                    .fluentPut("un_cash", "0.00").fluentPut("can_cash", "0.00").fluentPut("cash_total", "0.00"));
        }
        return bonus;
    }

    /** The amount, or 422 on the field when it is not a number above 0. */
    private static BigDecimal amount(String value, String field, String message) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw Ex.refuse(field, message);
        }
        if (amount.signum() <= 0) {
            throw Ex.refuse(field, message);
        }
        return amount;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
