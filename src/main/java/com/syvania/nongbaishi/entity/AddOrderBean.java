/*
 * Wraps a single demand_id string behind a getter and setter, null until set.
 */
package com.syvania.nongbaishi.entity;

public class AddOrderBean {

    private String demand_id;

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }
}
