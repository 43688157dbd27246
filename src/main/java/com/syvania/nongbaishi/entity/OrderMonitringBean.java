/*
 * Flat record of two positions, one for the constractor and one for the project, plus their
 * identifiers, a schedule value and a site, all as Strings. Coordinates are text, so placing or
 * measuring them needs each value parsed to a number first. A position is only usable when both
 * its latitude and its longitude fields are set.
 */
package com.syvania.nongbaishi.entity;

public class OrderMonitringBean {

    /**
     * Longitude and latitude are separate fields, and neither setter checks the other, so a
     * half-filled pair is possible.
     */
    private String constractor_longitude;
    private String constractor_latitude;
    private String constractor_id;
    /**
     * A String here, whereas OrderInfoDemandBean.OrderBean holds schedule as an object.
     */
    private String schedule;
    private String project_longitude;
    private String project_no;
    private String project_latitude;
    private String site;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getProject_no() {
        return project_no;
    }

    public void setProject_no(String project_no) {
        this.project_no = project_no;
    }

    public String getConstractor_longitude() {
        return constractor_longitude;
    }

    public void setConstractor_longitude(String constractor_longitude) {
        this.constractor_longitude = constractor_longitude;
    }

    public String getConstractor_latitude() {
        return constractor_latitude;
    }

    public void setConstractor_latitude(String constractor_latitude) {
        this.constractor_latitude = constractor_latitude;
    }

    public String getConstractor_id() {
        return constractor_id;
    }

    public void setConstractor_id(String constractor_id) {
        this.constractor_id = constractor_id;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getProject_longitude() {
        return project_longitude;
    }

    public void setProject_longitude(String project_longitude) {
        this.project_longitude = project_longitude;
    }

    public String getProject_latitude() {
        return project_latitude;
    }

    public void setProject_latitude(String project_latitude) {
        this.project_latitude = project_latitude;
    }
}
