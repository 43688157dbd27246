package com.syvania.nongbaishi.ui.supplier;

import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.supplier.Screens.follow;
import static com.syvania.nongbaishi.ui.supplier.Screens.launch;
import static com.syvania.nongbaishi.ui.supplier.Screens.rowWith;
import static com.syvania.nongbaishi.ui.supplier.Screens.started;
import static com.syvania.nongbaishi.ui.supplier.Screens.tap;
import static com.syvania.nongbaishi.ui.supplier.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.adapter.OrderPagerAdapter;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.demand.order.ConstructProgressActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The supplier's orders: the four tabs, start and finish codes, the customer's cancellation, detail, progress and final amount. */
@RunWith(RobolectricTestRunner.class)
public class SupplierOrderTest {
    private static final String[] TABS = {"已报价", "进行中", "已完成", "已取消"};
    private LoginInfoBean d;
    private LoginInfoBean s;

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** A customer and a certified supplier (signed in on this phone), both new: phones 139093NNxx. */
    private void parties(int n) {
        d = AppHost.signIn("139093" + n + "01");
        s = Parties.supplier("139093" + n + "02", "0");
    }

    /** The list of a tab, shown by tapping its title. */
    private static RecyclerView tab(CMyOrderActivity orders, String title) {
        tapText(orders.mSlidingTabs, title);
        Fragment tab = ((OrderPagerAdapter) orders.mVpTranslate.getAdapter()).getItem(java.util.Arrays.asList(TABS).indexOf(title));
        return (RecyclerView) tab.getView().findViewById(R.id.recycler_list);
    }

    /** The row of the order at address on a tab, once it shows. */
    private static View row(final CMyOrderActivity orders, final String title, final String address) {
        until(address + " on " + title, () -> rowWith(tab(orders, title), address) != null);
        return rowWith(tab(orders, title), address);
    }

    private static String code(String projectId, String which) {
        return Parties.project(projectId).get(which).getAsString();
    }

    private static String dialogText() {
        return shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Types code into the code dialog (OrderDialog) and confirms. */
    private static void enterCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_order_dialog_code)).setText(code);
        tap(dialog.findViewById(R.id.tv_order_dialog_confirm));
    }

    private static void awaitDialog(final String text) {
        until(text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogText().contains(text));
    }

    @Test
    public void theTabsListQuotesAndOrdersByStatusAndOpenTheirDetails() {
        parties(10);
        String quoted = Parties.demand(d, "address", "只报了价的地");
        Parties.quote(s, quoted, "900");
        String going = Parties.order(d, s, "address", "进行中的地");
        String done = Parties.order(d, s, "address", "完工的地");
        AppHost.call(s, "service-api/order-start", "project_id", done, "code", code(done, "start_code"));
        Parties.payRest(d, done);
        AppHost.call(s, "service-api/order-stop", "project_id", done, "code", code(done, "stop_code"));
        String dropped = Parties.taken(d, s, "address", "取消的地");
        AppHost.call(d, "demand-api/order-cancel", "project_id", dropped, "cancel_reason", "计划有变");

        CMyOrderActivity orders = launch(CMyOrderActivity.class);
        String[] addresses = {"只报了价的地", "进行中的地", "完工的地", "取消的地"};
        String[] marks = {"已报价", "待开工", "已完成", "取消原因：计划有变"};
        for (int i = 0; i < TABS.length; i++) {
            String shown = shownText(row(orders, TABS[i], addresses[i]));
            assertTrue(shown, shown.contains(marks[i]));
            for (int j = 0; j < TABS.length; j++) {
                assertTrue(i == j || !shownText(tab(orders, TABS[i])).contains(addresses[j]));
            }
        }

        row(orders, "已报价", "只报了价的地").performClick();
        Intent open = started("the quoted demand");
        assertEquals(DemandOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(quoted, open.getStringExtra("demand_id"));
        assertTrue(open.getBooleanExtra("showInfo", false));
        final DemandOrderDetailActivity quote = (DemandOrderDetailActivity) launch(open);
        until("the quote", () -> shownText(quote).contains("900元"));
        assertFalse(shownText(quote).contains("我要报价"));

        row(orders, "进行中", "进行中的地").performClick();
        open = started("the order");
        assertEquals(COrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(going, open.getStringExtra("project_id"));
    }

    @Test
    public void startWorkWithTheCustomersStartCode() {
        parties(20);
        String order = Parties.order(d, s, "address", "待开工的地");
        CMyOrderActivity orders = launch(CMyOrderActivity.class);
        View start = row(orders, "进行中", "待开工的地").findViewById(R.id.tv_start);
        assertEquals(View.VISIBLE, start.getVisibility());

        tap(start);
        assertTrue(dialogText().contains("请输入开工验证码"));
        enterCode("");
        assertEquals("请输入开工验证码", ShadowToast.getTextOfLatestToast());
        String right = code(order, "start_code");
        enterCode((right.charAt(0) == '9' ? "0" : "9") + right.substring(1));
        awaitDialog("验证失败");
        assertEquals(0, Parties.project(order).get("is_started").getAsInt());

        tap(row(orders, "进行中", "待开工的地").findViewById(R.id.tv_start));
        enterCode(right);
        awaitDialog("验证成功");
        assertEquals(1, Parties.project(order).get("is_started").getAsInt());
        until("the started order", () -> row(orders, "进行中", "待开工的地").findViewById(R.id.layout_have_start).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(orders, "进行中", "待开工的地").findViewById(R.id.tv_start).getVisibility());
    }

    @Test
    public void finishWithTheCompletionCodeOnlyOnceNothingIsOwed() {
        parties(30);
        String order = Parties.order(d, s, "address", "快完工的地");
        AppHost.call(s, "service-api/order-start", "project_id", order, "code", code(order, "start_code"));
        CMyOrderActivity orders = launch(CMyOrderActivity.class);

        tap(row(orders, "进行中", "快完工的地").findViewById(R.id.tv_to_finish));
        assertEquals("尾款未结清，请联系需求方结清尾款并提供完工验证码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        Parties.payRest(d, order);
        ((LRecyclerView) tab(orders, "进行中")).refresh();
        until("the paid order", () -> shownText(rowWith(tab(orders, "进行中"), "快完工的地")).contains("已付：¥1000.00"));
        tap(rowWith(tab(orders, "进行中"), "快完工的地").findViewById(R.id.tv_to_finish));
        assertTrue(dialogText().contains("请输入结束验证码"));
        enterCode(code(order, "stop_code"));
        awaitDialog("验证成功");
        assertEquals("finish", Parties.project(order).get("status").getAsString());
        assertTrue(shownText(row(orders, "已完成", "快完工的地")).contains("已完成"));
    }

    @Test
    public void agreeToOrRefuseTheCustomersCancellation() {
        parties(40);
        String kept = Parties.order(d, s, "address", "不让取消的地");
        String dropped = Parties.order(d, s, "address", "同意取消的地");
        AppHost.call(d, "demand-api/order-cancel", "project_id", kept, "cancel_reason", "价格原因");
        AppHost.call(d, "demand-api/order-cancel", "project_id", dropped, "cancel_reason", "计划有变");
        CMyOrderActivity orders = launch(CMyOrderActivity.class);

        tap(row(orders, "进行中", "不让取消的地").findViewById(R.id.tv_cancal_disagree));
        assertTrue(dialogText().contains("确认拒绝对方取消订单吗"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        awaitDialog("已拒绝\n对方取消订单的请求");
        assertEquals(0, Parties.project(kept).get("cancel_state").getAsInt());

        tap(row(orders, "进行中", "同意取消的地").findViewById(R.id.tv_cancal_agree));
        assertTrue(dialogText().contains("同意对方取消订单吗"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        awaitDialog("已同意\n对方取消订单的请求");
        assertEquals("cancel", Parties.project(dropped).get("status").getAsString());
        assertEquals("300.00", Parties.project(dropped).get("refund_money").getAsString());
        assertTrue(shownText(row(orders, "已取消", "同意取消的地")).contains("取消原因：计划有变"));
        // the refused order comes back to work once the list has reloaded
        until("the refused order back to work", () -> row(orders, "进行中", "不让取消的地").findViewById(R.id.tv_start).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theOrderDetailShowsItsVoiceNoteAndProgress() throws Exception {
        parties(50);
        String voice = GrabTest.upload("ID3 order note".getBytes("UTF-8"));
        String order = Parties.order(d, s, "address", "有进度的地", "voice", voice);
        AppHost.call(s, "service-api/order-start", "project_id", order, "code", code(order, "start_code"));
        AppHost.call(s, "service-api/project-schedule-edit", "project_id", order, "schedule", "40", "remark", "翻了四成");
        CMyOrderActivity orders = launch(CMyOrderActivity.class);
        row(orders, "进行中", "有进度的地").performClick();
        final COrderDetailActivity detail = (COrderDetailActivity) follow("the order detail");

        until("the order", () -> shownText(detail).contains("翻了四成"));
        String shown = shownText(detail);
        for (String part : new String[]{Parties.project(order).get("project_no").getAsString(), "地址：河南省郑州市金水区有进度的地",
            "1000元", "已开工", "进度更新", "40% 翻了四成", "上报进度"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        final File saved = new File(Environment.getExternalStorageDirectory(), ".nbs/DOWNLOAD_" + voice + ".mp3");
        until("the voice note download", () -> saved.length() == "ID3 order note".length());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        tap(detail.mIvListen);
        until("the countdown", () -> detail.mTvRecordTime.getVisibility() == View.VISIBLE);
    }

    @Test
    public void savingAnUnevenProgressWithoutMovingTheBarDoesNotLowerIt() {
        parties(80);
        String order = Parties.order(d, s, "address", "七成半的地");
        AppHost.call(s, "service-api/order-start", "project_id", order, "code", code(order, "start_code"));
        AppHost.call(s, "service-api/project-schedule-edit", "project_id", order, "schedule", "75", "remark", "翻了七成半");
        final AdjustProgressActivity progress = launch(new Intent(RuntimeEnvironment.getApplication(), AdjustProgressActivity.class)
                .putExtra("project_id", order));
        until("the schedule", () -> progress.mLvProgress.getAdapter() != null);
        progress.mEtInputMark.setText("明天收尾");
        tap(progress.mTvSave);
        until("the report", () -> progress.mLvProgress.getAdapter().getCount() == 2);
        assertEquals(80, Parties.project(order).get("schedule").getAsInt());
    }

    @Test
    public void reportProgressAndTheCustomerSeesIt() {
        parties(60);
        String order = Parties.order(d, s, "address", "上报进度的地");
        AppHost.call(s, "service-api/order-start", "project_id", order, "code", code(order, "start_code"));
        CMyOrderActivity orders = launch(CMyOrderActivity.class);
        row(orders, "进行中", "上报进度的地").findViewById(R.id.tv_adjust_progress).performClick();
        final AdjustProgressActivity progress = (AdjustProgressActivity) follow("progress");
        until("the schedule", () -> progress.mLvProgress.getAdapter() != null);

        progress.mSeekbar.setProgress(6);
        progress.mEtInputMark.setText("第一块地翻完了，第二块地翻了一半，明天继续");
        tap(progress.mTvSave);
        assertEquals("请输入20字以内的备注", ShadowToast.getTextOfLatestToast());
        progress.mEtInputMark.setText("翻完六成");
        tap(progress.mTvSave);
        until("the report", () -> progress.mLvProgress.getAdapter().getCount() == 1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shownText(progress.mLvProgress).contains("60%  翻完六成"));
        assertEquals(60, Parties.project(order).get("schedule").getAsInt());
        progress.mSeekbar.setProgress(3);
        assertEquals(6, progress.mSeekbar.getProgress());

        AppHost.signIn(d.getPhone());
        final ConstructProgressActivity seen = launch(new Intent(RuntimeEnvironment.getApplication(), ConstructProgressActivity.class)
                .putExtra("project_id", order));
        until("the customer's view", () -> shownText(seen).contains("翻完六成"));
        assertTrue(shownText(seen).contains("60%"));
    }

    @Test
    public void adjustTheFinalAmount() {
        parties(70);
        String order = Parties.order(d, s, "address", "调尾款的地");
        AppHost.call(s, "service-api/order-start", "project_id", order, "code", code(order, "start_code"));
        CMyOrderActivity orders = launch(CMyOrderActivity.class);
        row(orders, "进行中", "调尾款的地").findViewById(R.id.tv_adjust_final).performClick();
        final CAdjustFinalActivity adjust = (CAdjustFinalActivity) follow("the final amount");
        until("the amounts", () -> "700.00元".equals(adjust.mTvRemindFinal.getText().toString()));
        assertEquals("+0.00元", adjust.mTvAddPrice.getText().toString());

        tap(adjust.mTvToPay);
        assertEquals("请输入您所需调整的费用", ShadowToast.getTextOfLatestToast());
        adjust.mEtMoney.setText("800");
        tap(adjust.mTvToPay);
        until("the refusal", () -> "减免金额不能大于应付尾款".equals(ShadowToast.getTextOfLatestToast()));
        adjust.mEtMoney.setText("50");
        assertEquals("-50.0元", adjust.mTvReducePrice.getText().toString());
        assertEquals("650.0元", adjust.mTvFinalMoney.getText().toString());
        tap(adjust.mTvToPay);
        awaitDialog("修改成功");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(adjust.isFinishing());
        JsonObject project = Parties.project(order);
        assertEquals("50.00", project.get("decrease_money").getAsString());
        assertEquals("950.00", project.get("order_money").getAsString());
    }
}
