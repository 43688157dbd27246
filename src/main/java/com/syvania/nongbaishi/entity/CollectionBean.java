package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * The suppliers a user has collected.
 */
public class CollectionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String service_id;
        private String service_logo;
        private String service_name;
        private String skills;
        private String time_show;

        public String getService_id() {
            return service_id;
        }

        public String getService_logo() {
            return service_logo;
        }

        public String getService_name() {
            return service_name;
        }

        public String getSkills() {
            return skills;
        }

        public String getTime_show() {
            return time_show;
        }
    }
}
