package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's "my location" dot style. Only the interval matters to the
 * stand-in map (it is the minimum time between location updates); the drawing attributes are
 * accepted without effect.
 */
public class MyLocationStyle {

    private long interval = 2000;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
