/*
 * Holds identifiers for one parent record plus a list of ListBean entries, each a set of text and
 * numeric fields with a boolean flag. Nothing is computed: getters return stored values and
 * setters replace them, with no check that entry fields agree with the outer ones. Object fields
 * start as null, numbers as 0 and the flag as false until set.
 */
package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * 报价
 */
public class OfferBean {

    /**
     * The outer offer_id is independent of each entry's offer_id; the class neither compares nor
     * copies between them.
     */
    private String offer_id;
    private String demand_id;
    private String demand_no;

    private List<ListBean> list;

    public static class ListBean {

        private String offer_id;
        private String service_id;
        private String service_name;
        private String offer_type;
        private String offer_type_desc;
        /**
         * money is text, so any total over the list requires parsing each entry's value first.
         */
        private String money;
        private String start_time;
        private String stop_time;
        /**
         * first_rate_number is a double kept beside the String first_rate. The two are set
         * separately and neither is derived from the other, so they can disagree.
         */
        private double first_rate_number;
        private String first_rate;
        private String time_limit;
        private String ext_desc;
        /**
         * Unlike the flag in IndustryBean, this flag is not transient, so any serializer that
         * writes non-transient fields includes it. It defaults to false.
         */
        private boolean isCheckd;

        public String getExt_desc() {
            return ext_desc;
        }

        public void setExt_desc(String ext_desc) {
            this.ext_desc = ext_desc;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getOffer_type_desc() {
            return offer_type_desc;
        }

        public void setOffer_type_desc(String offer_type_desc) {
            this.offer_type_desc = offer_type_desc;
        }

        public double getFirst_rate_number() {
            return first_rate_number;
        }

        public void setFirst_rate_number(double first_rate_number) {
            this.first_rate_number = first_rate_number;
        }

        /**
         * The isCheckd/setCheckd accessor pair exposes the flag as a boolean property named
         * checkd, with the same spelling as the field.
         */
        public boolean isCheckd() {
            return isCheckd;
        }

        public void setCheckd(boolean checkd) {
            isCheckd = checkd;
        }

        public String getOffer_id() {
            return offer_id;
        }

        public void setOffer_id(String offer_id) {
            this.offer_id = offer_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }


        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public String getOffer_type() {
            return offer_type;
        }

        public void setOffer_type(String offer_type) {
            this.offer_type = offer_type;
        }

        public String getFirst_rate() {
            return first_rate;
        }

        public void setFirst_rate(String first_rate) {
            this.first_rate = first_rate;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getTime_limit() {
            return time_limit;
        }

        public void setTime_limit(String time_limit) {
            this.time_limit = time_limit;
        }
    }

    public String getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getDemand_no() {
        return demand_no;
    }

    public void setDemand_no(String demand_no) {
        this.demand_no = demand_no;
    }

    /**
     * Returns the stored list itself. It is null until setList is called, so iterating over it
     * without a null check throws NullPointerException.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
