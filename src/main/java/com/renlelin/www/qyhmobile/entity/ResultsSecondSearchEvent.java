/*
 * Wraps one search string set at construction; without a no-argument constructor each instance
 * needs a value, though null is allowed.
 */
package com.renlelin.www.qyhmobile.entity;

public class ResultsSecondSearchEvent {
    private String searchRecode;

    public ResultsSecondSearchEvent(String searchRecode) {
        this.searchRecode = searchRecode;
    }

    public String getSearchRecode() {
        return searchRecode;
    }

    public void setSearchRecode(String searchRecode) {
        this.searchRecode = searchRecode;
    }
}
