/*
 * Groups two lists of StateOwnedMsgItemBean items, each behind its own wrapper object, together
 * with an unread count. Reaching the items takes two hops, such as
 * getDemandMessageList().getResults(). Either hop returns null until a setter has run, since no
 * field is initialised here.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedMsgBean {

    private DemandMessageListBean demandMessageList;
    private ProjectMessageListBean projectMessageList;
    /**
     * A primitive, so it reads 0 rather than null when never set; callers cannot tell an unset
     * count from a real zero.
     */
    private int unreadNumber;

    public DemandMessageListBean getDemandMessageList() {
        return demandMessageList;
    }

    public void setDemandMessageList(DemandMessageListBean demandMessageList) {
        this.demandMessageList = demandMessageList;
    }

    public ProjectMessageListBean getProjectMessageList() {
        return projectMessageList;
    }

    public void setProjectMessageList(ProjectMessageListBean projectMessageList) {
        this.projectMessageList = projectMessageList;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public static class DemandMessageListBean {
        private List<StateOwnedMsgItemBean> results;

        public List<StateOwnedMsgItemBean> getResults() {
            return results;
        }

        public void setResults(List<StateOwnedMsgItemBean> results) {
            this.results = results;
        }
    }

    public static class ProjectMessageListBean {
        private List<StateOwnedMsgItemBean> results;

        public List<StateOwnedMsgItemBean> getResults() {
            return results;
        }

        public void setResults(List<StateOwnedMsgItemBean> results) {
            this.results = results;
        }
    }
}
