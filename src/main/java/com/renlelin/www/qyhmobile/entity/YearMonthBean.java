/*
 * Pairs an int month and an int year with no range checks, so any int, including the default 0, is
 * accepted.
 */
package com.renlelin.www.qyhmobile.entity;

public class YearMonthBean {

    private int month;
    private int year;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
