package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * The choices of a select-model call: each a model_id and its text.
 */
public class ModeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int model_id;
        private String desc;
        private transient boolean isChecked;

        public int getModel_id() {
            return model_id;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
