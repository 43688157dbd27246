package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * Suppliers found by a screen search.
 */
public class ConstractorListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * is_inviter is 1 once this supplier was invited.
     */
    public static class ListBean {

        private String service_id;
        private String service_name;
        private String skills;
        private String trademark;
        private String distance;
        private String project_num;
        private int is_inviter;

        public String getService_id() {
            return service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public String getSkills() {
            return skills;
        }

        public String getTrademark() {
            return trademark;
        }

        public String getDistance() {
            return distance;
        }

        public String getProject_num() {
            return project_num;
        }

        public int getIs_inviter() {
            return is_inviter;
        }
    }
}
