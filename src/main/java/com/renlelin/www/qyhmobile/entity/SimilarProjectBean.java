/*
 * Wraps a page of SimilarProjectItemBean entries, which reuse the fields of
 * PreferredProjectItemBean. The list sits inside PageResultsBean and is read through
 * getPageResults().getResults().
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class SimilarProjectBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<SimilarProjectItemBean> results;

        public List<SimilarProjectItemBean> getResults() {
            return results;
        }

        public void setResults(List<SimilarProjectItemBean> results) {
            this.results = results;
        }
    }
}
