package com.syvania.nongbaishi.entity;

/**
 * One saved address, as the address-info call returns it.
 */
public class AddressInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * latitude and longitude are numbers here, unlike the String ones of ResourceListBean.
     */
    public static class InfoBean {

        private String province;
        private String city;
        private String area;
        private String address;
        private double longitude;
        private double latitude;
        private int is_default;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
