/*
 * Holds one entry of the list carried by SendInvestmentBean as plain fields with getters and
 * setters and no logic.
 */
package com.renlelin.www.qyhmobile.entity;

public class SendInvestmentItemBean {

    /**
     * A double, so fractional amounts are kept, unlike the int counterpart in
     * SelectHistoryInvestmentProductItemBean. It reads 0.0 when never set.
     */
    private double financeLimitDown;
    private int id;
    private String informationName;
    private String releaseContactUserTel;
    /**
     * A nested holder rather than a bare long, and null when unset, so check it before calling
     * getTime().
     */
    private ReleaseTimeBean releaseTime;

    public double getFinanceLimitDown() {
        return financeLimitDown;
    }

    public void setFinanceLimitDown(double financeLimitDown) {
        this.financeLimitDown = financeLimitDown;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public String getReleaseContactUserTel() {
        return releaseContactUserTel;
    }

    public void setReleaseContactUserTel(String releaseContactUserTel) {
        this.releaseContactUserTel = releaseContactUserTel;
    }

    public ReleaseTimeBean getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(ReleaseTimeBean releaseTime) {
        this.releaseTime = releaseTime;
    }

    public static class ReleaseTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
