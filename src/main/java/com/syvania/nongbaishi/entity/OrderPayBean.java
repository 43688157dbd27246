/*
 * Wraps one InfoBean that gathers order, offer and demand values in one flat record. All thirty
 * InfoBean fields are Strings and every method is a plain getter or setter, so amounts, rates,
 * times and day counts must be parsed by the caller before use. Related values such as the
 * different time pairs and amounts are stored side by side without any derivation between them.
 */
package com.syvania.nongbaishi.entity;

public class OrderPayBean {

    /**
     * Null until setInfo is called, so getInfo().getMoney() on a fresh instance throws
     * NullPointerException.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Flat record; several groups of fields overlap in meaning, and each is set on its own with no
     * checks.
     */
    public static class InfoBean {

        private String service_name;
        /**
         * start_time and stop_time are stored separately from start_time_order and
         * stop_time_order; setting one pair leaves the other pair unchanged.
         */
        private String start_time;
        /**
         * offer_money, order_money and money are three independent amounts, and none is computed
         * from the others.
         */
        private String offer_money;
        private String offer_type;
        private String stop_time;
        /**
         * first_rate, offer_type and offer_type_desc are copied in as text; nothing here checks
         * that the description matches the type.
         */
        private String first_rate;
        private String ext_desc;
        private String order_id;
        private String constractor_name;
        private String order_no;
        private String order_money;
        private String contact_name;
        private String contact_phone;
        private String start_time_order;
        private String stop_time_order;
        /**
         * Not computed from the time fields, so setting new start_time_order and stop_time_order
         * values leaves project_days as it was until it is set explicitly.
         */
        private String project_days;
        private String money;
        private String demand_type;

        private String desc;
        private String voice;
        /**
         * start_days is text like the other counts, so a numeric comparison needs parsing first.
         */
        private String start_days;
        private String operation_mode;
        private String operation_subject;
        private String operation_area;
        private String operation_object;
        private String address_show;
        private String expected_price;
        /**
         * One String rather than a collection; no splitting happens here.
         */
        private String pictures;
        private String order_desc;
        private String offer_type_desc;

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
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

        public String getStart_days() {
            return start_days;
        }

        public void setStart_days(String start_days) {
            this.start_days = start_days;
        }

        public String getAddress_show() {
            return address_show;
        }

        public void setAddress_show(String address_show) {
            this.address_show = address_show;
        }

        public String getDemand_type() {
            return demand_type;
        }

        public void setDemand_type(String demand_type) {
            this.demand_type = demand_type;
        }

        public String getOperation_subject() {
            return operation_subject;
        }

        public void setOperation_subject(String operation_subject) {
            this.operation_subject = operation_subject;
        }

        public String getOperation_mode() {
            return operation_mode;
        }

        public void setOperation_mode(String operation_mode) {
            this.operation_mode = operation_mode;
        }

        public String getOperation_area() {
            return operation_area;
        }

        public void setOperation_area(String operation_area) {
            this.operation_area = operation_area;
        }

        public String getOperation_object() {
            return operation_object;
        }

        public void setOperation_object(String operation_object) {
            this.operation_object = operation_object;
        }

        public String getExpected_price() {
            return expected_price;
        }

        public void setExpected_price(String expected_price) {
            this.expected_price = expected_price;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getOrder_desc() {
            return order_desc;
        }

        public void setOrder_desc(String order_desc) {
            this.order_desc = order_desc;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getOffer_money() {
            return offer_money;
        }

        public void setOffer_money(String offer_money) {
            this.offer_money = offer_money;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStart_time_order() {
            return start_time_order;
        }

        public void setStart_time_order(String start_time_order) {
            this.start_time_order = start_time_order;
        }

        public String getStop_time_order() {
            return stop_time_order;
        }

        public void setStop_time_order(String stop_time_order) {
            this.stop_time_order = stop_time_order;
        }

        public String getProject_days() {
            return project_days;
        }

        public void setProject_days(String project_days) {
            this.project_days = project_days;
        }

        public String getOffer_type_desc() {
            return offer_type_desc;
        }

        public void setOffer_type_desc(String offer_type_desc) {
            this.offer_type_desc = offer_type_desc;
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

        public String getExt_desc() {
            return ext_desc;
        }

        public void setExt_desc(String ext_desc) {
            this.ext_desc = ext_desc;
        }

        public String getConstractor_name() {
            return constractor_name;
        }

        public void setConstractor_name(String constractor_name) {
            this.constractor_name = constractor_name;
        }
    }
}
