package com.syvania.nongbaishi.entity;

/**
 * The final payment of a project: what was added, taken off and is still to pay, as text.
 */
public class FinalPayBean {

    private String increase_money;
    private String decrease_money;
    private String remained_money;

    public String getIncrease_money() {
        return increase_money;
    }

    public String getDecrease_money() {
        return decrease_money;
    }

    public String getRemained_money() {
        return remained_money;
    }
}
