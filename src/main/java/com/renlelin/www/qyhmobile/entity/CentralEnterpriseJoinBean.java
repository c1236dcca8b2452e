/*
 * Wraps one list of CentralEnterpriseJoinItemBean under companys. The getter returns null until
 * the setter has stored a list.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CentralEnterpriseJoinBean {


    private List<CentralEnterpriseJoinItemBean> companys;

    public List<CentralEnterpriseJoinItemBean> getCompanys() {
        return companys;
    }

    public void setCompanys(List<CentralEnterpriseJoinItemBean> companys) {
        this.companys = companys;
    }
}
