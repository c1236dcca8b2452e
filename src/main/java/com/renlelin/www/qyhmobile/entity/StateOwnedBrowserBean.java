/*
 * Wraps one page of StateOwnedBrowserItemBean entries together with a totalCount, both reached
 * through getPageResults().
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedBrowserBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<StateOwnedBrowserItemBean> results;
        /**
         * Kept apart from results.size() and not tied to it, so a page can hold fewer items than
         * totalCount. It reads 0 when unset.
         */
        private int totalCount;

        public List<StateOwnedBrowserItemBean> getResults() {
            return results;
        }

        public void setResults(List<StateOwnedBrowserItemBean> results) {
            this.results = results;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
