/*
 * Wraps a page of PartnerProjectItemBean under pageResults.results; nothing is initialised, so
 * callers must null-check getPageResults() and getResults() in turn, and changes to the returned
 * list change the held one.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerExclusiveProjectBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PartnerProjectItemBean> results;

        public List<PartnerProjectItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerProjectItemBean> results) {
            this.results = results;
        }
    }
}
