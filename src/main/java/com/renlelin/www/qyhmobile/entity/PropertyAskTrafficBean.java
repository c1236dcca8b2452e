/*
 * Pairs a traffic string with a selected flag and an int index, built only through its single
 * constructor.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyAskTrafficBean {
    private String traffic;
    private boolean selected;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Takes no selected value, so each new instance starts with selected false until setSelected
     * is called.
     */
    public PropertyAskTrafficBean(String traffic, int index) {
        this.traffic = traffic;
        this.index = index;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
