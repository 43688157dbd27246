package com.syvania.nongbaishi.ui.supplier;

import static com.syvania.nongbaishi.AppHost.click;
import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.post;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.common.MainActivity;
import com.syvania.nongbaishi.ui.demand.NewRealNameAuthActivity;
import com.syvania.nongbaishi.utils.common.SPUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The supplier's personal centre (my-center, edits, SMS switch, links, role switch) and wallet. */
@RunWith(RobolectricTestRunner.class)
public class SupplierCentreTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    private static JsonObject user(String phone) {
        for (Map.Entry<String, JsonElement> u : AppHost.backend().store().getAsJsonObject("users").entrySet()) {
            if (phone.equals(u.getValue().getAsJsonObject().get("phone").getAsString())) {
                return u.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    private static CPersonalActivity centre(String phone) {
        CPersonalActivity centre = launch(CPersonalActivity.class);
        until("my-center", () -> phone.equals(((TextView) centre.findViewById(R.id.tv_phone)).getText().toString()));
        return centre;
    }

    @Test
    public void theCentreShowsMyCentreAndSavesTheNicknameAndAvatar() throws Exception {
        LoginInfoBean me = signIn("13800110011");
        post("app2-api/realname-auth", new FormBody.Builder().add("user_id", me.getUser_id()).add("user_token", me.getUser_token())
                .add("realname", "赵六").add("idcard_no", "110101199001010011").build());
        CPersonalActivity centre = centre("13800110011");
        String shown = shownText(centre);
        assertTrue(shown, shown.contains("用户0011 | 手机号 | 13800110011 | 实名认证 | 已认证 | 企业认证 | 未认证"));
        assertTrue(shown, shown.contains("信用分 | 100"));

        File photo = new File(centre.getCacheDir(), "avatar.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, 0});
        click(centre, R.id.iv_avatar);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pick_photo).performClick();
        Intent pick = shadowOf(centre).getNextStartedActivityForResult().intent;
        shadowOf(centre).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until("the avatar shown", () -> centre.findViewById(R.id.iv_avatar).getTag() != null);

        ((EditText) centre.findViewById(R.id.et_nick_name)).setText("六哥农机");
        click(centre, R.id.tv_header_option);
        until("the save", centre::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("六哥农机", user("13800110011").get("nickname").getAsString());
        assertTrue(user("13800110011").get("avatar").getAsString().startsWith("img_"));
    }

    @Test
    public void theSmsSwitchReachesTheServer() {
        signIn("13800110012");
        CPersonalActivity centre = centre("13800110012");
        click(centre, R.id.iv_message);
        until("the switch", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, user("13800110012").get("is_send_message").getAsInt());
        assertEquals(R.drawable.img_switch_off, shadowOf(((ImageView) centre.findViewById(R.id.iv_message))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theLinksOpenTheirScreensAndTheSwitchGoesToTheDemandSide() {
        signIn("13800110013");
        CPersonalActivity centre = centre("13800110013");
        click(centre, R.id.layout_name_auth);
        Intent auth = awaitStarted("real-name verification");
        assertEquals(NewRealNameAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertTrue(auth.getBooleanExtra("intent_auth", false));
        click(centre, R.id.layout_constractor_auth);
        Intent form = awaitStarted("the certification form");
        assertEquals(ConstracotrAuthActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("0", form.getStringExtra("auth_type"));
        click(centre, R.id.layout_qiye_auth);
        assertEquals(CQiyeAuthActivity.class.getName(), awaitStarted("enterprise").getComponent().getClassName());

        click(centre, R.id.layout_actor);
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否切换至需求方"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted("the demand home").getComponent().getClassName());
        assertEquals(1, SPUtil.get(centre, "sp_actor_type", 0));
        assertTrue(centre.isFinishing());
    }

    @Test
    public void eachWalletEntryOpensItsPageOrScreen() {
        signIn("13800110014");
        CWalletActivity wallet = launch(CWalletActivity.class);
        StringBuilder opened = new StringBuilder();
        for (int id : new int[]{R.id.layout_qianbao, R.id.layout_yinhangka, R.id.layout_fuwufei, R.id.layout_jiesuan,
                R.id.layout_jianglijin, R.id.layout_jifen, R.id.tv_to_balance, R.id.view_to_recharge}) {
            click(wallet, id);
            Intent next = awaitStarted("an entry");
            String url = next.getStringExtra("param_url");
            opened.append(next.getComponent().getShortClassName()).append(' ')
                    .append(url == null ? "" : next.getStringExtra("param_title") + " " + Uri.parse(url).getScheme() + " " + Uri.parse(url).getPath()).append('\n');
        }
        assertEquals(".ui.common.WebViewActivity 余额明细 https /client2/user-balances\n"
                + ".ui.common.WebViewActivity 银行卡管理 https /client2/user-banks\n"
                + ".ui.common.WebViewActivity 服务费管理 https /client/business-amount\n"
                + ".ui.common.WebViewActivity 结算 https /client/business-award-record\n"
                + ".ui.common.WebViewActivity 奖励金管理 https /client/business-withdraw-show\n"
                + ".ui.common.WebViewActivity 我的积分 https /client2/user-integrals\n"
                + ".ui.demand.RechargeActivity \n"
                + ".ui.demand.WithDrawActivity \n", opened.toString());
    }
}
