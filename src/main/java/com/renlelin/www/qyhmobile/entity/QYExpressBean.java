/*
 * Wraps a page of QYExpressItemBean entries two levels deep, read as
 * getPageResults().getResults(). Each level is null until set, and the list is stored by
 * reference.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class QYExpressBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<QYExpressItemBean> results;

        public List<QYExpressItemBean> getResults() {
            return results;
        }

        public void setResults(List<QYExpressItemBean> results) {
            this.results = results;
        }
    }
}
