/*
 * Holds a page of StateOwnedPersonItemBean entries inside a PageResultsBean wrapper, read as
 * getPageResults().getResults(). The wrapper and the list both stay null until their setters run.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedPersonBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<StateOwnedPersonItemBean> results;

        public List<StateOwnedPersonItemBean> getResults() {
            return results;
        }

        public void setResults(List<StateOwnedPersonItemBean> results) {
            this.results = results;
        }
    }
}
