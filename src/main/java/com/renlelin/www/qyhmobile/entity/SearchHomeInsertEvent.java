/*
 * Carries one search string given to its only constructor; no default constructor exists, and no
 * validation is applied.
 */
package com.renlelin.www.qyhmobile.entity;

public class SearchHomeInsertEvent {
    private String searchRecode;

    public SearchHomeInsertEvent(String searchRecode) {
        this.searchRecode = searchRecode;
    }

    public String getSearchRecode() {
        return searchRecode;
    }

    public void setSearchRecode(String searchRecode) {
        this.searchRecode = searchRecode;
    }
}
