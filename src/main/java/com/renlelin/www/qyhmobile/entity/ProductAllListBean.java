/*
 * Wraps one page of ProductAllItemBean results and a page count in a nested holder. getPageResults
 * returns null until set, and results may be null as well.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ProductAllListBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        /**
         * An int stored as given that reads 0 if never assigned; nothing ties it to the size of
         * results.
         */
        private int pageCount;
        private List<ProductAllItemBean> results;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<ProductAllItemBean> getResults() {
            return results;
        }

        public void setResults(List<ProductAllItemBean> results) {
            this.results = results;
        }
    }
}
