/*
 * Wraps a page of MyPropertyRentalItemBean rows: the outer object holds a PageResultsBean, whose
 * list holds the rows.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class MyPropertyRentalBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    /**
     * Has no page count, so paging cannot be read from this type.
     */
    public static class PageResultsBean {
        private List<MyPropertyRentalItemBean> results;

        public List<MyPropertyRentalItemBean> getResults() {
            return results;
        }

        public void setResults(List<MyPropertyRentalItemBean> results) {
            this.results = results;
        }
    }
}
