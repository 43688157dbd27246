package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * Notices of the demand side; status "1" marks one read.
 */
public class NoticeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String desc;
        private String status;
        private String time_show;

        public String getDesc() {
            return desc;
        }

        public String getStatus() {
            return status;
        }

        public String getTime_show() {
            return time_show;
        }
    }
}
