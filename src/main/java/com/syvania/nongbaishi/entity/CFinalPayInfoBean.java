package com.syvania.nongbaishi.entity;

/**
 * The supplier side of the same final-payment answer as FinalPayBean.
 */
public class CFinalPayInfoBean extends FinalPayBean {

}
