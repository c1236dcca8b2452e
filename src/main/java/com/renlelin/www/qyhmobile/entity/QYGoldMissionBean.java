/*
 * Holds three boolean flags and four int counts, each read and written through plain accessors
 * with no checks. The boolean getters are named with get rather than is.
 */
package com.renlelin.www.qyhmobile.entity;

public class QYGoldMissionBean {
    /**
     * Spelled with a lower-case c and an upper-case IN; the getter and setter follow the same
     * spelling, so renaming the field means renaming both accessors.
     */
    private boolean whethercompanyIN;
    private boolean whetherSuppliers;

    private int pointComments;
    private int perfectInformation;
    /**
     * Defaults to false; this class does not work it out from any date or clock.
     */
    private boolean today;
    private int investmentShare;
    private int projectShare;

    public boolean getWhetherSuppliers() {
        return whetherSuppliers;
    }

    public void setWhetherSuppliers(boolean whetherSuppliers) {
        this.whetherSuppliers = whetherSuppliers;
    }

    public int getProjectShare() {
        return projectShare;
    }

    public void setProjectShare(int projectShare) {
        this.projectShare = projectShare;
    }

    public boolean getToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public int getInvestmentShare() {
        return investmentShare;
    }

    public void setInvestmentShare(int investmentShare) {
        this.investmentShare = investmentShare;
    }


    public boolean getWhethercompanyIN() {
        return whethercompanyIN;
    }

    public void setWhethercompanyIN(boolean whethercompanyIN) {
        this.whethercompanyIN = whethercompanyIN;
    }

    public int getPerfectInformation() {
        return perfectInformation;
    }

    public void setPerfectInformation(int perfectInformation) {
        this.perfectInformation = perfectInformation;
    }

    public int getPointComments() {
        return pointComments;
    }

    public void setPointComments(int pointComments) {
        this.pointComments = pointComments;
    }
}
