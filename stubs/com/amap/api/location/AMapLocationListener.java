package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's fix callback (the real SDK is not available here).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
