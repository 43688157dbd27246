/*
 * Holds a list of entries, each with identifiers, a price, a time window, a distance and two
 * integer flags, all as plain settable fields. Nothing is computed or checked: getters return what
 * setters stored, object fields start as null, and ints start as 0.
 */
package com.syvania.nongbaishi.entity;

import java.util.List;

public class DemandGrabBean {

    /**
     * This list is null until setList runs. The same reference is handed in and out, so changes
     * made through either side are shared.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String address_show;
        private String demand_id;
        private String demand_no;
        /**
         * expected_price and distance are text, so comparing or sorting them as strings orders
         * them lexicographically; for example, "10" sorts before "9" unless both are parsed to
         * numbers first.
         */
        private String expected_price;
        /**
         * start_time, stop_time and time_show are separate strings. The class does not derive one
         * from another or keep them consistent.
         */
        private String start_time;
        private String stop_time;
        private String demand_type;
        private String distance;
        private String time_show;
        /**
         * is_offer and is_invited default to 0 when never set, so an unset value cannot be told
         * apart from an explicit 0.
         */
        private int is_offer;
        private int is_invited;

        public int getIs_invited() {
            return is_invited;
        }

        public void setIs_invited(int is_invited) {
            this.is_invited = is_invited;
        }

        public int getIs_offer() {
            return is_offer;
        }

        public void setIs_offer(int is_offer) {
            this.is_offer = is_offer;
        }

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

        public String getExpected_price() {
            return expected_price;
        }

        public void setExpected_price(String expected_price) {
            this.expected_price = expected_price;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public String getDemand_type() {
            return demand_type;
        }

        public void setDemand_type(String demand_type) {
            this.demand_type = demand_type;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAddress_show() {
            return address_show;
        }

        public void setAddress_show(String address_show) {
            this.address_show = address_show;
        }

        public String getTime_show() {
            return time_show;
        }

        public void setTime_show(String time_show) {
            this.time_show = time_show;
        }
    }
}
