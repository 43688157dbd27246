package com.syvania.nongbaishi.entity;

import java.util.List;

/**
 * The offer types, each with the first-payment rates it allows.
 */
public class OfferTypeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends ModeBean.ListBean {

        private List<PercentageBean> percentage;

        public List<PercentageBean> getPercentage() {
            return percentage;
        }

        public static class PercentageBean extends ModeBean.ListBean {

        }
    }
}
