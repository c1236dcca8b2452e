/*
 * Wraps a page of PartnerPersonItemBean under pageResults.results; both levels start null, and
 * getResults returns the held list itself, so edits through it change this bean's contents.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerPersonBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PartnerPersonItemBean> results;

        public List<PartnerPersonItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerPersonItemBean> results) {
            this.results = results;
        }
    }
}
