package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

/**
 * Stand-in for the AMap location SDK's fix: a platform Location plus an error code and the
 * administrative names. Error code 0 means a fix. The stand-in cannot look addresses up, so the
 * names are empty unless the platform fix carries them as extras ("Province", "City", "District",
 * "Address") or someone sets them.
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";

    /** A failed attempt: no coordinates, a non-zero code and a reason. */
    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** A fix handed on from the platform's LocationManager. */
    public AMapLocation(Location fix) {
        super(fix);
        Bundle extras = fix.getExtras();
        if (extras != null) {
            province = extras.getString("Province", "");
            city = extras.getString("City", "");
            district = extras.getString("District", "");
            address = extras.getString("Address", "");
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
