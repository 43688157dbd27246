/*
 * Holds two wallet amounts, balance and integral, both of the nested MoneyBean type with three
 * double values each. Methods are plain getters and setters, so either amount is null until set
 * and each double reads 0.0 until set.
 */
package com.syvania.nongbaishi.entity;

public class UserWalletBean {


    /**
     * balance : {"surplus":330.12}
     * integral : {"surplus":1.45}
     */

    private MoneyBean balance;
    /**
     * Shares the MoneyBean type with balance, so it carries frozen and settle values too.
     */
    private MoneyBean integral;

    public MoneyBean getBalance() {
        return balance;
    }

    public void setBalance(MoneyBean balance) {
        this.balance = balance;
    }

    public MoneyBean getIntegral() {
        return integral;
    }

    public void setIntegral(MoneyBean integral) {
        this.integral = integral;
    }

    public static class MoneyBean {
        /**
         * surplus : 330.12
         */

        private double surplus;
        /**
         * frozen and settle do not appear in the sample above; they read 0.0 until set, the same
         * as a real zero.
         */
        private double frozen;
        private double settle;

        public double getSurplus() {
            return surplus;
        }

        public void setSurplus(double surplus) {
            this.surplus = surplus;
        }

        public double getFrozen() {
            return frozen;
        }

        public void setFrozen(double frozen) {
            this.frozen = frozen;
        }

        public double getSettle() {
            return settle;
        }

        public void setSettle(double settle) {
            this.settle = settle;
        }
    }
}
