/*
 * Holds a dictionary name, an integer id and a selected flag, each read and written through plain
 * accessors with no checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class PolicyPostDictionaryBean {

    private String dictionaryName;
    private int id;
    /**
     * Starts false, and only setSelected changes it, so the caller owns the selection state.
     */
    private boolean selected;

    public String getDictionaryName() {
        return dictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
