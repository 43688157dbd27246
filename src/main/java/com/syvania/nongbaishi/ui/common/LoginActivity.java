/*
 * Signs a user in with a phone number and an SMS code. While the views are set up, it stores actor
 * type 0 in preferences and asks for location and phone-state permissions; if they are granted it
 * runs a one-shot AMap location whose first fix fills the province, city, district and coordinate
 * fields. Tapping get-code checks the number, requests a code, pre-fills any code the server
 * returns and starts a 60-second countdown on the button. Tapping login sends the phone, the code,
 * the device token, a device description and those location fields, saves the returned info and
 * opens the identity chooser. onDestroy releases the location client and the countdown
 * subscription.
 */
package com.syvania.nongbaishi.ui.common;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jaeger.library.StatusBarUtil;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.R;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseActivity;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.entity.CaptchaBean;
import com.syvania.nongbaishi.entity.LoginInfoBean;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.utils.common.LUtil;
import com.syvania.nongbaishi.utils.common.SPUtil;
import com.syvania.nongbaishi.utils.common.ToastUtil;
import com.syvania.nongbaishi.utils.common.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.et_login_code)
    EditText mEtLoginCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.iv_geren_unselected)
    ImageView mIvGerenUnselected;
    @BindView(R.id.iv_qiye_unselected)
    ImageView mIvQiyeUnselected;
    @BindView(R.id.layout_geren_choose)
    LinearLayout mLayoutGerenChoose;
    @BindView(R.id.layout_qiye_choose)
    LinearLayout mLayoutQiyeChoose;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    /**
     * initLocation replaces this with a new option before it is used, and destroyLocation sets it
     * to null.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Stays null when the permissions are denied, which is why destroyLocation checks it before
     * use.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Lets the location callback store only the first non-null fix; any later results are ignored.
     */
    private boolean isFirst = true;

    /**
     * These stay null until a fix arrives, and toLogin sends them as they are, so a login before a
     * fix or after a denial passes nulls.
     */
    private String mProvince;
    private String mDistrict;
    private String mCity;
    private String mLatitude;
    private String mLongitude;

    /**
     * Both are re-read from the input fields on each click; the login success callback uses phone
     * as it stands at that moment.
     */
    private String phone;
    private String captcha;
    /**
     * Kept so onDestroy can unsubscribe the running countdown; each call to startCountDown
     * replaces it.
     */
    private Subscriber<Long> subscriber;
    private Context mContext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initParams(Bundle savedInstanceState, Bundle extras) {
        mContext = this;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucent(this);
        // Resets the stored actor type to 0 every time this screen's views are built, before any
        // login.
        SPUtil.put(mContext, "sp_actor_type", 0);
        // Location is requested while the views are set up, so it may still be pending when the
        // user taps login.
        getPermission();
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    private void getPermission() {
        // From Android 6.0 these permissions need a runtime request; RxPermissions.request emits a
        // single Boolean that is true only when all three are granted. On older versions they are
        // granted at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions pers = new RxPermissions(this);
            pers.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                    .ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            try {
                                if (aBoolean) {
                                    initLocation();
                                } else {
                                    // If any permission is denied, a tips dialog is shown and
                                    // location never starts, leaving the location fields null.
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
    }

    private void initLocation() {
        // Built on the application context rather than on this activity; high-accuracy mode with
        // setOnceLocation(true) asks for a single result instead of continuous updates.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //设置为高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：暂不连续定位
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 高德定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null) {
                if (isFirst) {
                    isFirst = false;
                    mProvince = loc.getProvince();
                    mCity = loc.getCity();
                    mDistrict = loc.getDistrict();
                    mLatitude = String.valueOf(loc.getLatitude());
                    mLongitude = String.valueOf(loc.getLongitude());
                }
            } else {
                LUtil.d("定位失败");
            }
        }
    };

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.tv_protocol, R.id.tv_person_info,
            R.id.iv_login_close})
    public void onClick(View view) {
        // The Bundle is filled only for the two agreement pages, which pass the page URL under
        // "param_url" and the title under "param_title" to WebViewActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                judgeCaptcha();
                break;
            case R.id.tv_login://登录
                judgeNull();
                break;
            case R.id.tv_protocol://服务协议
                bundle.putString("param_url",
                        "http://app.sample-host.example/client/agreement?key=register");
                bundle.putString("param_title", "用户服务协议");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_person_info://用户隐私政策
                bundle.putString("param_url",
                        "http://app.sample-host.example/client/agreement?key=privacy_policy");
                bundle.putString("param_title", "个人信息保护及隐私政策");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.iv_login_close://关闭
                finish(false);
                break;
            default:
                break;
        }
    }

    /**
     * 判断正确手机号
     */
    private void judgeCaptcha() {
        // The number is checked only for emptiness and a length of exactly 11 characters; the
        // characters themselves are not checked, so "1234567890a" passes.
        phone = mEtLoginPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mContext, "请输入手机号");
            return;
        }

        if (phone.length() != 11) {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
            return;
        }
        // Focus moves to the code field before the request is sent, so the user can type the code
        // while waiting.
        mEtLoginCode.requestFocus();
        getCaptcha();
    }

    /**
     * 获取验证码
     */
    private void getCaptcha() {
        // Sends the request on the io scheduler and handles the result on the main thread. On
        // success it shows the server message, fills the code field if the server returned a
        // non-empty code, then starts the countdown. On failure it restores the button text and
        // clickability; a thrown error goes to BaseThrowableAction's handling.
        RetrofitHelper.jsonApi()
                .postCaptchaPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<CaptchaBean>() {
                               @Override
                               protected void onSuc(String msg, CaptchaBean captchaBean) {
                                   ToastUtil.showShort(mContext, msg);
                                   if (captchaBean != null && !TextUtils.isEmpty(captchaBean.getCode())) {
                                       mEtLoginCode.setText(captchaBean.getCode());
                                   }
                                   startCountDown();
                               }

                               @Override
                               protected void onFail(String msg) {
                                   mTvGetCode.setText("获取验证码");
                                   mTvGetCode.setClickable(true);
                                   ToastUtil.showShort(mContext, msg);
                               }
                           }, new BaseThrowableAction() {
                               @Override
                               public void call(Throwable e) {
                                   super.call(e);
                               }
                           }
                );
    }

    private void startCountDown() {
        // interval emits 0, 1, 2 … one per second starting after the first second, take(60) stops
        // after 60 values, and the map turns them into 60, 59 … 1. The button therefore shows
        // "60秒" after one second and "1秒" after about sixty, and then onCompleted restores it.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The button is disabled as soon as the countdown is subscribed, so it
                        // cannot be tapped again until onCompleted re-enables it.
                        mTvGetCode.setClickable(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber = new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // mTvGetCode is set to null when the bindings are cleared, so these checks
                        // keep late ticks from touching a released view.
                        if (mTvGetCode != null) {
                            mTvGetCode.setText("获取验证码");
                            mTvGetCode.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long num) {
                        if (mTvGetCode != null) {
                            mTvGetCode.setText(String.format("%s秒", String.valueOf(num)));
                        }
                    }
                });
    }

    /**
     * 非空判断
     */
    private void judgeNull() {
        // Checks only that both fields are non-empty; unlike judgeCaptcha, it does not check the
        // length of the number.
        phone = mEtLoginPhone.getText().toString();
        captcha = mEtLoginCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showShort(mContext, "请输入验证码");
            return;
        }
        toLogin();
    }

    /**
     * 登录
     */
    private void toLogin() {
        // The device token is read from preferences under "sp_device_token" and defaults to an
        // empty string; the device text joins the model, OS version, window size and app version
        // name on separate lines.
        String device_token = (String) SPUtil.get(mContext, "sp_device_token", "");
        String mDevice = "手机型号：" + Build.MODEL
                + "\n系统版本：" + Utils.getDeviceVersion(Build.VERSION.SDK_INT)
                + "\n分辨率：" + Utils.getWindowWidth(this) + "*" + Utils.getWindowHeight(this)
                + "\n应用版本:" + Utils.getVersionName(this);
        RetrofitHelper.jsonApi()
                .postLogin(phone, device_token, captcha, 2, Utils.getVersionCode(mContext),
                        mDevice, mProvince, mCity, mDistrict, mLatitude, mLongitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<LoginInfoBean>() {
                               @Override
                               protected void onSuc(String msg, LoginInfoBean loginInfoBean) {
                                   // Attaches the typed phone to the response before NApp saves
                                   // it. It then opens ChooseIdentityActivity and finishes this
                                   // screen, so Back does not return to it.
                                   loginInfoBean.setPhone(phone);
                                   NApp.getInstance().saveInfo(loginInfoBean);
                                   startActivity(ChooseIdentityActivity.class);
                                   finish();
                               }

                               @Override
                               protected void onFail(String msg) {
                                   ToastUtil.showShort(mContext, msg);
                               }
                           }, new BaseThrowableAction() {
                               @Override
                               public void call(Throwable e) {
                                   super.call(e);
                               }
                           }
                );
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and unsubscribes the countdown, so neither can call back
        // into this destroyed activity.
        super.onDestroy();
        destroyLocation();
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key calls finish(false), and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            if (null != locationClient) {
                locationClient.stopLocation();
            }
            // Clearing both references makes any later call to destroyLocation do nothing.
            locationClient = null;
            locationOption = null;
        }
    }
}
