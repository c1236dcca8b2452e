/*
 * Wraps a page of StateOwnedClientItemBean entries in PageResultsBean, read through
 * getPageResults().getResults(). Both levels are null until set, and unlike some page holders this
 * one carries no totalCount.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedClientBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<StateOwnedClientItemBean> results;

        public List<StateOwnedClientItemBean> getResults() {
            return results;
        }

        public void setResults(List<StateOwnedClientItemBean> results) {
            this.results = results;
        }
    }
}
