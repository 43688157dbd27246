package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.follow;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonElement;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.ui.supplier.ConstracotrAuthActivity;
import com.syvania.nongbaishi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Topping up the balance and paying the supplier deposit: Alipay (unpaid here) and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private String userId;

    @Before
    public void setUp() {
        AppHost.backend();
    }

    /** WeChat's answer to a pay request, sent to the app's WXPayEntryActivity through WeChat's message channel. */
    public static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        launch(awaitStarted("WeChat's answer"));
    }

    /** What the WeChat SDK logged: the app id it was given and its attempt to send the request. */
    public static String weChatLog() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("MicroMsg.SDK")) {
                out.append(item.msg).append('\n');
            }
        }
        return out.toString();
    }

    /** This user's pay orders at the server, as kind:money. */
    private String payOrders() {
        StringBuilder out = new StringBuilder();
        for (java.util.Map.Entry<String, JsonElement> e : AppHost.backend().store().getAsJsonObject("pay_orders").entrySet()) {
            if (e.getValue().getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                out.append(e.getValue().getAsJsonObject().get("kind").getAsString()).append(':')
                        .append(e.getValue().getAsJsonObject().get("money").getAsString()).append(' ');
            }
        }
        return out.toString().trim();
    }

    /**
     * A tap, then the main looper idles. ButterKnife takes one click per looper turn and turns clicks
     * back on from the looper, so a test that ended in between would leave them off: they are turned on first.
     */
    public static void tap(Activity screen, int id) {
        try {
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Turns the wheels of the picker on screen to the given items and confirms. */
    public static void pick(int... items) {
        List<View> all = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        int wheel = 0;
        View submit = null;
        for (View v : all) {
            if (v instanceof WheelView) {
                // A tap on the row below the one before turns the wheel to it, as the user's tap does.
                ((WheelView) v).setCurrentItem(items[wheel] - 1);
                if (items[wheel++] > 0) {
                    v.performClick();
                }
            } else if (v instanceof TextView && "确认".contentEquals(((TextView) v).getText())) {
                submit = v;
            }
        }
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RechargeActivity openRecharge(String phone) {
        userId = signIn(phone).getUser_id();
        launch(WalletActivity.class).findViewById(R.id.tv_to_balance).performClick();
        return (RechargeActivity) follow("the recharge screen");
    }

    @Test
    public void theAmountIsCheckedThenAlipayAnswersUnpaid() {
        RechargeActivity recharge = openRecharge("13800061011");
        tap(recharge, R.id.tv_recharge);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        EditText money = (EditText) recharge.findViewById(R.id.et_money);
        money.setText("50.555");
        assertEquals("50.55", money.getText().toString());
        tap(recharge, R.id.layout_alipay);
        tap(recharge, R.id.tv_recharge);
        until("Alipay's answer", () -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("recharge:50.55", payOrders());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void weChatGetsThePayRequestAndItsAnswerReachesTheScreen() {
        RechargeActivity recharge = openRecharge("13800061012");
        ((EditText) recharge.findViewById(R.id.et_money)).setText("20");
        tap(recharge, R.id.tv_recharge);
        until("the pay request", () -> weChatLog().contains("sendReq"));
        assertTrue(weChatLog(), weChatLog().contains("appId = stand-in"));
        assertEquals("recharge:20.00", payOrders());

        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败(-1)", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void theCertificationDepositIsPaidTheSameTwoWays() {
        userId = signIn("13800061013").getUser_id();
        Intent auth = new Intent(RuntimeEnvironment.getApplication(), ConstracotrAuthActivity.class).putExtra("auth_type", "2");
        ConstracotrAuthActivity certification = launch(auth);
        // What ConstracotrAuthActivity starts when the server asks for a deposit.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), BaozhengjingPayActivity.class).putExtra("deposit", 150.0);
        Activity deposit = launch(pay);
        assertEquals("150.0", ((TextView) deposit.findViewById(R.id.tv_money)).getText().toString());

        tap(deposit, R.id.layout_alipay);
        tap(deposit, R.id.tv_recharge);
        until("Alipay's answer", () -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(deposit.isFinishing());

        tap(deposit, R.id.layout_wechat);
        tap(deposit, R.id.tv_recharge);
        until("the pay request", () -> weChatLog().contains("sendReq"));
        assertEquals("deposit:150.00 deposit:150.00", payOrders());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(deposit.isFinishing());
        assertTrue(certification.isFinishing());
    }
}
