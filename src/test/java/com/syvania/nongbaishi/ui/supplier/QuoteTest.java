package com.syvania.nongbaishi.ui.supplier;

import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.supplier.Screens.follow;
import static com.syvania.nongbaishi.ui.supplier.Screens.launch;
import static com.syvania.nongbaishi.ui.supplier.Screens.rowWith;
import static com.syvania.nongbaishi.ui.supplier.Screens.started;
import static com.syvania.nongbaishi.ui.supplier.Screens.tap;
import static com.syvania.nongbaishi.ui.supplier.Screens.tapText;
import static com.syvania.nongbaishi.ui.supplier.Screens.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.demand.order.SupplierPriceListActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quoting a demand from the grab list: the form's choices and checks, the submit, and the demand side's offer list. */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The quote form, opened from the demand's row on the grab list, once its choice lists and certification are read. */
    private static ReportMoneyActivity form(String address) throws Exception {
        final SupplierActivity home = launch(SupplierActivity.class);
        until("the demand's row", () -> rowWith(home.mRecyclerOrders, address) != null);
        rowWith(home.mRecyclerOrders, address).findViewById(R.id.tv_baojia).performClick();
        final ReportMoneyActivity form = (ReportMoneyActivity) follow("the quote form");
        until("the offer types and the certification", () -> ((List<?>) field(form, "mOfferTypeList")).size() == 2
                && field(form, "is_visualcontrol") != null);
        return form;
    }

    private static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pickDate(View field, int daysAhead) {
        tap(field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < daysAhead; i++) {
            wheels(picker).get(0).performClick();
        }
        tapText(picker, "确认");
    }

    private static void choose(View field, int steps) {
        tap(field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View wheel = popup.getContentView().findViewById(R.id.wl_type);
        for (int i = 0; i < steps; i++) {
            wheel.performClick();
        }
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void quoteADemandAndTheDemandSideSeesIt() throws Exception {
        LoginInfoBean d = AppHost.signIn("13909200001");
        String demandId = Parties.demand(d, "address", "等报价的地");
        Parties.supplier("13909200002", "1");
        ReportMoneyActivity form = form("等报价的地");
        assertTrue(shownText(form).contains(Parties.day(1) + " 08:00"));

        tap(form.mTvSubmit);
        assertEquals("请输入总报价", ShadowToast.getTextOfLatestToast());
        form.mEtMoney.setText("1200");
        pickDate(form.mTvStartDate, 0);
        assertEquals("开工时间应不能早于需求方下单时的开工时间", ShadowToast.getTextOfLatestToast());
        pickDate(form.mTvStartDate, 2);
        pickDate(form.mTvEndDate, 4);
        assertTrue(form.mTvStartDate.getText().toString().startsWith(Parties.day(2) + " "));
        assertTrue(form.mTvEndDate.getText().toString().startsWith(Parties.day(4) + " "));
        tap(form.mTvFirstPrice);
        assertEquals("请选择报价方式", ShadowToast.getTextOfLatestToast());
        choose(form.mTvOfferType, 1);
        assertEquals("按亩计价", form.mTvOfferType.getText().toString());
        assertEquals("30%", form.mTvFirstPrice.getText().toString());
        choose(form.mTvFirstPrice, 1);
        assertEquals("100%", form.mTvFirstPrice.getText().toString());
        tap(form.switch_live);
        assertEquals(R.drawable.img_switch_on, shadowOf(form.switch_live.getDrawable()).getCreatedFromResId());
        form.mEtExtDesc.setText("含运费");

        tap(form.mTvSubmit);
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("报价是否已确定"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        until("the sent message", () -> ShadowDialog.getLatestDialog().isShowing()
                && shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的报价信息已发送给\n需求方，请等待确认"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(CMyOrderActivity.class.getName(), started("my orders").getComponent().getClassName());
        assertTrue(form.isFinishing());

        JsonObject offer = null;
        for (String id : AppHost.backend().store().getAsJsonObject("offers").keySet()) {
            JsonObject o = AppHost.backend().store().getAsJsonObject("offers").getAsJsonObject(id);
            if (o.get("demand_id").getAsString().equals(demandId)) {
                offer = o;
            }
        }
        assertEquals("1200", offer.get("money").getAsString());
        assertEquals(form.mTvStartDate.getText().toString(), offer.get("start_time").getAsString());
        assertEquals("2", offer.get("offer_type").getAsString());
        assertEquals("100", offer.get("first_rate").getAsString());
        assertEquals("含运费", offer.get("ext_desc").getAsString());
        assertEquals("1", offer.get("is_visualcontrol").getAsString());

        AppHost.signIn("13909200001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierPriceListActivity.class).putExtra("demand_id", demandId);
        final SupplierPriceListActivity offers = launch(intent);
        until("the quote at the demand side", () -> shownText(offers).contains("1200元"));
        String shown = shownText(offers);
        assertTrue(shown, shown.contains("王师傅") && shown.contains("按亩计价") && shown.contains("含运费"));
    }

    @Test
    public void theLiveSwitchNeedsLiveMonitoringInTheCertification() throws Exception {
        LoginInfoBean d = AppHost.signIn("13909200011");
        Parties.demand(d, "address", "不带监控的地");
        Parties.supplier("13909200012", "0");
        ReportMoneyActivity form = form("不带监控的地");
        tap(form.switch_live);
        Intent certification = started("the certification");
        assertEquals(ConstracotrAuthActivity.class.getName(), certification.getComponent().getClassName());
        assertEquals(R.drawable.img_switch_off, shadowOf(form.switch_live.getDrawable()).getCreatedFromResId());

        // The certification's range choice, made over the open quote form, leaves the quote alone.
        TextView range = launch(certification).findViewById(R.id.tv_receive_area);
        choose(range, 1);
        assertEquals("15公里", range.getText().toString());
        assertEquals("", form.mTvOfferType.getText().toString());
    }
}
