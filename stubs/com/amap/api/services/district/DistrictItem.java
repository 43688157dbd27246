package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK's district: its name, city code and centre.
 */
public class DistrictItem {

    private final String name;
    private final String citycode;
    private final LatLonPoint center;

    public DistrictItem(String name, String citycode, LatLonPoint center) {
        this.name = name;
        this.citycode = citycode;
        this.center = center;
    }

    public String getName() {
        return name;
    }

    public String getCitycode() {
        return citycode;
    }

    public LatLonPoint getCenter() {
        return center;
    }
}
