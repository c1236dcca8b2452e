/*
 * Wraps a list of ConferenceActItemBean entries one level down, inside PageResultsBean, so callers
 * reach the items through getPageResults().getResults(). Either step can return null when it was
 * never set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ConferenceActBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        private List<ConferenceActItemBean> results;

        public List<ConferenceActItemBean> getResults() {
            return results;
        }

        public void setResults(List<ConferenceActItemBean> results) {
            this.results = results;
        }
    }
}
