/*
 * Holds two lists of CentralItemBean, companyMoldNumber and companys. They share an item type but
 * are stored and set independently, and each stays null until its setter runs.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CentralBean {

    private List<CentralItemBean> companyMoldNumber;

    private List<CentralItemBean> companys;

    public List<CentralItemBean> getCompanyMoldNumber() {
        return companyMoldNumber;
    }

    public void setCompanyMoldNumber(List<CentralItemBean> companyMoldNumber) {
        this.companyMoldNumber = companyMoldNumber;
    }

    public List<CentralItemBean> getCompanys() {
        return companys;
    }

    public void setCompanys(List<CentralItemBean> companys) {
        this.companys = companys;
    }

}
