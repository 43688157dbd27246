package com.amap.api.navi;

/**
 * Stand-in for the AMap navigation view's callbacks, as base.BaseNaviActivity implements them.
 * Nothing here calls them: navigation is AMap's web service and cannot be had.
 */
public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();
}
