package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * The reasons offered for a cancel or a complaint.
 */
public class ReasonBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
