package com.syvania.nongbaishi.ui.common;

import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.follow;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.tap;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.weChatAnswers;
import static com.syvania.nongbaishi.ui.demand.RechargeTest.weChatLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Charity: the list, a campaign's detail (share, login gate) and a donation paid by Alipay or WeChat. */
@RunWith(RobolectricTestRunner.class)
public class DonationTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? shownText(dialog.getWindow().getDecorView()) : "";
    }

    /** The donation form, filled and confirmed, then a payment way chosen in the popup. */
    private static void donate(Activity help, int way) {
        ((EditText) help.findViewById(R.id.et_money)).setText("8.8");
        ((EditText) help.findViewById(R.id.et_help_text)).setText("加油");
        tap(help, R.id.tv_confirm);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(way).performClick();
    }

    @Test
    public void theListOpensACampaignWhoseShareNeedsALogin() {
        Activity list = launch(CommonwealActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_commonweal);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(shownText(rows).startsWith("让山区的小朋友也一起参与进来吧！"));
        rows.getChildAt(0).performClick();
        Activity detail = follow("the campaign");
        assertTrue(shownText(detail).contains("河南省郑州"));

        tap(detail, R.id.iv_header_option);
        assertEquals(LoginActivity.class.getName(), awaitStarted("the login").getComponent().getClassName());
        signIn("13800061021");
        tap(detail, R.id.iv_header_option);
        Intent share = awaitStarted("the share");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("【分享自农佰事】:", text.getStringExtra(Intent.EXTRA_TEXT));
        tap(detail, R.id.tv_donate);
        assertEquals(ToHelpActivity.class.getName(), awaitStarted("the donation").getComponent().getClassName());
    }

    @Test
    public void aDonationChecksTheAgreementThenAlipayAnswersUnpaid() {
        signIn("13800061022");
        Activity help = launch(ToHelpActivity.class);
        ((EditText) help.findViewById(R.id.et_money)).setText("8.8");
        ((EditText) help.findViewById(R.id.et_help_text)).setText("加油");
        tap(help, R.id.tv_confirm);
        assertEquals("请同意并接受协议", ShadowToast.getTextOfLatestToast());

        tap(help, R.id.iv_checked);
        donate(help, R.id.layout_alipay);
        until("Alipay's answer", () -> dialogText().contains("支付失败"));
    }

    @Test
    public void aDonationByWeChatShowsWeChatsSuccess() {
        signIn("13800061023");
        Activity help = launch(ToHelpActivity.class);
        tap(help, R.id.iv_checked);
        donate(help, R.id.layout_wechat);
        until("the pay request", () -> weChatLog().contains("sendReq"));
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogText(), dialogText().contains("支付成功"));
    }
}
