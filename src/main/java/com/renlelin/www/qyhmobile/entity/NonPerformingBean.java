/*
 * Wraps one page of NonPerformingItemBean results in two levels, pageResults then results, so a
 * caller reads getPageResults().getResults(); neither level is initialised, so either can be null
 * until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class NonPerformingBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<NonPerformingItemBean> results;

        public List<NonPerformingItemBean> getResults() {
            return results;
        }

        public void setResults(List<NonPerformingItemBean> results) {
            this.results = results;
        }
    }
}
