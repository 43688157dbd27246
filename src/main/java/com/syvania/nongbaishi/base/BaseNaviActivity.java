/*
 * Base for AMap navigation screens on top of BaseActivity. It obtains and initialises a
 * TTSController before BaseActivity's setup runs, stops speech in onPause, and destroys it in
 * onDestroy. Every navigation and navigation-view callback is implemented as an empty method, or
 * as returning false for onNaviBackClick, so subclasses override only the events they use.
 */
package com.syvania.nongbaishi.base;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.syvania.nongbaishi.utils.common.TTSController;

public abstract class BaseNaviActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Null after onDestroy, or if getInstance threw. The null checks in onPause and onDestroy rely
     * on this.
     */
    protected TTSController mTtsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The speech setup is in its own try block and uses the application context, so a failing
        // engine still lets BaseActivity build the screen.
        try {
            // 获取 TTSController 实例
            mTtsManager = TTSController.getInstance(getApplicationContext());
            // 初始化语音引擎
            mTtsManager.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any speech in progress when the screen leaves the foreground.
        if (mTtsManager != null) {
            mTtsManager.stopSpeaking();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the engine and clearing the field means a later onPause does nothing.
        if (mTtsManager != null) {
            mTtsManager.destroy();
            mTtsManager = null;
        }
    }

    /**
     * From here on, each listener callback is a no-op, and the navigation engine's events are
     * ignored unless a subclass overrides them.
     */
    @Override
    public void onInitNaviFailure() {

    }


    @Override
    public void onInitNaviSuccess() {

    }


    @Override
    public void onStartNavi(int type) {

    }

    /**
     * 当前导航信息更新回调
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }


    @Override
    public void onTrafficStatusUpdate() {

    }


    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }


    @Override
    public void onGetNavigationText(int arg0, String arg1) {

    }


    @Override
    public void onEndEmulatorNavi() {

    }


    @Override
    public void onArriveDestination() {

    }


    @Override
    public void onGpsOpenStatus(boolean isEnable) {

    }


    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviinfo) {

    }


    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {

    }


    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {

    }


    @Override
    public void onNaviViewLoaded() {

    }


    @Override
    public void onArrivedWayPoint(int arg0) {

    }


    @Override
    public void onNaviMapMode(int arg0) {

    }


    @Override
    public void onNaviCancel() {

    }


    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    //是否锁车，true表示锁车，false表示解锁
    @Override
    public void onLockMap(boolean lockOrReset) {
    }

    @Override
    public void onNaviTurnClick() {

    }


    @Override
    public void onNextRoadClick() {

    }


    @Override
    public void onScanViewButtonClick() {

    }


    @Override
    public void onReCalculateRouteForTrafficJam() {

    }


    @Override
    public void onReCalculateRouteForYaw() {

    }


    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }


    @Override
    public void notifyParallelRoad(int status) {

    }


    @Override
    public void hideCross() {

    }


    @Override
    public void showCross(AMapNaviCross arg0) {

    }


    @Override
    public void hideLaneInfo() {

    }


    @Override
    public void onNaviSetting() {

    }


    /**
     * The lane arrays and background and recommendation bytes are ignored here. A subclass that
     * draws lanes must override this method.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfo, byte[] backgroundInfo, byte[] recommenInfo) {

    }


    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo arg0) {

    }




    /**
     * The aimless-mode congestion and statistics updates are also dropped unless overridden.
     */
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

}
