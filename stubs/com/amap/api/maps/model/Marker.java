package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's marker: what AMap.addMarker returns. It keeps its options, the
 * object the app attaches and whether it is clickable. remove() takes it off the map
 * (AMap.getMapScreenMarkers no longer lists it).
 */
public class Marker {

    private final MarkerOptions options;
    private Object object;
    private boolean clickable = true;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setAnchor(float anchorU, float anchorV) {
        // the stand-in draws nothing, so the anchor has no effect
    }

    public void setPositionByPixels(int x, int y) {
        // pins the marker to a screen point; the stand-in draws nothing, so there is nothing to move
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
