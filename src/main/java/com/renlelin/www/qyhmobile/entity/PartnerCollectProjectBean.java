/*
 * Two-level holder for a page of PartnerCollectProjectItemBean, reached by
 * getPageResults().getResults(); neither level is initialised, so callers get null, not an empty
 * list, when nothing was set, and getResults returns the stored list itself.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerCollectProjectBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PartnerCollectProjectItemBean> results;

        public List<PartnerCollectProjectItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerCollectProjectItemBean> results) {
            this.results = results;
        }
    }
}
