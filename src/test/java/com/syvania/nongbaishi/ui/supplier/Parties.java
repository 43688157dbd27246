package com.syvania.nongbaishi.ui.supplier;

import static com.syvania.nongbaishi.AppHost.call;

import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.entity.LoginInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The other parties' part, made at the server as they would make it: users, certification, demands, quotes, orders. */
public final class Parties {
    private Parties() {
    }

    /** Signs in, passes real-name and the supplier certification (live monitoring "1" or "0"). */
    public static LoginInfoBean supplier(String phone, String visualControl) {
        LoginInfoBean s = AppHost.signIn(phone);
        call(s, "app2-api/realname-auth", "realname", "王师傅", "idcard_no", "110101199001010011");
        call(s, "app2-api/service-auth", "industry", "111", "province", "河南省", "city", "郑州市", "area", "金水区",
                "is_visualcontrol", visualControl);
        return s;
    }

    public static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    /** A demand published by d, in 河南省郑州市金水区 unless keyValues say otherwise; returns its demand_id. */
    public static String demand(LoginInfoBean d, String... keyValues) {
        Map<String, String> f = new LinkedHashMap<>();
        String[] defaults = {"name", "李大姐", "phone", d.getPhone(), "province", "河南省", "city", "郑州市", "area", "金水区",
            "address", "东风路1号", "demand_type", "111", "operation_subject", "1", "operation_mode", "1", "operation_area", "30",
            "desc", "三十亩小麦旋耕", "money", "1000", "start_time", day(1) + " 08:00", "stop_time", day(5) + " 18:00",
            "pictures", "", "voice", "", "order_desc", "自带农机", "is_public", "1"};
        for (int i = 0; i < defaults.length; i += 2) {
            f.put(defaults[i], defaults[i + 1]);
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            f.put(keyValues[i], keyValues[i + 1]);
        }
        String[] all = new String[f.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> e : f.entrySet()) {
            all[i++] = e.getKey();
            all[i++] = e.getValue();
        }
        return call(d, "demand-api/order-add", all).getAsJsonObject("content").get("demand_id").getAsString();
    }

    public static void quote(LoginInfoBean s, String demandId, String money) {
        call(s, "service-api/quoted-price", "demand_id", demandId, "money", money, "start_time", day(2) + " 08:00",
                "stop_time", day(4) + " 18:00", "offer_type", "1", "first_rate", "30", "ext_desc", "", "is_visualcontrol", "0");
    }

    /** s quotes 1000 on a new demand of d and d takes the quote (an order awaiting payment). Returns its project_id. */
    public static String taken(LoginInfoBean d, LoginInfoBean s, String... demandKeyValues) {
        String demandId = demand(d, demandKeyValues);
        quote(s, demandId, "1000");
        String offerId = call(d, "demand-api/offer-list", "demand_id", demandId).getAsJsonObject("content")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("offer_id").getAsString();
        call(d, "demand-api/order-add-project", "demand_id", demandId, "offer_id", offerId);
        return AppHost.backend().store().getAsJsonObject("demands").getAsJsonObject(demandId).get("project_id").getAsString();
    }

    /** As taken, and d pays the 30% first part: an order under way, not started. */
    public static String order(LoginInfoBean d, LoginInfoBean s, String... demandKeyValues) {
        String projectId = taken(d, s, demandKeyValues);
        call(d, "app-api/balance-pay", "order_id", project(projectId).get("pay_order_id").getAsString());
        return projectId;
    }

    /** d pays what is still owed on the order. */
    public static void payRest(LoginInfoBean d, String projectId) {
        JsonObject pr = project(projectId);
        String money = new java.math.BigDecimal(pr.get("order_money").getAsString())
                .subtract(new java.math.BigDecimal(pr.get("paied_money").getAsString())).toPlainString();
        String payId = call(d, "demand-api/order-add-project", "type", "project", "project_id", projectId, "money", money)
                .getAsJsonObject("content").get("order_id").getAsString();
        call(d, "app-api/balance-pay", "order_id", payId);
    }

    public static JsonObject project(String projectId) {
        return AppHost.backend().store().getAsJsonObject("projects").getAsJsonObject(projectId);
    }
}
