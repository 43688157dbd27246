package com.syvania.nongbaishi.entity;

/**
 * The pay order that turning an order into a project opens; the same order_id answer.
 */
public class Order2ProjectBean extends RechargeOrderBean {

}
