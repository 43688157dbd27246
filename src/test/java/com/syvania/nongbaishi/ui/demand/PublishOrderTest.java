package com.syvania.nongbaishi.ui.demand;

import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.until;
import static com.syvania.nongbaishi.ui.demand.DemandUi.answer;
import static com.syvania.nongbaishi.AppHost.call;
import static com.syvania.nongbaishi.AppHost.click;
import static com.syvania.nongbaishi.ui.demand.DemandUi.dialogButton;
import static com.syvania.nongbaishi.ui.demand.DemandUi.dialogText;
import static com.syvania.nongbaishi.ui.demand.DemandUi.follow;
import static com.syvania.nongbaishi.ui.demand.DemandUi.next;
import static com.syvania.nongbaishi.ui.demand.DemandUi.open;
import static com.syvania.nongbaishi.ui.demand.DemandUi.pick;
import static com.syvania.nongbaishi.ui.demand.DemandUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.MotionEvent;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.common.MainActivity;
import com.syvania.nongbaishi.ui.demand.order.ConstractorListActivity;
import com.syvania.nongbaishi.ui.supplier.SingleChooseActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Publishing a demand order: the form, its rules, confirming and submitting, the voice note. */
@RunWith(RobolectricTestRunner.class)
public class PublishOrderTest {
    private LoginInfoBean user;

    @Before
    public void setUp() {
        AppHost.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        DemandUi.close();
    }

    /** A verified user with a default work resource opens the form (from the main screen's 下单, or as it does). */
    private OrderSelectActivity form(String phone, boolean fromMain) {
        user = AppHost.signIn(phone);
        call(user, "app2-api/realname-auth", "realname", "张三", "idcard_no", "110101199001010011");
        call(user, "demand-api/resource-edit", "province", "北京市", "city", "北京市", "area", "东城区",
                "address", "东直门", "longitude", "116.4", "latitude", "39.9", "operation_subject", "1",
                "operation_area", "12", "desc", "平地", "pictures", "a.jpg");
        OrderSelectActivity form;
        if (fromMain) {
            MainActivity main = open(MainActivity.class);
            click(main, R.id.tv_create_order);
            form = follow("the order form");
        } else {
            form = open(OrderSelectActivity.class);
        }
        until("the contact and the resource", () -> form.mEtContactPeople.length() > 0 && form.mTvAddress.length() > 0);
        until("the service types and work modes", () -> loaded(form, "mIndustryBeanString") && loaded(form, "mOperationMode"));
        return form;
    }

    /** Whether the form's list, loaded in the background as a user waits, has arrived. */
    private static boolean loaded(OrderSelectActivity form, String list) {
        try {
            Field field = OrderSelectActivity.class.getDeclaredField(list);
            field.setAccessible(true);
            Object value = field.get(form);
            return value != null && !(value instanceof List && ((List<?>) value).isEmpty());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The service type from the industry tree: 种植服务 > 植保 > 无人机飞防. */
    private void chooseType(OrderSelectActivity form) {
        click(form, R.id.tv_choose_need_type);
        Intent ask = next("the type chooser");
        SingleChooseActivity chooser = open(ask);
        ListView second = (ListView) chooser.findViewById(R.id.listview2);
        second.performItemClick(null, 1, 1);
        second.performItemClick(null, 0, 0);
        answer(form, ask, chooser);
    }

    /** Picks day (0 = tomorrow), hour and half hour in the time picker. */
    private void time(OrderSelectActivity form, int field, int... when) {
        click(form, field);
        pick("确认", when);
    }

    @Test
    public void fillTheFormEachMissingFieldShowsItsMessage() {
        OrderSelectActivity form = form("13800041001", true);
        assertEquals("张三", form.mEtContactPeople.getText().toString());
        assertEquals("13800041001", form.mEtContactPhone.getText().toString());
        assertEquals("地址：北京市东城区东直门", form.mTvAddress.getText().toString());
        assertEquals("主体：水稻", form.mTvSubject.getText().toString());

        form.mEtContactPeople.setText("");
        click(form, R.id.tv_confirm_order);
        assertEquals("请输入联系人姓名", toast());
        form.mEtContactPeople.setText("李四");
        form.mEtContactPhone.setText("");
        click(form, R.id.tv_confirm_order);
        assertEquals("请输入联系人手机号", toast());
        form.mEtContactPhone.setText("13800041001");
        click(form, R.id.tv_confirm_order);
        assertEquals("请选择需求类型", toast());

        chooseType(form);
        assertEquals("无人机飞防", form.mTvChooseNeedType.getText().toString());

        click(form, R.id.tv_confirm_order);
        assertEquals("请选择作业开始时间", toast());
        time(form, R.id.tv_start_time, 0, 0, 0);
        assertEquals("请选择一天以后的时间", toast());
        time(form, R.id.tv_start_time, 3, 8, 0);
        click(form, R.id.tv_confirm_order);
        assertEquals("请选择作业结束时间", toast());
        time(form, R.id.tv_end_time, 2, 8, 0);
        click(form, R.id.tv_confirm_order);
        assertEquals("作业开始时间不能晚于结束时间", toast());
        time(form, R.id.tv_end_time, 4, 17, 1);

        click(form, R.id.tv_choose_work_type);
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.wl_type).performClick();
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("人工作业", form.mTvChooseWorkType.getText().toString());

        form.mEtPrice.setText("300");
        click(form, R.id.layout_detail_desc);
        Intent ask = next("the detail text");
        DetailDescActivity detail = open(ask);
        ((EditText) detail.findViewById(R.id.et_content)).setText("请带喷雾机");
        click(detail, R.id.tv_confirm);
        answer(form, ask, detail);

        click(form, R.id.tv_confirm_order);
        Intent confirm = next("the confirm screen");
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("121", confirm.getStringExtra("demand_type"));
        assertEquals("2", confirm.getStringExtra("operation_mode"));
        assertEquals("李四", confirm.getStringExtra("name"));
        assertEquals("请带喷雾机", confirm.getStringExtra("detail_desc"));
        assertEquals("300", confirm.getStringExtra("money"));
        assertEquals(form.mTvEndTime.getText().toString(), confirm.getStringExtra("stop_time"));
    }

    @Test
    public void confirmAndSubmitThenOpenTheOrdersOrInviteSuppliers() {
        OrderSelectActivity form = form("13800041002", false);
        chooseType(form);
        time(form, R.id.tv_start_time, 3, 8, 0);
        time(form, R.id.tv_end_time, 4, 17, 1);
        form.mEtPrice.setText("300");
        click(form, R.id.tv_confirm_order);
        Intent ask = next("the confirm screen");
        OrderConfirmActivity confirm = open(ask);
        String shown = shownText(confirm);
        assertTrue(shown, shown.contains("张三") && shown.contains("无人机飞防") && shown.contains("300"));

        click(confirm, R.id.tv_confirm_order);
        assertEquals("下单后不能修改只能撤销\n是否确认提交订单", dialogText());
        dialogButton(R.id.tv_dialog_right);
        until("the success dialog", () -> "已下单".equals(dialogText()));
        JsonObject order = myDemands().get(0);
        assertEquals("121", order.get("demand_type").getAsString());
        assertEquals("300", order.get("money").getAsString());
        assertEquals(form.mTvStartTime.getText().toString(), order.get("start_time").getAsString());
        assertEquals("北京市", order.get("province").getAsString());
        dialogButton(R.id.tv_dialog_left);
        assertEquals(MyOrderActivity.class.getName(), next("my orders").getComponent().getClassName());
        assertTrue(confirm.isFinishing());

        OrderConfirmActivity again = open(ask);
        click(again, R.id.tv_confirm_order);
        dialogButton(R.id.tv_dialog_right);
        until("the second order", () -> "已下单".equals(dialogText()));
        dialogButton(R.id.tv_dialog_right);
        Intent invite = next("the supplier list");
        assertEquals(ConstractorListActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(myDemands().get(1).get("demand_id").getAsString(), invite.getStringExtra("demand_id"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void recordUploadAndPlayBackAVoiceNote() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        OrderSelectActivity form = form("13800041003", false);
        click(form, R.id.layout_voice_desc);
        Intent ask = next("the recorder");
        VoiceDescActivity voice = open(ask);
        voice.mTvConfirm.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("松开结束", voice.mTvConfirm.getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        voice.mTvConfirm.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        until("the upload", () -> "已录入".equals(toast()));
        JsonArray files = AppHost.backend().store().getAsJsonArray("files");
        String audio = files.get(files.size() - 1).getAsString();
        assertTrue(audio, audio.endsWith(".mp3"));
        click(voice, R.id.tv_listen);
        assertEquals("3秒", voice.mTvDuration.getText().toString());

        click(voice, R.id.view_close);
        Intent result = shadowOf(voice).getResultIntent();
        assertEquals(audio, result.getStringExtra("audio"));
        assertTrue(new File(result.getStringExtra("src_audio")).length() > 0);
        answer(form, ask, voice);
        assertEquals("已录入", form.mTvVoiceShow.getText().toString());

        chooseType(form);
        time(form, R.id.tv_start_time, 3, 8, 0);
        time(form, R.id.tv_end_time, 4, 17, 1);
        click(form, R.id.tv_confirm_order);
        OrderConfirmActivity confirm = follow("the confirm screen");
        assertEquals(audio, confirm.getIntent().getStringExtra("voice"));
        click(confirm, R.id.layout_voice_desc);
        Intent play = next("the player");
        assertTrue(play.getBooleanExtra("is_play", false));
        assertNull("the player opens once", AppHost.nextStarted());
        VoiceDescActivity player = open(play);
        assertEquals("点击试听", player.mTvRecordDesc.getText().toString());
        player.mIvVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        assertEquals("3秒", player.mTvDuration.getText().toString());
    }

    private List<JsonObject> myDemands() {
        List<JsonObject> mine = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : DemandUi.stored("demands").entrySet()) {
            if (user.getUser_id().equals(e.getValue().getAsJsonObject().get("user_id").getAsString())) {
                mine.add(e.getValue().getAsJsonObject());
            }
        }
        return mine;
    }
}
