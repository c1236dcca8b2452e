/*
 * Pairs a date string with a selected flag; the date is kept exactly as given and is never parsed
 * or checked.
 */
package com.renlelin.www.qyhmobile.entity;

public class PolicyReleaseDateBean {

    private String date;
    private boolean selected;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
