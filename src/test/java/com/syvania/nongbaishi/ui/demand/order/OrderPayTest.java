package com.syvania.nongbaishi.ui.demand.order;

import static com.syvania.nongbaishi.AppHost.follow;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.post;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.tap;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.weChatAnswers;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.weChatLog;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.choose;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.demand;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.dialogText;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.farmer;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.form;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.quote;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.rowView;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.stored;
import static com.syvania.nongbaishi.ui.demand.order.QuoteTest.supplier;
import static com.syvania.nongbaishi.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.ui.demand.MyOrderActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying an order: the first instalment (balance, Alipay, WeChat), the remaining balance, and raising it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderPayTest {
    private String[] farmer;
    private String project;
    private MyOrderActivity orders;

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /** A farmer's order of 1000 whose supplier asks 30% first; paid already when underway. */
    private void order(String phone, boolean underway) {
        farmer = farmer(phone);
        String[] s = supplier(phone.substring(0, 10) + "9", "付款服务方");
        String demand = demand(farmer);
        quote(s, demand, "1000", "30");
        String pay = choose(farmer, demand, s);
        project = stored("pay_orders", pay).get("project_id").getAsString();
        if (underway) {
            post("app-api/balance-pay", form(farmer, "order_id", pay));
        }
        orders = launch(MyOrderActivity.class);
    }

    private String balance() {
        return stored("users", farmer[0]).get("balance").getAsString();
    }

    /** The pay popup's way, then (for the balance) the confirmation. */
    private static void payBy(int way) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, popup.findViewById(R.id.layout_union).getVisibility());
        popup.findViewById(way).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (way == R.id.layout_balance) {
            until("the confirmation", () -> dialogText().contains("确定使用余额支付吗？"));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        }
    }

    /** From the row's 去支付, or from the 去支付 of the detail the row opens. */
    private Activity openPayment(boolean fromDetail) {
        View pay = rowView(orders, "waitpay", R.id.tv_to_pay);
        if (fromDetail) {
            View row = pay;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            Activity detail = follow("the order detail");
            until("the chosen supplier", () -> text(detail, R.id.tv_company_name).equals("付款服务方"));
            pay = detail.findViewById(R.id.tv_to_pay);
            assertTrue(pay.isShown());
        }
        pay.performClick();
        Activity payment = follow("the payment");
        until("the order to pay", () -> text(payment, R.id.tv_sum_price).equals("合计：¥300.00"));
        return payment;
    }

    @Test
    public void theFirstInstalmentIsPaidFromTheBalance() {
        order("13800063001", false);
        Activity payment = openPayment(true);
        tap(payment, R.id.tv_to_pay);
        payBy(R.id.layout_balance);
        until("the payment", () -> dialogText().contains("已通知服务方准备开工"));
        assertTrue(payment.isFinishing());
        assertEquals("9700.00", balance());
        assertEquals("underway", stored("projects", project).get("status").getAsString());
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.vp_translate)).getCurrentItem());
    }

    @Test
    public void alipayAnswersUnpaidAndWeChatsAnswerReachesThePayment() {
        order("13800063011", false);
        Activity payment = openPayment(false);
        tap(payment, R.id.tv_to_pay);
        payBy(R.id.layout_alipay);
        until("Alipay's answer", () -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payment.isFinishing());

        tap(payment, R.id.tv_to_pay);
        payBy(R.id.layout_wechat);
        until("the pay request", () -> weChatLog().contains("sendReq"));
        assertTrue(weChatLog(), weChatLog().contains("appId = stand-in"));
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertFalse(payment.isFinishing());
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_translate)).getCurrentItem());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(dialogText(), dialogText().contains("已支付"));
        assertTrue(payment.isFinishing());
        assertEquals("10000.00", balance());
    }

    @Test
    public void theRemainingBalanceIsPaidButNoMoreThanRemains() {
        order("13800063021", true);
        rowView(orders, "underway", R.id.tv_to_weikuan).performClick();
        Activity last = follow("the remaining balance");
        until("what remains", () -> text(last, R.id.tv_remind_money).equals("700.00元"));
        EditText money = (EditText) last.findViewById(R.id.et_money);
        money.setText("800");
        tap(last, R.id.tv_confim_submit);
        assertEquals("超出最大尾款金额", ShadowToast.getTextOfLatestToast());
        tap(last, R.id.tv_all_money);
        assertEquals("700.00", money.getText().toString());
        tap(last, R.id.tv_confim_submit);
        payBy(R.id.layout_balance);
        until("the payment", () -> dialogText().contains("已支付"));
        assertTrue(last.isFinishing());
        assertEquals("9000.00", balance());
        JsonObject paid = stored("projects", project);
        assertEquals("1000.00", paid.get("paied_money").getAsString());
    }

    @Test
    public void theFinalAmountIsRaised() {
        order("13800063031", true);
        rowView(orders, "underway", R.id.tv_to_add).performClick();
        Activity adjust = follow("the final amount");
        until("what remains", () -> text(adjust, R.id.tv_remind_final).equals("700.00元"));
        tap(adjust, R.id.tv_to_pay);
        assertEquals("请输入尾款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) adjust.findViewById(R.id.et_money)).setText("50");
        assertEquals("+50.0元", text(adjust, R.id.tv_add_price));
        assertEquals("750.0元", text(adjust, R.id.tv_final_money));
        tap(adjust, R.id.tv_to_pay);
        until("the change", () -> dialogText().contains("修改成功"));
        assertEquals("1050.00", stored("projects", project).get("order_money").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(adjust.isFinishing());
    }
}
