/*
 * Carries two message lists side by side, capitalMessageList and projectMessageList, each a holder
 * with a results list of PartnerMsgItemBean. The two are filled and read independently; either
 * holder or list can be null, so each must be checked on its own.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerMsgBean {

    private CapitalMessageListBean capitalMessageList;
    private ProjectMessageListBean projectMessageList;

    public CapitalMessageListBean getCapitalMessageList() {
        return capitalMessageList;
    }

    public void setCapitalMessageList(CapitalMessageListBean capitalMessageList) {
        this.capitalMessageList = capitalMessageList;
    }

    public ProjectMessageListBean getProjectMessageList() {
        return projectMessageList;
    }

    public void setProjectMessageList(ProjectMessageListBean projectMessageList) {
        this.projectMessageList = projectMessageList;
    }

    /**
     * Same shape as ProjectMessageListBean; both results lists are List<PartnerMsgItemBean>, so a
     * method taking that type accepts either one.
     */
    public static class CapitalMessageListBean {
        private List<PartnerMsgItemBean> results;

        public List<PartnerMsgItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerMsgItemBean> results) {
            this.results = results;
        }
    }

    public static class ProjectMessageListBean {
        private List<PartnerMsgItemBean> results;

        public List<PartnerMsgItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerMsgItemBean> results) {
            this.results = results;
        }
    }
}
