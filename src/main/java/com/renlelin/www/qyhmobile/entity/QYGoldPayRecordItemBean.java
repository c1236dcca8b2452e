/*
 * Records one change entry: a business name, the changed amount, its time and an int change type.
 */
package com.renlelin.www.qyhmobile.entity;

public class QYGoldPayRecordItemBean {

    private String businessName;
    /**
     * The amount is a String, not a number, so sums or comparisons need parsing, and its sign or
     * format is whatever was set.
     */
    private String changeNumber;
    /**
     * Null until set; reading the inner time requires a null check.
     */
    private ChangeTimeBean changeTime;
    private int changeType;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getChangeNumber() {
        return changeNumber;
    }

    public void setChangeNumber(String changeNumber) {
        this.changeNumber = changeNumber;
    }

    public ChangeTimeBean getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(ChangeTimeBean changeTime) {
        this.changeTime = changeTime;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public static class ChangeTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
