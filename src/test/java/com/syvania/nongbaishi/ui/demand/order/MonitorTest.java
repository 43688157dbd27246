package com.syvania.nongbaishi.ui.demand.order;

import static com.syvania.nongbaishi.AppHost.click;
import static com.syvania.nongbaishi.AppHost.call;
import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.shownText;
import static com.syvania.nongbaishi.AppHost.signIn;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvania.nongbaishi.AppHost;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.ui.demand.MyOrderActivity;
import com.syvania.nongbaishi.ui.supplier.CMyOrderActivity;
import com.syvania.nongbaishi.ui.supplier.COrderMonitorActivity;
import com.syvania.nongbaishi.widget.CWebView;
import com.syvania.webnative.WebNativeJSBridge;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Watching a started job: the demand side's map, live tab and chat room; the supplier side's camera push and chat room. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    @Before
    public void setUp() {
        AppHost.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static JsonObject stored(String kind, String key, String value) {
        for (Map.Entry<String, JsonElement> e : AppHost.backend().store().getAsJsonObject(kind).entrySet()) {
            if (value.equals(e.getValue().getAsJsonObject().get(key).getAsString())) {
                return e.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** A certified supplier at 34.75,113.62 quoted with live monitoring, the demand user chose and paid, the job started. */
    private static JsonObject startedOrder(String supplierPhone, String demandPhone) {
        LoginInfoBean s = signIn(supplierPhone);
        call(s, "app2-api/realname-auth", "realname", "孙七", "idcard_no", "110101199001010011");
        call(s, "app2-api/service-auth", "industry", "111", "team", "3", "receipt_scope", "20", "is_visualcontrol", "1",
                "province", "河南省", "city", "郑州市", "area", "金水区");
        call(s, "app2-api/app-location", "app_latitude", "34.75", "app_longitude", "113.62");
        LoginInfoBean d = signIn(demandPhone);
        String demand = call(d, "demand-api/order-add", "demand_type", "111", "start_time", "2030-05-01", "stop_time", "2030-05-03",
                "money", "800", "province", "河南省", "city", "郑州市", "area", "金水区", "address", "东风路1号")
                .getAsJsonObject("content").get("demand_id").getAsString();
        call(s, "service-api/quoted-price", "demand_id", demand, "money", "800", "start_time", "2030-05-01", "stop_time", "2030-05-03",
                "offer_type", "1", "first_rate", "30", "is_visualcontrol", "1");
        String pay = call(d, "demand-api/order-add-project", "type", "demand", "demand_id", demand,
                "offer_id", stored("offers", "demand_id", demand).get("offer_id").getAsString())
                .getAsJsonObject("content").get("order_id").getAsString();
        call(d, "app-api/balance-pay", "order_id", pay);
        JsonObject project = stored("projects", "demand_id", demand);
        call(s, "service-api/order-start", "project_id", project.get("project_id").getAsString(),
                "code", project.get("start_code").getAsString());
        return project;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    /** The list row of the underway tab that shows the order. */
    private static View underwayRow(Activity orders, JsonObject project) {
        withText(orders.getWindow().getDecorView(), "进行中").performClick();
        String number = "订单号：" + project.get("project_no").getAsString();
        until("the order in the underway tab", () -> withText(orders.getWindow().getDecorView(), number) != null);
        View row = withText(orders.getWindow().getDecorView(), number);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static OrderMonitorActivity demandMonitor(JsonObject project) {
        underwayRow(launch(MyOrderActivity.class), project).performClick();
        return launch(awaitStarted("the monitor"));
    }

    /** The user picks a photo in the popup that the page's request opened. */
    private static PopupWindow pickAPhoto(Activity monitor) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_pick_photo).performClick();
        File photo = new File(monitor.getCacheDir(), "site.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, 0});
        shadowOf(monitor).receiveResult(shadowOf(monitor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        return popup;
    }

    /** The page asks for a picture through nativeApp.uploadImage() before any bridge request gave it an upload url. */
    private static void uploadWithNoUrlYet(Activity monitor, WebView web) throws Exception {
        ((CWebView) web).uploadImage();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = pickAPhoto(monitor);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    /** The page asks for an image upload through the bridge; the user picks a photo; the page is told the result. */
    private static void uploadFromThePage(Activity monitor, WebView web) throws Exception {
        WebNativeJSBridge bridge = (WebNativeJSBridge) shadowOf(web).getJavascriptInterface("WebNativeJSBridge");
        int files = AppHost.backend().store().getAsJsonArray("files").size();
        bridge.invoke("imageUpload", "{\"url\":\"" + AppHost.backend().baseUrl() + "img-upload\"}", "up1");
        PopupWindow popup = pickAPhoto(monitor);
        until("the page told", () -> Uri.decode(shadowOf(web).getLastLoadedUrl())
                .equals("javascript:WebNative.onResponse(\"up1\", {\"result\":\"success\"});"));
        assertEquals(files + 1, AppHost.backend().store().getAsJsonArray("files").size());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    @Test
    public void theDemandMonitorShowsTheOrderTheSupplierOnTheMapAndTheLiveTab() {
        JsonObject project = startedOrder("13800120011", "13800120012");
        OrderMonitorActivity monitor = demandMonitor(project);
        until("the order", () -> shownText(monitor).contains("订单号：" + project.get("project_no").getAsString()));
        assertTrue(shownText(monitor).contains("地    点：河南省郑州市金水区东风路1号"));

        AMap map = ((MapView) monitor.findViewById(R.id.mapView)).getMap();
        until("the supplier's position", () -> map.getMapScreenMarkers().size() == 1);
        LatLng at = map.getMapScreenMarkers().get(0).getPosition();
        assertEquals("34.75,113.62", at.latitude + "," + at.longitude);
        CircleOptions circle = map.getCircles().get(0);
        assertEquals(800, circle.getRadius(), 0);
        assertEquals(at.latitude, circle.getCenter().latitude, 0);
        assertEquals(at.latitude, map.getCameraPosition().target.latitude, 0);

        click(monitor, R.id.layout_live);
        until("the live picture", () -> field(monitor, "mLivePlayer") != null && ((TXLivePlayer) field(monitor, "mLivePlayer")).isPlaying());
        assertEquals("rtmp://127.0.0.1:1935/live/" + project.get("room_id").getAsString(), field(monitor, "rtmpUtl"));
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.layout_shikong).getVisibility());
        assertEquals(View.GONE, monitor.findViewById(R.id.mapView).getVisibility());
        until("the spinner hidden once playing", () -> monitor.findViewById(R.id.loading).getVisibility() == View.GONE);
        click(monitor, R.id.tv_monitor);
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.mapView).getVisibility());

        click(monitor, R.id.tv_order_progress);
        Intent progress = awaitStarted("the progress");
        assertEquals(ConstructProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(project.get("project_id").getAsString(), progress.getStringExtra("project_id"));
        click(monitor, R.id.tv_order_detail);
        Intent detail = awaitStarted("the detail");
        assertEquals(OrderDetailNoComActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(project.get("project_id").getAsString() + " underway 1", detail.getStringExtra("project_id") + " "
                + detail.getStringExtra("status") + " " + detail.getIntExtra("is_started", 0));
    }

    @Test
    public void theDemandChatRoomAnswersTheBridgesSixActions() throws Exception {
        JsonObject project = startedOrder("13800120013", "13800120014");
        OrderMonitorActivity monitor = demandMonitor(project);
        WebView web = (WebView) monitor.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.contains("/client/chat-room?user_id=" + project.get("user_id").getAsString() + "&user_token=")
                && page.endsWith("&room_id=" + project.get("room_id").getAsString()));
        WebNativeJSBridge bridge = (WebNativeJSBridge) shadowOf(web).getJavascriptInterface("WebNativeJSBridge");

        bridge.invoke("echo", "{\"n\":1}", "e1");
        until("the echo", () -> Uri.decode(shadowOf(web).getLastLoadedUrl()).equals("javascript:WebNative.onResponse(\"e1\", {\"n\":1});"));
        bridge.invoke("clientInfo", "", "c1");
        until("the client info", () -> Uri.decode(shadowOf(web).getLastLoadedUrl()).contains("\"c1\", {\"result\":\"success\",\"platform\":\"android\""));
        assertTrue(Uri.decode(shadowOf(web).getLastLoadedUrl()).contains("\"app_version\":\"3400\""));
        bridge.invoke("toast", "师傅已到田头", "t1");
        assertEquals("师傅已到田头", ShadowToast.getTextOfLatestToast());
        bridge.invoke("clearWebHistory", "", "h1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        bridge.invoke("voiceUpload", "{}", "v1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("c1"));
        bridge.invoke("scanCode", "", "s1");
        assertEquals("Handler <scanCode> not found!", ShadowToast.getTextOfLatestToast());
        uploadWithNoUrlYet(monitor, web);
        uploadFromThePage(monitor, web);
    }

    @Test
    public void theSupplierMonitorPushesTheCameraAndUploadsForTheChatRoom() throws Exception {
        JsonObject project = startedOrder("13800120015", "13800120016");
        signIn("13800120015");
        underwayRow(launch(CMyOrderActivity.class), project).findViewById(R.id.iv_monitor).performClick();
        COrderMonitorActivity monitor = launch(awaitStarted("the supplier monitor"));
        assertTrue(shownText(monitor).contains("订单号：" + project.get("project_no").getAsString() + " | 地    点：河南省郑州市金水区东风路1号"));

        until("the push", () -> field(monitor, "mLivePusher") != null && ((TXLivePusher) field(monitor, "mLivePusher")).isPushing());
        TXLivePusher pusher = field(monitor, "mLivePusher");
        assertSame(monitor.findViewById(R.id.video_view), pusher.getPreviewView());
        click(monitor, R.id.iv_camera_switch);
        assertFalse(pusher.isFrontCamera());

        WebView web = (WebView) monitor.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&room_id=" + project.get("room_id").getAsString()));
        uploadWithNoUrlYet(monitor, web);
        uploadFromThePage(monitor, web);
    }
}
