/*
 * Holds one list of strings, investmentChains. The getter and setter pass the reference through
 * unchanged, and it is null before any set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class InvestmentNexusListBean {

    private List<String> investmentChains;

    public List<String> getInvestmentChains() {
        return investmentChains;
    }

    public void setInvestmentChains(List<String> investmentChains) {
        this.investmentChains = investmentChains;
    }
}
