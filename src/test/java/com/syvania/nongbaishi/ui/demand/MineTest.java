package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.AppHost.call;
import static com.syvania.nongbaishi.AppHost.click;
import static com.syvania.nongbaishi.ui.demand.DemandUi.dialogButton;
import static com.syvania.nongbaishi.ui.demand.DemandUi.dialogText;
import static com.syvania.nongbaishi.ui.demand.DemandUi.follow;
import static com.syvania.nongbaishi.ui.demand.DemandUi.next;
import static com.syvania.nongbaishi.ui.demand.DemandUi.open;
import static com.syvania.nongbaishi.ui.demand.DemandUi.pickPhoto;
import static com.syvania.nongbaishi.ui.demand.DemandUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.common.LoginActivity;
import com.syvania.nongbaishi.ui.common.MainActivity;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.ui.supplier.ConstracotrAuthActivity;
import com.syvania.nongbaishi.ui.supplier.SupplierActivity;
import com.syvania.nongbaishi.utils.common.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** "Mine" and the personal centre: the user's info, the entries, switching role, logging out, profile edits. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private LoginInfoBean user;

    @Before
    public void setUp() {
        AppHost.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        DemandUi.close();
    }

    private MineActivity mine(String phone, int role) {
        user = AppHost.signIn(phone);
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_actor_type", role);
        MineActivity mine = open(MineActivity.class);
        until("the user's info", () -> mine.mTvPhone.length() > 0);
        return mine;
    }

    @Test
    public void mineShowsTheUserAndEachEntryOpensItsScreen() {
        user = AppHost.signIn("13800041021");
        call(user, "app2-api/realname-auth", "realname", "张三", "idcard_no", "110101199001010011");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.layout_left_header);
        MineActivity mine = follow("mine");
        until("the user's info", () -> mine.mTvPhone.length() > 0);
        String shown = shownText(mine);
        assertTrue(shown, shown.contains("需求方 | 用户1021") && shown.contains("已认证 | 13800041021"));
        assertTrue(shown, shown.contains("个人认证") && shown.contains("信用分： | 100") && shown.contains("切换为 | 服务方"));

        Object[][] entries = {
            {R.id.cv_img, PersonalActivity.class}, {R.id.layout_wallet, WalletActivity.class},
            {R.id.layout_order, MyOrderActivity.class}, {R.id.layout_res, ResCenterActivity.class},
            {R.id.iv_msg_icon, "client2/my-msg"}, {R.id.layout_learn, "client/nbs-school"},
            {R.id.layout_collect, "client/my-collection"}, {R.id.layout_gongyi, "client/benefit-manage"},
            {R.id.layout_custom, "client/service-center"}, {R.id.layout_share, "client/about-us"}};
        for (Object[] entry : entries) {
            click(mine, (Integer) entry[0]);
            Intent started = next("an entry");
            if (entry[1] instanceof Class) {
                assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            } else {
                assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
                String url = started.getStringExtra("param_url");
                // a page given the session is opened over https
                assertTrue(url, url.contains((String) entry[1]) && (!url.contains("user_token=") || url.startsWith("https://")));
            }
        }
    }

    @Test
    public void switchRoleOpensTheOtherHomeAndTheEventClosesTheOldOne() {
        MineActivity mine = mine("13800041022", 1);
        click(mine, R.id.layout_change);
        assertEquals("是否切换至服务方", dialogText());
        dialogButton(R.id.tv_dialog_right);
        assertEquals(SupplierActivity.class.getName(), next("the supplier home").getComponent().getClassName());
        assertEquals(2, SPUtil.get(mine, "sp_actor_type", 0));
        assertTrue(mine.isFinishing());

        SupplierActivity home = open(SupplierActivity.class);
        MineActivity back = open(MineActivity.class);
        assertEquals("服务方", back.mTvHeaderTitle.getText().toString());
        assertEquals("需求方", back.mTvChangeId.getText().toString());
        click(back, R.id.layout_change);
        dialogButton(R.id.tv_dialog_right);
        assertEquals(MainActivity.class.getName(), next("the demand home").getComponent().getClassName());
        assertEquals(1, SPUtil.get(mine, "sp_actor_type", 0));
        assertTrue(home.isFinishing());
    }

    @Test
    public void logOutClosesEverythingAndOpensLogin() {
        MineActivity mine = mine("13800041023", 1);
        click(mine, R.id.tv_exit_login);
        assertEquals("是否确认退出登录？", dialogText());
        dialogButton(R.id.tv_dialog_right);
        assertEquals(LoginActivity.class.getName(), next("login").getComponent().getClassName());
        assertFalse(NApp.getInstance().isLogin());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void editNicknameAvatarAndTheSmsNotice() throws Exception {
        MineActivity mine = mine("13800041024", 1);
        click(mine, R.id.iv_header_option);
        PersonalActivity personal = follow("the personal centre");
        until("the profile", () -> personal.mEtNickName.length() > 0);
        assertEquals("用户1024", personal.mEtNickName.getText().toString());

        click(personal, R.id.iv_message);
        until("the notice switch", () -> "设置成功".equals(toast()));
        assertEquals(0, me().get("is_send_message").getAsInt());

        click(personal, R.id.iv_avatar);
        pickPhoto(personal);
        until("the avatar upload", () -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        personal.mEtNickName.setText("老王");
        click(personal, R.id.tv_header_option);
        until("saved", () -> personal.isFinishing());
        assertEquals("保存成功", toast());
        assertEquals("老王", me().get("nickname").getAsString());
        assertTrue(me().get("avatar").getAsString().startsWith("img_"));
    }

    @Test
    public void aTypedNicknameStaysWhenThePersonalCentreComesBack() {
        user = AppHost.signIn("13800041026");
        ActivityController<PersonalActivity> screen = Robolectric.buildActivity(PersonalActivity.class).setup();
        PersonalActivity personal = screen.get();
        until("the profile", () -> personal.mEtNickName.length() > 0);
        personal.mEtNickName.setText("老王");
        personal.mTvShimingAuth.setText("");
        screen.pause().stop().restart().start().resume();
        until("the profile again", () -> personal.mTvShimingAuth.length() > 0);
        assertEquals("老王", personal.mEtNickName.getText().toString());
    }

    @Test
    public void thePersonalCentreLinks() {
        MineActivity mine = mine("13800041025", 1);
        click(mine, R.id.cv_img);
        PersonalActivity personal = follow("the personal centre");
        until("the profile", () -> personal.mTvShimingAuth.length() > 0);
        assertEquals("未认证", personal.mTvShimingAuth.getText().toString());
        click(personal, R.id.layout_constractor_auth);
        assertEquals("请先完成实名认证或企业认证", toast());

        assertEquals(AddressActivity.class.getName(), opened(personal, R.id.layout_address).getComponent().getClassName());
        assertEquals("0", opened(personal, R.id.layout_name_auth).getStringExtra("realname_status"));
        assertEquals("0", opened(personal, R.id.layout_company_auth).getStringExtra("business_status"));
        assertTrue(opened(personal, R.id.layout_contact).getStringExtra("param_url").contains("client/contact-center"));

        call(user, "app2-api/realname-auth", "realname", "张三", "idcard_no", "110101199001010011");
        PersonalActivity again = open(PersonalActivity.class);
        until("the verified status", () -> "已认证".equals(again.mTvShimingAuth.getText().toString()));
        Intent auth = opened(again, R.id.layout_constractor_auth);
        assertEquals(ConstracotrAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("0", auth.getStringExtra("auth_type"));

        click(again, R.id.layout_actor);
        assertEquals("是否切换至服务方", dialogText());
        dialogButton(R.id.tv_dialog_right);
        assertEquals(SupplierActivity.class.getName(), next("the supplier home").getComponent().getClassName());
        assertEquals(2, SPUtil.get(again, "sp_actor_type", 0));
    }

    private Intent opened(Activity screen, int id) {
        click(screen, id);
        return next("the linked screen");
    }

    private JsonObject me() {
        return DemandUi.stored("users").getAsJsonObject(user.getUser_id());
    }
}
