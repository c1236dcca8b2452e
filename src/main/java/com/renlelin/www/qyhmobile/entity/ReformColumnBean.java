/*
 * Combines two lists in one object: articleList of ReformColumnBannerBean entries and a page of
 * ReformColumnItemBean rows under pageResults. The two are set independently, so one may be null
 * while the other is filled.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ReformColumnBean {

    private List<ReformColumnBannerBean> articleList;
    private PageResultsBean pageResults;

    public List<ReformColumnBannerBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ReformColumnBannerBean> articleList) {
        this.articleList = articleList;
    }

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        /**
         * Reached as getPageResults().getResults(); the list reference is stored as given.
         */
        private List<ReformColumnItemBean> results;

        public List<ReformColumnItemBean> getResults() {
            return results;
        }

        public void setResults(List<ReformColumnItemBean> results) {
            this.results = results;
        }
    }
}
