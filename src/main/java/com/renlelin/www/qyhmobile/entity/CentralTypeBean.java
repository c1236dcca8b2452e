/*
 * Holds a name, a type string and a selected flag. The flag starts false and uses a get-prefixed
 * accessor, getSelected, rather than isSelected.
 */
package com.renlelin.www.qyhmobile.entity;

public class CentralTypeBean {

    private String name;
    private boolean selected;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
