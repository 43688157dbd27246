package com.syvania.nongbaishi.ui.common;

import static com.syvania.nongbaishi.AppHost.text;
import static com.syvania.nongbaishi.AppHost.click;
import static com.syvania.nongbaishi.AppHost.backend;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.nextStarted;
import static com.syvania.nongbaishi.AppHost.post;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.ui.supplier.SupplierActivity;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.Utils;

import java.util.Map;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Signing in: the SMS code, login, the role, the automatic login, an expired session and logging out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ActivityController<LoginActivity> loginScreen;

    /** The login screen, kept to be left at the end: its code countdown runs until the screen goes. */
    private LoginActivity openLogin() {
        loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        return loginScreen.get();
    }

    @After
    public void leaveTheLoginScreen() {
        if (loginScreen != null) {
            loginScreen.pause().stop().destroy();
        }
    }

    @Before
    public void setUp() {
        backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The next screen the app started (system asks such as permission requests skipped). */
    private static String started(String what) {
        final Intent[] next = new Intent[1];
        until(what, () -> (next[0] = nextStarted()) != null && next[0].getComponent() != null);
        return next[0].getComponent().getClassName();
    }

    private static JsonObject serverUser(String phone) {
        for (Map.Entry<String, JsonElement> e : backend().store().getAsJsonObject("users").entrySet()) {
            if (phone.equals(e.getValue().getAsJsonObject().get("phone").getAsString())) {
                return e.getValue().getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + phone + " at the server");
    }

    private static void agreedAndSeenTheGuide() {
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_agree_show", true);
        SPUtil.put(RuntimeEnvironment.getApplication(),
                Utils.getVersionName(RuntimeEnvironment.getApplication()) + "sp_is_first_in", false);
    }

    @Test
    public void askForAnSmsCodeAndItIsFilledIn() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_get_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("1380007010");
        click(login, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13800070101");
        click(login, R.id.tv_get_code);
        until("the code", () -> text(login, R.id.et_login_code).length() > 0);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(backend().store().getAsJsonObject("captchas").get("13800070101").getAsString(),
                text(login, R.id.et_login_code));
    }

    @Test
    public void logInWithPhoneAndCodeLandsOnChooseIdentity() {
        LoginActivity login = openLogin();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13800070102");
        click(login, R.id.tv_get_code);
        until("the code", () -> text(login, R.id.et_login_code).length() > 0);
        String code = text(login, R.id.et_login_code);
        ((TextView) login.findViewById(R.id.et_login_code)).setText("000000".equals(code) ? "111111" : "000000");
        click(login, R.id.tv_login);
        until("the server's answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(NApp.getInstance().isLogin());

        ((TextView) login.findViewById(R.id.et_login_code)).setText(code);
        click(login, R.id.tv_login);
        assertEquals(ChooseIdentityActivity.class.getName(), started("the role screen"));
        assertTrue(login.isFinishing());
        JsonObject user = serverUser("13800070102");
        assertEquals(user.get("user_token").getAsString(), NApp.getUserToken());
        assertEquals(user.get("user_id").getAsString(), NApp.getUserId_2());
        // The push device token the app registered for goes to the server with the login.
        String deviceToken = (String) SPUtil.get(login, "sp_device_token", "");
        assertFalse(deviceToken.isEmpty());
        assertEquals(deviceToken, user.get("device_token").getAsString());
    }

    @Test
    public void chooseTheSupplierOrTheDemandRoleAndItsHomeOpens() {
        signIn("13800070103");
        ChooseIdentityActivity choose = launch(ChooseIdentityActivity.class);
        click(choose, R.id.tv_choose_next);
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());
        click(choose, R.id.layout_choose_gongying);
        click(choose, R.id.tv_choose_next);
        assertEquals(SupplierActivity.class.getName(), started("the supplier home"));
        assertTrue(choose.isFinishing());
        SupplierActivity supplier = launch(SupplierActivity.class);
        until("the supplier's phone", () -> "13800070103".equals(text(supplier, R.id.tv_phone)));
        assertEquals("抢单", text(supplier, R.id.tv_header_title));
        assertEquals(2, SPUtil.get(supplier, "sp_actor_type", 0));

        ChooseIdentityActivity again = launch(ChooseIdentityActivity.class);
        click(again, R.id.layout_choose_xuqiu);
        click(again, R.id.tv_choose_next);
        assertEquals(MainActivity.class.getName(), started("the demand home"));
        MainActivity main = launch(MainActivity.class);
        until("the demand user's phone", () -> "13800070103".equals(text(main, R.id.tv_phone)));
        assertEquals(1, SPUtil.get(main, "sp_actor_type", 0));
        assertEquals(true, SPUtil.get(main, "is_choose_demand", false));
    }

    @Test
    public void aLaterStartLogsInAutomaticallyAndRoutesByTheStoredRole() {
        signIn("13800070104");
        agreedAndSeenTheGuide();
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_actor_type", 2);
        launch(SplashActivity.class);
        assertEquals(SupplierActivity.class.getName(), started("the supplier home"));
        assertEquals(SPUtil.get(RuntimeEnvironment.getApplication(), "sp_device_token", ""),
                serverUser("13800070104").get("device_token").getAsString());
    }

    @Test
    public void anExpiredSessionClosesTheScreensLogsOutAndOpensLogin() {
        signIn("13800070105");
        // The same phone signs in on another device: the server now holds another token.
        JsonObject captcha = post("app2-api/captcha",
                new FormBody.Builder().add("phone", "13800070105").build());
        post("app2-api/login", new FormBody.Builder().add("phone", "13800070105")
                .add("captcha", captcha.getAsJsonObject("content").get("code").getAsString()).build());

        ChooseIdentityActivity choose = launch(ChooseIdentityActivity.class);
        MainActivity main = launch(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), started("the login screen"));
        // The home asks for the user's info and unread count: both answers are expired, each toasts.
        until("both answers", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull("a second login screen", nextStarted());
        assertTrue(choose.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(NApp.getInstance().isLogin());
    }

    @Test
    public void logOutFromTheDrawer() {
        signIn("13800070106");
        MainActivity main = launch(MainActivity.class);
        until("the drawer's phone", () -> "13800070106".equals(text(main, R.id.tv_phone)));
        click(main, R.id.iv_header_left);
        click(main, R.id.tv_exit_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出登录？", ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        assertEquals(LoginActivity.class.getName(), started("the login screen"));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertFalse(NApp.getInstance().isLogin());
    }
}
