package com.amap.api.services.district;

import java.util.ArrayList;

/**
 * Stand-in for the AMap search SDK's district answer: the districts found.
 */
public class DistrictResult {

    private final ArrayList<DistrictItem> district;

    public DistrictResult(ArrayList<DistrictItem> district) {
        this.district = district;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }
}
