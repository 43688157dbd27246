package com.syvania.nongbaishi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.syvania.nongbaishi.NApp;
import com.syvania.nongbaishi.base.BaseAction;
import com.syvania.nongbaishi.base.BaseThrowableAction;
import com.syvania.nongbaishi.network.RetrofitHelper;
import com.syvania.nongbaishi.receiver.LocationEvent;
import com.syvania.nongbaishi.utils.common.SPUtil;

import java.text.DecimalFormat;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 后台更新定位信息
 *
 */
public class LocationService extends Service {

    /**
     * This interval is in seconds. It is multiplied by 1000 when it is set on the location option.
     */
    private static final int LOCATION_INTERVAL = 60;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    // 格式化为6位小数点
    private DecimalFormat decimalFormat = new DecimalFormat("0.000000");
    //声明定位回调监听器
    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                try {
                    double mLatitude_new = amapLocation.getLatitude();
                    double mLongitude_new = amapLocation.getLongitude();
                    LocationEvent locationEvent = new LocationEvent();
                    // Only a fix with both coordinates positive counts as valid (code 0). Anything
                    // else, including 0,0, posts code 1 and is neither stored nor uploaded.
                    if(mLatitude_new > 0 && mLongitude_new > 0) {
                        locationEvent.setCode(0);
                        locationEvent.setLatitude(mLatitude_new);
                        locationEvent.setLongitude(mLongitude_new);
                        // Coordinates are stored as six-decimal strings, for example 121.4737
                        // becomes "121.473700".
                        SPUtil.put(getApplicationContext(), "sp_latest_latitude", decimalFormat.format(mLatitude_new));
                        SPUtil.put(getApplicationContext(), "sp_latest_longitude", decimalFormat.format(mLongitude_new));
                        uploadPos(decimalFormat.format(mLatitude_new), decimalFormat.format(mLongitude_new));
                    }else{
                        locationEvent.setCode(1);
                    }

                    // This is posted on every callback with a non-null location, valid or not, so
                    // listeners always learn the outcome.
                    EventBus.getDefault().post(locationEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This runs on every start request. initLocation creates the client only once, so repeated
        // starts do not add more listeners or clients.
        initLocation();
        return START_STICKY; //Service被kill会自动重启
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 设置定位参数
     */
    private void initLocation() {
        try {
            if (locationClient == null) {
                //初始化定位
                locationClient = new AMapLocationClient(this);
                //初始化定位参数
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                //设置定位回调监听
                locationClient.setLocationListener(locationListener);
                //设置高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                // 60 seconds * 1000 gives 60000 ms between fixes.
                int locationInterval = LOCATION_INTERVAL * 1000;
                locationOption.setInterval(locationInterval);//可选，设置定位间隔。默认为2秒

                //设置定位参数
                locationClient.setLocationOption(locationOption);

                // Updates start only when the client was just created. A later start with a live
                // client leaves it untouched.
                locationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传定位信息
     *
     * @param lat
     * @param lon
     */
    private void uploadPos(String lat, String lon) {
        // The upload needs a contractor id other than empty or "0", plus a user id and token.
        // Otherwise the fix is still saved locally but not sent.
        String constructId = NApp.getConstractorId();
        if (TextUtils.isEmpty(constructId) || constructId.equals("0")) {
            return;
        }
        String userId = NApp.getUserId_2();
        if(TextUtils.isEmpty(userId)){
            return;
        }
        String userToken = NApp.getUserToken();
        if(TextUtils.isEmpty(userToken)){
            return;
        }
        // Longitude is passed before latitude here. Results and errors are ignored, so a failed
        // upload is not retried; the next fix sends again.
        RetrofitHelper.jsonApi().postAppLocation(userId, userToken,lon,lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAction<Object>() {
                    @Override
                    protected void onSuc(String msg, Object obj) {
                    }

                    @Override
                    protected void onFail(String msg) {
                    }

                }, new BaseThrowableAction() {
                    @Override
                    public void call(Throwable baseThrowable) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Stop location updates so the client no longer calls back once the service is gone.
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean stopService(Intent name) {
        try {
            // This is the same cleanup as onDestroy. Setting the field to null lets a later
            // initLocation build a new client.
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.stopService(name);
    }
}
