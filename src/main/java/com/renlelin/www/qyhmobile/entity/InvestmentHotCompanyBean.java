/*
 * Holds a list of companies, each a CompanysBean with an integer id and a name; the list and its
 * entries are plain mutable fields with no defaults.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class InvestmentHotCompanyBean {

    private List<CompanysBean> companys;

    public List<CompanysBean> getCompanys() {
        return companys;
    }

    public void setCompanys(List<CompanysBean> companys) {
        this.companys = companys;
    }

    /**
     * Carries the same id and name pair as InvestmentEnterpriseItemBean but is a separate nested
     * type, so the two are not interchangeable.
     */
    public static class CompanysBean {
        private int id;
        private String companyName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}
