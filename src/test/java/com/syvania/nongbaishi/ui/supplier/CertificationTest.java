package com.syvania.nongbaishi.ui.supplier;

import static com.syvania.nongbaishi.AppHost.text;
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.IndustryBean;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.demand.BaozhengjingPayActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Supplier certification: the choice, the form and its choosers, the five image sub-forms, submit and deposit. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    private File photo;

    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkaPhfDwAEhgJ/YlKUXAAAAABJRU5ErkJggg=="));
    }

    private static FormBody.Builder session(LoginInfoBean me) {
        return new FormBody.Builder().add("user_id", me.getUser_id()).add("user_token", me.getUser_token());
    }

    /** A signed-in user whose real name the server has approved; the form of their session. */
    private static FormBody.Builder supplier(String phone) {
        LoginInfoBean me = signIn(phone);
        post("app2-api/realname-auth", session(me).add("realname", "王五").add("idcard_no", "110101199001010011").build());
        return session(me);
    }

    /** What the server holds of the phone's certification. */
    private static JsonObject service(String phone) {
        for (Map.Entry<String, JsonElement> u : AppHost.backend().store().getAsJsonObject("users").entrySet()) {
            if (phone.equals(u.getValue().getAsJsonObject().get("phone").getAsString())) {
                return u.getValue().getAsJsonObject().getAsJsonObject("service");
            }
        }
        return null;
    }

    private static int files() {
        return AppHost.backend().store().getAsJsonArray("files").size();
    }

    /** Taps an image slot, picks the photo from the documents and waits for its upload. */
    private void upload(Activity form, int slot) {
        int before = files();
        click(form, slot);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_pick_photo).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until("the upload", () -> files() == before + 1 && !popup.isShowing());
    }

    /** Opens the sub-form or chooser behind the view, as the form starts it for a result. */
    private static Activity open(Activity form, int id) {
        click(form, id);
        return launch(shadowOf(form).peekNextStartedActivityForResult().intent);
    }

    /** Confirms the sub-form and hands its result back to the form. */
    private static void back(Activity form, Activity sub) {
        click(sub, R.id.tv_header_option);
        assertTrue(sub.getClass().getSimpleName() + ": " + ShadowToast.getTextOfLatestToast(), sub.isFinishing());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<WheelView> wheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Ticks the leaves in the chooser's lists by name (a branch name opens it) and confirms. */
    private static void choose(Activity form, int id, String... names) {
        Activity chooser = open(form, id);
        for (String name : names) {
            for (int list : new int[]{R.id.listview1, R.id.listview2, R.id.listview3}) {
                ListView lv = (ListView) chooser.findViewById(list);
                for (int i = 0; i < lv.getCount(); i++) {
                    if (name.equals(((IndustryBean.ListBean) lv.getAdapter().getItem(i)).getIndustry_name())) {
                        lv.performItemClick(null, i, i);
                    }
                }
            }
        }
        back(form, chooser);
    }

    /** The operator's deposit setting for certification. */
    private static void deposit(String amount) {
        post("admin/deposit", new FormBody.Builder().add("deposit", amount).build());
    }

    @Test
    public void choosingPersonalOpensTheFormWithWhatTheServerHolds() {
        FormBody.Builder me = supplier("13800110001");
        post("app2-api/service-auth", me.add("province", "河南省").add("city", "郑州市").add("area", "金水区").add("team", "6")
                .add("receipt_scope", "15").add("industry", "111,121").add("skill2", "旋耕深翻").add("is_visualcontrol", "1").build());

        ChooseAuthActivity choose = launch(ChooseAuthActivity.class);
        click(choose, R.id.tv_choose_next);
        assertEquals("请选择认证", ShadowToast.getTextOfLatestToast());
        click(choose, R.id.layout_choose_geren);
        click(choose, R.id.tv_choose_next);
        Intent next = awaitStarted("the form");
        assertEquals("2", next.getStringExtra("auth_type"));
        assertTrue(choose.isFinishing());

        ConstracotrAuthActivity form = launch(next);
        until("the saved info", () -> "种植服务".equals(text(form, R.id.tv_service_type)));
        assertEquals("河南省郑州市金水区", text(form, R.id.tv_company_address));
        assertEquals("6", text(form, R.id.et_team));
        assertEquals("15公里", text(form, R.id.tv_receive_area));
        assertEquals("旋耕深翻", text(form, R.id.et_skiful));
        until("the certificate name from my-center", () -> "王五".equals(text(form, R.id.et_person_name)));
        assertEquals("常住区域", text(form, R.id.tv_address_title));
    }

    @Test
    public void thePersonalFormIsFilledThroughItsChoosersAndSubmitted() {
        supplier("13800110002");
        ConstracotrAuthActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ConstracotrAuthActivity.class)
                .putExtra("auth_type", "2"));
        until("the industries", () -> "全国".equals(text(form, R.id.tv_company_address)));

        click(form, R.id.tv_company_address);
        List<WheelView> area = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<WheelView>());
        area.get(0).performClick();
        area.get(2).performClick();
        area.get(2).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        assertEquals("河南省郑州市金水区", text(form, R.id.tv_company_address));

        click(form, R.id.tv_submit);
        assertEquals("请输入可提供服务人员的最大数量", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_team, "4");

        click(form, R.id.tv_receive_area);
        View range = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        range.findViewById(R.id.wl_type).performClick();
        range.findViewById(R.id.wl_type).performClick();
        range.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20公里", text(form, R.id.tv_receive_area));

        choose(form, R.id.tv_service_type, "深翻", "植保", "无人机飞防");
        assertEquals("深翻,无人机飞防", text(form, R.id.tv_service_type));
        choose(form, R.id.tv_skiful, "收获服务", "粮食收获", "小麦收割");
        assertEquals("小麦收割", text(form, R.id.tv_skiful));
        type(form, R.id.et_skiful, "小麦收割十年");
        click(form, R.id.switch_live);

        Activity person = open(form, R.id.layout_person_auth);
        for (int slot : new int[]{R.id.iv_cmaf_image1, R.id.iv_cmaf_image2, R.id.iv_cmaf_image3, R.id.iv_cmaf_image4}) {
            upload(person, slot);
        }
        back(form, person);
        assertEquals("已上传", text(form, R.id.tv_person_auth));

        click(form, R.id.tv_submit);
        until("the submit", () -> ShadowDialog.getLatestDialog() != null && shownText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已提交"));
        JsonObject s = service("13800110002");
        assertEquals("河南省/郑州市/金水区/4/20/112,121/小麦收割十年/1", s.get("province").getAsString() + "/" + s.get("city").getAsString()
                + "/" + s.get("area").getAsString() + "/" + s.get("team").getAsString() + "/" + s.get("receipt_scope").getAsString()
                + "/" + s.get("industry").getAsString() + "/" + s.get("skill2").getAsString() + "/" + s.get("is_visualcontrol").getAsString());
        assertTrue(s.get("health_license").getAsString().startsWith("img_"));
        assertTrue(s.get("other_license").getAsString().startsWith("img_"));
    }

    @Test
    public void theEnterpriseSubFormsReachTheServerAndADepositOpensItsPayment() {
        supplier("13800110003");
        ConstracotrAuthActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ConstracotrAuthActivity.class)
                .putExtra("auth_type", "1"));
        until("the industries", () -> "全国".equals(text(form, R.id.tv_company_address)));

        Activity qiye = open(form, R.id.tv_qiye_auth);
        type(qiye, R.id.et_company_name, "禾丰农服");
        click(qiye, R.id.tv_header_option);
        assertEquals("请输入统一社会信用代码", ShadowToast.getTextOfLatestToast());
        type(qiye, R.id.et_company_num, "91410100MA00000000");
        type(qiye, R.id.et_business_account_name, "禾丰农服");
        type(qiye, R.id.et_business_account_bank, "农业银行");
        type(qiye, R.id.et_business_account_no, "6228000000000000");
        for (int slot : new int[]{R.id.iv_business_licence, R.id.iv_id_card_front, R.id.iv_id_card_back}) {
            upload(qiye, slot);
        }
        back(form, qiye);
        assertEquals("已上传", text(form, R.id.tv_qiye_auth));

        int[][] subForms = {
                {R.id.tv_product_auth, R.id.iv_product_patent_temp, R.id.iv_product_culture, R.id.iv_product_sc,
                        R.id.iv_product_sample, R.id.iv_product_patent},
                {R.id.tv_brand_auth, R.id.iv_brand_geomark_temp, R.id.iv_brand_product, R.id.iv_brand_trademark, R.id.iv_brand_geomark},
                {R.id.tv_quanyi_auth, R.id.legal_image6_temp, R.id.iv_legal_image1, R.id.iv_legal_image2, R.id.iv_legal_image3,
                        R.id.iv_legal_image4, R.id.iv_legal_image5, R.id.iv_legal_image6}};
        for (int[] sub : subForms) {
            Activity images = open(form, sub[0]);
            until("the sample images-model gives", () -> images.findViewById(sub[1]).getTag() != null);
            for (int i = 2; i < sub.length; i++) {
                upload(images, sub[i]);
            }
            back(form, images);
            assertEquals("已上传", text(form, sub[0]));
        }

        type(form, R.id.et_team, "12");
        click(form, R.id.tv_receive_area);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        choose(form, R.id.tv_service_type, "旋耕");
        type(form, R.id.et_skiful, "旋耕");
        deposit("150");
        try {
            click(form, R.id.tv_submit);
            Intent pay = awaitStarted("the deposit payment");
            assertEquals(BaozhengjingPayActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals(150.0, pay.getDoubleExtra("deposit", 0), 0.001);
        } finally {
            deposit("0");
        }
        JsonObject s = service("13800110003");
        assertEquals("91410100MA00000000/农业银行/6228000000000000/10", s.get("business_register").getAsString() + "/"
                + s.get("business_account_bank").getAsString() + "/" + s.get("business_account_no").getAsString() + "/"
                + s.get("receipt_scope").getAsString());
        for (String image : new String[]{"business_license", "identity_positive", "identity_against", "breed_license",
                "product_patent", "product_characteristic", "geo", "land_manage", "water_work"}) {
            assertTrue(image, s.get(image).getAsString().startsWith("img_"));
        }
    }
}
