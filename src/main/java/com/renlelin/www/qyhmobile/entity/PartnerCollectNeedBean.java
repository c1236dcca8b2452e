/*
 * Wraps a page of PartnerCollectNeedItemBean under pageResults.results; the list is never created
 * here, so an absent page or list leaves null rather than an empty list, and callers must test
 * both levels.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerCollectNeedBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PartnerCollectNeedItemBean> results;

        public List<PartnerCollectNeedItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerCollectNeedItemBean> results) {
            this.results = results;
        }
    }
}
