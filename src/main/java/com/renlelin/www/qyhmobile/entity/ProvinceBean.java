/*
 * Models a province with an id, a name, a selected flag and its list of CityBean entries in data.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ProvinceBean {

    private List<CityBean> data;
    private int id;
    private String name;
    private boolean selected;

    public List<CityBean> getData() {
        return data;
    }

    public void setData(List<CityBean> data) {
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    /**
     * Returns name unchanged, the same value as getName; a null name yields null here too.
     */
    public String getPickerViewText() {
        return name;
    }
}
