package com.syvania.nongbaishi.entity;

/**
 * Notices of the supplier side, in the same shape as NoticeBean.
 */
public class ConstractorNoticeBean extends NoticeBean {

}
