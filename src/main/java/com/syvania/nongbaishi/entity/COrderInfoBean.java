package com.syvania.nongbaishi.entity;

/**
 * A project as the supplier sees it: OrderInfoProjectBean's order with its cancel state.
 */
public class COrderInfoBean {

    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean extends OrderInfoProjectBean.OrderBean {

        private String cancel_state;
        private String is_stoped;
        private String original_money;

        public String getCancel_state() {
            return cancel_state;
        }

        public String getIs_stoped() {
            return is_stoped;
        }

        public String getOriginal_money() {
            return original_money;
        }
    }
}
