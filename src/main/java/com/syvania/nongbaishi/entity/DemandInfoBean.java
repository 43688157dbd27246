package com.syvania.nongbaishi.entity;

/**
 * A demand as the supplier sees it: the same order and offer as OrderInfoDemandBean.
 */
public class DemandInfoBean extends OrderInfoDemandBean {

}
