/*
 * Pairs an investmentTitle string with investmentNexusItems, a list of plain strings. The two are
 * set separately, so either may be null while the other is filled.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class InvestmentNexusItemBean {

    private String investmentTitle;
    private List<String> investmentNexusItems;

    public String getInvestmentTitle() {
        return investmentTitle;
    }

    public void setInvestmentTitle(String investmentTitle) {
        this.investmentTitle = investmentTitle;
    }

    public List<String> getInvestmentNexusItems() {
        return investmentNexusItems;
    }

    public void setInvestmentNexusItems(List<String> investmentNexusItems) {
        this.investmentNexusItems = investmentNexusItems;
    }
}
