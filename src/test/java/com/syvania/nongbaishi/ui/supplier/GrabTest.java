package com.syvania.nongbaishi.ui.supplier;

import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.supplier.Screens.launch;
import static com.syvania.nongbaishi.ui.supplier.Screens.rowWith;
import static com.syvania.nongbaishi.ui.supplier.Screens.started;
import static com.syvania.nongbaishi.ui.supplier.Screens.tap;
import static com.syvania.nongbaishi.ui.supplier.Screens.tapText;
import static com.syvania.nongbaishi.ui.supplier.Screens.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.common.VpImageActivity;
import com.syvania.nongbaishi.ui.demand.NewRealNameAuthActivity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The supplier home: the certification gate, the grab list with its region filter and paging, and reading a demand. */
@RunWith(RobolectricTestRunner.class)
public class GrabTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** A fresh home screen, once it knows whether the supplier may grab (the no-auth prompt shows or the list loads). */
    private static SupplierActivity home() {
        final SupplierActivity home = launch(SupplierActivity.class);
        until("the certification check", () -> home.mLayoutNoAuth.getVisibility() == View.VISIBLE
                || home.mRecyclerOrders.getAdapter().getItemCount() > 0 || home.mLayoutEmpty.getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void toAuthLeadsToRealNameThenCertification() {
        LoginInfoBean s = AppHost.signIn("13909100001");
        tap(home().mTvToAuth);
        Intent next = started("real-name auth");
        assertEquals(NewRealNameAuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("intent_auth", false));

        AppHost.call(s, "app2-api/realname-auth", "realname", "王师傅", "idcard_no", "110101199001010011");
        tap(home().mTvToAuth);
        assertEquals(ChooseAuthActivity.class.getName(), started("choose auth").getComponent().getClassName());

        AppHost.call(s, "app2-api/enterprise-auth", "enterprise_name", "兰考农机合作社");
        tap(home().mTvToAuth);
        next = started("certification form");
        assertEquals(ConstracotrAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("auth_type"));
    }

    @Test
    public void theGrabListShowsOpenDemandsByRegionTwentyAPage() {
        LoginInfoBean d = AppHost.signIn("13909100011");
        Parties.demand(d, "city", "开封市", "area", "兰考县", "address", "最早一单");
        for (int i = 0; i < 20; i++) {
            Parties.demand(d, "city", "开封市", "area", "兰考县");
        }
        Parties.demand(d, "province", "北京市", "city", "北京市", "area", "东城区", "address", "北京这一单");
        Parties.supplier("13909100012", "0");

        final SupplierActivity home = home();
        assertEquals(View.GONE, home.mLayoutNoAuth.getVisibility());
        assertTrue(shownText(home.mRecyclerOrders).contains("北京市北京市东城区北京这一单"));

        tap(home.mLayoutCity);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = wheels(picker.getWindow().getDecorView());
        for (int[] step : new int[][]{{0, 2}, {1, 2}, {2, 3}}) {
            for (int i = 0; i < step[1]; i++) {
                wheels.get(step[0]).performClick();
            }
        }
        tapText(picker.getWindow().getDecorView(), "确认");
        assertTrue(home.mTvCity.getText().toString().endsWith("开封市兰考县"));
        until("the region's demands", () -> !shownText(home.mRecyclerOrders).contains("北京"));
        assertEquals(20, home.mRecyclerOrders.getAdapter().getItemCount());

        home.mRecyclerOrders.scrollBy(0, 100000);
        final RecyclerView.Adapter<?> entries = home.mRecyclerOrders.getAdapter();
        until("the next page in place of the loading row", () -> entries.getItemCount() > 20
                && entries.getItemViewType(entries.getItemCount() - 1) == entries.getItemViewType(0));
        home.mRecyclerOrders.scrollBy(0, 100000);
        String rows = shownText(home.mRecyclerOrders);
        assertTrue(rows, rows.contains("河南省开封市兰考县最早一单"));
        assertFalse(rows.contains("北京"));
    }

    @Test
    public void aDemandOpensWithItsPicturesTextAndVoiceNote() throws Exception {
        byte[] voice = "ID3 voice note".getBytes("UTF-8");
        LoginInfoBean d = AppHost.signIn("13909100021");
        String voiceName = upload(voice);
        Parties.demand(d, "pictures", "p1.jpg,p2.jpg", "voice", voiceName, "desc", "麦地要深翻二十公分", "address", "有图有声");
        Parties.supplier("13909100022", "0");
        assertFalse("a phone that never recorded a voice note", new File(Environment.getExternalStorageDirectory(), ".nbs").exists());

        final SupplierActivity home = home();
        until("the demand's row", () -> rowWith(home.mRecyclerOrders, "有图有声") != null);
        rowWith(home.mRecyclerOrders, "有图有声").performClick();
        Intent open = started("the demand");
        assertTrue(open.getBooleanExtra("isReportPrice", false));
        final DemandOrderDetailActivity detail = (DemandOrderDetailActivity) launch(open);
        until("the demand's details", () -> shownText(detail).contains("麦地要深翻二十公分"));
        String shown = shownText(detail);
        for (String part : new String[]{"旋耕", "机械作业", "1000元", "地址：河南省郑州市金水区有图有声", "主体：水稻", "面积：30亩", "李大姐", "我要报价"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }

        tap(detail.mCvImg2);
        Intent pictures = started("the picture viewer");
        assertEquals(VpImageActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("p1.jpg,p2.jpg", pictures.getStringExtra("pictures"));
        assertEquals(1, pictures.getIntExtra("position", -1));

        final File saved = new File(Environment.getExternalStorageDirectory(), ".nbs/DOWNLOAD_" + voiceName + ".mp3");
        until("the voice note download", () -> saved.length() == voice.length);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tap(detail.mIvListen);
        until("the countdown", () -> detail.mTvRecordTime.getVisibility() == View.VISIBLE);
        assertTrue(detail.mTvRecordTime.getText().toString().endsWith("秒"));
    }

    /** The demand side's recorded voice note, uploaded as its app does; returns the stored name. */
    static String upload(byte[] bytes) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("audio", "note.mp3", RequestBody.create(MediaType.parse("audio/mpeg"), bytes)).build();
        Request request = new Request.Builder().url(AppHost.backend().baseUrl() + "audio-upload").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).get("name").getAsString();
        }
    }
}
