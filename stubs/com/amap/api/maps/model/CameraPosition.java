package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's camera position: where the map is centred and how far it is
 * zoomed. Tilt and bearing are accepted and dropped: the stand-in map is flat and north-up.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
