/*
 * Wraps a page of MyPropertyAskRentalItemBean rows: the outer object holds a PageResultsBean,
 * whose list holds the rows.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class MyPropertyAskRentalBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    /**
     * Unlike the page wrapper in NewNeedBean, this one carries no page count.
     */
    public static class PageResultsBean {
        private List<MyPropertyAskRentalItemBean> results;

        public List<MyPropertyAskRentalItemBean> getResults() {
            return results;
        }

        public void setResults(List<MyPropertyAskRentalItemBean> results) {
            this.results = results;
        }
    }
}
