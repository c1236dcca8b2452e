/*
 * Pairs a oneType string with a selected flag and an int index. There is no no-argument
 * constructor, so every instance is made through one of the two constructors shown.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyAskOneTypeBean {
    private String oneType;
    private boolean selected;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Leaves selected at its default of false.
     */
    public PropertyAskOneTypeBean(String oneType, int index) {
        this.oneType = oneType;
        this.index = index;
    }

    public PropertyAskOneTypeBean(String oneType, boolean selected, int index) {
        this.oneType = oneType;
        this.selected = selected;
        this.index = index;
    }

    public String getOneType() {
        return oneType;
    }

    public void setOneType(String oneType) {
        this.oneType = oneType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
