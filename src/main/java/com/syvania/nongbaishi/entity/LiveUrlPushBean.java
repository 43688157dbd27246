package com.syvania.nongbaishi.entity;

/**
 * The address of a live stream, to push or to play.
 */
public class LiveUrlPushBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
