/*
 * Describes one wallet apply entry: an amount, apply type, state and two long times, all with
 * plain accessors.
 */
package com.renlelin.www.qyhmobile.entity;

public class WalletApplyDetailsItemBean {

    /**
     * Amount kept as a String, so its text is stored exactly and no floating-point rounding
     * happens here.
     */
    private String amount;
    private long applyTime;
    /**
     * applyType and state are ints that read 0 until set; their codes are not defined in this
     * class.
     */
    private int applyType;
    private long auditorTime;
    private int state;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public long getAuditorTime() {
        return auditorTime;
    }

    public void setAuditorTime(long auditorTime) {
        this.auditorTime = auditorTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
