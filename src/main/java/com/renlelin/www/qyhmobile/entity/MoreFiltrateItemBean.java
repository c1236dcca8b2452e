/*
 * Holds one filter option as a display type name and a string value, both null until set.
 */
package com.renlelin.www.qyhmobile.entity;

public class MoreFiltrateItemBean {

    private String typeName;
    private String value;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
