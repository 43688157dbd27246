package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.backend;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.post;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.common.OcrScanActivity;
import com.syvania.nongbaishi.ui.common.VpImageActivity;
import com.syvania.nongbaishi.ui.supplier.ChooseAuthActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification (ID-card scan, confirm, done), the legacy form, enterprise verification and the image viewers. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Before
    public void setUp() {
        backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The next screen the app starts (system asks such as permission requests are skipped). */
    private static Intent started(String what) {
        Intent intent = awaitStarted(what);
        while (intent.getComponent() == null) {
            intent = awaitStarted(what);
        }
        return intent;
    }

    /** A tap; the looper is idled around it so ButterKnife's debouncing (one static flag) lets the next one through. */
    private static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JPEG of the given size, as the camera writes it. */
    private static String jpeg(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "capture_" + width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Taps a side of the card, lets the camera hand over a picture, and returns the scanner's result to the form. */
    private static Intent scan(Activity form, int side) throws Exception {
        tap(form, side);
        Intent open = started("the scanner");
        OcrScanActivity scanner = launch(open);
        scanner.onCapture(true, jpeg(640, 400));
        until("the scan's result", scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, result);
        return result;
    }

    private static JsonObject user(String userId) {
        return backend().store().getAsJsonObject("users").getAsJsonObject(userId);
    }

    @Test
    public void scanBothSidesConfirmAndGoOnToServiceVerification() throws Exception {
        String userId = signIn("13800093001").getUser_id();
        NewRealNameAuthActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), NewRealNameAuthActivity.class)
                .putExtra("intent_auth", true));
        until("the stored details", () -> stored(form, "img_front") != null && stored(form, "mType") != null);
        tap(form, R.id.tv_submit);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        Intent front = scan(form, R.id.layout_zhengmian);
        assertEquals("样例用户 110101199001010011", front.getStringExtra("real_name") + " " + front.getStringExtra("id_card"));
        Intent back = scan(form, R.id.layout_fanmian);
        tap(form, R.id.tv_submit);

        RealName2Activity confirm = launch(started("the confirmation"));
        assertEquals("样例用户 110101199001010011", confirm.mEtRealName.getText() + " " + confirm.mEtIdCard.getText());
        tap(confirm, R.id.tv_submit);
        RealName3Activity done = launch(started("the done screen"));
        JsonObject me = user(userId);
        assertEquals("样例用户 110101199001010011 1", me.get("realname").getAsString() + " "
                + me.get("idcard_no").getAsString() + " " + me.get("realname_status").getAsString());
        assertEquals(front.getStringExtra("image"), me.get("idcard_front").getAsString());
        assertEquals(back.getStringExtra("image"), me.get("idcard_back").getAsString());

        tap(done, R.id.tv_submit);
        assertEquals(ChooseAuthActivity.class.getName(), started("service verification").getComponent().getClassName());
    }

    @Test
    public void aPictureWithoutACardShowsTheScannersMessage() throws Exception {
        signIn("13800093002");
        NewRealNameAuthActivity form = launch(NewRealNameAuthActivity.class);
        tap(form, R.id.layout_zhengmian);
        OcrScanActivity scanner = launch(started("the scanner"));
        scanner.onCapture(true, jpeg(40, 30));
        until("the scanner's message", () -> "未识别到身份证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scanner.isFinishing());
    }

    /** Taps a picture slot, picks "from album" in the popup and hands the picker a photo; waits until the slot shows the upload. */
    private static void upload(Activity form, int slot) throws Exception {
        ImageView picture = form.findViewById(slot);
        Object before = picture.getTag();
        tap(form, slot);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pick_photo).performClick();
        Intent pick = awaitStarted("the album");
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(jpeg(320, 200)))));
        until("the upload", () -> picture.getTag() != before);
    }

    /** A field the form fills from the server's answer (the user has none yet, so the form shows no change). */
    private static Object stored(Activity form, String field) {
        try {
            Field f = form.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String lastFile() {
        JsonArray files = backend().store().getAsJsonArray("files");
        return files.get(files.size() - 1).getAsString();
    }

    private static String dialogText() {
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg);
        return msg.getText().toString();
    }

    @Test
    public void theLegacyFormUploadsBothSidesSubmitsAndThenOffersTheResourceCentre() throws Exception {
        String userId = signIn("13800093003").getUser_id();
        RealNameAuthActivity form = launch(RealNameAuthActivity.class);
        until("the stored details", () -> stored(form, "img_front") != null && stored(form, "img_back") != null);
        upload(form, R.id.iv_upload_front);
        String front = lastFile();
        upload(form, R.id.iv_upload_back);
        form.mEtRealName.setText("李四");
        form.mEtIdCard.setText("11010119800101002X");
        tap(form, R.id.tv_submit);
        until("the result", () -> ShadowDialog.getLatestDialog() != null && "提交成功\n您可以下单了".equals(dialogText()));
        JsonObject me = user(userId);
        assertEquals("李四 11010119800101002X " + front + " " + lastFile(), me.get("realname").getAsString() + " "
                + me.get("idcard_no").getAsString() + " " + me.get("idcard_front").getAsString() + " " + me.get("idcard_back").getAsString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("您的资料还未完善哦", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertEquals(ResCenterActivity.class.getName(), started("the resource centre").getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    private static CompanyAuthActivity openCompanyAuth() {
        PersonalActivity personal = launch(PersonalActivity.class);
        tap(personal, R.id.layout_company_auth);
        return launch(started("enterprise verification"));
    }

    @Test
    public void enterpriseVerificationLoadsWhatIsStoredAndSubmitsTheNewDetails() throws Exception {
        LoginInfoBean me = signIn("13800093004");
        post("app2-api/enterprise-auth", new FormBody.Builder().add("user_id", me.getUser_id()).add("user_token", me.getUser_token())
                .add("enterprise_name", "旧名合作社").add("enterprise_register", "91110000MA0000000A").build());
        CompanyAuthActivity form = openCompanyAuth();
        until("the stored details", () -> "旧名合作社".equals(form.mEtCompanyName.getText().toString()));
        assertEquals("91110000MA0000000A", form.mEtCompanyNum.getText().toString());
        form.mEtCompanyName.setText("");
        tap(form, R.id.tv_header_option);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());

        form.mEtCompanyName.setText("绿野农机合作社");
        form.mEtBusinessAccountName.setText("绿野农机合作社");
        form.mEtBusinessAccountNo.setText("6222020200001234");
        form.mEtBusinessAccountBank.setText("农业银行");
        upload(form, R.id.iv_business_licence);
        String licence = lastFile();
        upload(form, R.id.iv_id_card_front);
        upload(form, R.id.iv_id_card_back);
        tap(form, R.id.tv_header_option);
        until("the submit", form::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = user(me.getUser_id()).getAsJsonObject("enterprise");
        assertEquals("绿野农机合作社 91110000MA0000000A 6222020200001234 农业银行 " + licence + " " + lastFile(),
                stored.get("enterprise_name").getAsString() + " " + stored.get("enterprise_register").getAsString() + " "
                + stored.get("enterprise_account_no").getAsString() + " " + stored.get("enterprise_account_bank").getAsString()
                + " " + stored.get("business_license").getAsString() + " " + stored.get("identity_against").getAsString());
    }

    @Test
    public void aSampleImageOpensInTheBigImageViewer() {
        signIn("13800093005");
        CompanyAuthActivity form = openCompanyAuth();
        tap(form, R.id.tv_tushi2);
        Intent sample = started("the sample");
        assertEquals(2, sample.getIntExtra("tushi", 0));
        Activity viewer = launch(sample);
        ImageView image = viewer.findViewById(R.id.iv_big_image);
        assertTrue(image.getTag() instanceof Request);
        tap(viewer, R.id.iv_close);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void thePictureViewerPagesThroughTheListFromTheTappedOne() {
        Activity viewer = launch(new Intent(RuntimeEnvironment.getApplication(), VpImageActivity.class)
                .putExtra("pictures", "img_1.jpg,img_2.jpg,img_3.jpg,").putExtra("position", 1));
        ViewPager pager = viewer.findViewById(R.id.vp_img);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }
}
