package com.syvania.nongbaishi.ui.demand.order;

import static com.syvania.nongbaishi.AppHost.text;
import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.follow;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.post;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.pick;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.demand.CompanyDetailActivity;
import com.syvania.nongbaishi.ui.demand.MyOrderActivity;
import com.syvania.nongbaishi.utils.common.SPUtil;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quotes on a demand (on a tall screen, so that whole lists are laid out): comparing and choosing one, inviting suppliers, and inviting one supplier to my demands. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuoteTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    public static FormBody form(String[] who, String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        if (who != null) {
            b.add("user_id", who[0]).add("user_token", who[1]);
        }
        for (int i = 0; i < kv.length; i += 2) {
            b.add(kv[i], kv[i + 1]);
        }
        return b.build();
    }

    /** The farmer of the test, signed in in the app. */
    public static String[] farmer(String phone) {
        LoginInfoBean bean = signIn(phone);
        return new String[]{bean.getUser_id(), bean.getUser_token()};
    }

    /** A certified supplier (realname, serving the given region), signed in at the server only. */
    public static String[] supplier(String phone, String name, String... region) {
        String code = post("app2-api/captcha", form(null, "phone", phone)).getAsJsonObject("content").get("code").getAsString();
        JsonObject login = post("app2-api/login", form(null, "phone", phone, "captcha", code)).getAsJsonObject("content");
        String[] s = {login.get("user_id").getAsString(), login.get("user_token").getAsString()};
        post("app2-api/realname-auth", form(s, "realname", name, "idcard_no", "110101199001010011"));
        post("app2-api/service-auth", form(s, "industry", "111", "skill2", "植保",
                "province", region.length > 0 ? region[0] : "", "city", region.length > 0 ? region[1] : "",
                "area", region.length > 0 ? region[2] : ""));
        return s;
    }

    public static String demand(String[] farmer) {
        return post("demand-api/order-add", form(farmer, "demand_type", "111", "start_time", "2030-01-01",
                "stop_time", "2030-01-05", "money", "1000", "address", "村东")).getAsJsonObject("content").get("demand_id").getAsString();
    }

    public static void quote(String[] supplier, String demand, String money, String firstRate) {
        post("service-api/quoted-price", form(supplier, "demand_id", demand, "money", money, "start_time", "2030-01-01",
                "stop_time", "2030-01-05", "offer_type", "1", "first_rate", firstRate));
    }

    /** The farmer chooses the supplier's quote; the first instalment's pay order. */
    public static String choose(String[] farmer, String demand, String[] supplier) {
        String offer = null;
        for (java.util.Map.Entry<String, JsonElement> e : AppHost.backend().store().getAsJsonObject("offers").entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject();
            if (o.get("demand_id").getAsString().equals(demand) && o.get("service_id").getAsString().equals(supplier[0])) {
                offer = e.getKey();
            }
        }
        return post("demand-api/order-add-project", form(farmer, "type", "demand", "demand_id", demand, "offer_id", offer))
                .getAsJsonObject("content").get("order_id").getAsString();
    }

    public static JsonObject stored(String kind, String id) {
        return AppHost.backend().store().getAsJsonObject(kind).getAsJsonObject(id);
    }

    /** A view in the first row of the order list's tab for that status. */
    static View rowView(MyOrderActivity orders, String status, int id) {
        final View[] found = new View[1];
        until("a row in " + status, () -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && status.equals(f.getArguments().getString("status"))) {
                    RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.recycler_list);
                    found[0] = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(id) : null;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean invited(String demand, String[] supplier) {
        for (JsonElement e : AppHost.backend().store().getAsJsonArray("invites")) {
            if (e.getAsJsonObject().get("demand_id").getAsString().equals(demand)
                    && e.getAsJsonObject().get("service_id").getAsString().equals(supplier[0])) {
                return true;
            }
        }
        return false;
    }

    static String dialogText() {
        return ShadowDialog.getLatestDialog() == null ? "" : shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void check(RecyclerView rows, int row) {
        rows.getChildAt(row).findViewById(R.id.iv_checked).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theQuotesAreComparedAndTheChosenOneGoesToPayment() {
        String[] farmer = farmer("13800062001");
        String demand = demand(farmer);
        quote(supplier("13800062002", "报价甲"), demand, "1000", "30");
        String[] second = supplier("13800062003", "报价乙");
        quote(second, demand, "800", "50");

        View quotes = rowView(launch(MyOrderActivity.class), "offer", R.id.tv_order_supplier);
        assertEquals("2个已报价", ((TextView) quotes).getText().toString());
        quotes.performClick();
        SupplierPriceListActivity list = (SupplierPriceListActivity) follow("the quotes");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_offer);
        until("the quotes", () -> shownText(rows).contains("报价乙"));
        assertTrue(shownText(rows), shownText(rows).matches("报价甲 \\| 报价 \\| 1000元 .*报价乙 \\| 报价 \\| 800元 .*"));

        tap(list, R.id.tv_submit);
        assertEquals("请选择报价的服务方", ShadowToast.getTextOfLatestToast());
        check(rows, 1);
        assertEquals("合计：¥400.00", text(list, R.id.tv_sum_price));
        check(rows, 1);
        assertEquals("合计：¥0.00", text(list, R.id.tv_sum_price));
        check(rows, 0);
        check(rows, 1);
        assertEquals("合计：¥400.00", text(list, R.id.tv_sum_price));

        tap(list, R.id.tv_submit);
        Intent pay = awaitStarted("the payment");
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = stored("pay_orders", pay.getStringExtra("demand_id"));
        assertEquals("first 400.00", order.get("kind").getAsString() + " " + order.get("money").getAsString());
        assertEquals(second[0], stored("projects", order.get("project_id").getAsString()).get("service_id").getAsString());
        Activity payment = launch(pay);
        until("the order to pay", () -> text(payment, R.id.tv_sum_price).equals("合计：¥400.00"));
        assertEquals("¥800", text(payment, R.id.tv_baojia_price));
    }

    @Test
    public void suppliersOfARegionAreListedByPagesAndOneIsInvited() {
        String[] farmer = farmer("13800062011");
        String[] past = supplier("13800062012", "往期服务方");
        String earlier = demand(farmer);
        quote(past, earlier, "500", "30");
        choose(farmer, earlier, past);
        String demand = demand(farmer);
        String[] first = null;
        for (int i = 1; i <= 21; i++) {
            String[] s = supplier(String.format("138000621%02d", i), String.format("沛县服务%02d", i), "江苏省", "徐州市", "沛县");
            post("app2-api/app-location", form(s, "app_latitude", "34.72", "app_longitude", "116.93"));
            first = first == null ? s : first;
        }
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_latest_latitude", "34.72");
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_latest_longitude", "116.90");

        MyOrderActivity orders = launch(MyOrderActivity.class);
        rowView(orders, "offer", R.id.tv_to_invite).performClick();
        ConstractorListActivity list = (ConstractorListActivity) follow("the suppliers");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_constractor);
        until("the whole list", () -> rows.getAdapter().getItemCount() == 20);
        tap(list, R.id.layout_city);
        pick(4, 3, 3);
        assertEquals("江苏省徐州市沛县", text(list, R.id.tv_city));
        until("the region's first page", () -> shownText(rows).startsWith("沛县服务01"));
        assertTrue(shownText(rows), shownText(rows).startsWith("沛县服务01 | 2.7km | 擅长：植保 | 已接单：0 | 评价：（0） | 邀请TA"));
        assertEquals(20, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        // While the second page loads, the list's last row is its "loading" footer, not a supplier.
        until("the second page", () -> rows.getAdapter().getItemViewType(rows.getAdapter().getItemCount() - 1)
                == rows.getAdapter().getItemViewType(0));
        assertEquals(21, rows.getAdapter().getItemCount());

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.tv_invite).performClick();
        until("the invitation", () -> dialogText().contains("已邀请"));
        until("the list to show it", () -> shownText(rows).startsWith("沛县服务01 | 2.7km | 擅长：植保 | 已接单：0 | 评价：（0） | 已邀请"));
        assertTrue(invited(demand, first));

        tap(list, R.id.tv_header_option);
        Activity history = follow("the invitation history");
        until("the history", () -> shownText(history).contains("往期服务方"));
        rowView(orders, "offer", R.id.tv_order_supplier).performClick();
        tap(follow("the quotes"), R.id.tv_header_option);
        Activity invited = follow("the invited suppliers");
        until("the invited", () -> shownText(invited).matches(".*订单编号：XQ\\d+" + demand + " \\| 沛县服务01 \\| [-\\d: ]+ \\| 还未报价 .*"));
    }

    @Test
    public void aSupplierIsInvitedToOneOfMyQuotingOrders() {
        String[] farmer = farmer("13800062031");
        String[] s = supplier("13800062032", "调取服务方");
        String demand = demand(farmer);
        Activity detail = launch(new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("constractor_id", s[0]));
        tap(detail, R.id.tv_diaoqu_order);
        Activity quoting = follow("my quoting orders");
        RecyclerView rows = (RecyclerView) quoting.findViewById(R.id.recycler_offer);
        until("my quoting order", () -> shownText(rows).contains("邀请服务方"));
        rows.getChildAt(0).findViewById(R.id.tv_invite).performClick();
        until("the invitation", () -> dialogText().contains("已邀请"));
        until("the row to show it", () -> shownText(rows).contains("已邀请") && !shownText(rows).contains("邀请服务方"));
        assertTrue(invited(demand, s));
    }
}
