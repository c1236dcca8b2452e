/*
 * Holds a list of record strings; the getter returns the stored reference, which stays null until
 * set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class SearchHistoryBean {

    private List<String> screeningRecords;

    public List<String> getScreeningRecords() {
        return screeningRecords;
    }

    public void setScreeningRecords(List<String> screeningRecords) {
        this.screeningRecords = screeningRecords;
    }
}
