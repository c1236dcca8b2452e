/*
 * Single int counter, 0 until set; no bounds are enforced by the setter.
 */
package com.renlelin.www.qyhmobile.entity;

public class UnNoticeMsgEB {
    private int unNoticeMsgNum;

    public int getUnNoticeMsgNum() {
        return unNoticeMsgNum;
    }

    public void setUnNoticeMsgNum(int unNoticeMsgNum) {
        this.unNoticeMsgNum = unNoticeMsgNum;
    }
}
