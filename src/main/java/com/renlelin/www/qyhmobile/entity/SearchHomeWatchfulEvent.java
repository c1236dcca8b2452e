/*
 * Single-field holder for a search string supplied on construction and replaceable later; null
 * passes through unchecked.
 */
package com.renlelin.www.qyhmobile.entity;

public class SearchHomeWatchfulEvent {
    private String searchRecode;

    public SearchHomeWatchfulEvent(String searchRecode) {
        this.searchRecode = searchRecode;
    }

    public String getSearchRecode() {
        return searchRecode;
    }

    public void setSearchRecode(String searchRecode) {
        this.searchRecode = searchRecode;
    }
}
