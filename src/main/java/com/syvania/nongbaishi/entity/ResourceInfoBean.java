package com.syvania.nongbaishi.entity;

/**
 * One resource, as the resource-info call returns it.
 */
public class ResourceInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * A list row plus its default flag.
     */
    public static class InfoBean extends ResourceListBean.ListBean {

        private int is_default;

        public int getIs_default() {
            return is_default;
        }
    }
}
