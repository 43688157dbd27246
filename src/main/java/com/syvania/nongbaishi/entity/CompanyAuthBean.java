/*
 * Holds company verification details as one nested Info object. Info has enterprise name,
 * registration and bank account fields, a business license string and two identity strings. All
 * values are plain strings with getters and setters, null until set, and nothing here validates or
 * links them.
 */
package com.syvania.nongbaishi.entity;

public class CompanyAuthBean {

    /**
     * Null until setInfo is called, so callers must check it before reading its fields.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * Static nested, so Info can be built without an outer CompanyAuthBean.
     */
    public static class Info {
        private String enterprise_name;
        private String enterprise_register;
        private String enterprise_account_name;
        private String enterprise_account_bank;
        /**
         * The account number is kept as a String, so leading zeros and long digit runs keep their
         * exact form.
         */
        private String enterprise_account_no;

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getEnterprise_register() {
            return enterprise_register;
        }

        public void setEnterprise_register(String enterprise_register) {
            this.enterprise_register = enterprise_register;
        }

        public String getEnterprise_account_name() {
            return enterprise_account_name;
        }

        public void setEnterprise_account_name(String enterprise_account_name) {
            this.enterprise_account_name = enterprise_account_name;
        }

        public String getEnterprise_account_bank() {
            return enterprise_account_bank;
        }

        public void setEnterprise_account_bank(String enterprise_account_bank) {
            this.enterprise_account_bank = enterprise_account_bank;
        }

        public String getEnterprise_account_no() {
            return enterprise_account_no;
        }

        public void setEnterprise_account_no(String enterprise_account_no) {
            this.enterprise_account_no = enterprise_account_no;
        }

        public String getBusiness_license() {
            return business_license;
        }

        public void setBusiness_license(String business_license) {
            this.business_license = business_license;
        }

        /**
         * Fields declared below their accessors still belong to Info; where they sit has no
         * effect.
         */
        private String business_license;

        public String getIdentity_positive() {
            return identity_positive;
        }

        public void setIdentity_positive(String identity_positive) {
            this.identity_positive = identity_positive;
        }

        public String getIdentity_against() {
            return identity_against;
        }

        public void setIdentity_against(String identity_against) {
            this.identity_against = identity_against;
        }

        /**
         * Kept as two separate strings, with no check that both are set.
         */
        private String identity_positive;
        private String identity_against;


    }
}
