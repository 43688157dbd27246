/*
 * Hosts a web page in a CWebView built at runtime and connects it to native features through two
 * JavaScript interfaces: "nativeApp", which calls this activity's annotated methods directly, and
 * "WebNativeJSBridge", which sends named actions to handlers. The imageUpload and scanCode
 * handlers call back into the listener methods here. Those methods store the request id and bridge
 * in fields, so later photo or scan callbacks can answer through the same bridge. Page titles are
 * kept on a stack, so each back step can restore the previous header title. Sharing writes the
 * launcher icon to storage, adds it to MediaStore and opens a chooser.
 */
package com.syvania.nongbaishi.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.syvania.nongbaishi.utils.qrCode.activity.CaptureActivity;
import com.syvania.nongbaishi.widget.CWebView;
import com.syvania.nongbaishi.widget.TakePhotoPopWin;
import com.syvania.nongbaishi.wxapi.WeChat;
import com.syvania.webnative.WebNativeJSBridge;
import com.syvania.webnative.handler.ClearWebHistoryHandler;
import com.syvania.webnative.handler.ClientInfoHandler;
import com.syvania.webnative.handler.EchoHandler;
import com.syvania.webnative.handler.ImageUploadHandler;
import com.syvania.webnative.handler.NativeShareHandler;
import com.syvania.webnative.handler.ScanCodeHandler;
import com.syvania.webnative.handler.ToastHandler;
import com.syvania.webnative.handler.VoiceUploadHandler;
import com.syvania.webnative.handler.WxShare2TimelineHandler;
import com.syvania.webnative.handler.WxShareHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the three handler listener interfaces so that handlers built with this activity can
 * hand upload, voice and scan requests to it.
 */
public class WebViewActivity extends BaseTakePhotoActivity implements ImageUploadHandler.OnUploadImageListener
        , VoiceUploadHandler.OnUploadVideoListener, ScanCodeHandler.OnScanCodeListener {

    //param
    public static final String PARAM_TITLE = "param_title";
    /**
     * When this extra equals ACTIVITY_DETAIL_INDEX (1), initViews also shows the header's text
     * option, which starts the share flow.
     */
    public static final String PARAM_TYPE = "param_type";
    /**
     * An empty or absent URL means no web view is created and a placeholder text is shown instead.
     */
    public static final String PARAM_URL = "param_url";

    //type
    public static final int ACTIVITY_DETAIL_INDEX = 1;

    /**
     * These view fields are package-private so that WebViewActivity_ViewBinding can assign them
     * and null them again in unbind.
     */
    ImageView mIvHeaderBack;
    RelativeLayout mLayoutContent;
    LinearLayout mLayoutNoWork;
    TextView mTvHeaderTitle;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvWebviewShow;
    /**
     * Stays null when the URL is empty and is set to null again in onDestroy, which is why several
     * callers check for null first.
     */
    private CWebView mWebView;
    private String url;
    private String title;
    private int type;
    private Context mContext;
    /**
     * Stack of page titles: onReceivedTitle pushes each non-empty title, and each back step pops
     * one. The stack never pops below one entry.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Holds a JSON string whose "url" field is the endpoint that getPhotoSuccess posts the chosen
     * image to.
     */
    private String uploadImageUrl;
    private WebNativeJSBridge uploadJsBridge;
    /**
     * Shared by image upload and QR scanning, so a newer request of either kind overwrites the id
     * that the older one would answer with.
     */
    private String request_id;
    private TakePhotoPopWin mTakePhotoPopWin;
    private WebNativeJSBridge scanQrBridge;
    /**
     * Set by nativeShare and reused by the header option, which turns null parts into empty text.
     */
    private String share_title;
    private String share_desc;
    private String share_url;

    /**
     * Runs before initViews and fills url, title and type from the extras. If extras is null, the
     * exception is printed, mContext is already set, and url stays null, which later counts as
     * empty.
     */
    @Override
    public void initParams(Bundle extras, Bundle savedInstanceState) {
        try {
            mContext = this;
            url = extras.getString(PARAM_URL, "");
            title = extras.getString(PARAM_TITLE, "");
            type = extras.getInt(PARAM_TYPE, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs the views bound and the fields from initParams in place. Every exception is printed
     * and swallowed, so a failure here leaves the page partly set up rather than closing it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        try {
            mIvHeaderBack.setVisibility(View.VISIBLE);
            if (type == ACTIVITY_DETAIL_INDEX) {
                mTvHeaderOption.setVisibility(View.VISIBLE);
            }
            mIvHeaderOption.setVisibility(View.VISIBLE);
            // With no URL, only the placeholder text appears, and mWebView stays null for the rest
            // of the activity's life.
            if (TextUtils.isEmpty(url)) {
                mTvWebviewShow.setVisibility(View.VISIBLE);
            } else {
                // The web view is created with the application context and added to mLayoutContent
                // in code, filling it in both directions.
                mWebView = new CWebView(getApplicationContext());
                mWebView.getSettings().setDomStorageEnabled(true);
                RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(RelativeLayout
                        .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                mWebView.setLayoutParams(webParams);
                mLayoutContent.addView(mWebView);
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setPluginState(WebSettings.PluginState.ON);//允许网页使用插件，这样flash.....
                if (Build.VERSION.SDK_INT >= 21) {
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                mWebView.loadUrl(url);
                // Exposes the @JavascriptInterface methods below (the two WeChat shares,
                // callPhone, getInfo and nativeShare) to page scripts as window.nativeApp.
                mWebView.addJavascriptInterface(this, "nativeApp");//设置js调用原生方法

                //webnative js 交互桥和简单handler
                WebNativeJSBridge jsBridge = new WebNativeJSBridge(getBaseContext(), mWebView);
                jsBridge.setActionHandler("echo", new EchoHandler());
                jsBridge.setActionHandler("toast", new ToastHandler(getBaseContext()));
                jsBridge.setActionHandler("imageUpload", new ImageUploadHandler(this, jsBridge));// 上传图像
                jsBridge.setActionHandler("voiceUpload", new VoiceUploadHandler(this, jsBridge));// 上传视频
                jsBridge.setActionHandler("clearWebHistory", new ClearWebHistoryHandler(mWebView));// 清除浏览历史
                jsBridge.setActionHandler("scanCode", new ScanCodeHandler(this, jsBridge));// 扫一扫
                jsBridge.setActionHandler("clientInfo", new ClientInfoHandler());//获取客户端信息
                jsBridge.setActionHandler("wxShare2Session", new WxShareHandler(getBaseContext()));//微信分享到聊天界面
                jsBridge.setActionHandler("wxShare2Timeline", new WxShare2TimelineHandler(getBaseContext()));//分享到朋友圈
                jsBridge.setActionHandler("nativeShare", new NativeShareHandler(getBaseContext()));//原生分享
                mWebView.addJavascriptInterface(jsBridge, "WebNativeJSBridge");//设置js调用原生方法

                mWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        if (mWebView != null) {
                            mWebView.setVisibility(View.GONE);
                        }
                        if (mLayoutNoWork != null) {
                            mLayoutNoWork.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                        if (str.toLowerCase().startsWith("tel:")) {
                            initiateCall(webView.getContext(), str);
                            return true;
                        }
                        if (str.toLowerCase().startsWith("mailto:")) {
                            initiateMail(webView.getContext(), str);
                            return true;
                        }
                        return false;
                    }

                    private void initiateCall(Context context, String str) {
                        // FLAG_ACTIVITY_NEW_TASK is required because webView.getContext() here is
                        // the application context the view was built with, not an activity.
                        context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(str)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }


                    private void initiateMail(Context context, String str) {
                        Intent localIntent = new Intent("android.intent.action.SENDTO");
                        localIntent.setData(Uri.parse(str));
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(localIntent);
                    }


                    @Override
                    public void onPageFinished(WebView webView, String str) {
                        super.onPageFinished(webView, str);
                    }
                });

                WebChromeClient webChromeClient = new WebChromeClient() {
                    // Only non-empty titles are pushed. The header always shows the newest one,
                    // and back navigation later pops back to earlier entries.
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (!TextUtils.isEmpty(title)) {
                            titles.add(title);
                            mTvHeaderTitle.setText(title);
                        }
                    }
                };
                mWebView.setWebChromeClient(webChromeClient);
                // Returning true consumes every long press, so the web view's default long-press
                // handling never runs.
                mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles both the back icon and the option text; the binding class wires both views to this
     * method.
     */
    @OnClick({R.id.iv_header_back, R.id.tv_header_option})
    void onBackClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_header_back:
                    // Example: titles [A, B, C] with history goes back, pops C and shows B. With
                    // [A] alone the page goes back but the header keeps A. With no history, or no
                    // web view, the activity finishes.
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                        if (titles.size() > 1) {
                            titles.remove(titles.size() - 1);
                            mTvHeaderTitle.setText(titles.get(titles.size() - 1));
                        }
                    } else {
                        finish();
                    }
                    break;
                case R.id.tv_header_option:
                    // Runs the same share flow as nativeShare, using the share fields from the
                    // last nativeShare call. Before any such call, all three are null and the text
                    // is empty. Example: title "T", desc null, url "u" gives "Tu".
                    String path = saveBitmap();
                    String inserted = insertImageToSystem(mContext, path);
                    // If MediaStore insertion fails, uri is null and the share goes out as plain
                    // text only.
                    Uri uri = inserted == null ? null : Uri.parse(inserted);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String string = (share_title == null ? "" : share_title) + (share_desc == null ? "" : share_desc) + (share_url == null ? "" : share_url);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, string);
                    if (uri != null) {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("image/*");
                    }
                    startActivity(Intent.createChooser(shareIntent, "分享"));

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * The superclass runs first; then the web view's children are removed, it is destroyed, and
     * the field is nulled so later callbacks skip it.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (mWebView != null) {
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信分享到聊天界面
     *
     * @param title 标题
     * @param desc  内容标题
     * @param url   分享跳转url
     */
    @JavascriptInterface
    public void wxShare2Session(String title, String desc, String url) {
        try {
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            WeChat.share2Session(mContext, title, desc, thumb, url);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信分享到朋友圈
     *
     * @param title 标题
     * @param desc  内容标题
     * @param url   分享跳转url
     */
    @JavascriptInterface
    public void wxShare2Timeline(String title, String desc, String url) {
        try {
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            WeChat.share2Timeline(mContext, title, desc, thumb, url);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 进行呼叫
     *
     * @param mPhone 电话号码
     */
    @JavascriptInterface
    public void callPhone(String mPhone) {
        if (!TextUtils.isEmpty(mPhone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @JavascriptInterface
    public String getInfo() {
        try {
            String deviceToken = (String) SPUtil.get(mContext, "sp_device_token", "");
            JSONObject object = new JSONObject();
            object.put("versionName", Utils.getVersionName(mContext));
            object.put("os", "android");
            object.put("debug", false);
            object.put("model", android.os.Build.MODEL);
            object.put("deviceToken", deviceToken);
            object.put("versionCode", Utils.getVersionCode(mContext));
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (code == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        if (titles.size() > 1) {
                            titles.remove(titles.size() - 1);
                            mTvHeaderTitle.setText(titles.get(titles.size() - 1));
                        }
                    } else {
                        finish();
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        // All other keys and actions, and the path after a caught exception, get the default
        // handling.
        return super.onKeyDown(code, event);
    }


    @JavascriptInterface
    public void nativeShare(final String title, final String desc, final String url) {
        share_title = title;
        share_desc = desc;
        share_url = url;

        String path = saveBitmap();
        String inserted = insertImageToSystem(mContext, path);
        Uri uri = inserted == null ? null : Uri.parse(inserted);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String string = share_title + share_desc + share_url;
        shareIntent.putExtra(Intent.EXTRA_TEXT, string);
        if (uri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
        }
        startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * Decodes the launcher icon and writes it as PNG to one fixed file, ".ctp", at the root of
     * external storage, overwriting it on each call. The 90 quality value has no effect for PNG.
     * Returns the absolute path, or "" on IOException.
     */
    private String saveBitmap() {
        try {
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            String path = Environment.getExternalStorageDirectory().toString() + "/.ctp";
            File file = new File(path);
            if (!file.exists()) {
                // Parent directories and the file are created only when the file does not exist
                // yet.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            thumb.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Copies the image file into MediaStore under the title "name" and returns the content URI
     * string, or null when the file is missing or insertImage gives null.
     */
    private static String insertImageToSystem(Context context, String imagePath) {
        String url = null;
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, "name", "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }


    @Override
    protected void getPhotoSuccess(TResult result) {
        File file = new File(result.getImage().getCompressPath());
        // A missing compressed file shows a toast and returns without answering the page.
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }
        try {
            // If uploadImageUrl is not valid JSON, the JSONException is printed, no request is
            // made and the page gets no reply.
            String url = new JSONObject(uploadImageUrl).optString("url");
            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", file.getName(), body)
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyUpload("fail");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Success needs a 2xx status, a non-empty body, and a parsed UploadImgBean
                    // with a non-empty name. Example: 200 with {"name":"a.jpg"} gives success; 200
                    // with {} or with unparsable text gives fail.
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody responseBody = response.body();
                        // bytes() reads the whole body and closes it, so this branch needs no
                        // separate close.
                        String result = new String(responseBody.bytes());
                        if (TextUtils.isEmpty(result)) {
                            notifyUpload("fail");
                        } else {
                            UploadImgBean uploadImgBean = null;
                            try {
                                uploadImgBean = new Gson().fromJson(result, UploadImgBean.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            if (uploadImgBean != null && !TextUtils.isEmpty(uploadImgBean.getName())) {
                                notifyUpload("success");
                            } else {
                                notifyUpload("fail");
                            }
                        }

                    } else {
                        // Failed responses close their body before reporting, which releases the
                        // connection.
                        if (response.body() != null) {
                            response.body().close();
                        }
                        notifyUpload("fail");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The popup dismissal and toast are posted to the UI thread because this may run on an OkHttp
     * callback thread. The bridge reply {"result": result} is sent from the calling thread, using
     * the stored request_id. With no stored bridge, only the toast appears.
     */
    private void notifyUpload(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                    mTakePhotoPopWin.dismiss();
                }
                ToastUtil.showShort(mContext, "success".equals(result) ? "上传成功" : "上传失败");
            }
        });
        if (uploadJsBridge != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("result", result);
                uploadJsBridge.sendResponse(request_id, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
        if (uploadJsBridge != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("result", "fail");
                uploadJsBridge.sendResponse(request_id, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void getPhotoCancel() {
        if (uploadJsBridge != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("result", "cancel");
                uploadJsBridge.sendResponse(request_id, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showShort(mContext, "取消");
    }


    @Override
    public void onUploadSuccess(String requestId, String uploadImageUrl, WebNativeJSBridge bridge) {
        this.uploadImageUrl = uploadImageUrl;
        this.uploadJsBridge = bridge;
        this.request_id = requestId;
        runOnUiThread(new Runnable() {

            public void run() {
                mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every click builds a new timestamped .jpg path under /temp in external
                        // storage and creates the folder if needed. Only the camera option uses
                        // that path.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        // Compression is set up before either option, so getPhotoSuccess can read
                        // getCompressPath from the result.
                        configCompress(takePhoto);
                        switch (v.getId()) {
                            case R.id.tv_take_photo:
                                requestLocationPermissions(imageUri);
                                break;
                            case R.id.tv_pick_photo:
                                takePhoto.onPickFromDocuments();
                                break;
                            default:
                                break;
                        }
                    }
                });

                // Shows the popup centred over the first child of the activity's content view.
                mTakePhotoPopWin.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public void onUploadVideoListener(String requestId, String videoUrl, WebNativeJSBridge webNativeJSBridge) {

    }

    @Override
    public void onScanCodeListener(String requestId, String params, WebNativeJSBridge webNativeJSBridge) {
        request_id = requestId;
        scanQrBridge = webNativeJSBridge;
        startActivityForResult(CaptureActivity.class, new Bundle(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("qr", data.getExtras().getString("qr"));
                object.put("result", "success");
                scanQrBridge.sendResponse(request_id, object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
