/*
 * Uses the same nesting as the other collect wrappers: CollectProductItemBean results sit inside
 * CollectProjectListBean. They are reached through getCollectProjectList().getResults(), with a
 * possible null at each step.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CollectProductBean {

    private CollectProjectListBean collectProjectList;

    public CollectProjectListBean getCollectProjectList() {
        return collectProjectList;
    }

    public void setCollectProjectList(CollectProjectListBean collectProjectList) {
        this.collectProjectList = collectProjectList;
    }

    public static class CollectProjectListBean {
        private List<CollectProductItemBean> results;

        public List<CollectProductItemBean> getResults() {
            return results;
        }

        public void setResults(List<CollectProductItemBean> results) {
            this.results = results;
        }
    }
}
