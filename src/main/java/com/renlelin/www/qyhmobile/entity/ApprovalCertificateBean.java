/*
 * Wraps a page of approval certificate items under pageResults. The list is read through
 * getPageResults().getResults(), and both the wrapper and the list stay null unless the data fills
 * them.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ApprovalCertificateBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<ApprovalCertificateItemBean> results;

        public List<ApprovalCertificateItemBean> getResults() {
            return results;
        }

        public void setResults(List<ApprovalCertificateItemBean> results) {
            this.results = results;
        }
    }
}
