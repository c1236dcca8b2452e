/*
 * Pairs a name string with a selected flag, both plain mutable fields; the flag starts false until
 * setSelected is called.
 */
package com.renlelin.www.qyhmobile.entity;

public class PolicyReleaseNumberBean {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
