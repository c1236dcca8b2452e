/*
 * Holds an id, a level type code, a level name and a list of Node items. It has the same fields as
 * PropertyAttributeSaveNodeEB plus id, but the two classes are unrelated types. saveNode is null
 * until set and is returned as the same reference.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyAttributePassNodeEB {
    private int id;
    private int oneLevelType;
    private String oneLevelName;
    private List<Node> saveNode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOneLevelType() {
        return oneLevelType;
    }

    public void setOneLevelType(int oneLevelType) {
        this.oneLevelType = oneLevelType;
    }

    public String getOneLevelName() {
        return oneLevelName;
    }

    public void setOneLevelName(String oneLevelName) {
        this.oneLevelName = oneLevelName;
    }

    public List<Node> getSaveNode() {
        return saveNode;
    }

    public void setSaveNode(List<Node> saveNode) {
        this.saveNode = saveNode;
    }
}
