/*
 * Carries one int menu position given to its only constructor; no range check is made, so negative
 * or out-of-range positions pass through unchanged.
 */
package com.renlelin.www.qyhmobile.entity;

public class SelectMenuItemMainEvent {
    private int selectMenuItemPosition;

    public int getSelectMenuItemPosition() {
        return selectMenuItemPosition;
    }

    public void setSelectMenuItemPosition(int selectMenuItemPosition) {
        this.selectMenuItemPosition = selectMenuItemPosition;
    }

    public SelectMenuItemMainEvent(int selectMenuItemPosition) {

        this.selectMenuItemPosition = selectMenuItemPosition;
    }
}
