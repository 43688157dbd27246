package com.syvania.nongbaishi.entity;

/**
 * The answer to a captcha request; code may carry the code itself.
 */
public class CaptchaBean {

    private String code;

    public String getCode() {
        return code;
    }
}
