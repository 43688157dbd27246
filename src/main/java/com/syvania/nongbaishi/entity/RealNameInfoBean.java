package com.syvania.nongbaishi.entity;

/**
 * The stored real-name auth: names, number, card pictures and state.
 */
public class RealNameInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * realname_status is text here ("1" = passed), unlike DemandUserInfoBean.
     */
    public static class InfoBean {

        private String realname;
        private String idcard_no;
        private String idcard_front;
        private String idcard_back;
        private String realname_status;

        public String getRealname() {
            return realname;
        }

        public String getIdcard_no() {
            return idcard_no;
        }

        public String getIdcard_front() {
            return idcard_front;
        }

        public String getIdcard_back() {
            return idcard_back;
        }

        public String getRealname_status() {
            return realname_status;
        }
    }
}
