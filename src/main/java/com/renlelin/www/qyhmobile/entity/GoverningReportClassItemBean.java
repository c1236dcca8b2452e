/*
 * Holds one selectable entry: a description, an int index and a selected flag that starts false.
 * The boolean accessor is named getSelected, not isSelected.
 */
package com.renlelin.www.qyhmobile.entity;

public class GoverningReportClassItemBean {

    private String desc;
    private int index;
    private boolean selected;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
