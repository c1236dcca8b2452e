/*
 * Holds a name, an id, a selection flag and a list of AreaBean children, each set independently.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CityBean {

    private List<AreaBean> data;
    private String name;
    private int id;
    private boolean selected;

    public List<AreaBean> getData() {
        return data;
    }

    public void setData(List<AreaBean> data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Returns the same value as getName, so its text changes whenever setName is called, and a
     * null name gives a null result.
     */
    public String getPickerViewText() {
        return name;
    }
}
