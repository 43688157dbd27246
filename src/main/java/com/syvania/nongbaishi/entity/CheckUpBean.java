package com.syvania.nongbaishi.entity;

/**
 * The latest version: CheckUpdateUtil offers it when version_code is above the installed one.
 */
public class CheckUpBean {

    private int version_code;
    private String version_name;
    private String apk_name;
    private String apk_url;
    private String desc;
    private int is_force;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getApk_name() {
        return apk_name;
    }

    public String getApk_url() {
        return apk_url;
    }

    public String getDesc() {
        return desc;
    }

    public int getIs_force() {
        return is_force;
    }
}
