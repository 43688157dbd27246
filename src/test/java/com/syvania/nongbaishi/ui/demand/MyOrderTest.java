package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.call;
import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.OrderPagerAdapter;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.demand.order.AdjustFinalActivity;
import com.syvania.nongbaishi.ui.demand.order.ConstractorListActivity;
import com.syvania.nongbaishi.ui.demand.order.FinalPayActivity;
import com.syvania.nongbaishi.ui.demand.order.OrderCommentActivity;
import com.syvania.nongbaishi.ui.demand.order.OrderDetailNoComActivity;
import com.syvania.nongbaishi.ui.demand.order.OrderMonitorActivity;
import com.syvania.nongbaishi.ui.demand.order.OrderPayActivity;
import com.syvania.nongbaishi.ui.demand.order.SupplierPriceListActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

/** My orders: the five tabs, their rows and row actions, and the refresh and tab-jump events. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyOrderTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /** Signs in the (certified) supplier of these tests and then the demand user, whose session the app keeps. */
    public static LoginInfoBean signInBoth(String demandPhone) {
        LoginInfoBean supplier = signIn("13800140000");
        call(supplier, "app2-api/realname-auth", "realname", "李四", "idcard_no", "110101199001010011");
        call(supplier, "app2-api/service-auth", "industry", "121", "province", "河南省");
        signIn(demandPhone);
        return supplier;
    }

    /**
     * A demand of the signed-in user quoted by the supplier (900 yuan, half first), taken as far as
     * stage: offer, waitpay, underway, started (with a 60% report) or finish. Returns the order id
     * its row carries: the demand id at "offer" and "waitpay", else the project id.
     */
    public static String order(LoginInfoBean supplier, String stage, String voice) {
        String demandId = call(null, "demand-api/order-add", "demand_type", "121", "start_time", "2030-05-01",
                "stop_time", "2030-05-03", "money", "800", "province", "河南省", "city", "郑州市", "area", "金水区",
                "address", "农场路1号", "name", "张三", "phone", "13900000000", "operation_subject", "1",
                "operation_area", "20", "desc", "地块平整", "order_desc", "打药两遍", "voice", voice)
                .getAsJsonObject("content").get("demand_id").getAsString();
        call(supplier, "service-api/quoted-price", "demand_id", demandId, "money", "900", "start_time", "2030-05-01",
                "stop_time", "2030-05-03", "offer_type", "1", "first_rate", "50", "ext_desc", "自带农机");
        if (stage.equals("offer")) {
            return demandId;
        }
        String offerId = "";
        for (Map.Entry<String, JsonElement> e : store("offers").entrySet()) {
            if (e.getValue().getAsJsonObject().get("demand_id").getAsString().equals(demandId)) {
                offerId = e.getKey();
            }
        }
        String payId = call(null, "demand-api/order-add-project", "type", "demand", "demand_id", demandId, "offer_id", offerId)
                .getAsJsonObject("content").get("order_id").getAsString();
        String projectId = store("demands").getAsJsonObject(demandId).get("project_id").getAsString();
        if (!stage.equals("waitpay")) {
            call(null, "app-api/balance-pay", "order_id", payId);
        }
        if (stage.equals("started") || stage.equals("finish")) {
            call(supplier, "service-api/order-start", "project_id", projectId, "code", project(projectId).get("start_code").getAsString());
            call(supplier, "service-api/project-schedule-edit", "project_id", projectId, "schedule", "60", "remark", "已完成一半");
        }
        if (stage.equals("finish")) {
            String finalId = call(null, "demand-api/order-add-project", "type", "project", "project_id", projectId, "money", "450")
                    .getAsJsonObject("content").get("order_id").getAsString();
            call(null, "app-api/balance-pay", "order_id", finalId);
            call(supplier, "service-api/order-stop", "project_id", projectId, "code", project(projectId).get("stop_code").getAsString());
        }
        return stage.equals("waitpay") ? demandId : projectId;
    }

    public static JsonObject store(String part) {
        return AppHost.backend().store().getAsJsonObject(part);
    }

    public static JsonObject project(String projectId) {
        return store("projects").getAsJsonObject(projectId);
    }

    /** The list of a tab once it shows n rows (the tab is opened first). */
    public static RecyclerView rows(MyOrderActivity screen, int tab, final int n) {
        ((ViewGroup) screen.mSlidingTabs.getChildAt(0)).getChildAt(tab).performClick();
        final RecyclerView list = ((OrderPagerAdapter) screen.mVpTranslate.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.recycler_list);
        until(n + " rows on tab " + tab, () -> list.getChildCount() == n);
        return list;
    }

    /** Clicks a view and checks the screen it opens and one of the extras the app put in. */
    public static void opens(View view, Class<?> screen, String key, Object value) {
        view.performClick();
        Intent intent = awaitStarted(screen.getSimpleName());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(key, value, intent.getExtras().get(key));
    }

    private static void contains(String text, String... parts) {
        for (String part : parts) {
            assertTrue(part + " in " + text, text.contains(part));
        }
    }

    @Test
    public void eachTabListsItsOwnOrdersWithTheCountdownAndTheCodes() {
        LoginInfoBean supplier = signInBoth("13800140001");
        call(null, "demand-api/order-cancel", "demand_id", order(supplier, "offer", ""), "cancel_reason", "价格原因");
        order(supplier, "offer", "");
        order(supplier, "waitpay", "");
        String notStarted = order(supplier, "underway", "");
        String started = order(supplier, "started", "");
        order(supplier, "finish", "");
        MyOrderActivity screen = launch(MyOrderActivity.class);

        contains(shownText(rows(screen, 0, 1)), "报价中", "1个已报价", "邀请服务方");
        RecyclerView waitpay = rows(screen, 1, 1);
        TextView timer = waitpay.getChildAt(0).findViewById(R.id.tv_timer);
        String left = timer.getText().toString();
        assertTrue(left, timer.isShown() && left.matches("\\d\\d:\\d\\d:\\d\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(left, timer.getText().toString());
        contains(shownText(waitpay), "待付款", "总计：¥900.00", "去支付");
        contains(shownText(rows(screen, 2, 2)), "进行中", "完工验证码：" + project(started).get("stop_code").getAsString(),
                "待开工", "开工验证码：" + project(notStarted).get("start_code").getAsString(), "已付：¥450.00");
        contains(shownText(rows(screen, 3, 1)), "已完成", "已付：¥900.00    已退：¥0.00", "去评价");
        contains(shownText(rows(screen, 4, 1)), "已取消", "取消原因：价格原因");
    }

    @Test
    public void rowsAndTheirActionsOpenTheirScreens() {
        LoginInfoBean supplier = signInBoth("13800140003");
        String demand = order(supplier, "offer", "");
        String waitpay = order(supplier, "waitpay", "");
        String notStarted = order(supplier, "underway", "");
        String started = order(supplier, "started", "");
        String finished = order(supplier, "finish", "");
        MyOrderActivity screen = launch(MyOrderActivity.class);

        View row = rows(screen, 0, 1).getChildAt(0);
        opens(row, OrderDetailNoComActivity.class, "demand_id", demand);
        opens(row.findViewById(R.id.tv_order_supplier), SupplierPriceListActivity.class, "demand_id", demand);
        opens(row.findViewById(R.id.tv_to_invite), ConstractorListActivity.class, "demand_id", demand);
        opens(row.findViewById(R.id.tv_to_cancel2), CancelOrderActivity.class, "demand_id", demand);
        row = rows(screen, 1, 1).getChildAt(0);
        opens(row.findViewById(R.id.tv_to_cancel), CancelOrderActivity.class, "demand_id", waitpay);
        opens(row.findViewById(R.id.tv_to_pay), OrderPayActivity.class, "demand_id",
                project(store("demands").getAsJsonObject(waitpay).get("project_id").getAsString()).get("pay_order_id").getAsString());
        RecyclerView underway = rows(screen, 2, 2);
        row = underway.getChildAt(0);
        opens(row, OrderMonitorActivity.class, "project_id", started);
        opens(row.findViewById(R.id.iv_monitor), OrderMonitorActivity.class, "project_id", started);
        opens(row.findViewById(R.id.tv_to_weikuan), FinalPayActivity.class, "project_id", started);
        opens(row.findViewById(R.id.tv_to_add), AdjustFinalActivity.class, "project_id", started);
        row.findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:13800140000", awaitStarted("the dialler").getDataString());
        row = underway.getChildAt(1);
        opens(row, OrderDetailNoComActivity.class, "project_id", notStarted);
        opens(row.findViewById(R.id.tv_to_cancel1), CancelOrderActivity.class, "isShowOption", true);
        row = rows(screen, 3, 1).getChildAt(0);
        opens(row.findViewById(R.id.tv_to_comment), OrderCommentActivity.class, "project_id", finished);
        row.findViewById(R.id.add_invoice).performClick();
        contains(awaitStarted("the invoice page").getStringExtra("param_url"), "invoice-apply", "project_id=" + finished);
    }

    @Test
    public void theRefreshEventReloadsAndTheJumpEventsSwitchTabs() {
        LoginInfoBean supplier = signInBoth("13800140005");
        MyOrderActivity screen = launch(MyOrderActivity.class);
        View empty = ((OrderPagerAdapter) screen.mVpTranslate.getAdapter()).getItem(0).getView().findViewById(R.id.layout_empty);
        until("the empty list", empty::isShown);

        order(supplier, "offer", "");
        EventBus.getDefault().post("refresh_order_list");
        rows(screen, 0, 1);
        assertFalse(empty.isShown());
        EventBus.getDefault().post("jump_to_daifukuan");
        assertEquals(1, screen.mVpTranslate.getCurrentItem());
        EventBus.getDefault().post("jump_to_jinxingzhong");
        assertEquals(2, screen.mVpTranslate.getCurrentItem());
    }
}
