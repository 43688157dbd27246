package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * The supplier's projects, and the demands it has offered on.
 */
public class COrderListBean {

    private List<ListBean> list;
    private List<OfferBean> offer;

    public List<ListBean> getList() {
        return list;
    }

    public List<OfferBean> getOffer() {
        return offer;
    }

    /**
     * A project row; the money fields are text.
     */
    public static class ListBean {

        private String project_id;
        private String project_no;
        private String room_id;
        private String invoice_id;
        private String status;
        private String status_show;
        private String cancel_state;
        private String cancel_reason;
        private String is_started;
        private String is_stoped;
        private String is_visualcontrol;
        private String address_show;
        private String contact_name;
        private String contact_phone;
        private String start_time;
        private String stop_time;
        private String order_money;
        private String original_money;
        private String paied_money;
        private String refund_money;
        private String remained_money;

        public String getProject_id() {
            return project_id;
        }

        public String getProject_no() {
            return project_no;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getInvoice_id() {
            return invoice_id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_show() {
            return status_show;
        }

        public String getCancel_state() {
            return cancel_state;
        }

        public String getCancel_reason() {
            return cancel_reason;
        }

        public String getIs_started() {
            return is_started;
        }

        public String getIs_stoped() {
            return is_stoped;
        }

        public String getIs_visualcontrol() {
            return is_visualcontrol;
        }

        public String getAddress_show() {
            return address_show;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOriginal_money() {
            return original_money;
        }

        public String getPaied_money() {
            return paied_money;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public String getRemained_money() {
            return remained_money;
        }
    }

    /**
     * An offered demand: the row of the grab list.
     */
    public static class OfferBean extends DemandGrabBean.ListBean {

    }
}
