/*
 * Holds a single int count, 0 until set, with no other state.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedEnterNewBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
