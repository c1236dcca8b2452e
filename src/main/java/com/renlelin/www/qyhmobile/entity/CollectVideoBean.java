/*
 * Wraps a list of CollectVideoItemBean results inside PageResultsBean. Callers read
 * getPageResults().getResults() and must handle null at either level when nothing was set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CollectVideoBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<CollectVideoItemBean> results;

        public List<CollectVideoItemBean> getResults() {
            return results;
        }

        public void setResults(List<CollectVideoItemBean> results) {
            this.results = results;
        }
    }
}
