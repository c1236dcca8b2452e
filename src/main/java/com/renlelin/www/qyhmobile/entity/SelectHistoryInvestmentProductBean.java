/*
 * Wraps a page of SelectHistoryInvestmentProductItemBean entries two levels deep, read as
 * getPageResults().getResults(). Each level is null until set, and setResults keeps the caller's
 * list reference rather than a copy.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class SelectHistoryInvestmentProductBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<SelectHistoryInvestmentProductItemBean> results;

        public List<SelectHistoryInvestmentProductItemBean> getResults() {
            return results;
        }

        public void setResults(List<SelectHistoryInvestmentProductItemBean> results) {
            this.results = results;
        }
    }
}
