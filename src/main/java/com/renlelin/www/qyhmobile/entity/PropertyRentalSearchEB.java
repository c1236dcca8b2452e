/*
 * Carries a single search string; the constructor sets it, and the setter can replace it later.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyRentalSearchEB {

    private String searchInfo;

    public PropertyRentalSearchEB(String searchInfo) {
        this.searchInfo = searchInfo;
    }

    public String getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }
}
