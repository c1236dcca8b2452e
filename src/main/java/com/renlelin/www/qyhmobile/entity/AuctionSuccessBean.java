/*
 * Wraps a page of successful auction items under pageResults. Callers read
 * getPageResults().getResults() and must check both steps for null, since either is left unset
 * when the data omits it.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class AuctionSuccessBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<AuctionSuccessItemBean> results;

        public List<AuctionSuccessItemBean> getResults() {
            return results;
        }

        public void setResults(List<AuctionSuccessItemBean> results) {
            this.results = results;
        }
    }
}
