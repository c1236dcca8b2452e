/*
 * Two-level wrapper around a page of PartnerClientItemBean: getPageResults().getResults() reaches
 * the list, and both levels stay null until their setters run; the getter hands back the stored
 * list itself, not a copy.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerClientBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PartnerClientItemBean> results;

        public List<PartnerClientItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerClientItemBean> results) {
            this.results = results;
        }
    }
}
