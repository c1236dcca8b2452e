/*
 * Holds two lists of PartnerFileItemBean entries under separate fields, each with a plain getter
 * and setter.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerFileBean
{
    private List<PartnerFileItemBean> prophaseProject;

    /**
     * Both lists share one element type but are kept apart; each is null until its own setter runs
     * and is returned by reference.
     */
    private List<PartnerFileItemBean> accessoryList;

    public List<PartnerFileItemBean> getProphaseProject() {
        return prophaseProject;
    }

    public void setProphaseProject(List<PartnerFileItemBean> prophaseProject) {
        this.prophaseProject = prophaseProject;
    }

    public List<PartnerFileItemBean> getAccessoryList() {
        return accessoryList;
    }

    public void setAccessoryList(List<PartnerFileItemBean> accessoryList) {
        this.accessoryList = accessoryList;
    }
}
