/*
 * Holds one String value, unread_all, which is null until set and is kept as text, so any numeric
 * use needs parsing.
 */
package com.syvania.nongbaishi.entity;

public class MyMsgBean {


    private String unread_all;

    public String getUnread_all() {
        return unread_all;
    }

    public void setUnread_all(String unread_all) {
        this.unread_all = unread_all;
    }
}
