/*
 * Runs the splash screen: it styles the window, shows a splash image, and on first use asks the
 * user to accept an agreement before going on. Once accepted, now or on an earlier launch, it
 * requests location and phone-state permissions, starts a one-shot location fix, and schedules
 * navigation at the same time. Navigation does not wait for the permission result. A zero-second
 * timer picks the next screen from the stored first-launch flag and the login state. A logged-in
 * user goes through an auto-login request whose stored actor type selects the destination.
 * onDestroy releases the bitmap and the location client that these steps created.
 */
package com.syvania.nongbaishi.ui.common;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.ui.fragment.AgreementDialogFragment;
import com.syvania.nongbaishi.ui.supplier.SupplierActivity;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    /**
     * First-launch flag read in initParams from a key built from the app version name, so it
     * defaults to true whenever that version-specific key has never been stored; startIntent uses
     * it to choose GuideActivity over MainActivity.
     */
    private boolean is_first = true;

    private AgreementDialogFragment agreementDialogFragment;

    /**
     * Address and coordinates filled only by the first non-null fix that locationListener
     * receives.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mLatitude;
    private String mLongitude;

    private Context mContext;

    @BindView(R.id.iv_splash)
    ImageView mIvSplash;

    /**
     * Delay in seconds before startIntent navigates; 0 makes the timer fire right away, though
     * still through the io scheduler and back onto the main thread.
     */
    private static final int SPLASH_INTERVAL = 0;
    /**
     * Default splash decoded in setDefaultSplash and kept so onDestroy can recycle its pixel
     * memory.
     */
    private Bitmap mSplashBitmap;

    /**
     * Replaced by a fresh option object in initLocation and nulled in destroyLocation.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private AMapLocationClient locationClient = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the decoded pixels, and nulling the field stops later code from touching
        // a recycled bitmap.
        if (mSplashBitmap != null) {
            mSplashBitmap.recycle();
            mSplashBitmap = null;
        }
        destroyLocation();
    }

    /**
     * Guards locationListener so that only the first non-null location is copied into the address
     * and coordinate fields.
     */
    private boolean isFirst = true;

    private void getPermission() {
        try {
            // Only Android M and later grant these permissions at runtime; earlier versions grant
            // them at install, so the else branch starts location directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                try {
                                    // RxPermissions emits true here only when all three requested
                                    // permissions are granted; one denial routes to the tips
                                    // dialog instead of location.
                                    if (aBoolean) {
                                        initLocation();
                                    } else {
                                        showTipsDialog();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                initLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the client from the application context, so it does not hold this activity. It
     * attaches locationListener and asks for a single high-accuracy fix. destroyLocation later
     * stops and releases this client.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        locationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null result is only logged and leaves isFirst set, so a later non-null callback
            // can still fill the fields.
            if (location == null) {
                LUtil.d("定位失败");
            } else {
                if (isFirst) {
                    isFirst = false;
                    //省
                    mProvince = location.getProvince();
                    //市
                    mCity = location.getCity();
                    //区
                    mDistrict = location.getDistrict();
                    //纬度
                    mLatitude = String.valueOf(location.getLatitude());
                    //经度
                    mLongitude = String.valueOf(location.getLongitude());
                }
            }
        }
    };

    @Override
    protected void initParams(Bundle savedInstanceState, Bundle bundle) {
        try {
            mContext = this;
            // The key is the current version name with "sp_is_first_in" appended, so a new version
            // name reads a different key and falls back to the default true.
            is_first = (boolean) SPUtil.get(mContext, Utils.getVersionName(mContext) + "sp_is_first_in", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutId() {
        // On M and later the status bar turns transparent with dark icons, and the layout extends
        // under it; KitKat up to L uses the translucent-status window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On P and later, SHORT_EDGES lets the splash draw into a display cutout area along the
        // short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        return R.layout.activity_splash;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The splash image is set first, so it is visible behind the agreement dialog when the
        // dialog is shown.
        setDefaultSplash();
        showAgreementDialog();
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    protected void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void showAgreementDialog() {
        // "sp_agree_show" is written true only in onAgree, so the dialog appears on every launch
        // until the user agrees once.
        boolean agreeShow = (boolean) SPUtil.get(mContext, "sp_agree_show", false);
        if (agreeShow) {
            getPermission();
            startIntent();
        } else {
            // The dialog and its listener are created only once and reused if this method runs
            // again.
            if (agreementDialogFragment == null) {
                agreementDialogFragment = new AgreementDialogFragment();
                agreementDialogFragment.setOnAgreementAgreeListener(new AgreementDialogFragment.OnAgreementAgreeListener() {
                    @Override
                    public void onAgree() {
                        // Agreeing runs the same steps as an already-agreed launch, then stores
                        // the flag so the next launch skips the dialog; disagreeing closes the
                        // splash without navigating.
                        setDefaultSplash();
                        getPermission();
                        startIntent();
                        SPUtil.put(mContext, "sp_agree_show", true);
                    }

                    @Override
                    public void onDisagree() {
                        finish();
                    }
                });
            }
            agreementDialogFragment.show(getSupportFragmentManager(), "agreementDialog");
        }
    }

    //设置默认的闪屏图
    private void setDefaultSplash() {
        // Decodes the bundled splash first so it is available as the fallback. A stored logo path
        // whose file exists is loaded with Glide; an empty path or a missing file shows the
        // bundled bitmap. Any exception is only printed.
        try {
            mSplashBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.splash);
            String logoPath = (String) SPUtil.get(mContext, "sp_splash_logo", "");
            if (!TextUtils.isEmpty(logoPath)) {
                File file = new File(logoPath);
                if (file.exists()) {
                    Glide.with(getApplicationContext()).load(file).into(mIvSplash);
                } else {
                    mIvSplash.setImageBitmap(mSplashBitmap);
                }
                getSplash();
            } else {
                getSplash();
                // Only this branch checks the view for null before setting the bitmap.
                if (mIvSplash != null) {
                    mIvSplash.setImageBitmap(mSplashBitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSplash() {
    }

    //跳转指定界面
    private void startIntent() {
        try {
            Observable.timer(SPLASH_INTERVAL, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Routing: a logged-in user always goes to toUserLogin; otherwise a
                            // first launch opens GuideActivity and a later launch opens
                            // MainActivity. Each path finishes the splash with no transition
                            // animation.
                            if (is_first) {
                                if (NApp.getInstance().isLogin()) {
                                    toUserLogin();
                                } else {
                                    startActivity(GuideActivity.class);
                                    overridePendingTransition(0, 0);
                                    finish();
                                }
                            } else {
                                if (NApp.getInstance().isLogin()) {
                                    toUserLogin();
                                } else {
                                    startActivity(MainActivity.class);
                                    overridePendingTransition(0, 0);
                                    finish();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //已经登录的户自动登录
    private void toUserLogin() {
        // Attempts auto-login only when both the stored user id and the token are non-empty,
        // sending the device token saved under "sp_device_token". A successful response routes by
        // the stored actor type. A failure response, an error, or a missing id or token all fall
        // back to MainActivity.
        final String deviceToken = (String) SPUtil.get(mContext, "sp_device_token", "");

        if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(user_token)) {
            RetrofitHelper.jsonApi()
                    .postLoginAuto(user_id, user_token, deviceToken, 2, null, null, null, null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseAction<LoginInfoBean>() {
                        @Override
                        protected void onSuc(String msg, LoginInfoBean loginInfo) {
                            //判断身份
                            int actor_type = (int) SPUtil.get(mContext, "sp_actor_type", 0);
                            // The actor type defaults to 0. For example, 0 opens
                            // ChooseIdentityActivity, 1 opens MainActivity, and any other value,
                            // such as 2, opens SupplierActivity.
                            if (actor_type == 0) {
                                startActivity(ChooseIdentityActivity.class);
                            } else if (actor_type == 1) {
                                startActivity(MainActivity.class);
                            } else {
                                startActivity(SupplierActivity.class);
                            }

                            overridePendingTransition(0, 0);
                            finish();
                        }

                        @Override
                        protected void onFail(String msg) {
                            // This fallback and the ones below finish the splash without the
                            // zero-animation override used on the success path.
                            startActivity(MainActivity.class);
                            finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            startActivity(MainActivity.class);
                            finish();
                        }
                    });
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * Ignore the back button on the splash screen
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // Calls onDestroy and then stopLocation on the client, then clears both fields, so a
        // second call finds null and does nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            if (null != locationClient) {
                locationClient.stopLocation();
            }
            locationClient = null;
            locationOption = null;
        }
    }
}
