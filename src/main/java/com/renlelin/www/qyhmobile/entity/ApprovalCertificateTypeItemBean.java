/*
 * Represents one selectable option with a description, an index and a checked flag. The flag is
 * mutable, so toggling it changes the shared item that every list holding it sees.
 */
package com.renlelin.www.qyhmobile.entity;

public class ApprovalCertificateTypeItemBean {

    private boolean checked;
    private String desc;
    private int index;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
