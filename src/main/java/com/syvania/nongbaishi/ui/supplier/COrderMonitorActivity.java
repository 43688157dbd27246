/*
 * Runs an order-monitoring screen that shows a live camera preview, pushes it to a streaming URL
 * from the server, and loads a chat-room web page whose JavaScript can ask native code to upload a
 * photo. initParams reads the order values from the launch bundle. initViews fills the header and
 * loads the page and its JS bridge only when room_id is set. doBusiness obtains camera and audio
 * permission before startCamera opens the preview and requests the push URL. onUploadSuccess
 * stores the upload endpoint JSON, the bridge and the request id, then shows a popup to take or
 * pick a photo; the photo callbacks post the image to that endpoint and reply to the page through
 * that bridge under that id.
 */
package com.syvania.nongbaishi.ui.supplier;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.LiveUrlPushBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.CWebView;
import com.syvania.nongbaishi.widget.TakePhotoPopWin;
import com.syvania.webnative.WebNativeJSBridge;
import com.syvania.webnative.handler.ClearWebHistoryHandler;
import com.syvania.webnative.handler.ClientInfoHandler;
import com.syvania.webnative.handler.EchoHandler;
import com.syvania.webnative.handler.ImageUploadHandler;
import com.syvania.webnative.handler.ToastHandler;
import com.syvania.webnative.handler.VoiceUploadHandler;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.IOException;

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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class COrderMonitorActivity extends BaseTakePhotoActivity
        implements CWebView.OnJsCallNativeListener, ImageUploadHandler.OnUploadImageListener, VoiceUploadHandler.OnUploadVideoListener {

    ImageView mIvHeaderBack;
    ImageView mIvHeaderOption;
    TextView mTvHeaderOption;
    TextView mTvHeaderTitle;
    RelativeLayout mLayoutHeader;
    TextView mTvOrderNo;
    TextView mTvOrderAddress;
    TXCloudVideoView mVideoView;
    CWebView mWebview;
    LinearLayout mLayoutShikong;
    LinearLayout mLayoutRoot;
    ImageView iv_camera_switch;

    private Context mContext;
    private TXLivePusher mLivePusher;
    private String project_id;
    private String project_no;
    private String address;
    private String room_id;
    private TakePhotoPopWin mTakePhotoPopWin;
    /**
     * JSON text whose "url" field is the upload endpoint; it stays null until onUploadSuccess
     * stores it, and getPhotoSuccess replies "fail" while it is null.
     */
    private String uploadImageUrl;
    /**
     * Bridge that the upload result replies go through; while it is null, notifyUpload,
     * getPhotoFail and getPhotoCancel only toast and send no reply.
     */
    private WebNativeJSBridge uploadJsBridge;
    /**
     * Id of the page's request that each reply is addressed to; it is overwritten by every
     * onUploadSuccess, so a reply always answers the latest request.
     */
    private String request_id;
    /**
     * Held so onDestroy can cancel the push-URL request if the screen closes before the server
     * answers.
     */
    private Subscription mUrlPushSubscription;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_c_order_monitor;
    }

    @Override
    protected void initParams(Bundle bundle, Bundle state) {
        mContext = this;
        // The four values are read without a null check on bundle, so the launching intent must
        // carry extras.
        project_id = bundle.getString("project_id");
        project_no = bundle.getString("project_no");
        address = bundle.getString("address");
        room_id = bundle.getString("room_id");
    }

    @Override
    protected void initViews(Bundle state) {
        mIvHeaderBack.setVisibility(View.VISIBLE);
        mTvHeaderTitle.setText("订单监控");
        mWebview.setOnJsCallNativeListener(this);

        mTvOrderNo.setText(String.format("订单号：%s", project_no));
        mTvOrderAddress.setText(String.format("地    点：%s", address));

        // An empty room_id or "0" skips the page and the bridge, so no upload callbacks can
        // arrive; startCamera still sends room_id to the server.
        if (!TextUtils.isEmpty(room_id) && !TextUtils.equals("0", room_id)) {
            String url = "https://chat.monitor.example/client/chat-room?user_id=" + user_id + "&user_token=" + user_token + "&room_id=" + room_id;
            mWebview.loadUrl(url);
            // Returning false lets the WebView load every link itself. On an SSL error the handler
            // cancels, so the load stops instead of proceeding.
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return false;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });
            // The bridge is created only here, so it exists only when a room page was loaded.
            initJs();
        }


    }


    /**
     * 初始化JS桥接
     */
    private void initJs() {
        // 创建WebNativeJSBridge实例
        WebNativeJSBridge webNativeJSBridge = new WebNativeJSBridge(getBaseContext(), mWebview);

        // 注册JS端来调用的方法handler

        webNativeJSBridge.setActionHandler("echo", new EchoHandler());
        webNativeJSBridge.setActionHandler("toast", new ToastHandler(getBaseContext()));
        // This activity is the upload listener, and the same bridge instance is passed along, so
        // replies return through the bridge the page called.
        webNativeJSBridge.setActionHandler("imageUpload", new ImageUploadHandler(this, webNativeJSBridge));
        webNativeJSBridge.setActionHandler("voiceUpload", new VoiceUploadHandler(this, webNativeJSBridge));
        webNativeJSBridge.setActionHandler("clearWebHistory", new ClearWebHistoryHandler(mWebview));
        webNativeJSBridge.setActionHandler("clientInfo", new ClientInfoHandler());

        // The page reaches every handler registered above through the global name
        // "WebNativeJSBridge".
        mWebview.addJavascriptInterface(webNativeJSBridge, "WebNativeJSBridge");
    }

    @Override
    protected void doBusiness(Context mContext) {
        // Below Android M, permissions are granted at install time, so the camera starts with no
        // runtime request.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits true only if both camera and audio are granted. A single refusal
            // shows the tips dialog, and no preview or push starts.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                startCamera();
                            } else {
                                showTipsDialog();
                            }
                        }
                    });
        } else {
            startCamera();
        }
    }

    /**
     * The preview starts at once, but pushing waits for the server's URL. Until then isPushing is
     * false, so the camera-switch button does nothing.
     */
    private void startCamera() {
        TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setVideoQuality(3, false, false);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.startCameraPreview(mVideoView);
        // The request runs on the io scheduler and delivers on the main thread, so onSuc can touch
        // mLivePusher directly.
        mUrlPushSubscription = RetrofitHelper.jsonApi()
                .getUrlPush(user_id, user_token, room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<LiveUrlPushBean>() {
                    @Override
                    protected void onSuc(String msg, LiveUrlPushBean data) {
                        // An empty URL leaves the screen showing its local preview without
                        // streaming.
                        if (TextUtils.isEmpty(data.getUrl())) {
                            return;
                        }
                        String url = data.getUrl();
                        // The URL is trimmed first, so leading or trailing whitespace from the
                        // server is removed before pushing.
                        int ret = mLivePusher.startPusher(url.trim());
                        LUtil.d("ret = " + ret);
                        if (ret == -5) {
                            LUtil.d("startRTMPPush: license 校验失败");
                        }
                    }

                    @Override
                    protected void onFail(String msg) {

                    }


                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is null if permission was refused, because startCamera never ran.
        if (mUrlPushSubscription != null) {
            mUrlPushSubscription.unsubscribe();
        }
        // The pusher is stopped before the camera preview is stopped.
        if (mLivePusher != null) {
            mLivePusher.stopPusher();
            mLivePusher.stopCameraPreview(true);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.iv_camera_switch:
                // The camera switches only while pushing, not while the preview waits for the push
                // URL.
                if (mLivePusher != null && mLivePusher.isPushing()) {
                    mLivePusher.switchCamera();
                }
                break;
        }
    }

    /**
     * js调用native上传图片的接口
     */
    @Override
    public void uploadImage() {
        // Stores no url or request id, so getPhotoSuccess and the replies use whatever the last
        // onUploadSuccess stored; before any, the upload fails.
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap names the target file by the current millisecond under a temp folder on
                // external storage. Its parent folder is created first so the camera can write
                // there.
                final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);

                // Compression is set up before either choice, so getPhotoSuccess can read
                // getCompressPath for both taken and picked photos.
                configCompress(takePhoto);
                int id = view.getId();
                if (id == R.id.tv_take_photo) {
                    // Only the take-photo path uses imageUri; the pick path lets the user choose
                    // an existing file.
                    requestLocationPermissions(imageUri);
                } else if (id == R.id.tv_pick_photo) {
                    takePhoto.onPickFromDocuments();
                }
            }
        });
        // This popup is anchored to mLayoutRoot, while onUploadSuccess anchors its popup to the
        // content view's first child.
        mTakePhotoPopWin.showAtLocation(mLayoutRoot, Gravity.CENTER, 0, 0);

    }

    @Override
    protected void getPhotoSuccess(TResult result) {
        TImage image = result.getImage();
        // This path exists only because configCompress ran before the photo was taken or picked.
        String originalPath = image.getCompressPath();  //获取压缩后图片的路径

        File file = new File(originalPath);

        // A missing file only shows a toast; the page receives no reply for this request.
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }
        if (uploadImageUrl == null) {
            notifyUpload("fail");
            return;
        }

        try {

            // optString returns an empty string when "url" is absent. If the JSON cannot be
            // parsed, the catch below only prints it, and neither a toast nor a reply is sent.
            String imgUrl = new JSONObject(uploadImageUrl).optString("url");

            OkHttpClient client = new OkHttpClient();
            MediaType fileType = MediaType.parse("image/jpeg");
            RequestBody fileBody = RequestBody.create(fileType, file);
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", file.getName(), fileBody)
                    .build();
            Request request = new Request.Builder()
                    .url(imgUrl)
                    .post(requestBody)
                    .build();
            Call call = client.newCall(request);//创建网络请求对象
            //使用enqueue异步请求网络,不会阻塞uI线程,
            call.enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    notifyUpload("fail");
                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody body = response.body();
                        // bytes() reads the whole body and closes it, so this branch needs no
                        // explicit close.
                        String resp = new String(body.bytes());
                        if (TextUtils.isEmpty(resp)) {
                            notifyUpload("fail");

                        } else {
                            UploadImgBean bean = null;
                            try {
                                bean = new Gson().fromJson(resp, UploadImgBean.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            // Success needs a parsed bean with a non-empty name. For example, a
                            // reply of "{}" parses to a bean with no name and is reported as
                            // "fail".
                            if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                                notifyUpload("success");

                            } else {
                                notifyUpload("fail");
                            }
                        }

                    } else {
                        // The body is closed here because this branch never reads it.
                        if (response.body() != null) response.body().close();
                        notifyUpload("fail");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the OkHttp thread or the main thread. Only the popup and the toast are posted to
     * the UI thread; the bridge reply goes out from the calling thread.
     */
    private void notifyUpload(String code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                    mTakePhotoPopWin.dismiss();
                }
                // Any code other than "success" shows the failure toast.
                ToastUtil.showShort(mContext, "success".equals(code) ? "上传成功" : "上传失败");
            }
        });
        if (uploadJsBridge != null) {
            //上传结束后通知前端
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", code);
                // The page receives {"result":"success"} or {"result":"fail"} under the stored
                // request id.
                uploadJsBridge.sendResponse(request_id, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getPhotoFail(TResult result, String msg) {
        // A failed capture or pick is reported as "fail", the same value a failed upload sends.
        if (uploadJsBridge != null) {
            //失败通知前端
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", "fail");
                uploadJsBridge.sendResponse(request_id, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    protected void getPhotoCancel() {
        // A cancelled choice sends "cancel", a value only this path produces.
        if (uploadJsBridge != null) {
            //取消时通知前端
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", "cancel");
                uploadJsBridge.sendResponse(request_id, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showShort(mContext, "取消");
    }

    /**
     * js调用native上传视频的接口
     */
    @Override
    public void onUploadVideoListener(String json, String requestId, WebNativeJSBridge uploadJsBridge) {

    }

    /**
     * js调用native上传图片的接口
     *
     * @param json
     */
    @Override
    public void onUploadSuccess(String requestId, String json, WebNativeJSBridge uploadJsBridge) {
        // These three values are stored before the popup opens, because the photo callbacks that
        // run later read them.
        this.uploadImageUrl = json;
        this.uploadJsBridge = uploadJsBridge;
        this.request_id = requestId;
        // Popup creation is posted to the main thread, so it works whichever thread calls this
        // method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call replaces the stored popup, so notifyUpload can dismiss only the most
                // recent one.
                mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);

                        configCompress(takePhoto);
                        int id = view.getId();
                        if (id == R.id.tv_take_photo) {
                            requestLocationPermissions(imageUri);
                        } else if (id == R.id.tv_pick_photo) {
                            takePhoto.onPickFromDocuments();
                        }
                    }
                });
                // The first child of the content view serves as the anchor, so showing the popup
                // does not need mLayoutRoot.
                mTakePhotoPopWin.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
            }
        });
    }
}
