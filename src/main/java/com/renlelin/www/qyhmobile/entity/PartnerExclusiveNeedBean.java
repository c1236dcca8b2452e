/*
 * Wraps a page of PartnerNeedItemBean under pageResults.results; both levels start null, so a
 * missing page and an empty page differ, and getResults hands back the stored list itself.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerExclusiveNeedBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PartnerNeedItemBean> results;

        public List<PartnerNeedItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerNeedItemBean> results) {
            this.results = results;
        }
    }
}
