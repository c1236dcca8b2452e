/*
 * Wraps a page of JoinAuctionItemBean rows in the same two-level shape as the other list beans:
 * outer object, then PageResultsBean, then the list.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class JoinAuctionBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    /**
     * Both this object and its list start null until set.
     */
    public static class PageResultsBean {
        private List<JoinAuctionItemBean> results;

        public List<JoinAuctionItemBean> getResults() {
            return results;
        }

        public void setResults(List<JoinAuctionItemBean> results) {
            this.results = results;
        }
    }
}
