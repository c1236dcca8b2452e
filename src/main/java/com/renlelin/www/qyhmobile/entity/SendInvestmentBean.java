/*
 * Wraps a list of SendInvestmentItemBean in two levels: this object holds a
 * CapitalInformationPOsBean, which holds the results list. Readers walk
 * getCapitalInformationPOs().getResults() and must null-check each level.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class SendInvestmentBean {

    private CapitalInformationPOsBean capitalInformationPOs;

    public CapitalInformationPOsBean getCapitalInformationPOs() {
        return capitalInformationPOs;
    }

    public void setCapitalInformationPOs(CapitalInformationPOsBean capitalInformationPOs) {
        this.capitalInformationPOs = capitalInformationPOs;
    }

    public static class CapitalInformationPOsBean {
        private List<SendInvestmentItemBean> results;

        public List<SendInvestmentItemBean> getResults() {
            return results;
        }

        public void setResults(List<SendInvestmentItemBean> results) {
            this.results = results;
        }
    }
}
