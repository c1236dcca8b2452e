/*
 * Holds a level type code, a level name and a list of Node items, with no id field. saveNode stays
 * null until set, and the getter returns that same list.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyAttributeSaveNodeEB {
    private int oneLevelType;
    private String oneLevelName;
    private List<Node> saveNode;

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
