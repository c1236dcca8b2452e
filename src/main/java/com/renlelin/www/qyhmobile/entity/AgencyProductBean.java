/*
 * Wraps a list of agency product items one level down, inside agentProjectList. A reader reaches
 * the items through getAgentProjectList().getResults() and must check both steps for null, since
 * neither field has a default.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class AgencyProductBean {

    private AgentProjectListBean agentProjectList;

    public AgentProjectListBean getAgentProjectList() {
        return agentProjectList;
    }

    public void setAgentProjectList(AgentProjectListBean agentProjectList) {
        this.agentProjectList = agentProjectList;
    }

    public static class AgentProjectListBean {
        /**
         * Stays null unless the source data holds a list, so callers must treat a missing list and
         * an empty list as separate cases.
         */
        private List<AgencyProductItemBean> results;

        public List<AgencyProductItemBean> getResults() {
            return results;
        }

        public void setResults(List<AgencyProductItemBean> results) {
            this.results = results;
        }
    }
}
