/*
 * Holds a page of StateOwnedNewsItemBean entries behind a PageResultsBean wrapper. Callers reach
 * the list with getPageResults().getResults(). Both the wrapper and the list are null until set,
 * so each hop needs a null check.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedNewsBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<StateOwnedNewsItemBean> results;

        public List<StateOwnedNewsItemBean> getResults() {
            return results;
        }

        public void setResults(List<StateOwnedNewsItemBean> results) {
            this.results = results;
        }
    }
}
