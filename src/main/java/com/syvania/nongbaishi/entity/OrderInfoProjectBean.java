package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * A project of the demand side: its order, offer and progress.
 */
public class OrderInfoProjectBean {

    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    /**
     * The offer reuses the offer of OrderInfoDemandBean; schedule is the progress list.
     */
    public static class OrderBean {

        private String project_no;
        private String status;
        private String added_time;
        private String address_show;
        private String contact_name;
        private String contact_phone;
        private String demand_type;
        private String desc;
        private String is_started;
        private String operation_area;
        private String operation_mode;
        private String operation_object;
        private String order_desc;
        private String pictures;
        private String voice;
        private String start_time;
        private String stop_time;
        private String decrease_money;
        private String remained_money;
        private int is_comment;
        private int is_complain;
        private OrderInfoDemandBean.OrderBean.OrderOfferBean offer;
        private List<ScheduleBean> schedule;

        public String getProject_no() {
            return project_no;
        }

        public String getStatus() {
            return status;
        }

        public String getAdded_time() {
            return added_time;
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

        public String getDemand_type() {
            return demand_type;
        }

        public String getDesc() {
            return desc;
        }

        public String getIs_started() {
            return is_started;
        }

        public String getOperation_area() {
            return operation_area;
        }

        public String getOperation_mode() {
            return operation_mode;
        }

        public String getOperation_object() {
            return operation_object;
        }

        public String getOrder_desc() {
            return order_desc;
        }

        public String getPictures() {
            return pictures;
        }

        public String getVoice() {
            return voice;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public String getDecrease_money() {
            return decrease_money;
        }

        public String getRemained_money() {
            return remained_money;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public int getIs_complain() {
            return is_complain;
        }

        public OrderInfoDemandBean.OrderBean.OrderOfferBean getOffer() {
            return offer;
        }

        public List<ScheduleBean> getSchedule() {
            return schedule;
        }

        public static class ScheduleBean {

            private String added_time;
            private String memo;
            private String tag_name;

            public String getAdded_time() {
                return added_time;
            }

            public String getMemo() {
                return memo;
            }

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
