package com.syvania.nongbaishi.entity;

/**
 * The demand user's own centre: profile, balance and auth states.
 */
public class DemandUserInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * realname_status is 0 before the real-name auth and 1 after it.
     */
    public static class InfoBean {

        private String avatar;
        private String nickname;
        private String phone;
        private String realname;
        private String balance;
        private String cert_type;
        private String demand_credit;
        private String enterprise_id;
        private String service_id;
        private int enterprise_status;
        private int realname_status;
        private int service_status;
        private int is_send_message;
        private int notice_status;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealname() {
            return realname;
        }

        public String getBalance() {
            return balance;
        }

        public String getCert_type() {
            return cert_type;
        }

        public String getDemand_credit() {
            return demand_credit;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getService_id() {
            return service_id;
        }

        public int getEnterprise_status() {
            return enterprise_status;
        }

        public int getRealname_status() {
            return realname_status;
        }

        public int getService_status() {
            return service_status;
        }

        public int getIs_send_message() {
            return is_send_message;
        }

        public int getNotice_status() {
            return notice_status;
        }
    }
}
