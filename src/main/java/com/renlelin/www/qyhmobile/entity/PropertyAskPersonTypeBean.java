/*
 * Pairs a person-type label with an integer index and a selected flag.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyAskPersonTypeBean {

    private int index;
    private String personType;
    private boolean selected;

    /**
     * Takes the label first and the index second, the reverse of the field order; selected starts
     * false.
     */
    public PropertyAskPersonTypeBean(String personType, int index) {
        this.personType = personType;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
