package com.syvania.webnative;

import static com.syvania.nongbaishi.AppHost.awaitStarted;
import static com.syvania.nongbaishi.AppHost.backend;
import static com.syvania.nongbaishi.AppHost.launch;
import static com.syvania.nongbaishi.AppHost.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.ui.common.WebViewActivity;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.qrCode.activity.CaptureActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The page's side of WebViewActivity: WebNativeJSBridge.invoke(action, data, callbackId) and the legacy nativeApp object. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private WebViewActivity screen;
    private WebView page;
    private WebNativeJSBridge bridge;

    @Before
    public void openPage() {
        backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("param_title", "通讯中心").putExtra("param_url", "https://app.service.example/client/contact-center");
        screen = launch(intent);
        ViewGroup content = screen.findViewById(R.id.layout_content);
        page = (WebView) content.getChildAt(content.getChildCount() - 1);
        bridge = (WebNativeJSBridge) shadowOf(page).getJavascriptInterface("WebNativeJSBridge");
    }

    /** What the bridge last sent to the page: the javascript: url it loaded, decoded. */
    private String answer() {
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf(page).getLastLoadedUrl();
        return url.startsWith("javascript:") ? Uri.decode(url.substring("javascript:".length())) : url;
    }

    private Intent started() {
        Intent intent = awaitStarted("a started screen");
        while (intent.getComponent() == null && intent.getAction() == null) {
            intent = awaitStarted("a started screen");
        }
        return intent;
    }

    @Test
    public void echoAndClientInfoAnswerThePage() {
        bridge.invoke("echo", "{\"a\":1}", "cb1");
        assertEquals("WebNative.onResponse(\"cb1\", {\"a\":1});", answer());
        bridge.invoke("clientInfo", "", "cb2");
        String info = answer();
        assertTrue(info, info.startsWith("WebNative.onResponse(\"cb2\", {\"result\":\"success\",\"platform\":\"android\""));
        assertTrue(info, info.contains("\"brand\":\"" + Build.BRAND + "\",\"model\":\"" + Build.MODEL + "\",\"system\":\"35\",\"app_version\":\"3400\""));
    }

    @Test
    public void toastClearHistoryAndAnUnknownAction() throws Exception {
        bridge.invoke("toast", "你好", "cb");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // The page calls in on the JavaBridge thread; the history is cleared on the main thread.
        Thread javaBridge = new Thread(() -> bridge.invoke("clearWebHistory", "", "cb"));
        javaBridge.start();
        javaBridge.join();
        assertFalse(shadowOf(page).wasClearHistoryCalled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).wasClearHistoryCalled());
        bridge.invoke("fly", "", "cb");
        assertEquals("Handler <fly> not found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeShareOpensTheShareChooser() {
        bridge.invoke("nativeShare", "{\"title\":\"标题\",\"content\":\"内容\",\"url\":\"http://x.example/a\"}", "cb");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("标题内容http://x.example/a", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A real JPEG as the phone's gallery would hand it over. */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The page asks for an upload; the user picks "from album" in the popup; the picker is answered. */
    private void uploadAnswered(int resultCode, Intent data) {
        bridge.invoke("imageUpload", "{\"url\":\"" + backend().baseUrl() + "img-upload\"}", "up");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pick_photo).performClick();
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, resultCode, data);
    }

    @Test
    public void imageUploadSendsThePickedPhotoToThePagesUrl() throws Exception {
        File photo = photo();
        uploadAnswered(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until("the page's answer", () -> answer().contains("\"up\""));
        assertEquals("WebNative.onResponse(\"up\", {\"result\":\"success\"});", answer());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonArray files = backend().store().getAsJsonArray("files");
        String name = files.get(files.size() - 1).getAsString();
        Request get = new Request.Builder().url(backend().baseUrl() + "img/" + name).build();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new OkHttpClient().newCall(get).execute().body().bytes());
    }

    @Test
    public void imageUploadTellsThePageOfACancelAndAFailure() {
        uploadAnswered(Activity.RESULT_CANCELED, null);
        assertEquals("WebNative.onResponse(\"up\", {\"result\":\"cancel\"});", answer());
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        uploadAnswered(Activity.RESULT_OK, new Intent());
        assertEquals("WebNative.onResponse(\"up\", {\"result\":\"fail\"});", answer());
        assertEquals("没有获取到图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanCodeOpensTheScannerAndReturnsItsCode() {
        bridge.invoke("scanCode", "{}", "scan");
        Intent scan = started();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr", "NBS-0042"));
        assertEquals("WebNative.onResponse(\"scan\", {\"qr\":\"NBS-0042\",\"result\":\"success\"});", answer());
    }

    /** The phone has WeChat: its package, with the signature the SDK checks, and the SDK level it declares. */
    private static void installWeChat() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The share request as WeChat receives it. */
    private SendMessageToWX.Req receivedByWeChat() {
        Intent toWeChat = started();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(toWeChat.getExtras());
        return req;
    }

    @Test
    public void wxSharesSendThePagesTitleContentAndUrlToWeChat() throws Exception {
        installWeChat();
        bridge.invoke("wxShare2Session", "{\"title\":\"农业服务\",\"content\":\"来下单\",\"url\":\"http://x.example/s\"}", "cb");
        SendMessageToWX.Req session = receivedByWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, session.scene);
        assertEquals("农业服务", session.message.title);
        assertEquals("来下单", session.message.description);
        assertEquals("http://x.example/s", ((WXWebpageObject) session.message.mediaObject).webpageUrl);

        bridge.invoke("wxShare2Timeline", "{\"title\":\"朋友圈\",\"content\":\"c\",\"url\":\"http://x.example/t\"}", "cb");
        SendMessageToWX.Req timeline = receivedByWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertEquals("朋友圈", timeline.message.title);
    }

    @Test
    public void theLegacyNativeAppObjectAnswersAndActs() throws Exception {
        SPUtil.put(screen, "sp_device_token", "umeng-7");
        WebViewActivity nativeApp = (WebViewActivity) shadowOf(page).getJavascriptInterface("nativeApp");
        JSONObject info = new JSONObject(nativeApp.getInfo());
        assertEquals("1.0.0 1 android umeng-7", info.getString("versionName") + " " + info.getInt("versionCode")
                + " " + info.getString("os") + " " + info.getString("deviceToken"));

        nativeApp.callPhone("");
        nativeApp.callPhone("13800001234");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL + " tel:13800001234", dial.getAction() + " " + dial.getData());

        installWeChat();
        nativeApp.wxShare2Timeline("标题", "描述", "http://x.example/n");
        SendMessageToWX.Req req = receivedByWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline + "标题描述http://x.example/n",
                req.scene + req.message.title + req.message.description + ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }
}
