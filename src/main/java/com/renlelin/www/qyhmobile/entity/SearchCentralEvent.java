/*
 * Holds one search string from its only constructor; the setter may replace it, and null or empty
 * text passes unchecked.
 */
package com.renlelin.www.qyhmobile.entity;

public class SearchCentralEvent {
    private String searchRecode;

    public String getSearchRecode() {
        return searchRecode;
    }

    public void setSearchRecode(String searchRecode) {
        this.searchRecode = searchRecode;
    }

    public SearchCentralEvent(String searchRecode) {
        this.searchRecode = searchRecode;
    }
}
