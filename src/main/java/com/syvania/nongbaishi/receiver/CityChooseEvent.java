package com.syvania.nongbaishi.receiver;

import com.syvania.nongbaishi.entity.CityListBean;

/**
 * This event carries a city choice. The type field tells listeners which screen asked for it,
 * either TRIP_CHOOSE or INDEX_TITLE.
 */
public class CityChooseEvent {

    public static int TRIP_CHOOSE = 2;
    public static int INDEX_TITLE = 1;
    private int type;
    private CityListBean mCityListBean;
    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * Each constructor sets only one of the bean and city_name, so the other one stays null.
     */
    public CityChooseEvent(int type, CityListBean mCityListBean) {
        this.type = type;
        this.mCityListBean = mCityListBean;
    }

    public CityChooseEvent(int type,String city_name) {
        this.type = type;
        this.city_name = city_name;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CityListBean getCityListBean() {
        return mCityListBean;
    }

    public void setCityListBean(CityListBean mCityListBean) {
        this.mCityListBean = mCityListBean;
    }
}
