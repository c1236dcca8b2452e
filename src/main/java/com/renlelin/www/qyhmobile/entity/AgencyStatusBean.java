/*
 * Carries one int, whetherPopup, which reads 0 until its setter is called.
 */
package com.renlelin.www.qyhmobile.entity;

public class AgencyStatusBean {

    private int whetherPopup;

    public int getWhetherPopup() {
        return whetherPopup;
    }

    public void setWhetherPopup(int whetherPopup) {
        this.whetherPopup = whetherPopup;
    }
}
