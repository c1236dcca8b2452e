/*
 * Holds a total as a String, so any arithmetic on it needs parsing first.
 */
package com.renlelin.www.qyhmobile.entity;

public class QYGoldNumberBean {

    private String totalNumber;

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }
}
