package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * The saved addresses; default_address_id names the default one.
 */
public class AddressListBean {

    private String default_address_id;
    private List<ListBean> list;

    public String getDefault_address_id() {
        return default_address_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String address_id;
        private String province;
        private String city;
        private String area;
        private String address;

        public String getAddress_id() {
            return address_id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
