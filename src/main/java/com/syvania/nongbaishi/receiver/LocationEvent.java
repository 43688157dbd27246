package com.syvania.nongbaishi.receiver;

/**
 * This event carries a location fix from LocationService. code 0 is a valid fix, 1 an invalid
 * one, which leaves latitude and longitude unset.
 */
public class LocationEvent {

    private int code;
    private double latitude;
    private double longitude;

    public void setCode(int code) {
        this.code = code;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
