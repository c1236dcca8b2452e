/*
 * Wraps a list of PreferredProjectItemBean in a nested page-results holder. Reading the items
 * takes getPageResults and then getResults, and either step yields null if its setter never ran.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PreferredProjectBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PreferredProjectItemBean> results;

        public List<PreferredProjectItemBean> getResults() {
            return results;
        }

        public void setResults(List<PreferredProjectItemBean> results) {
            this.results = results;
        }
    }
}
