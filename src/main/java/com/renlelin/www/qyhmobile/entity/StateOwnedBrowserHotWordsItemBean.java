/*
 * Holds one labelName string, null until set, with no other state or logic.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedBrowserHotWordsItemBean {

    private String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
