/*
 * Runs the home screen: an AMap view follows the device location and shows a fixed centre pin plus
 * markers for nearby service providers, fetched from the backend each time the camera stops
 * moving. A left drawer, unlocked only when logged in, shows the user's profile, verification
 * state and unread-message count, refreshed in every onResume. Header controls pick a province,
 * city and district from a three-level picker, resolve it through two chained district searches
 * (city code, then district centre) and recentre the map. They can also open MapChooseActivity,
 * whose result in onActivityResult moves the camera. Location permission is requested through
 * RxPermissions before LocationService starts; the first location fix sets the header city,
 * centres the map and schedules an update check. Because onCameraChangeFinish re-places the pin
 * and reloads markers at the new centre, these recentring paths also refresh the providers shown.
 */
package com.syvania.nongbaishi.ui.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.ChineAreaBean;
import com.syvania.nongbaishi.entity.ConstractorBean;
import com.syvania.nongbaishi.entity.DemandUserInfoBean;
import com.syvania.nongbaishi.entity.MyMsgBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.receiver.CityChooseEvent;
import com.syvania.nongbaishi.service.LocationService;
import com.syvania.nongbaishi.ui.demand.CompanyInfoActivity;
import com.syvania.nongbaishi.ui.demand.MapChooseActivity;
import com.syvania.nongbaishi.ui.demand.MineActivity;
import com.syvania.nongbaishi.ui.demand.MyOrderActivity;
import com.syvania.nongbaishi.ui.demand.NewRealNameAuthActivity;
import com.syvania.nongbaishi.ui.demand.OrderSelectActivity;
import com.syvania.nongbaishi.ui.supplier.CMyOrderActivity;
import com.syvania.nongbaishi.utils.common.AppManager;
import com.syvania.nongbaishi.utils.common.CheckUpdateUtil;
import com.syvania.nongbaishi.utils.common.ChinaAreaUtils;
import com.syvania.nongbaishi.utils.common.DialogUtil;
import com.syvania.nongbaishi.utils.common.NotificationUtils;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.widget.SuperTextView;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {

    /**
     * Six decimals in the US locale so the separator is always '.', which lets Double.valueOf
     * parse the text back; e.g. 31.2304167 formats as "31.230417" and parses to 31.230417.
     */
    private final DecimalFormat df = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
    @BindView(R.id.iv_header_left)
    ImageView mIvHeaderLeft;
    @BindView(R.id.iv_header_option)
    ImageView mIvHeaderOption;
    @BindView(R.id.tv_header_title)
    TextView mTvHeaderTitle;
    @BindView(R.id.iv_city_icon)
    ImageView mIvCityIcon;
    @BindView(R.id.tv_header_city)
    TextView mTvHeaderCity;
    @BindView(R.id.layout_search)
    LinearLayout mLayoutSearch;
    @BindView(R.id.tv_show_search)
    TextView mTvShowSearch;
    @BindView(R.id.iv_main_refresh)
    ImageView mIvMainRefresh;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_create_order)
    SuperTextView mTvCreateOrder;
    @BindView(R.id.iv_main_user)
    ImageView mIvMainUser;
    @BindView(R.id.cv_img)
    CircleImageView mCvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_is_auth)
    TextView mTvIsAuth;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.layout_order)
    LinearLayout mLayoutOrder;
    @BindView(R.id.layout_msg)
    LinearLayout mLayoutMsg;
    @BindView(R.id.layout_dailishang)
    LinearLayout mLayoutDailishang;
    @BindView(R.id.layout_learn)
    LinearLayout mLayoutLearn;
    @BindView(R.id.layout_share)
    LinearLayout mLayoutShare;
    @BindView(R.id.layout_live)
    LinearLayout mLayoutlive;
    @BindView(R.id.tv_exit_login)
    TextView mTvExitLogin;
    @BindView(R.id.layout_left_header)
    RelativeLayout mLayoutLeftHeader;
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    private AMap mAmap;
    /**
     * Last location fix, rounded to six decimals in onMyLocationChange; both stay 0 until a fix
     * arrives, and the locate button treats values not above 0 as no fix.
     */
    private double mLocationLatitude, mLocationLongitude;
    /**
     * Time of the back press that showed the exit toast; onKeyDown compares it with a 2000 ms
     * window.
     */
    private long exitTime;
    private String choose_area;
    private String choose_province;
    private String choose_city;
    /**
     * Stays true until the first usable fix is handled, so the header city, the initial recentre
     * and the update check run once rather than on every fix.
     */
    private boolean isFirst = true;
    /**
     * Provider markers added by getMarkers; each successful load removes every marker in this list
     * from the map before adding the new ones.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    /**
     * Province entries; options2Items holds, per province, its city names and options3Items, per
     * province and city, its district names, so the three lists share indexes for showPickerView.
     */
    private ArrayList<ChineAreaBean.ListBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private Context mContext;
    /**
     * Created lazily by addMarkerInScreenCenter and placed by screen pixels, not by map
     * coordinate.
     */
    private Marker screenMarker;
    /**
     * Camera target from the last finished camera move; the refresh button reloads providers
     * around this point.
     */
    private double screen_latitude, screen_longitude;
    private Bitmap mScreenBitmap;
    private Bitmap mCompanyBitmap;
    /**
     * Zoom used by every recentre in this class, matching the zoomTo(16) set in initViews.
     */
    public static final int MAP_ZOOM_LEVEL = 16;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The MapView needs each lifecycle call forwarded. Locking the drawer closed when logged out
     * stops it being swiped open; when logged in the profile is fetched again so edits made on
     * other screens show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        if (NApp.getInstance().isLogin()) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getUserInfo();
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        unReadNum();
    }

    /**
     * Hides the badge first so a stale count disappears. It reappears only when the server count
     * parses to more than 0; a value such as "99+" fails parsing and is shown as text. An empty
     * value or a failed request leaves the badge hidden.
     */
    private void unReadNum() {
        if (!NApp.getInstance().isLogin()) return;
        mTvMsgCount.setVisibility(View.GONE);
        RetrofitHelper.jsonApi().getMyMsg(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<MyMsgBean>() {
                    @Override
                    protected void onSuc(String msg, MyMsgBean bean) {
                        if (!TextUtils.isEmpty(bean.getUnread_all())) {
                            try {
                                int count = Integer.valueOf(bean.getUnread_all());
                                if (count > 0) {
                                    mTvMsgCount.setVisibility(View.VISIBLE);
                                    mTvMsgCount.setText(bean.getUnread_all());
                                } else {
                                    mTvMsgCount.setVisibility(View.GONE);
                                }
                            } catch (NumberFormatException e) {
                                mTvMsgCount.setVisibility(View.VISIBLE);
                                mTvMsgCount.setText(bean.getUnread_all());
                            }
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

    /**
     * Fills the drawer header from the user-info request and saves the service id under
     * sp_constractor_id, which other code can read. A missing avatar loads the bundled default
     * image; a failed load of a given avatar shows the same image. Only realname_status 1 shows
     * the verified text.
     */
    private void getUserInfo() {
        RetrofitHelper.jsonApi().getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String msg, DemandUserInfoBean bean) {
                        // Without info the header keeps whatever text it showed before.
                        if (bean.getInfo() == null) {
                            return;
                        }
                        //保存service_id到本地
                        SPUtil.put(mContext, "sp_constractor_id", bean.getInfo().getService_id());
                        DemandUserInfoBean.InfoBean info = bean.getInfo();
                        if (TextUtils.isEmpty(info.getAvatar())) {
                            Glide.with(mContext).load(R.drawable.img_xuqiu).into(mCvImg);
                        } else NApp.setImgUrl(info.getAvatar()).error(R.drawable.img_xuqiu).into(mCvImg);

                        mTvName.setText(TextUtils.isEmpty(info.getNickname()) ? "暂无昵称" : info.getNickname());
                        mTvPhone.setText(info.getPhone());
                        mTvIsAuth.setVisibility(View.VISIBLE);
                        if (1 == info.getRealname_status()) {
                            mTvIsAuth.setText("已认证");
                        } else {
                            mTvIsAuth.setText("未认证");
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        mTvName.setText("暂无昵称");
                        mTvIsAuth.setText("未认证");

                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        try {
                            mTvName.setText("暂无昵称");
                            mTvIsAuth.setText("未认证");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Forwarded so the map stops rendering while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Stops LocationService, destroys the map and drops both map references before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        stopService(new Intent(mContext, LocationService.class));
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        mAmap = null;
        super.onDestroy();
    }

    /**
     * Kept as the context for preferences, dialogs, toasts and district searches in the async
     * callbacks.
     */
    @Override
    protected void initParams(Bundle params, Bundle savedInstanceState) {
        mContext = this;
    }

    /**
     * MapView.onCreate must run before getMap, and setUpMap needs mAmap. Writing sp_actor_type 1
     * on each creation decides which order screen layout_order opens and lets judgeRealAuth skip
     * identity choice, unless another screen changes the value later.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        SPUtil.put(mContext, "sp_actor_type", 1);
        if (mAmap == null) {
            mAmap = mMapView.getMap();
        }
        mAmap.setOnMapClickListener(this);
        UiSettings settings = mAmap.getUiSettings();
        settings.setZoomControlsEnabled(false);   //设置缩放按钮不显示
        settings.setMyLocationButtonEnabled(false);   //设置自己定位按钮不显示
        settings.setGestureScaleByMapCenter(true); //设置以地图中心缩放
        setUpMap();
        //设置默认缩放比例
        CameraUpdate update = CameraUpdateFactory.zoomTo(16);
        mAmap.animateCamera(update);

        // From here each location fix reaches onMyLocationChange.
        mAmap.setOnMyLocationChangeListener(this);
        // Decoded once here and reused for every pin and provider marker.
        mScreenBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_screen_location);
        mCompanyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_main_marker);
        getPermission();

        // When system notifications are off, a dialog offers the settings screen: the left button
        // only closes it, the right one closes it and opens the app's notification settings.
        if (!NotificationUtils.isSystemNotificationOpen()) {
            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "提示：系统推送被关闭了，本页面推送开关不生效，点此设置>", 0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_dialog_left:
                            DialogUtil.hideLoadingDialog();
                            break;
                        case R.id.tv_dialog_right:
                            DialogUtil.hideLoadingDialog();
                            NotificationUtils.goAppNotificationSetting(MainActivity.this);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Runtime permissions exist only from API 23, so older versions skip the request.
     * RxPermissions emits a single Boolean, true only when every listed permission is granted;
     * denial shows the tips dialog. This request does not start LocationService; doBusiness does
     * that with its own request.
     */
    private void getPermission() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                try {
                                    if (!aBoolean) {
                                        // permission denied
                                        showTipsDialog();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        try {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_gps_point));// 设置小蓝点的图标
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            myLocationStyle.strokeWidth(1f);// 设置圆形的边框粗细
            myLocationStyle.interval(5000);
            myLocationStyle.showMyLocation(true);
            myLocationStyle.myLocationType(5);
            mAmap.setMyLocationStyle(myLocationStyle);
            mAmap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            mAmap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (cameraPosition != null && cameraPosition.target != null) {
                        LatLng target = cameraPosition.target;
                        screen_latitude = target.latitude;
                        screen_longitude = target.longitude;
                        addMarkerInScreenCenter();
                        getMarkers(screen_latitude, screen_longitude);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在屏幕中心添加一个Marker，这个Marker只是一个图片，并不可直接点击
     */
    private void addMarkerInScreenCenter() {
        try {
            if (null == screenMarker) {
                screenMarker = mAmap.addMarker(new MarkerOptions()
                        .zIndex(99)
                        .title("screen_marker").icon(BitmapDescriptorFactory.
                                fromBitmap(mScreenBitmap)));
                screenMarker.setAnchor(0.5f, 1f);
            }
            //将屏幕中心点的地图位置 转为 屏幕上的像素位置
            LatLng latLng = mAmap.getCameraPosition().target;
            Projection projection = mAmap.getProjection();
            Point screenPosition = projection.toScreenLocation(latLng);
            screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            screenMarker.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取附近的marker
     */
    private void getMarkers(final double latitude, final double longitude) {
        String str_longitude = String.valueOf(longitude);
        String str_latitude = String.valueOf(latitude);
        RetrofitHelper.jsonApi().getConstractorListIndex(user_id, user_token, str_longitude, str_latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<ConstractorBean>() {
                    @Override
                    protected void onSuc(String msg, ConstractorBean bean) {
                        for (int i = 0; i < mMarkers.size(); i++) {
                            if (null != mMarkers.get(i)) {
                                mMarkers.get(i).remove();
                            }
                        }
                        //标记marker点
                        List<ConstractorBean.ListBean> list = bean.getList();
                        if (null != list && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                String str_lat = list.get(i).getApp_latitude();
                                String str_lng = list.get(i).getApp_longitude();
                                // Entries without both coordinates are skipped instead of being
                                // placed at 0,0.
                                if (TextUtils.isEmpty(str_lat) || TextUtils.isEmpty(str_lng)) {
                                    continue;
                                }
                                double slat = Double.valueOf(str_lat);
                                double slng = Double.valueOf(str_lng);
                                Marker marker = mAmap.addMarker(new MarkerOptions()
                                        .zIndex(10)
                                        .title("")
                                        .draggable(false)
                                        .position(new LatLng(slat, slng))
                                        .icon(BitmapDescriptorFactory.fromBitmap(mCompanyBitmap)));
                                mMarkers.add(marker);
                                marker.setObject(list.get(i));
                            }
                            // The click listener is registered only after at least one marker was
                            // added.
                            mAmap.setOnMarkerClickListener(MainActivity.this);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showShort(mContext, msg);
                    }
                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Clears the field too, so the next addMarkerInScreenCenter call creates a new pin.
     */
    private void removeScreenMarker() {
        if (null != screenMarker) {
            screenMarker.remove();
            screenMarker = null;
        }
    }

    /**
     * Location and storage permissions must all be granted before LocationService starts; below
     * API 23 they are granted at install time, so the service starts at once.
     */
    @Override
    protected void doBusiness(Context mContext) {
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            try {
                                if (aBoolean) {
                                    startService(new Intent(mContext, LocationService.class));
                                } else {
                                    // permission denied
                                    showTipsDialog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            startService(new Intent(mContext, LocationService.class));
        }
    }

    @OnClick({R.id.iv_header_left, R.id.iv_city_icon, R.id.tv_header_city, R.id.iv_header_option, R.id.iv_main_refresh, R.id.tv_create_order, R.id.iv_main_user, R.id.layout_order, R.id.layout_msg, R.id.layout_dailishang, R.id.layout_learn, R.id.layout_share, R.id.layout_live, R.id.tv_exit_login, R.id.layout_search, R.id.layout_customer, R.id.layout_left_header})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_customer:
                bundle.putString("param_title", "客服中心");
                bundle.putString("param_url", "https://app.farm-services.example/client/service-center?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            // The area lists are rebuilt before every picker display.
            case R.id.iv_city_icon:
            case R.id.tv_header_city:
                initJsonData();
                showPickerView();
                break;
            // The header text is split on "-": "CityA-DistrictB" sends city "CityA" and area
            // "DistrictB", while text without a dash is sent whole as the city. Request code 1 is
            // the one onActivityResult handles.
            case R.id.layout_search:
                String city_area = mTvHeaderCity.getText().toString();
                String[] city_area_arr = city_area.split("-");
                bundle.putInt("type", 1);
                if (city_area_arr.length > 1) {
                    bundle.putString("city", city_area_arr[0]);
                    bundle.putString("area", city_area_arr[1]);
                } else {
                    bundle.putString("city", city_area);
                }
                startActivityForResult(MapChooseActivity.class, bundle, 1);
                break;
            // With fine location granted, the chosen address text is cleared and providers reload
            // around the last camera centre. Otherwise requestLocation asks again and repeats this
            // action once permission is given.
            case R.id.iv_main_refresh:
                if (new RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    mTvShowSearch.setText("");   //清空下单地点
                    ToastUtil.showShort(mContext, "服务方已刷新");
                    getMarkers(screen_latitude, screen_longitude);
                } else {
                    requestLocation(view.getId());
                }
                break;
            // Ordering needs login first, then location permission, then the verification check in
            // judgeRealAuth.
            case R.id.tv_create_order:
                if (NApp.getInstance().isLogin()) {
                    if (new RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        judgeRealAuth();
                    } else {
                        requestLocation(view.getId());
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Recentres only when permission is granted and both coordinates are above 0.
            // Otherwise the inner break is skipped and requestLocation runs; for this id it only
            // shows the tips dialog on denial and does nothing on grant.
            case R.id.iv_main_user:
                if (new RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (mLocationLatitude > 0 && mLocationLongitude > 0) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng
                                (mLocationLatitude, mLocationLongitude), MAP_ZOOM_LEVEL, 0, 0));
                        mAmap.animateCamera(cameraUpdate);
                        break;
                    }
                }
                requestLocation(view.getId());
                break;
            case R.id.iv_header_left:
                if (NApp.getInstance().isLogin()) {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Logged-in users get the notifications web page; others are sent to login.
            case R.id.iv_header_option:
                if (NApp.getInstance().isLogin()) {
                    bundle.putString("param_url", "https://app.farm-services.example/client2/my-msg?user_id=" + user_id + "&user_token=" + user_token);
                    bundle.putString("param_title", "通知");
                    startActivity(WebViewActivity.class, bundle);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // An sp_actor_type of 1 opens MyOrderActivity; any other value, including the default
            // 0, opens CMyOrderActivity.
            case R.id.layout_order:
                if ((int) SPUtil.get(mContext, "sp_actor_type", 0) == 1) {
                    startActivity(MyOrderActivity.class);
                } else {
                    startActivity(CMyOrderActivity.class);
                }
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            // Same page as the header option, but without a title.
            case R.id.layout_msg:
                bundle.putString("param_url", "https://app.farm-services.example/client2/my-msg?user_id=" + user_id + "&user_token=" + user_token);
                startActivity(WebViewActivity.class, bundle);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.layout_left_header:
                startActivity(MineActivity.class);
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.layout_dailishang:
                judgeDailishang();
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.layout_learn:
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                bundle.putString("param_url", "https://app.farm-services.example/client/nbs-school?user_id=" + user_id + "&user_token=" + user_token);
                bundle.putString("param_title", "佰事学堂");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_share:
                getRealNameStatus();
                break;
            case R.id.layout_live:
                startActivity(TestActivity.class);
                break;
            // The right button of the confirm dialog stops the location service, finishes every
            // activity, opens login and clears the stored user. The drawer is then closed and
            // locked.
            case R.id.tv_exit_login:
                DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "是否确认退出登录？", 10, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_dialog_left:
                                DialogUtil.hideLoadingDialog();
                                break;
                            case R.id.tv_dialog_right:
                                stopService(new Intent(mContext, LocationService.class));
                                AppManager.getAppManager().finishAllActivity();
                                startActivity(LoginActivity.class);
                                NApp.getInstance().exitUser();
                                DialogUtil.hideLoadingDialog();
                                mDrawerLayout.closeDrawer(Gravity.LEFT);
                                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Fetches the user info again so the check uses the current verification state. Status 1 opens
     * the invitation-code web page. Any other status shows a dialog whose right button opens
     * NewRealNameAuthActivity; any button closes the dialog.
     */
    private void getRealNameStatus() {
        RetrofitHelper.jsonApi().getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String msg, DemandUserInfoBean bean) {
                        if (bean.getInfo() == null) {
                            return;
                        }
                        if (1 == bean.getInfo().getRealname_status()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("param_url", "https://app.farm-services.example/client/my-invitation-code?user_id=" + user_id + "&user_token=" + user_token);
                            startActivity(WebViewActivity.class, bundle);
                            mDrawerLayout.closeDrawer(Gravity.LEFT);
                        } else {
                            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "完成使命认证，邀请好友领福利", 13, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.tv_dialog_right) {
                                        DialogUtil.hideLoadingDialog();
                                        startActivity(NewRealNameAuthActivity.class);
                                    }
                                    DialogUtil.hideLoadingDialog();
                                }
                            });
                            mDrawerLayout.closeDrawer(Gravity.LEFT);
                        }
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

    /**
     * The id names the click to resume after the request. Only the refresh and create-order
     * actions are resumed; other ids do nothing on grant, and denial always shows the tips dialog.
     */
    private void requestLocation(final int id) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        try {
                            if (!aBoolean) {
                                // permission denied
                                showTipsDialog();
                            } else if (id == R.id.iv_main_refresh) {
                                mTvShowSearch.setText("");   //清空下单地点
                                ToastUtil.showShort(mContext, "服务方已刷新");
                                getMarkers(screen_latitude, screen_longitude);
                            } else if (id == R.id.tv_create_order) {
                                judgeRealAuth();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Opens a fixed web page without a title and without user parameters.
     */
    private void judgeDailishang() {
        Bundle bundle = new Bundle();
        bundle.putString("param_url", "http://app.farm-services.example/client-agent/login");
        startActivity(WebViewActivity.class, bundle);
    }

    /**
     * Builds the picker lists from ChinaAreaUtils. A "" entry is added when a province has no
     * cities or a city has no districts, so every column has at least one item and indexes stay
     * valid. Example: a province with cities C1 (districts D1, D2) and C2 (none) gives cityList
     * [C1, C2] and areas [[D1, D2], [""]].
     */
    private void initJsonData() {
        ChinaAreaUtils instance = ChinaAreaUtils.getInstance(mContext);
        ArrayList<ChineAreaBean.ListBean> chineArea = instance.getChineArea();
        options1Items = chineArea;
        for (int i = 0; i < options1Items.size(); i++) {
            /**
             * 添加二级列表
             */
            ArrayList<String> cityList = new ArrayList<>();
            //第三级列表
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            if (options1Items.get(i).getChilds_provincial() != null) {
                for (int m = 0; m < options1Items.get(i).getChilds_provincial().size(); m++) {
                    cityList.add(options1Items.get(i).getChilds_provincial().get(m).getName());
                    ArrayList<String> city_AreaList = new ArrayList<>();
                    if (options1Items.get(i).getChilds_provincial().get(m).getChilds_city() == null || options1Items.get(i).getChilds_provincial().get(m).getChilds_city().size() == 0) {
                        city_AreaList.add("");
                    } else {
                        for (int n = 0; n < options1Items.get(i).getChilds_provincial().get(m).getChilds_city().size(); n++) {
                            city_AreaList.add(options1Items.get(i).getChilds_provincial().get(m).getChilds_city().get(n).getName());
                        }
                    }
                    province_AreaList.add(city_AreaList);
                }
            } else {
                cityList.add("");
                ArrayList<String> city_AreaList = new ArrayList<>();
                city_AreaList.add("");
                province_AreaList.add(city_AreaList);
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Selection indexes read the names from the three lists. The header shows "city-district" when
     * the city is not empty, or the province name otherwise; the city and district names are then
     * passed to searchCity to move the map. Only the first column scrolls cyclically.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                choose_province = options1Items.get(options1).getPickerViewText();
                choose_city = options2Items.get(options1).get(option2);
                choose_area = options3Items.get(options1).get(option2).get(options3);
                String str_area;
                if (!TextUtils.isEmpty(options2Items.get(options1).get(option2))) {
                    str_area = options2Items.get(options1).get(option2) + "-" + options3Items.get(options1).get(option2).get(options3);
                } else {
                    str_area = choose_province;
                }

                String cityText = options2Items.get(options1).get(option2);
                String areaText = options3Items.get(options1).get(option2).get(options3);
                mTvHeaderCity.setText(str_area);
                searchCity(cityText, areaText);
            }
        }).setTitleText("选择区域").setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleColor(Color.parseColor("#4A4A4A")).setSubmitText("确认").setCancelText("取消")
                .setCancelColor(Color.parseColor("#9B9B9B")).setSubmitColor(Color.parseColor("#FF7657"))
                .setTextColorOut(Color.parseColor("#A9A9A9")).setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#3A3A3A")).setContentTextSize(16)
                .setOutSideCancelable(true).setCyclic(true, false, false).build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Searches at city level to get the city code, then passes it with the district name to
     * searchArea. An empty result ends the chain and leaves the map where it is.
     */
    private void searchCity(final String cityText, final String area) {
        final DistrictSearch districtSearch = new DistrictSearch(mContext);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywordsLevel("city");
        districtSearchQuery.setKeywords(cityText);//传入关键字
        districtSearchQuery.setShowBoundary(false);
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                if (districtResult.getDistrict().isEmpty()) return;
                String city_code = districtResult.getDistrict().get(0).getCitycode();
                searchArea(city_code, area);  //查询地区区域
            }
        });
        districtSearch.searchDistrictAsyn(); //异步搜索
    }

    /**
     * 搜索区域
     */
    private void searchArea(final String city_code, final String area) {
        final DistrictSearch districtSearch = new DistrictSearch(mContext);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywordsLevel("district");
        districtSearchQuery.setKeywords(area);//传入关键字
        districtSearchQuery.setShowBoundary(false);//设置是否返回行政区边界坐标点
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                double latitude = 0;
                double longitude = 0;
                ArrayList<DistrictItem> district = districtResult.getDistrict();
                if (district.isEmpty()) return;
                //防止在不同城市重名,匹配城市
                if (district.size() > 1) {
                    for (int j = 0; j < district.size(); j++) {
                        if (area.equals(district.get(j).getName())) {
                            if (city_code.equals(district.get(j).getCitycode())) {
                                latitude = district.get(j).getCenter().getLatitude();
                                longitude = district.get(j).getCenter().getLongitude();
                                break;
                            }
                        }
                    }
                } else {
                    latitude = district.get(0).getCenter().getLatitude();
                    longitude = district.get(0).getCenter().getLongitude();
                }
                // No match leaves both values at 0, so the first result is used instead.
                if (latitude == 0 || longitude == 0) {
                    latitude = district.get(0).getCenter().getLatitude();
                    longitude = district.get(0).getCenter().getLongitude();
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), MAP_ZOOM_LEVEL);
                mAmap.animateCamera(cameraUpdate);
            }
        });
        districtSearch.searchDistrictAsyn(); //异步搜索
    }

    /**
     * 最新下单之选择位置之后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data.getExtras() != null) {
            double select_latitude = data.getExtras().getDouble("addr_latitude");  //纬度
            double select_longitude = data.getExtras().getDouble("addr_longitude"); //经度
            mTvShowSearch.setText(data.getExtras().getString("addr_street"));  //设置下单地址
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(select_latitude, select_longitude), MAP_ZOOM_LEVEL);
            mAmap.moveCamera(cameraUpdate);
        }
    }

    //判断是否实名认证
    private void judgeRealAuth() {
        RetrofitHelper.jsonApi().getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<DemandUserInfoBean>() {
                    @Override
                    protected void onSuc(String msg, DemandUserInfoBean bean) {
                        if (bean.getInfo() == null) {
                            return;
                        }
                        //保存service_id到本地
                        SPUtil.put(mContext, "sp_constractor_id", bean.getInfo().getService_id());
                        if (bean.getInfo().getRealname_status() == 0) {  //未认证
                            DialogUtil.showDialog(mContext, R.drawable.ic_dialog_warm, "您还未进行实名认证\n实名认证可下单", 4, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.tv_dialog_left:
                                            DialogUtil.hideLoadingDialog();
                                            break;
                                        case R.id.tv_dialog_right:
                                            Bundle bundle = new Bundle();
                                            startActivity(NewRealNameAuthActivity.class, bundle);
                                            DialogUtil.hideLoadingDialog();
                                            break;
                                    }
                                }
                            });
                        } else if ((int) SPUtil.get(mContext, "sp_actor_type", 0) == 0) {
                            startActivity(ChooseIdentityActivity.class);
                        } else {
                            startActivityWithLogin(OrderSelectActivity.class);
                        }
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

    /**
     * Waits 1 second, then runs the update check on the main thread with false as its argument;
     * onMyLocationChange calls this only on the first usable fix.
     */
    private void checkUpdate() {
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        new CheckUpdateUtil(mContext).checkUpdate(false);
                    }
                });
    }

    /**
     * AMap定位蓝点的监听回调
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location == null) return;
        try {
            Bundle bundle = location.getExtras();
            mLocationLatitude = location.getLatitude();
            mLocationLongitude = location.getLongitude();
            mLocationLatitude = Double.valueOf(df.format(mLocationLatitude));
            mLocationLongitude = Double.valueOf(df.format(mLocationLongitude));
            if (!isFirst) {
                return;
            }
            if (bundle != null) {
                String City = bundle.getString("City");
                String District = bundle.getString("District");
                SPUtil.put(mContext, "sp_city", City);
                SPUtil.put(mContext, "sp_area", District);
                mTvHeaderCity.setText(String.format("%s-%s", City, District));
            } else {
                mTvHeaderCity.setText("上海市");
            }
            // A fix with a coordinate not above 0 ends first-fix handling without recentring or
            // checking for updates.
            if (!(mLocationLatitude > 0) || !(mLocationLongitude > 0)) {
                isFirst = false;
                return;
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mLocationLatitude, mLocationLongitude), MAP_ZOOM_LEVEL);
            mAmap.animateCamera(cameraUpdate);
            if (isFirst) {   //判断版本
                checkUpdate();
            }
            isFirst = false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * The list entry stored on the marker in getMarkers supplies the service id for
     * CompanyInfoActivity. Returning true consumes the click. The screen pin is set unclickable,
     * so only provider markers reach this.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        ConstractorBean.ListBean bean = (ConstractorBean.ListBean) marker.getObject();
        Bundle bundle = new Bundle();
        bundle.putString("constractor_id", bean.getService_id());
        startActivity(CompanyInfoActivity.class, bundle);
        return true;
    }

    /**
     * Event bus subscriber; only type 1 events are handled. The header shows the chosen city name
     * and the map animates to the centre of the first district-search result; an empty result
     * leaves the map unchanged.
     */
    @Subscriber
    private void setCityReset(CityChooseEvent event) {
        if (event.getType() != 1) return;
        mTvHeaderCity.setText(event.getCityListBean().getName());
        //根据城市名称设置坐标中心
        final DistrictSearch districtSearch = new DistrictSearch(mContext);
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(event.getCityListBean().getName());//传入关键字
        districtSearchQuery.setShowBoundary(false);//是否返回边界值
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                if (districtResult.getDistrict().isEmpty()) return;
                double latitude = districtResult.getDistrict().get(0).getCenter().getLatitude();
                double longitude = districtResult.getDistrict().get(0).getCenter().getLongitude();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), MAP_ZOOM_LEVEL);
                mAmap.animateCamera(cameraUpdate);
            }
        });
        districtSearch.searchDistrictAsyn(); //异步搜索
    }

    long headerLastClickTime = 0;
    int clickCount = 0;

    /**
     * While the drawer is open, any key closes it and is consumed. Back presses must come within
     * 2000 ms of the toast: presses at 0 ms and 1500 ms exit, while a second press at 2500 ms only
     * shows the toast again. Exiting stops LocationService before finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                stopService(new Intent(mContext, LocationService.class));
                finish(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
