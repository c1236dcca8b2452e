/*
 * Holds one int count, updateNumber, which is 0 until set.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyNewNumberBean {

    private int updateNumber;

    public int getUpdateNumber() {
        return updateNumber;
    }

    public void setUpdateNumber(int updateNumber) {
        this.updateNumber = updateNumber;
    }
}
