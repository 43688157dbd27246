package com.amap.api.services.district;

/**
 * Stand-in for the AMap search SDK's district query: a keyword and the level it names.
 */
public class DistrictSearchQuery {

    public static final String KEYWORDS_CITY = "city";
    public static final String KEYWORDS_DISTRICT = "district";

    private String keywords = "";

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywordsLevel(String level) {
        // the stand-in search matches no levels: every keyword names one district
    }

    public void setShowBoundary(boolean showBoundary) {
        // the stand-in search returns no boundaries
    }
}
