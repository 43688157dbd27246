package com.syvania.nongbaishi.entity;

/**
 * A message row of MsgAdapter; type 1, 2 or 3 picks its look.
 */
public class MutiMsgBean {

    private int type;
    private String time;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
