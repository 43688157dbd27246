package com.syvania.nongbaishi.entity;

/**
 * The pay order a recharge or deposit opens.
 */
public class RechargeOrderBean {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
