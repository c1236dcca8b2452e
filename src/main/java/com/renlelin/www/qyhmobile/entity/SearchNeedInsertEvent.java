/*
 * Wraps a search string set by its only constructor; the setter overwrites it without any checks,
 * including for null.
 */
package com.renlelin.www.qyhmobile.entity;

public class SearchNeedInsertEvent {
    private String searchRecode;

    public SearchNeedInsertEvent(String searchRecode) {
        this.searchRecode = searchRecode;
    }

    public String getSearchRecode() {
        return searchRecode;
    }

    public void setSearchRecode(String searchRecode) {
        this.searchRecode = searchRecode;
    }
}
