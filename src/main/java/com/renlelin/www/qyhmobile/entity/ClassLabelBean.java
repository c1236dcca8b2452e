/*
 * Describes a label with an int id plus four strings for its name, property, type id and type
 * name. typeID is a String while id is an int, so the two identifiers cannot be compared directly.
 * typeName is stored apart from typeID, and nothing ties the two together.
 */
package com.renlelin.www.qyhmobile.entity;

public class ClassLabelBean {

    private int id;
    private String labelName;
    private String labelProperty;
    private String typeID;
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelProperty() {
        return labelProperty;
    }

    public void setLabelProperty(String labelProperty) {
        this.labelProperty = labelProperty;
    }

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
