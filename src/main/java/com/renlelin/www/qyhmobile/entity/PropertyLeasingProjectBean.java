/*
 * Wraps one page of PropertyLeasingProjectItemBean rows two levels deep, read as
 * getPageResults().getResults(). Either step returns null until its setter runs, and setResults
 * stores the caller's list reference itself rather than a copy.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyLeasingProjectBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PropertyLeasingProjectItemBean> results;

        public List<PropertyLeasingProjectItemBean> getResults() {
            return results;
        }

        public void setResults(List<PropertyLeasingProjectItemBean> results) {
            this.results = results;
        }
    }
}
