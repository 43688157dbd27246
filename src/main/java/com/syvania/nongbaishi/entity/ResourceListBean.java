package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * The user's resources (land); default_resource_id names the default one.
 */
public class ResourceListBean {

    private String default_resource_id;
    private List<ListBean> list;

    public String getDefault_resource_id() {
        return default_resource_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * latitude and longitude are text, as the screens pass them on in extras.
     */
    public static class ListBean {

        private String resource_id;
        private String province;
        private String city;
        private String area;
        private String address;
        private String latitude;
        private String longitude;
        private String desc;
        private String operation_area;
        private String operation_subject;
        private String operation_subject_show;
        private String pictures;

        public String getResource_id() {
            return resource_id;
        }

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

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getDesc() {
            return desc;
        }

        public String getOperation_area() {
            return operation_area;
        }

        public String getOperation_subject() {
            return operation_subject;
        }

        public String getOperation_subject_show() {
            return operation_subject_show;
        }

        public String getPictures() {
            return pictures;
        }
    }
}
