package com.syvania.nongbaishi.entity;

/**
 * The answer to a supplier auth: the deposit it asks for.
 */
public class ServiceAuthBean {

    private double deposit;

    public double getDeposit() {
        return deposit;
    }
}
