/*
 * Holds a list of entries that can nest into a tree: each ListBean has an identifier, a parent
 * identifier, a name, a child list of the same type and a transient boolean flag. No code here
 * builds or walks the tree.
 */
package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * 行业
 */
public class IndustryBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String industry_id;
        private String parent_industry_id;
        private String industry_name;
        /**
         * The transient modifier keeps this flag out of the serialized form for any serializer
         * that honors it, so the flag is not written out with the entry.
         */
        private transient boolean isChecked;

        /**
         * The isChecked/setChecked accessor pair exposes the flag as a boolean property named
         * checked. The flag defaults to false.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Each child is again a ListBean, so nesting can go to any depth. child is null until set,
         * and nothing checks that a child's parent_industry_id equals this entry's industry_id.
         */
        private List<ListBean> child;

        public List<ListBean> getChild() {
            return child;
        }

        public void setChild(List<ListBean> child) {
            this.child = child;
        }

        public String getIndustry_id() {
            return industry_id;
        }

        public void setIndustry_id(String industry_id) {
            this.industry_id = industry_id;
        }

        public String getParent_industry_id() {
            return parent_industry_id;
        }

        public void setParent_industry_id(String parent_industry_id) {
            this.parent_industry_id = parent_industry_id;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(String industry_name) {
            this.industry_name = industry_name;
        }
    }
}
