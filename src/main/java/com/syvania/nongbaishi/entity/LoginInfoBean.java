package com.syvania.nongbaishi.entity;

/**
 * The signed-in user, as the login answers; NApp.saveInfo keeps it.
 */
public class LoginInfoBean {

    private String user_id;
    private String user_token;
    private String constractor_id;
    private String phone;
    private int actor_type;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getConstractor_id() {
        return constractor_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getActor_type() {
        return actor_type;
    }
}
