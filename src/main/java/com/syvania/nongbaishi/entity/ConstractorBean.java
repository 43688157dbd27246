package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * Suppliers to mark on the map, with their last app position as text.
 */
public class ConstractorBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String service_id;
        private String app_latitude;
        private String app_longitude;

        public String getService_id() {
            return service_id;
        }

        public String getApp_latitude() {
            return app_latitude;
        }

        public String getApp_longitude() {
            return app_longitude;
        }
    }
}
