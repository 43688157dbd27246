/*
 * Holds a list of order summaries: the outer class wraps one List of ListBean rows, and each row
 * is a flat record of identifiers, money text, status text and int flags. Methods are plain
 * getters and setters with no checks or conversion. Some keys share names with other beans but use
 * different types here, such as an int constractor_id and a String pay_order_id, so values copied
 * across beans need conversion.
 */
package com.syvania.nongbaishi.entity;

import java.util.List;

public class OrderListBean {

    /**
     * Null until setList is called, so callers must check before iterating; an empty list and a
     * null list are different states.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so adding or removing through the result changes this bean's
     * contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying; later changes to that list by the caller are seen
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row; values are held exactly as set, with no parsing, defaults or cross-field
     * rules.
     */
    public static class ListBean {

        private String order_id;
        /**
         * A String here but an int in OrderInfoDemandBean.OrderBean, so comparing or copying ids
         * across the two needs conversion, e.g. Integer.parseInt on this value.
         */
        private String pay_order_id;
        /**
         * An int here, while OrderMonitringBean, OrderOfferBean and ServiceHistoryBean keep
         * constractor_id as a String; an unset value reads as 0.
         */
        private int constractor_id;
        private String remained_money;
        /**
         * Int flags such as is_complain, is_comment, is_started, is_stoped and cancel_state
         * default to 0, so an unset flag looks the same as one explicitly set to 0.
         */
        private int is_complain;
        private int offer_count;
        /**
         * start_code and stop_code are plain text with no format or length check.
         */
        private String stop_code;
        private String address_show;
        private String order_no;
        private String enterprise_name;
        private String order_type;
        private String service_name;
        private String stop_date;
        private String start_date;
        /**
         * order_money, paied_money, refund_money and remained_money are separate Strings; the
         * class keeps no relation among them, so each must be set on its own and parsed before use
         * in arithmetic.
         */
        private String order_money;
        /**
         * status and status_show are independent fields; setting one does not update the other.
         */
        private String status;
        private String status_show;
        private String company_name;
        private String paied_money;
        private String service_phone;
        private String refund_money;
        /**
         * Plain int with no range or unit enforced here; defaults to 0.
         */
        private int ticking;
        private String start_code;
        private String cancel_explain;
        private String cancel_reason;
        private int is_comment;
        private int is_started;
        private int is_stoped;
        private int cancel_state;
        /**
         * A String, unlike the int is_* flags, so checks on it must compare text, and an unset
         * value is null rather than 0.
         */
        private String is_visualcontrol;
        /**
         * Text id with no link to any other field in this class.
         */
        private String room_id;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getIs_visualcontrol() {
            return is_visualcontrol;
        }

        public void setIs_visualcontrol(String is_visualcontrol) {
            this.is_visualcontrol = is_visualcontrol;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(String cancel_reason) {
            this.cancel_reason = cancel_reason;
        }

        public String getCancel_explain() {
            return cancel_explain;
        }

        public void setCancel_explain(String cancel_explain) {
            this.cancel_explain = cancel_explain;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public int getTicking() {
            return ticking;
        }

        public void setTicking(int ticking) {
            this.ticking = ticking;
        }

        public String getRemained_money() {
            return remained_money;
        }

        public void setRemained_money(String remained_money) {
            this.remained_money = remained_money;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public void setRefund_money(String refund_money) {
            this.refund_money = refund_money;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public int getOffer_count() {
            return offer_count;
        }

        public void setOffer_count(int offer_count) {
            this.offer_count = offer_count;
        }

        public String getStop_date() {
            return stop_date;
        }

        public void setStop_date(String stop_date) {
            this.stop_date = stop_date;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public int getIs_complain() {
            return is_complain;
        }

        public void setIs_complain(int is_complain) {
            this.is_complain = is_complain;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public int getIs_stoped() {
            return is_stoped;
        }

        public void setIs_stoped(int is_stoped) {
            this.is_stoped = is_stoped;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaied_money() {
            return paied_money;
        }

        public void setPaied_money(String paied_money) {
            this.paied_money = paied_money;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public int getIs_started() {
            return is_started;
        }

        public void setIs_started(int is_started) {
            this.is_started = is_started;
        }

        public int getCancel_state() {
            return cancel_state;
        }

        public void setCancel_state(int cancel_state) {
            this.cancel_state = cancel_state;
        }

        public String getAddress_show() {
            return address_show;
        }

        public void setAddress_show(String address_show) {
            this.address_show = address_show;
        }

        public String getPay_order_id() {
            return pay_order_id;
        }

        public void setPay_order_id(String pay_order_id) {
            this.pay_order_id = pay_order_id;
        }

        public int getConstractor_id() {
            return constractor_id;
        }

        public void setConstractor_id(int constractor_id) {
            this.constractor_id = constractor_id;
        }

        public String getStart_code() {
            return start_code;
        }

        public void setStart_code(String start_code) {
            this.start_code = start_code;
        }

        public String getStop_code() {
            return stop_code;
        }

        public void setStop_code(String stop_code) {
            this.stop_code = stop_code;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }
}
