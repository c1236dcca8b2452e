/*
 * Holds one collected-need row: id, name, several int kinds and flags, a nested release time and a
 * collectId. Values are stored and returned unchanged, with no rules between fields.
 */
package com.renlelin.www.qyhmobile.entity;

public class PartnerCollectNeedItemBean {

    /**
     * Stored as int, so no fractional amount can be held; any scaling or unit is outside this
     * class.
     */
    private int financeLimitDown;
    private int id;
    private int informationKind;
    private String informationName;
    private int investKind;
    /**
     * isCollect and isPromote are ints, not booleans; no meaning is mapped to their values, and
     * both read 0 when unset.
     */
    private int isCollect;
    private int isPromote;
    /**
     * Wrapped in ReleaseTimeBean rather than a bare long, so getReleaseTime() is null until set
     * and must be checked before getTime().
     */
    private ReleaseTimeBean releaseTime;
    /**
     * Separate from id; the two identifiers are stored independently and never compared or derived
     * here.
     */
    private int collectId;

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

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsPromote() {
        return isPromote;
    }

    public void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
    }

    public ReleaseTimeBean getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(ReleaseTimeBean releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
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
