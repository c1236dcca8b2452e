/*
 * Wraps one page of NewNeedItemBean entries as pageResults.results; the page holder and the list
 * each start null, so both need checks.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class WatchfulNeedBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    /**
     * Static, so it can be built without an outer instance.
     */
    public static class PageResultsBean {
        private List<NewNeedItemBean> results;

        public List<NewNeedItemBean> getResults() {
            return results;
        }

        public void setResults(List<NewNeedItemBean> results) {
            this.results = results;
        }
    }
}
