/*
 * Wraps a page of bid notice items under pageResults, with the same nesting as the other page
 * wrappers. The list is reached through getPageResults().getResults(), and each step may be null.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class BidInformationBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<BidInformationItemBean> results;

        public List<BidInformationItemBean> getResults() {
            return results;
        }

        public void setResults(List<BidInformationItemBean> results) {
            this.results = results;
        }
    }
}
