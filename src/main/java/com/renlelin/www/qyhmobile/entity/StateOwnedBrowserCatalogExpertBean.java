/*
 * Wraps a list of ExpertItemBean; the getter returns the stored reference itself, null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedBrowserCatalogExpertBean {

    private List<ExpertItemBean> expertsList;

    public List<ExpertItemBean> getExpertsList() {
        return expertsList;
    }

    public void setExpertsList(List<ExpertItemBean> expertsList) {
        this.expertsList = expertsList;
    }

}
