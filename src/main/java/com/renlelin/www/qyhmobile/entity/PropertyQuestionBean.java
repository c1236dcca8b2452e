/*
 * Wraps a page of PropertyQuestionItemBean entries, read as getPageResults().getResults(). Both
 * levels are null until set, and setResults keeps the caller's list reference, so later changes to
 * that list show through.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertyQuestionBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<PropertyQuestionItemBean> results;

        public List<PropertyQuestionItemBean> getResults() {
            return results;
        }

        public void setResults(List<PropertyQuestionItemBean> results) {
            this.results = results;
        }
    }
}
