/*
 * Wraps a list of PropertyCaseItemBean in a nested page-results holder that has no page count.
 * getPageResults and getResults each return null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyCaseBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PropertyCaseItemBean> results;

        public List<PropertyCaseItemBean> getResults() {
            return results;
        }

        public void setResults(List<PropertyCaseItemBean> results) {
            this.results = results;
        }
    }
}
