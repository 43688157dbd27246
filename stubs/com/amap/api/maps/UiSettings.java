package com.amap.api.maps;

/**
 * Stand-in for the AMap map SDK's control settings. The stand-in map shows no controls and takes
 * no gestures, so the settings are accepted without effect.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
    }
}
