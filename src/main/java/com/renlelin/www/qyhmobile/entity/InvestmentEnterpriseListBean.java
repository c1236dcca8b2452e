/*
 * Wraps a page of enterprise entries in two levels: the outer object holds a PageResultsBean, and
 * that holds the list of InvestmentEnterpriseItemBean rows.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class InvestmentEnterpriseListBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    /**
     * Both levels start null, so check getPageResults() and then getResults() before walking the
     * rows.
     */
    public static class PageResultsBean {
        private List<InvestmentEnterpriseItemBean> results;

        public List<InvestmentEnterpriseItemBean> getResults() {
            return results;
        }

        public void setResults(List<InvestmentEnterpriseItemBean> results) {
            this.results = results;
        }
    }
}
