/*
 * Holds one record's detail data as a plain mutable object: an outer holder wraps a single nested
 * InfoBean, and InfoBean carries text fields, integer flag and counter fields, and a list of
 * strings. No method computes or validates anything. Each getter returns the stored field and each
 * setter overwrites it, so whatever fills the object decides every value. Nothing is initialized:
 * until a setter runs, info and every object field read as null and every int field reads as 0.
 */
package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * The wrapper never creates an InfoBean itself, so callers must null-check getInfo() before
 * reading any nested field.
 */
public class ConstractorDetailBean {


    /**
     * This is the wrapper's only field. It stays null until setInfo is called, and setInfo(null)
     * clears it again.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Because it is declared static, it can be created without an outer ConstractorDetailBean
     * instance and holds no reference to one.
     */
    public static class InfoBean {

        /**
         * Every String field below is stored exactly as given, with no trimming, format check or
         * length limit, and reads as null when never set.
         */
        private String receipt_scope;
        private String service_id;
        private String service_name;
        private String grade;
        private String service_address;
        private String legal_person;
        private String enterprise_name;
        private String enterprise_register;
        private String enterprise_account_name;
        private String enterprise_account_bank;
        private String enterprise_account_no;
        private String business_license;
        private String identity_positive;
        private String identity_against;
        private String introduce;
        private String details;
        /**
         * The int fields from here through collect_status default to 0 when never set, so a reader
         * cannot tell an explicit 0 from a missing value. The class gives no meaning to any
         * particular number.
         */
        private int credentials_status;
        private int product_status;
        private int brand_status;
        private int equity_status;
        /**
         * trader_num and trader_amount are plain ints, so any sum or product a caller builds from
         * them can overflow past 2147483647 unless it is widened to long first.
         */
        private int trader_num;
        private int trader_amount;
        private int collect_status;
        private String service_industry;
        private String service_skill;
        /**
         * The class does not create this list, so it stays null until setCredentials is called.
         * Null and an empty list are distinct states, and callers must handle both.
         */
        private List<String> credentials;

        public String getReceipt_scope() {
            return receipt_scope;
        }

        public void setReceipt_scope(String receipt_scope) {
            this.receipt_scope = receipt_scope;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getService_address() {
            return service_address;
        }

        public void setService_address(String service_address) {
            this.service_address = service_address;
        }

        public String getLegal_person() {
            return legal_person;
        }

        public void setLegal_person(String legal_person) {
            this.legal_person = legal_person;
        }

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

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public int getCredentials_status() {
            return credentials_status;
        }

        public void setCredentials_status(int credentials_status) {
            this.credentials_status = credentials_status;
        }

        public int getProduct_status() {
            return product_status;
        }

        public void setProduct_status(int product_status) {
            this.product_status = product_status;
        }

        public int getBrand_status() {
            return brand_status;
        }

        public void setBrand_status(int brand_status) {
            this.brand_status = brand_status;
        }

        public int getEquity_status() {
            return equity_status;
        }

        public void setEquity_status(int equity_status) {
            this.equity_status = equity_status;
        }

        public int getTrader_num() {
            return trader_num;
        }

        public void setTrader_num(int trader_num) {
            this.trader_num = trader_num;
        }

        public int getTrader_amount() {
            return trader_amount;
        }

        public void setTrader_amount(int trader_amount) {
            this.trader_amount = trader_amount;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }

        public String getService_industry() {
            return service_industry;
        }

        public void setService_industry(String service_industry) {
            this.service_industry = service_industry;
        }

        public String getService_skill() {
            return service_skill;
        }

        public void setService_skill(String service_skill) {
            this.service_skill = service_skill;
        }

        /**
         * Returns the stored list reference itself, not a copy, so adding to or removing from the
         * returned list changes this bean's contents.
         */
        public List<String> getCredentials() {
            return credentials;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show up through getCredentials.
         */
        public void setCredentials(List<String> credentials) {
            this.credentials = credentials;
        }
    }
}
