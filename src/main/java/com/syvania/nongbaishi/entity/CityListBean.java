package com.syvania.nongbaishi.entity;

/**
 * A city of the city list, sorted by first letter with "#" after the letters.
 */
public class CityListBean implements Comparable<CityListBean> {

    private String id;
    private String name;
    private String firstLetter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    @Override
    public int compareTo(CityListBean o) {
        if ("#".equals(firstLetter) != "#".equals(o.firstLetter)) {
            return "#".equals(firstLetter) ? 1 : -1;
        }
        return firstLetter.compareTo(o.firstLetter);
    }
}
