/*
 * Carries two separate lists of StateOwnedItemBean, each wrapped in its own holder type, so one
 * item type serves both lists.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedBean {

    private OwnedProjectListBean ownedProjectList;
    /**
     * Either holder may be null independently of the other, so reading one list says nothing about
     * the other.
     */
    private StateOwnedDemandListBean stateOwnedDemandList;

    public OwnedProjectListBean getOwnedProjectList() {
        return ownedProjectList;
    }

    public void setOwnedProjectList(OwnedProjectListBean ownedProjectList) {
        this.ownedProjectList = ownedProjectList;
    }

    public StateOwnedDemandListBean getStateOwnedDemandList() {
        return stateOwnedDemandList;
    }

    public void setStateOwnedDemandList(StateOwnedDemandListBean stateOwnedDemandList) {
        this.stateOwnedDemandList = stateOwnedDemandList;
    }

    /**
     * The two holders have identical shape but are distinct types, so one cannot be assigned to
     * the other's field even though both expose List<StateOwnedItemBean>.
     */
    public static class OwnedProjectListBean {
        private List<StateOwnedItemBean> results;

        public List<StateOwnedItemBean> getResults() {
            return results;
        }

        public void setResults(List<StateOwnedItemBean> results) {
            this.results = results;
        }
    }

    public static class StateOwnedDemandListBean {
        private List<StateOwnedItemBean> results;

        public List<StateOwnedItemBean> getResults() {
            return results;
        }

        public void setResults(List<StateOwnedItemBean> results) {
            this.results = results;
        }
    }
}
