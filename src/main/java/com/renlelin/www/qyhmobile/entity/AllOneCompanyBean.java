/*
 * Wraps a list of CentralItemBean entries; the setter keeps the given reference and the getter
 * returns it, null if never set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class AllOneCompanyBean {

    private List<CentralItemBean> oneCompanyNames;

    public List<CentralItemBean> getOneCompanyNames() {
        return oneCompanyNames;
    }

    public void setOneCompanyNames(List<CentralItemBean> oneCompanyNames) {
        this.oneCompanyNames = oneCompanyNames;
    }
}
