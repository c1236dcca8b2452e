/*
 * Holds a list of nested CapitalInformationBean entries, each pairing an int id with a
 * fundRotationChart string. The list is stored by reference and reads null when unset, so callers
 * check it before iterating. Unset ids read 0.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class InvestmentBannerBean {

    private List<CapitalInformationBean> capitalInformation;

    public List<CapitalInformationBean> getCapitalInformation() {
        return capitalInformation;
    }

    public void setCapitalInformation(List<CapitalInformationBean> capitalInformation) {
        this.capitalInformation = capitalInformation;
    }

    public static class CapitalInformationBean {
        private String fundRotationChart;
        private int id;

        public String getFundRotationChart() {
            return fundRotationChart;
        }

        public void setFundRotationChart(String fundRotationChart) {
            this.fundRotationChart = fundRotationChart;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
