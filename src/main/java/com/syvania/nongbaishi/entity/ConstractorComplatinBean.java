/*
 * Wraps one constractor_name string behind a plain getter and setter; it stays null until set.
 */
package com.syvania.nongbaishi.entity;

public class ConstractorComplatinBean {

    private String constractor_name;

    public String getConstractor_name() {
        return constractor_name;
    }

    public void setConstractor_name(String constractor_name) {
        this.constractor_name = constractor_name;
    }
}
