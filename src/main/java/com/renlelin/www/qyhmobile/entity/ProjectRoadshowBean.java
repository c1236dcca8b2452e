/*
 * Holds two lists side by side: a page of ProjectRoadshowItemBean results inside a nested holder,
 * and a separate list of ShufflingVideosBean entries. Both entry types hold the same four fields:
 * an id string, a long roadshowDate, a name and a thumbnail. They are distinct classes, so an
 * entry from one list cannot go into the other without copying.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ProjectRoadshowBean {

    private PageResultsBean pageResults;
    /**
     * Kept at the top level rather than inside pageResults, and null until set.
     */
    private List<ShufflingVideosBean> shufflingVideos;

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public List<ShufflingVideosBean> getShufflingVideos() {
        return shufflingVideos;
    }

    public void setShufflingVideos(List<ShufflingVideosBean> shufflingVideos) {
        this.shufflingVideos = shufflingVideos;
    }

    public static class PageResultsBean {
        private List<ProjectRoadshowItemBean> results;

        public List<ProjectRoadshowItemBean> getResults() {
            return results;
        }

        public void setResults(List<ProjectRoadshowItemBean> results) {
            this.results = results;
        }
    }

    /**
     * Matches ProjectRoadshowItemBean field for field, yet is a separate type.
     */
    public static class ShufflingVideosBean {
        private String id;
        private long roadshowDate;
        private String roadshowName;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getRoadshowDate() {
            return roadshowDate;
        }

        public void setRoadshowDate(long roadshowDate) {
            this.roadshowDate = roadshowDate;
        }

        public String getRoadshowName() {
            return roadshowName;
        }

        public void setRoadshowName(String roadshowName) {
            this.roadshowName = roadshowName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
