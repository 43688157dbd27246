package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * The progress of a project: the current percentage and its reports.
 */
public class ProjectScheduleBean {

    private String schedule;
    private List<ListBean> list;

    public String getSchedule() {
        return schedule;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String time_show;
        private MemoBean memo;

        public String getTime_show() {
            return time_show;
        }

        public MemoBean getMemo() {
            return memo;
        }

        /**
         * schedule is the percentage reported, remark its note.
         */
        public static class MemoBean {

            private String schedule;
            private String remark;

            public String getSchedule() {
                return schedule;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
