/*
 * Holds one order record as a small tree of plain values: the outer class wraps a single
 * OrderBean, which can in turn point to an OrderOfferBean and an OrderScheduleBean. No method
 * computes or checks anything; each getter returns its field and each setter overwrites it, so a
 * bean holds exactly what callers put in. Unset String and object fields read as null and unset
 * int fields as 0. Field names keep their snake_case spelling, so any code that binds data to
 * these fields by name depends on those exact spellings.
 */
package com.syvania.nongbaishi.entity;

/**
 * Wrapper with a single field; it adds no behaviour beyond holding the OrderBean.
 */
public class OrderInfoDemandBean {

    private OrderBean order;

    /**
     * Returns null until setOrder has been called, so a reader must check before reaching into the
     * nested bean, e.g. getOrder().getOffer() throws NullPointerException on a fresh instance.
     */
    public OrderBean getOrder() {
        return order;
    }

    /**
     * Stores the given reference itself, so later changes made through that OrderBean are visible
     * here as well.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Mixes text, counters and two nested objects; apart from the three int counters and the two
     * nested beans, every value is a String, and no setter parses or validates its input.
     */
    public static class OrderBean {

        /**
         * desc and order_desc are separate fields with no link between them in this class; setting
         * one leaves the other unchanged.
         */
        private String desc;
        private String contact_name;
        /**
         * voice and pictures are each a single String rather than a collection, and nothing here
         * splits or interprets them.
         */
        private String voice;
        private String demand_type;
        /**
         * start_time, stop_time, added_time and time_str are kept as text with no enforced format,
         * so ordering or comparing them as dates requires the caller to parse them first.
         */
        private String start_time;
        private String demand_no;
        private String contact_phone;
        private String address_show;
        private String time_str;
        private String pictures;
        /**
         * The operation_* fields are raw Strings; no mapping to display text is kept here, unlike
         * the *_show fields in ServiceHistoryBean.
         */
        private String operation_mode;
        private String operation_subject;
        private String operation_area;
        private String operation_object;
        private String demand_id;
        /**
         * expected_price, original_money and remained_money are Strings, so any arithmetic needs
         * parsing and must handle null or non-numeric text; nothing relates the three values to
         * one another.
         */
        private String expected_price;
        private String stop_time;
        private String order_desc;
        private String added_time;
        /**
         * An int here, while OrderListBean.ListBean keeps pay_order_id as a String, so moving the
         * value between the two beans needs an explicit conversion.
         */
        private int pay_order_id;
        /**
         * offer_num and invite_num default to 0, so an unset count cannot be told apart from a
         * real count of zero.
         */
        private int offer_num;
        private int invite_num;
        private String original_money;
        private String remained_money;
        private String rests;
        private String order_id;
        /**
         * Only the name is held here; the offer's constractor_id lives in OrderOfferBean, and
         * nothing keeps the two consistent.
         */
        private String constractor_name;
        /**
         * Null until set. The offer carries its own contact_name, contact_phone, start_time and
         * stop_time, which are independent of the same-named fields on this bean.
         */
        private OrderOfferBean offer;
        /**
         * OrderScheduleBean declares no members, so a schedule object holds no data and only
         * whether it is null or not can be observed.
         */
        private OrderScheduleBean schedule;
        private String enterprise_name;

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public OrderOfferBean getOffer() {
            return offer;
        }

        /**
         * Keeps the caller's OrderOfferBean reference without copying, so edits made to that
         * object afterwards show through getOffer.
         */
        public void setOffer(OrderOfferBean offer) {
            this.offer = offer;
        }

        public OrderScheduleBean getSchedule() {
            return schedule;
        }

        public void setSchedule(OrderScheduleBean schedule) {
            this.schedule = schedule;
        }

        public String getConstractor_name() {
            return constractor_name;
        }

        public void setConstractor_name(String constractor_name) {
            this.constractor_name = constractor_name;
        }

        public String getOrder_desc() {
            return order_desc;
        }

        public void setOrder_desc(String order_desc) {
            this.order_desc = order_desc;
        }

        public String getAdded_time() {
            return added_time;
        }

        public void setAdded_time(String added_time) {
            this.added_time = added_time;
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

        public int getPay_order_id() {
            return pay_order_id;
        }

        public void setPay_order_id(int pay_order_id) {
            this.pay_order_id = pay_order_id;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public String getOriginal_money() {
            return original_money;
        }

        public void setOriginal_money(String original_money) {
            this.original_money = original_money;
        }

        public String getRemained_money() {
            return remained_money;
        }

        public void setRemained_money(String remained_money) {
            this.remained_money = remained_money;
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

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public String getRests() {
            return rests;
        }

        public void setRests(String rests) {
            this.rests = rests;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getOffer_num() {
            return offer_num;
        }

        public void setOffer_num(int offer_num) {
            this.offer_num = offer_num;
        }

        public int getInvite_num() {
            return invite_num;
        }

        public void setInvite_num(int invite_num) {
            this.invite_num = invite_num;
        }

        /**
         * All ten fields are Strings, including money and first_rate, so numeric use needs
         * parsing; nothing ties money to the outer bean's expected_price.
         */
        public static class OrderOfferBean {

            /**
             * Amount text as given; no currency, scale or sign is checked.
             */
            private String money;
            private String start_time;
            private String stop_time;
            private String offer_type;
            /**
             * Stored as text with no range check, so any numeric meaning is left to the caller.
             */
            private String first_rate;
            private String ext_desc;
            private String constractor_id;
            private String contact_name;
            private String contact_phone;
            /**
             * Set independently of offer_type; no code here derives the description from the type
             * or keeps the two in step.
             */
            private String offer_type_desc;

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

            public String getExt_desc() {
                return ext_desc;
            }

            public void setExt_desc(String ext_desc) {
                this.ext_desc = ext_desc;
            }

            public String getConstractor_id() {
                return constractor_id;
            }

            public void setConstractor_id(String constractor_id) {
                this.constractor_id = constractor_id;
            }

            public String getOffer_type_desc() {
                return offer_type_desc;
            }

            public void setOffer_type_desc(String offer_type_desc) {
                this.offer_type_desc = offer_type_desc;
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
        }

        /**
         * Declares no fields or methods; an instance carries no data.
         */
        public static class OrderScheduleBean {

        }
    }
}
