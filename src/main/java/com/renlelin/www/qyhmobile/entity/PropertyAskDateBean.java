/*
 * Pairs a date label with an integer index and a selected flag.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyAskDateBean {

    private String date;
    private int index;
    private boolean selected;

    /**
     * This is the only constructor, so every instance needs a date and an index up front; selected
     * starts false.
     */
    public PropertyAskDateBean(String date, int index) {
        this.date = date;
        this.index = index;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
