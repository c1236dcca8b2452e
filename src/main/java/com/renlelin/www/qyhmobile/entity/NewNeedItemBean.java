/*
 * Holds one need entry: an id, a name, two integer kind codes, a lower finance limit and a release
 * time wrapped in its own object. The int fields start at 0 and releaseTime starts null.
 */
package com.renlelin.www.qyhmobile.entity;

public class NewNeedItemBean {

    /**
     * Only the lower limit is held; there is no upper bound field.
     */
    private int financeLimitDown;
    private int id;
    /**
     * informationKind and investKind are integer codes whose values are not defined in this class.
     */
    private int informationKind;
    private String informationName;
    private int investKind;
    /**
     * Guard against null before calling getReleaseTime().getTime().
     */
    private ReleaseTimeBean releaseTime;

    public int getFinanceLimitDown() {
        return financeLimitDown;
    }

    public void setFinanceLimitDown(int financeLimitDown) {
        this.financeLimitDown = financeLimitDown;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInformationKind() {
        return informationKind;
    }

    public void setInformationKind(int informationKind) {
        this.informationKind = informationKind;
    }

    public String getInformationName() {
        return informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = informationName;
    }

    public int getInvestKind() {
        return investKind;
    }

    public void setInvestKind(int investKind) {
        this.investKind = investKind;
    }

    public ReleaseTimeBean getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(ReleaseTimeBean releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * Wraps the release timestamp as one long, 0 when unset.
     */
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
