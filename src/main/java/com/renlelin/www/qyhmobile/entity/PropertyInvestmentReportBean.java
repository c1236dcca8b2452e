/*
 * Pairs an investment info string with an integer index, both given at construction.
 */
package com.renlelin.www.qyhmobile.entity;

public class PropertyInvestmentReportBean {

    private String investmentInfo;
    private int index;

    /**
     * This is the only constructor, so every instance needs both values. Unlike the other indexed
     * beans, this class has no selected flag.
     */
    public PropertyInvestmentReportBean(String investmentInfo, int index) {
        this.investmentInfo = investmentInfo;
        this.index = index;
    }

    public String getInvestmentInfo() {
        return investmentInfo;
    }

    public void setInvestmentInfo(String investmentInfo) {
        this.investmentInfo = investmentInfo;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
