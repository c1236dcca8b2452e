/*
 * Wraps a page of results in which each entry carries its own list of
 * StateOwnedBrowserClauseItemBean clauses, alongside the fields also held by
 * StateOwnedBrowserItemBean. Reaching one clause takes four steps: getPageResults(), getResults(),
 * pick an entry, then getClauses(). Any of these may be null.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedBrowserClauseBean {

    private PageResultsBean pageResults;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public static class PageResultsBean {
        /**
         * This page holder has no totalCount, unlike the one in StateOwnedBrowserBean, so the size
         * of one page is the only count available here.
         */
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * Has the same fields as StateOwnedBrowserItemBean plus clauses and dispatchagency. It is
         * a separate type, so an instance cannot be used where that bean is expected.
         */
        public static class ResultsBean {
            private int alreadyGold;
            /**
             * Clauses sit a third level deep. The field is null until set rather than an empty
             * list, so guard before iterating.
             */
            private List<StateOwnedBrowserClauseItemBean> clauses;
            private String dispatchagency;
            private int id;
            private String lawName;
            private String postShopName;
            private ReleaseTimeBean releaseTime;

            public int getAlreadyGold() {
                return alreadyGold;
            }

            public void setAlreadyGold(int alreadyGold) {
                this.alreadyGold = alreadyGold;
            }

            public List<StateOwnedBrowserClauseItemBean> getClauses() {
                return clauses;
            }

            public void setClauses(List<StateOwnedBrowserClauseItemBean> clauses) {
                this.clauses = clauses;
            }

            public String getDispatchagency() {
                return dispatchagency;
            }

            public void setDispatchagency(String dispatchagency) {
                this.dispatchagency = dispatchagency;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLawName() {
                return lawName;
            }

            public void setLawName(String lawName) {
                this.lawName = lawName;
            }

            public String getPostShopName() {
                return postShopName;
            }

            public void setPostShopName(String postShopName) {
                this.postShopName = postShopName;
            }

            public ReleaseTimeBean getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(ReleaseTimeBean releaseTime) {
                this.releaseTime = releaseTime;
            }

            /**
             * Nested three levels down, the deepest of the release-time holders. It is null unless
             * set, so check it before calling getTime().
             */
            public static class ReleaseTimeBean {
                private long time;

                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }
            }
        }
    }
}
