/*
 * Wraps a single list of CentralOrganizationItemBean named organizationNumberList. The setter
 * keeps the given reference, and the getter returns null before anything is set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CentralOrganizationBean {

    private List<CentralOrganizationItemBean> organizationNumberList;

    public List<CentralOrganizationItemBean> getOrganizationNumberList() {
        return organizationNumberList;
    }

    public void setOrganizationNumberList(List<CentralOrganizationItemBean> organizationNumberList) {
        this.organizationNumberList = organizationNumberList;
    }

}
