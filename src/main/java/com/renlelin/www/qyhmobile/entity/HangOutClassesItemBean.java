/*
 * Holds one entry with an int color, a name string, a count stored as a float rather than an int,
 * and an int labelId. The count keeps fractions, so 2.5 stays 2.5, and it reads 0.0 when unset.
 */
package com.renlelin.www.qyhmobile.entity;

public class HangOutClassesItemBean {

    private int color;
    private String name;
    private float count;
    private int labelId;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }
}
