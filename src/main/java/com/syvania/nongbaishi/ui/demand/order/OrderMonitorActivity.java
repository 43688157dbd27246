/*
 * Shows one construction order's monitoring screen, combining a map, an optional live video view
 * and an optional embedded chat page. initParams reads the order identifiers from the launching
 * bundle, and initViews sets up the map and, when a room exists, the web page and its JavaScript
 * bridge. doBusiness then loads the order header and the contractor position. Tapping the live tab
 * fetches a stream url once, caches it, and plays it in place of the map. Image uploads requested
 * by the page flow from onUploadSuccess through the photo picker to getPhotoSuccess, which posts
 * the file and reports "success", "fail" or "cancel" back to the page under the stored request id.
 */
package com.syvania.nongbaishi.ui.demand.order;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jph.takephoto.model.TResult;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseTakePhotoActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.LiveUrlPushBean;
import com.syvania.nongbaishi.entity.OrderInfoProjectBean;
import com.syvania.nongbaishi.entity.OrderMonitringBean;
import com.syvania.nongbaishi.entity.UploadImgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.CWebView;
import com.syvania.nongbaishi.widget.CircularProgress;
import com.syvania.nongbaishi.widget.TakePhotoPopWin;
import com.syvania.webnative.WebNativeJSBridge;
import com.syvania.webnative.handler.ClearWebHistoryHandler;
import com.syvania.webnative.handler.ClientInfoHandler;
import com.syvania.webnative.handler.EchoHandler;
import com.syvania.webnative.handler.ImageUploadHandler;
import com.syvania.webnative.handler.ToastHandler;
import com.syvania.webnative.handler.VoiceUploadHandler;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;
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

/**
 * Implements three listeners: the web view's native-call hook (uploadImage), and the image and
 * voice upload callbacks that the bridge handlers created in initJs call with this activity as
 * their listener.
 */
public class OrderMonitorActivity extends BaseTakePhotoActivity implements CWebView.OnJsCallNativeListener, ImageUploadHandler.OnUploadImageListener, VoiceUploadHandler.OnUploadVideoListener {
    /**
     * Zoom level applied to the map on creation; getMonitoring later zooms with a literal 15,
     * which currently matches.
     */
    public static final int MAP_ZOOM_LEVEL = 15;
    @BindView(R.id.iv_header_back)
    ImageView mIvHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_option)
    TextView mTvHeaderOption;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_address)
    TextView mTvOrderAddress;
    @BindView(R.id.tv_monitor)
    TextView mTvMonitor;
    @BindView(R.id.tv_order_live)
    TextView mTvOrderLive;
    @BindView(R.id.view)
    TXCloudVideoView mView;
    @BindView(R.id.loading)
    CircularProgress loading;
    @BindView(R.id.layout_shikong)
    LinearLayout mLayoutShikong;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tv_order_progress)
    TextView mTvOrderProgress;
    @BindView(R.id.webView)
    CWebView cWebView;
    @BindView(R.id.tv_order_detail)
    TextView mTvOrderDetail;
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    @BindView(R.id.layout_live)
    LinearLayout layout_live;
    /**
     * Map controller taken from mMapView in initViews and cleared in onDestroy; the network
     * callbacks use it without a null check.
     */
    private AMap mAmap;
    /**
     * Marker image decoded once in initViews and reused for the contractor marker in
     * getMonitoring.
     */
    private Bitmap mCompanyBitmap;

    private Context mContext;

    private String project_id;
    private int is_started;
    private String company_name;
    private OrderInfoProjectBean mSchedule;
    private TakePhotoPopWin mTakePhotoPopWin;
    private TXLivePlayer mLivePlayer;
    private Subscription mPlaySubscription;
    /**
     * Cached stream url: empty until the first successful getUrlPlay response, after which
     * startLive plays it without asking the server again.
     */
    private String rtmpUtl;
    private String is_visualcontrol;//是否开通视控，"1"为开通
    private String room_id;//直播ID
    private String url;
    /**
     * True while the live view is showing instead of the map; onClick uses it to ignore taps on
     * the tab that is already active.
     */
    private boolean isLiveTab = false;

    @Override
    protected void initParams(Bundle intentBundle, Bundle savedInstanceState) {
        // Kept because the anonymous callbacks below need a Context and cannot use "this" for the
        // activity.
        mContext = this;
        project_id = intentBundle.getString("project_id");
        // getInt returns 0 when the key is absent, so a missing value reads as not started.
        is_started = intentBundle.getInt("is_started");
        company_name = intentBundle.getString("company_name");
        is_visualcontrol = intentBundle.getString("is_visualcontrol");
        room_id = intentBundle.getString("room_id");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_monitor;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mIvHeaderBack.setVisibility(View.VISIBLE);

        mTvHeaderTitle.setText("订单监控");

        mIvHeaderOption.setVisibility(View.VISIBLE);

        // The map view must receive onCreate with the saved state before getMap is called; the
        // later lifecycle calls are forwarded in onResume, onPause and onDestroy.
        mMapView.onCreate(savedInstanceState);
        if (mAmap == null) {
            mAmap = mMapView.getMap();
        }
        UiSettings uiSettings = mAmap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        //隐藏高德地图的定位按钮
        uiSettings.setMyLocationButtonEnabled(false);
        //设置手势放大是以地图中心放大的
        uiSettings.setGestureScaleByMapCenter(true);
        // The location dot style is applied before the first camera move, so the dot is set up by
        // the time the map zooms in.
        setUpMap();
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(MAP_ZOOM_LEVEL);
        mAmap.animateCamera(cameraUpdate);
        mCompanyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_main_marker);
        //初始化WebView
        cWebView.setOnJsCallNativeListener(this);
        // A null, empty or "0" room id means the order has no room, so no page is loaded and no
        // bridge is registered; the web view then stays blank.
        if (!TextUtils.isEmpty(room_id) && !TextUtils.equals("0", room_id)) {
            // user_id and user_token come from the base activity and are passed to the page in the
            // query string.
            url = "https://app.chatroom-service.example/client/chat-room?user_id=" + user_id + "&user_token=" + user_token + "&room_id=" + room_id;
            cWebView.loadUrl(url);
            cWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load instead of proceeding, so the page
                    // stays blank on such an error.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning false keeps every link followed inside this web view instead of
                    // handing it to another app.
                    return false;
                }
            });
            initJs();
        }

        // The screen always starts on the map tab, whatever state a recreated activity had.
        isLiveTab = false;
        // The live entry is shown only when visual control is enabled ("1") and a real room id
        // exists; both conditions are needed because the stream url is requested by room id.
        if ("1".equals(is_visualcontrol) && !TextUtils.isEmpty(room_id) && !"0".equals(room_id)) {
            layout_live.setVisibility(View.VISIBLE);
        } else {
            layout_live.setVisibility(View.GONE);
        }
    }

    private void initJs() {
        // One bridge instance serves every action name; the page reaches it through the
        // "WebNativeJSBridge" object registered at the end of this method.
        WebNativeJSBridge uploadJsBridge = new WebNativeJSBridge(getBaseContext(), cWebView);
        uploadJsBridge.setActionHandler("echo", new EchoHandler());
        uploadJsBridge.setActionHandler("toast", new ToastHandler(getBaseContext()));
        //调用上传图片和视频
        uploadJsBridge.setActionHandler("imageUpload", new ImageUploadHandler(this, uploadJsBridge));
        uploadJsBridge.setActionHandler("voiceUpload", new VoiceUploadHandler(this, uploadJsBridge));
        //清除记录
        uploadJsBridge.setActionHandler("clearWebHistory", new ClearWebHistoryHandler(cWebView));
        ClientInfoHandler clientInfoHandler = new ClientInfoHandler();
        uploadJsBridge.setActionHandler("clientInfo", clientInfoHandler);
        cWebView.addJavascriptInterface(uploadJsBridge, "WebNativeJSBridge");
    }

    /**
     * 设置地图参数
     */
    private void setUpMap() {
        try {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // 自定义系统定位蓝点
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_gps_point));
            // 自定义精度范围的圆形边框颜色
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            // 自定义精度范围的圆形填充颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.strokeWidth(1f);
            // Location refresh interval in milliseconds: 5 * 1000 = 5000, one update every five
            // seconds.
            myLocationStyle.interval(5 * 1000);
            // 显示定位蓝点
            myLocationStyle.showMyLocation(true);
            myLocationStyle.myLocationType(5);

            // 设置定位蓝点的Style
            mAmap.setMyLocationStyle(myLocationStyle);
            // 设置为true表示启动显示定位蓝点，
            mAmap.setMyLocationEnabled(true);
        } catch (Exception e) {
            // Any failure while styling the location layer is only logged, so the map still shows
            // without the dot.
            e.printStackTrace();
        }
    }

    @Override
    protected void doBusiness(Context mContext) {
        // The two requests run on their own and may finish in either order; neither depends on the
        // other's result.
        getOrderDetail();

        getMonitoring();

    }

    /**
     * 获取监控位置
     */
    private void getMonitoring() {
        RetrofitHelper.jsonApi()
                .getMonitoring(user_id, user_token, project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<OrderMonitringBean>() {
                    @Override
                    protected void onSuc(String msg, OrderMonitringBean data) {
                        // The coordinates arrive as strings, and a marker is drawn only when both
                        // are non-empty; each is parsed with Double.parseDouble, once for each of
                        // the three map objects.
                        String constractor_latitude = data.getConstractor_latitude();
                        String constractor_longitude = data.getConstractor_longitude();
                        if (!TextUtils.isEmpty(constractor_latitude)&&!TextUtils.isEmpty(constractor_longitude)){
                            // Each successful response adds a new marker and circle without
                            // removing earlier ones; this method is called once, from doBusiness.
                            mAmap.addMarker(new MarkerOptions()
                                    .zIndex(10.0f)
                                    .draggable(false)
                                    .position(new LatLng(Double.parseDouble(constractor_latitude),Double.parseDouble(constractor_longitude)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(mCompanyBitmap)));

                            // Centres and zooms on the contractor position, overriding the plain
                            // zoom started in initViews.
                            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(constractor_latitude),Double.parseDouble(constractor_longitude)), 15);
                            mAmap.animateCamera(update);

                            // Draws an 800 metre ring around the contractor; a fill alpha of 20
                            // out of 255 keeps it mostly see-through, while the stroke is the same
                            // green at full alpha.
                            mAmap.addCircle(new CircleOptions()
                                    .center(new LatLng(Double.parseDouble(constractor_latitude),Double.parseDouble(constractor_longitude)))
                                    .fillColor(Color.argb(20, 80, 183, 80))
                                    .radius(800)
                                    .strokeWidth(1)
                                    .strokeColor(Color.argb(255, 80, 183, 80)));
                        }


                    }

                    @Override
                    protected void onFail(String msg) {
                        // A server-side failure is shown as a toast with the server's message;
                        // transport errors go to BaseThrowableAction instead.
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * 获取工程详情
     */
    private void getOrderDetail() {
        RetrofitHelper.demandApi()
                .getOrderInfoProject(user_id, user_token, project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<OrderInfoProjectBean>() {
                    @Override
                    protected void onSuc(String msg, OrderInfoProjectBean data) {
                        // Assumes getOrder() is non-null in a successful response; the order
                        // number and address fill the header lines.
                        mTvOrderNo.setText(String.format("订单号：%s", data.getOrder().getProject_no()));
                        mTvOrderAddress.setText(String.format("地    点：%s", data.getOrder().getAddress_show()));
                        // The full response is kept in mSchedule.
                        mSchedule = data;
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    @OnClick({R.id.iv_header_back, R.id.tv_monitor, R.id.tv_order_live, R.id.tv_order_progress, R.id.tv_order_detail,R.id.layout_live})
    public void onClick(View view) {
        // Created for every click but filled only by the two navigation cases.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_order_live:
            // The text tab and the live layout share one path; a tap while the live view is
            // already showing does nothing.
            case R.id.layout_live:
                if (isLiveTab) {
                    return;
                }
                changeToLive();
                break;
            case R.id.tv_monitor:
                // Switching back to the map only swaps visibility and colours; the player object
                // is left as it is, and a later return to live goes through createPlayer, which
                // stops it first.
                if (!isLiveTab) {
                    return;
                }
                // Green marks the active tab and dark grey the inactive one; createPlayer applies
                // the reverse pair.
                mTvMonitor.setTextColor(Color.parseColor("#4DB44C"));
                mTvOrderLive.setTextColor(Color.parseColor("#333333"));
                mMapView.setVisibility(View.VISIBLE);
                mLayoutShikong.setVisibility(View.GONE);
                isLiveTab = false;
                break;
            case R.id.tv_order_progress:
                bundle.putString("project_id", project_id);
                startActivity(ConstructProgressActivity.class, bundle);
                break;
            case R.id.tv_order_detail:
                bundle.putString("project_id", project_id);
                bundle.putString("status", "underway");
                // Passes on the values received in initParams so the detail screen gets the same
                // order context.
                bundle.putInt("is_started", is_started);
                bundle.putString("company_name", company_name);
                startActivity(OrderDetailNoComActivity.class, bundle);
                break;
            default:
        }
    }

    //更换为视控功能
    private void changeToLive() {
        // Runtime permission requests exist only from Android 6.0 (API 23); on older versions the
        // camera permission was granted at install, so playback starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断权限
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                //获得视控播放链接
                                startLive();
                            } else {
                                // A refused camera permission leaves the map tab showing and opens
                                // the base class's tips dialog.
                                showTipsDialog();
                            }
                        }
                    });
        } else {
            startLive();
        }
    }

    private void startLive() {
        // With a cached url the server is not asked again, so repeated switches to live reuse the
        // first url.
        if (!TextUtils.isEmpty(rtmpUtl)) {
            createPlayer(rtmpUtl);
            return;
        }
        // The subscription is kept so onDestroy can unsubscribe it; only this request, not the two
        // made from doBusiness, is cancelled on destroy.
        mPlaySubscription = RetrofitHelper.jsonApi().getUrlPlay(user_id, user_token, room_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<LiveUrlPushBean>() {
                    @Override
                    protected void onSuc(String msg, LiveUrlPushBean data) {
                        rtmpUtl = data.getUrl();
                        // An empty url is cached as empty, so the next tap asks the server again;
                        // nothing changes on screen meanwhile.
                        if (TextUtils.isEmpty(rtmpUtl)) return;
                        createPlayer(rtmpUtl);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    private void createPlayer(String rtmpUrl) {
        // The tab switch happens before the player is built, so the live layout is visible by the
        // time video starts.
        mTvMonitor.setTextColor(Color.parseColor("#333333"));
        mTvOrderLive.setTextColor(Color.parseColor("#4DB44C"));
        mLayoutShikong.setVisibility(View.VISIBLE);
        mMapView.setVisibility(View.GONE);
        isLiveTab = true;
        // Any earlier player is stopped (true also clears its last frame) before it is replaced,
        // so two streams never play at once in the same view.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        //初始化直播对象
        mLivePlayer = new TXLivePlayer(this);
        //绑定播放窗口 此方法可以自由设置播放窗口大小
        mLivePlayer.setPlayerView(mView);
        //启动
        mLivePlayer.startPlay(rtmpUrl, 0);
        // The listener is attached right after startPlay, so events raised between the two calls
        // are not handled here.
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int eventCode, Bundle bundle) {
                LUtil.d("onPlayEvent = " + eventCode);
                // Event -2301 shows a load-failed toast and hides the spinner; 2007 and 2004
                // toggle the spinner as buffering starts and stops.
                if (eventCode == -2301) {
                    ToastUtil.showShort(mContext, "加载失败");
                    loading.setVisibility(View.GONE);
                } else if (eventCode == 2007) {
                    //缓冲开始
                    loading.setVisibility(View.VISIBLE);
                } else if (eventCode == 2004) {
                    //开始播放
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Resumes playback that onPause paused; before the live tab is first opened mLivePlayer is
        // null and nothing happens.
        resumeVideo();
    }

    private void resumeVideo() {
        // Errors from the player are only logged so that a resume or pause failure does not crash
        // the lifecycle callback.
        try {
            if (mLivePlayer != null) {
                mLivePlayer.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pauseVideo() {
        try {
            if (mLivePlayer != null) {
                mLivePlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (null != mMapView) {
            //在activity结束时需要调用mMapView.onDestroy()
            mMapView.onDestroy();
            // Nulling the view makes the check above skip a second onDestroy on the map.
            mMapView = null;
        }
        // After this, any network callback still in flight that reaches mAmap would find it null.
        this.mAmap = null;
        if (mPlaySubscription != null) {
            mPlaySubscription.unsubscribe();
        }

        // The video view is destroyed only when a player was created; a screen that never showed
        // live leaves it untouched.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            if (mView != null) {
                mView.onDestroy();
            }
        }
    }

    /**
     * 上传图片
     */
    @Override
    public void uploadImage() {
        // Same picker as in onUploadSuccess but anchored to the bound root layout; it does not set
        // uploadImageUrl or request_id, so only values stored by an earlier page request are used
        // for the upload.
        mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A timestamped name under temp on external storage keeps each capture separate;
                // the parent directory is created on first use.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                // Compression is configured before either source is used, because getPhotoSuccess
                // reads the compressed path.
                configCompress(takePhoto);
                switch (v.getId()) {
                    case R.id.tv_take_photo:
                        // Taking a photo goes through the base class's permission request with the
                        // target uri; picking from documents needs no target file.
                        requestLocationPermissions(imageUri);
                        break;
                    case R.id.tv_pick_photo:
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        mTakePhotoPopWin.showAtLocation(mLayoutRoot, Gravity.CENTER, 0, 0);
    }

    /**
     * 获取图片成功
     */
    @Override
    protected void getPhotoSuccess(TResult result) {
        final File file = new File(result.getImage().getCompressPath());
        // A missing compressed file ends here with a toast only; the page is sent no result in
        // this case.
        if (!file.exists()) {
            ToastUtil.showShort(getApplicationContext(), "权限不足或找不到该图片");
            return;
        }
        // A picture asked for through nativeApp.uploadImage() has no upload url until the page's
        // own upload request has stored one.
        if (uploadImageUrl == null) {
            notifyUpload("fail");
            return;
        }
        try {
            // The stored upload value is a JSON object whose "url" field is the upload address;
            // optString yields "" when the field is absent.
            JSONObject json = new JSONObject(uploadImageUrl);
            final String uploadUrl = json.optString("url");
            final OkHttpClient client = new OkHttpClient();
            // The file is sent as image/jpeg in a multipart form field named "image", with the
            // file's own name.
            MediaType MediaType_PNG = MediaType.parse("image/jpeg");
            RequestBody fileBody = RequestBody.create(MediaType_PNG, file);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("image", file.getName(), fileBody)
                    .build();
            // 创建请求
            Request request = new Request.Builder()
                    .url(uploadUrl)
                    .post(requestBody)
                    .build();
            // 添加请求至消息队列
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyUpload("fail");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful() && response.body() != null) {
                        ResponseBody body = response.body();
                        // Reading bytes consumes and closes the body; the else branch closes it
                        // explicitly because that path does not read it.
                        String responseStr = new String(body.bytes());
                        if (TextUtils.isEmpty(responseStr)) {
                            notifyUpload("fail");
                            return;
                        }
                        Gson gson = new Gson();
                        UploadImgBean uploadImgBean = null;
                        try {
                            uploadImgBean = gson.fromJson(responseStr, UploadImgBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        // The upload counts as successful only when the response parses and names
                        // the stored file; unparseable JSON leaves the bean null and reports
                        // "fail".
                        if (uploadImgBean == null || TextUtils.isEmpty(uploadImgBean.getName())) {
                            notifyUpload("fail");
                        } else {
                            notifyUpload("success");
                        }
                    } else {
                        if (response.body() != null) response.body().close();
                        notifyUpload("fail");
                    }
                }
            });
        } catch (JSONException e) {
            // A malformed stored upload value is only logged, so neither the page nor the user is
            // told in that case.
            e.printStackTrace();
        }
    }

    /**
     * Reports an upload result both ways: a toast for the user on the UI thread, and a JSON body
     * {"result": msg} sent to the page under the request id stored by onUploadSuccess.
     */
    private void notifyUpload(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the picker if it is still open; any msg other than "success" shows the
                // failure text.
                if (mTakePhotoPopWin != null && mTakePhotoPopWin.isShowing()) {
                    mTakePhotoPopWin.dismiss();
                }
                ToastUtil.showShort(mContext, "success".equals(msg) ? "上传成功" : "上传失败");
            }
        });
        // The response to the page is sent on the calling thread, which for upload results is the
        // HTTP callback thread; without a stored bridge only the toast is shown.
        if (uploadJsBridge != null) {
            try {
                //给网页返回状态，是否上传成功
                JSONObject resultJson = new JSONObject();
                resultJson.put("result", msg);
                uploadJsBridge.sendResponse(request_id, resultJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取图片失败
     */
    @Override
    protected void getPhotoFail(TResult result, String msg) {
        // A failed capture or pick answers the pending page request with "fail" and shows the
        // library's message.
        if (uploadJsBridge != null) {
            try {
                //给网页返回状态，是否上传成功
                JSONObject resultJson = new JSONObject();
                resultJson.put("result", "fail");
                uploadJsBridge.sendResponse(request_id, resultJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * 取消上传
     */
    @Override
    protected void getPhotoCancel() {
        // Cancelling the picker answers the page with "cancel" so it does not wait for a result
        // that will never come.
        if (uploadJsBridge != null) {
            try {
                //给网页返回状态，是否上传成功
                JSONObject resultJson = new JSONObject();
                resultJson.put("result", "cancel");
                uploadJsBridge.sendResponse(request_id, resultJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showShort(mContext, "取消");
    }

    //需要APP处理的JsBridge对象
    private WebNativeJSBridge uploadJsBridge;
    /**
     * Raw JSON text from the page holding the upload address; null until the page first asks for
     * an upload.
     */
    private String uploadImageUrl;
    /**
     * Id of the page request to answer; each new request overwrites it, so only the latest is
     * answered.
     */
    private String request_id;

    /**
     * 网页请求上传图片，弹出选择图片窗口
     */
    @Override
    public void onUploadSuccess(String request_id, String uploadImageUrl, WebNativeJSBridge jsBridge) {
        // The three values are stored before the picker opens, because getPhotoSuccess,
        // getPhotoFail and getPhotoCancel read them later to answer this request.
        this.uploadImageUrl = uploadImageUrl;
        uploadJsBridge = jsBridge;
        this.request_id = request_id;

        // The popup is built inside runOnUiThread so that it is created on the UI thread whichever
        // thread the handler calls this from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTakePhotoPopWin = new TakePhotoPopWin(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Uri imageUri = Uri.fromFile(file);
                        configCompress(takePhoto);
                        switch (v.getId()) {
                            case R.id.tv_take_photo:
                                requestLocationPermissions(imageUri);
                                break;
                            case R.id.tv_pick_photo:
                                takePhoto.onPickFromDocuments();
                                break;
                        }
                    }
                });
                // Anchored to the first child of the content frame rather than mLayoutRoot; any
                // view attached to the window serves as the anchor for a centred popup.
                mTakePhotoPopWin.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public void onUploadVideoListener(String request_id, String s2, WebNativeJSBridge uploadJsBridge) {

    }

}
