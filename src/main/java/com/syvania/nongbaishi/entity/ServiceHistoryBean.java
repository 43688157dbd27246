/*
 * Holds a list of past service records: the outer class wraps one List of ListBean rows, each a
 * flat set of Strings for the project, constractor, operation details, pictures and a time label.
 * Several operation values come in pairs of a raw field and a *_show field, and the two halves of
 * each pair are stored independently. Methods only get and set, with no parsing or checks.
 */
package com.syvania.nongbaishi.entity;

import java.util.List;

public class ServiceHistoryBean {

    /**
     * Null until setList is called; getList returns this same list object, so edits through it
     * change the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list by reference without copying.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One history row; operation_area is the only operation field without a *_show partner.
     */
    public static class ListBean {

        /**
         * project_id and project_no are separate identifiers, and neither is derived from the
         * other.
         */
        private String project_id;
        private String constractor_name;
        private String operation_subject;
        /**
         * Setting operation_subject, operation_mode or operation_object does not update the
         * matching *_show field, so both halves of a pair must be set for them to agree.
         */
        private String operation_mode;
        private String operation_subject_show;
        private String operation_area;
        private String operation_object;
        private String pictures;
        private String operation_mode_show;
        private String operation_object_show;
        /**
         * A ready-made time label as text; no date value is kept alongside it.
         */
        private String time_show;
        private String project_no;
        /**
         * A String here but an int in OrderListBean.ListBean, so matching rows across the two
         * needs conversion.
         */
        private String constractor_id;


        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getConstractor_id() {
            return constractor_id;
        }

        public void setConstractor_id(String constractor_id) {
            this.constractor_id = constractor_id;
        }

        public String getConstractor_name() {
            return constractor_name;
        }

        public void setConstractor_name(String constractor_name) {
            this.constractor_name = constractor_name;
        }

        public String getOperation_subject() {
            return operation_subject;
        }

        public void setOperation_subject(String operation_subject) {
            this.operation_subject = operation_subject;
        }

        public String getOperation_subject_show() {
            return operation_subject_show;
        }

        public void setOperation_subject_show(String operation_subject_show) {
            this.operation_subject_show = operation_subject_show;
        }

        public String getOperation_mode() {
            return operation_mode;
        }

        public void setOperation_mode(String operation_mode) {
            this.operation_mode = operation_mode;
        }

        public String getOperation_mode_show() {
            return operation_mode_show;
        }

        public void setOperation_mode_show(String operation_mode_show) {
            this.operation_mode_show = operation_mode_show;
        }

        public String getOperation_area() {
            return operation_area;
        }

        public void setOperation_area(String operation_area) {
            this.operation_area = operation_area;
        }

        public String getOperation_object() {
            return operation_object;
        }

        public void setOperation_object(String operation_object) {
            this.operation_object = operation_object;
        }

        public String getOperation_object_show() {
            return operation_object_show;
        }

        public void setOperation_object_show(String operation_object_show) {
            this.operation_object_show = operation_object_show;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public String getTime_show() {
            return time_show;
        }

        public void setTime_show(String time_show) {
            this.time_show = time_show;
        }

        public String getProject_no() {
            return project_no;
        }

        public void setProject_no(String project_no) {
            this.project_no = project_no;
        }
    }
}
