/*
 * Carries one collected entry: an amount as a double, a capital id, a name, a contact telephone
 * string, a release time wrapped in CapitalReleaseTimeBean and a collect id. Every accessor stores
 * or returns its field directly, with no checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class CollectInvestmentItemBean {

    /**
     * A double, so decimal amounts such as 12.5 are kept, but binary rounding applies. For
     * example, 0.1 + 0.2 gives 0.30000000000000004, so exact money arithmetic needs care.
     */
    private double capitalFinanceLimitDown;
    /**
     * capitalId and collectId are separate ints, and setting one never changes the other.
     */
    private int capitalId;
    private String capitalInformationName;
    /**
     * Kept as a String, so leading zeros and a leading + survive; no format check is done.
     */
    private String capitalReleaseContactUserTel;
    private CapitalReleaseTimeBean capitalReleaseTime;
    private int collectId;

    public double getCapitalFinanceLimitDown() {
        return capitalFinanceLimitDown;
    }

    public void setCapitalFinanceLimitDown(double capitalFinanceLimitDown) {
        this.capitalFinanceLimitDown = capitalFinanceLimitDown;
    }

    public int getCapitalId() {
        return capitalId;
    }

    public void setCapitalId(int capitalId) {
        this.capitalId = capitalId;
    }

    public String getCapitalInformationName() {
        return capitalInformationName;
    }

    public void setCapitalInformationName(String capitalInformationName) {
        this.capitalInformationName = capitalInformationName;
    }

    public String getCapitalReleaseContactUserTel() {
        return capitalReleaseContactUserTel;
    }

    public void setCapitalReleaseContactUserTel(String capitalReleaseContactUserTel) {
        this.capitalReleaseContactUserTel = capitalReleaseContactUserTel;
    }

    public CapitalReleaseTimeBean getCapitalReleaseTime() {
        return capitalReleaseTime;
    }

    public void setCapitalReleaseTime(CapitalReleaseTimeBean capitalReleaseTime) {
        this.capitalReleaseTime = capitalReleaseTime;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    /**
     * Wraps a single long that reads 0 until it is set.
     */
    public static class CapitalReleaseTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
