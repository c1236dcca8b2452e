/*
 * Holds a page of SystemMessageItemBean entries in a PageResultsBean wrapper, read as
 * getPageResults().getResults(). The wrapper and the list are each null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class SystemMessageBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<SystemMessageItemBean> results;

        public List<SystemMessageItemBean> getResults() {
            return results;
        }

        public void setResults(List<SystemMessageItemBean> results) {
            this.results = results;
        }
    }
}
