/*
 * Wraps a list of per-entry records in a plain mutable holder: the outer class keeps only the
 * list, and each nested ListBean carries text fields and integer flags for one entry. Nothing is
 * computed, validated or cross-checked, so getters and setters pass values through unchanged.
 * Object fields start as null and int fields as 0 until set.
 */
package com.syvania.nongbaishi.entity;

import java.util.List;

public class ConstractorOfferBean {

    /**
     * This list is null until setList is called. The setter keeps the given reference rather than
     * copying it, so the holder and the caller share one list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Because it is a static nested class, entries can be built on their own without an enclosing
     * ConstractorOfferBean.
     */
    public static class ListBean {

        private String order_type;
        private String order_id;
        /**
         * invitation, offer_count, is_started, is_stoped, cancel_state, is_comment and is_complain
         * are ints that default to 0 when never set. The class gives no meaning to any value and
         * does not keep them consistent with one another or with status.
         */
        private int invitation;
        /**
         * Unlike the int flags, is_order is a String and may be null, so tests on it need string
         * equality (equals) rather than a numeric comparison.
         */
        private String is_order;
        private String order_no;
        private int offer_count;
        private String status_show;
        private String status;
        /**
         * paied_money and order_money are kept as text, so any arithmetic needs parsing first. A
         * null or non-numeric value makes that parsing fail.
         */
        private String paied_money;
        private String order_money;
        /**
         * start_date, stop_date and added_time are plain strings that the class neither parses nor
         * compares, so it imposes no ordering between them.
         */
        private String start_date;
        private String stop_date;
        private int is_started;
        private int is_stoped;
        private int cancel_state;
        private String address_show;
        private String pay_order_id;
        /**
         * This field holds text only; the class does not link it to a ConstractorDetailBean or
         * check that a matching record exists.
         */
        private String constractor_id;
        /**
         * start_code and stop_code are stored as given, and the class never compares or checks
         * them.
         */
        private String start_code;
        private String stop_code;
        /**
         * cancel_reason and cancel_explain are free text that is not tied to cancel_state, so
         * either may be set while cancel_state is still 0.
         */
        private String cancel_reason;
        private String cancel_explain;
        private String added_time;
        private int is_comment;
        private int is_complain;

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

        public int getInvitation() {
            return invitation;
        }

        public void setInvitation(int invitation) {
            this.invitation = invitation;
        }

        public String getIs_order() {
            return is_order;
        }

        public void setIs_order(String is_order) {
            this.is_order = is_order;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getOffer_count() {
            return offer_count;
        }

        public void setOffer_count(int offer_count) {
            this.offer_count = offer_count;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the raw stored text. Callers converting it to a number must handle null and
         * malformed values themselves.
         */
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

        public String getStop_date() {
            return stop_date;
        }

        public void setStop_date(String stop_date) {
            this.stop_date = stop_date;
        }

        public int getIs_started() {
            return is_started;
        }

        public void setIs_started(int is_started) {
            this.is_started = is_started;
        }

        public int getIs_stoped() {
            return is_stoped;
        }

        public void setIs_stoped(int is_stoped) {
            this.is_stoped = is_stoped;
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

        public String getConstractor_id() {
            return constractor_id;
        }

        public void setConstractor_id(String constractor_id) {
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

        public String getAdded_time() {
            return added_time;
        }

        public void setAdded_time(String added_time) {
            this.added_time = added_time;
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
    }
}
