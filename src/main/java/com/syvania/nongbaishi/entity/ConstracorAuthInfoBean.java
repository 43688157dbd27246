/*
 * Holds a contractor's verification profile: a deposit amount and one nested InfoBean. InfoBean
 * covers location, skills, team, land and property scale, licenses and descriptive text. Every
 * InfoBean field is a String with a plain getter and setter, so numeric quantities such as land or
 * house area arrive as text and callers must parse them. Nothing here validates, converts or links
 * fields.
 */
package com.syvania.nongbaishi.entity;

public class ConstracorAuthInfoBean {

        /**
         * Null until setInfo is called, so callers must check it before reading profile fields.
         */
        private InfoBean info;
        /**
         * A primitive double defaults to 0.0 when never set, so a zero deposit and a missing one
         * look the same.
         */
        private double deposit;

        public double getDeposit() {
                return deposit;
        }

        public void setDeposit(double deposit) {
                this.deposit = deposit;
        }

        public InfoBean getInfo() {
                return info;
        }

        public void setInfo(InfoBean info) {
                this.info = info;
        }

        /**
         * Static nested, so InfoBean can be created without an outer ConstracorAuthInfoBean.
         */
        public static class InfoBean {
                /**
                 * Stored as a String, not a boolean, so callers compare it as text.
                 */
                private String is_visualcontrol;//是否有视频巡检

                public String getIs_visualcontrol() {
                        return is_visualcontrol;
                }

                public void setIs_visualcontrol(String is_visualcontrol) {
                        this.is_visualcontrol = is_visualcontrol;
                }

                /**
                 * No format rule applies here; the value is stored and returned as given.
                 */
                private String receipt_scope;
                /**
                 * Units for this and the other scale fields appear only in these comments; the
                 * stored values carry none.
                 */
                private String land_have;//自有土地
                /**
                 * Area values such as this one are text, so "12.5" must go through
                 * Double.parseDouble before any sum, and a null or unparsable value throws at that
                 * point.
                 */
                private String collective_forest;//集中林地（亩）
                private String land_manage;//可经营土地
                private String product_patent;//产品专利
                private String sc_license;//生产许可证
                private String trademark_license;//商标许可证
                private String product_sample;//产品样本
                /**
                 * driver_license and driving_license are separate fields with near-identical
                 * names; each has its own accessors, so setting one leaves the other unchanged.
                 */
                private String driver_license;//驾驶证
                private String product_characteristic;//产品特色
                private String house_have;//自有房产（㎡）
                private String other_license;//其它许可证
                /**
                 * Independent of skill below; setting one does not touch the other.
                 */
                private String skill2;//技术职称

                public String getSkill2() {
                        return skill2;
                }

                public void setSkill2(String skill2) {
                        this.skill2 = skill2;
                }

                /**
                 * A single string; it is not split into coordinates here.
                 */
                private String geo;//地理位置
                private String breed_license;
                private String skill;
                private String driving_license;//行驶证
                private String team;

                public String getSkill() {
                        return skill;
                }

                public void setSkill(String skill) {
                        this.skill = skill;
                }

                /**
                 * province, city and area are three free strings; nothing checks that the city
                 * belongs to the province.
                 */
                private String province;

                public String getProvince() {
                        return province;
                }

                public void setProvince(String province) {
                        this.province = province;
                }

                public String getCity() {
                        return city;
                }

                public void setCity(String city) {
                        this.city = city;
                }

                public String getArea() {
                        return area;
                }

                public void setArea(String area) {
                        this.area = area;
                }

                private String city;
                private String area;

                public String getTeam() {
                        return team;
                }

                public void setTeam(String team) {
                        this.team = team;
                }

                public String getReceipt_scope() {
                        return receipt_scope;
                }

                public void setReceipt_scope(String receipt_scope) {
                        this.receipt_scope = receipt_scope;
                }

                public String getIndustry() {
                        return industry;
                }

                public void setIndustry(String industry) {
                        this.industry = industry;
                }

                private String industry;

                public String getHealth_license() {
                        return health_license;
                }

                public void setHealth_license(String health_license) {
                        this.health_license = health_license;
                }

                /**
                 * Follows the same pattern as the other license fields: one string, null until
                 * set.
                 */
                private String health_license;

                public String getDriver_license() {
                        return driver_license;
                }

                public void setDriver_license(String driver_license) {
                        this.driver_license = driver_license;
                }

                public String getDriving_license() {
                        return driving_license;
                }

                public void setDriving_license(String driving_license) {
                        this.driving_license = driving_license;
                }

                public String getOther_license() {
                        return other_license;
                }

                public void setOther_license(String other_license) {
                        this.other_license = other_license;
                }

                public String getBreed_license() {
                        return breed_license;
                }

                public void setBreed_license(String breed_license) {
                        this.breed_license = breed_license;
                }

                public String getSc_license() {
                        return sc_license;
                }

                public void setSc_license(String sc_license) {
                        this.sc_license = sc_license;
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

                public String getProduct_characteristic() {
                        return product_characteristic;
                }

                public void setProduct_characteristic(String product_characteristic) {
                        this.product_characteristic = product_characteristic;
                }

                public String getTrademark_license() {
                        return trademark_license;
                }

                public void setTrademark_license(String trademark_license) {
                        this.trademark_license = trademark_license;
                }

                public String getGeo() {
                        return geo;
                }

                public void setGeo(String geo) {
                        this.geo = geo;
                }

                public String getLand_manage() {
                        return land_manage;
                }

                public void setLand_manage(String land_manage) {
                        this.land_manage = land_manage;
                }

                public String getLand_have() {
                        return land_have;
                }

                public void setLand_have(String land_have) {
                        this.land_have = land_have;
                }

                public String getHomestead() {
                        return homestead;
                }

                public void setHomestead(String homestead) {
                        this.homestead = homestead;
                }

                public String getHouse_have() {
                        return house_have;
                }

                public void setHouse_have(String house_have) {
                        this.house_have = house_have;
                }

                public String getCollective_forest() {
                        return collective_forest;
                }

                public void setCollective_forest(String collective_forest) {
                        this.collective_forest = collective_forest;
                }

                public String getWater_work() {
                        return water_work;
                }

                public void setWater_work(String water_work) {
                        this.water_work = water_work;
                }

                /**
                 * homestead and water_work use different units, square metres and mu, so their
                 * values can't be added directly.
                 */
                private String homestead;//宅基地（㎡）
                private String water_work;//作业水面（亩）

                /**
                 * Free text; this class applies no length limit.
                 */
                private String introduce;

                public String getIntroduce() {
                        return introduce;
                }

                public void setIntroduce(String introduce) {
                        this.introduce = introduce;
                }

                public String getDetails() {
                        return details;
                }

                public void setDetails(String details) {
                        this.details = details;
                }

                /**
                 * Like introduce, stored and returned as given, and null until set.
                 */
                private String details;
        }
}
