/*
 * Holds a single list of strings behind a getter and setter, with no copying or validation of the
 * list.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class BrowserHistorySearchBean {

    private List<String> searchHistory;

    public List<String> getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(List<String> searchHistory) {
        this.searchHistory = searchHistory;
    }
}
