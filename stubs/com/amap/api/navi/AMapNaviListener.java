package com.amap.api.navi;

import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

/**
 * Stand-in for the AMap navigation callbacks, as base.BaseNaviActivity implements them. Nothing
 * here calls them: navigation is AMap's web service and cannot be had.
 */
public interface AMapNaviListener {
    void onInitNaviFailure();

    void onInitNaviSuccess();

    void onStartNavi(int type);

    void onNaviInfoUpdate(NaviInfo info);

    void onNaviInfoUpdated(AMapNaviInfo info);

    void onTrafficStatusUpdate();

    void onLocationChange(AMapNaviLocation location);

    void onGetNavigationText(int type, String text);

    void onEndEmulatorNavi();

    void onArriveDestination();

    void onGpsOpenStatus(boolean enabled);

    void onArrivedWayPoint(int index);

    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info);

    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos);

    void OnUpdateTrafficFacility(TrafficFacilityInfo info);

    void onReCalculateRouteForTrafficJam();

    void onReCalculateRouteForYaw();

    void onCalculateRouteFailure(int errorInfo);

    void notifyParallelRoad(int status);

    void hideCross();

    void showCross(AMapNaviCross cross);

    void hideLaneInfo();

    void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] backgroundInfo, byte[] recommendedInfo);

    void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info);

    void updateAimlessModeStatistics(AimLessModeStat stat);
}
