/*
 * Wraps one page of RecommendAndWarehouseProductItemBean entries reached as
 * getPageResults().getResults(); both levels start null.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class WatchfulProductBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    /**
     * A separate type from the PageResultsBean classes in the other page beans, so they are not
     * interchangeable though shaped alike.
     */
    public static class PageResultsBean {
        private List<RecommendAndWarehouseProductItemBean> results;

        public List<RecommendAndWarehouseProductItemBean> getResults() {
            return results;
        }

        public void setResults(List<RecommendAndWarehouseProductItemBean> results) {
            this.results = results;
        }
    }
}
