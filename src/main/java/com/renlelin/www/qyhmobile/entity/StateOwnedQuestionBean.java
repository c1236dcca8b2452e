/*
 * Holds a page of StateOwnedQuestionItemBean entries in a PageResultsBean wrapper, read as
 * getPageResults().getResults(). Both hops return null until their setters run, so each needs a
 * check.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedQuestionBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<StateOwnedQuestionItemBean> results;

        public List<StateOwnedQuestionItemBean> getResults() {
            return results;
        }

        public void setResults(List<StateOwnedQuestionItemBean> results) {
            this.results = results;
        }
    }
}
