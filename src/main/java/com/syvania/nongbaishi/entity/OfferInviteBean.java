/*
 * Holds two identifiers and a list of ListBean entries, each with text fields and one int flag,
 * all reached through plain getters and setters that do no checking.
 */
package com.syvania.nongbaishi.entity;

import java.util.List;

public class OfferInviteBean {

    private String demand_id;
    private String demand_no;

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getDemand_no() {
        return demand_no;
    }

    public void setDemand_no(String demand_no) {
        this.demand_no = demand_no;
    }

    /**
     * These accessors sit above the field they use; Java allows members in any order, so their
     * position has no effect.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This list is null until setList runs. The reference passed in is stored and returned as is,
     * so the caller and the bean share one list.
     */
    private List<ListBean> list;

    public static class ListBean {
        private String service_id;
        private String service_name;
        private String money;
        /**
         * is_offer defaults to 0 when never set, so an unset entry reads the same as one
         * explicitly given 0.
         */
        private int is_offer;
        private String invite_time;
        /**
         * industrys and skills are single strings rather than lists, and the class never splits or
         * parses them.
         */
        private String industrys;
        private String skills;

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getIs_offer() {
            return is_offer;
        }

        public void setIs_offer(int is_offer) {
            this.is_offer = is_offer;
        }

        public String getInvite_time() {
            return invite_time;
        }

        public void setInvite_time(String invite_time) {
            this.invite_time = invite_time;
        }

        public String getIndustrys() {
            return industrys;
        }

        public void setIndustrys(String industrys) {
            this.industrys = industrys;
        }

        public String getSkills() {
            return skills;
        }

        public void setSkills(String skills) {
            this.skills = skills;
        }
    }
}
