/*
 * Bundles four separate lists: project items, policy items, experts and video items. Each is null
 * until its setter runs, and getters return the stored list itself, so changes through a returned
 * list affect this object.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedPrefectureBean {

    private List<StateOwnedProjectItemBean> projectList;
    private List<StateOwnedBrowserNewPolicyItemBean> lawsRegulationsMainList;
    private List<ExpertItemBean> expertsList;
    /**
     * Named vdeovList; the accessor names match it, so renaming the field means renaming
     * getVdeovList and setVdeovList as well.
     */
    private List<VideoItemBean> vdeovList;


    public List<StateOwnedProjectItemBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<StateOwnedProjectItemBean> projectList) {
        this.projectList = projectList;
    }

    public List<StateOwnedBrowserNewPolicyItemBean> getLawsRegulationsMainList() {
        return lawsRegulationsMainList;
    }

    public void setLawsRegulationsMainList(List<StateOwnedBrowserNewPolicyItemBean> lawsRegulationsMainList) {
        this.lawsRegulationsMainList = lawsRegulationsMainList;
    }

    public List<ExpertItemBean> getExpertsList() {
        return expertsList;
    }

    public void setExpertsList(List<ExpertItemBean> expertsList) {
        this.expertsList = expertsList;
    }

    public List<VideoItemBean> getVdeovList() {
        return vdeovList;
    }

    public void setVdeovList(List<VideoItemBean> vdeovList) {
        this.vdeovList = vdeovList;
    }

}
