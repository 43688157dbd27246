/*
 * Holds thirteen independent String values, each with a plain getter and setter. Nothing is
 * computed, validated or linked between fields, and every field reads as null until set.
 */
package com.syvania.nongbaishi.entity;

public class ImagesBean {

    /**
     * Each field is a single String rather than a list, so it holds one value at a time, and
     * setting it again replaces the previous value.
     */
    private String land_have;

    private String house_have;

    private String product_sample;

    private String product_patent;

    private String geo;

    private String collective_forest;
    private String land_manage;

    private String trademark_license;

    private String sc_license;

    private String product_characteristic;

    private String water_work;

    private String breed_license;

    private String homestead;

    /**
     * Each getter returns the stored value unchanged, including null, so callers must null-check
     * before using it.
     */
    public String getLand_have() {
        return land_have;
    }

    public void setLand_have(String land_have) {
        this.land_have = land_have;
    }

    public String getHouse_have() {
        return house_have;
    }

    public void setHouse_have(String house_have) {
        this.house_have = house_have;
    }

    public String getProduct_sample() {
        return product_sample;
    }

    public void setProduct_sample(String product_sample) {
        this.product_sample = product_sample;
    }

    public String getProduct_patent() {
        return product_patent;
    }

    public void setProduct_patent(String product_patent) {
        this.product_patent = product_patent;
    }

    /**
     * Like every other field here, geo is only stored and returned; the class never interprets or
     * parses its contents.
     */
    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getCollective_forest() {
        return collective_forest;
    }

    public void setCollective_forest(String collective_forest) {
        this.collective_forest = collective_forest;
    }

    public String getLand_manage() {
        return land_manage;
    }

    public void setLand_manage(String land_manage) {
        this.land_manage = land_manage;
    }

    public String getTrademark_license() {
        return trademark_license;
    }

    public void setTrademark_license(String trademark_license) {
        this.trademark_license = trademark_license;
    }

    public String getSc_license() {
        return sc_license;
    }

    public void setSc_license(String sc_license) {
        this.sc_license = sc_license;
    }

    public String getProduct_characteristic() {
        return product_characteristic;
    }

    public void setProduct_characteristic(String product_characteristic) {
        this.product_characteristic = product_characteristic;
    }

    public String getWater_work() {
        return water_work;
    }

    public void setWater_work(String water_work) {
        this.water_work = water_work;
    }

    public String getBreed_license() {
        return breed_license;
    }

    public void setBreed_license(String breed_license) {
        this.breed_license = breed_license;
    }

    public String getHomestead() {
        return homestead;
    }

    /**
     * The setter accepts any string, including an empty string or null, and overwrites whatever
     * was stored.
     */
    public void setHomestead(String homestead) {
        this.homestead = homestead;
    }
}
