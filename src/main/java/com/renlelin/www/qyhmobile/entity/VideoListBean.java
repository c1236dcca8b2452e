/*
 * Wraps one page of VideoItemBean entries as pageResults.results; either level can be null, so
 * reaching the list needs two null checks.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class VideoListBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        /**
         * The list is stored and returned as given, with no copy.
         */
        private List<VideoItemBean> results;

        public List<VideoItemBean> getResults() {
            return results;
        }

        public void setResults(List<VideoItemBean> results) {
            this.results = results;
        }
    }
}
