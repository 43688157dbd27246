package com.syvania.nongbaishi.entity;

/**
 * The supplier's own centre: profile and auth states.
 */
public class ConstractorInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The *_status fields are text codes ("1", "2"); the two flags are ints.
     */
    public static class InfoBean {

        private String avatar;
        private String nickname;
        private String phone;
        private String type;
        private String grade;
        private String credit;
        private String cert_type;
        private String cert_desc;
        private String business_status;
        private String certificate_name;
        private String certificate_status;
        private String constractor_status;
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

        public String getType() {
            return type;
        }

        public String getGrade() {
            return grade;
        }

        public String getCredit() {
            return credit;
        }

        public String getCert_type() {
            return cert_type;
        }

        public String getCert_desc() {
            return cert_desc;
        }

        public String getBusiness_status() {
            return business_status;
        }

        public String getCertificate_name() {
            return certificate_name;
        }

        public String getCertificate_status() {
            return certificate_status;
        }

        public String getConstractor_status() {
            return constractor_status;
        }

        public int getIs_send_message() {
            return is_send_message;
        }

        public int getNotice_status() {
            return notice_status;
        }
    }
}
