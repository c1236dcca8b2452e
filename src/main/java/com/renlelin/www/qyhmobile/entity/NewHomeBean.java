/*
 * Groups the content of a home screen into four independent lists: article images, news titles,
 * newest projects and roadshow videos. Each list holds its own nested bean type, and any of the
 * four stays null until its setter runs. The nested beans carry only values; they share no state
 * and need no call order.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class NewHomeBean {

    /**
     * Each of these four lists starts null, so check before iterating.
     */
    private List<HomeArticlesBean> homeArticles;
    private List<HomeNewsArticlesBean> homeNewsArticles;
    private List<NewestProjectsBean> newestProjects;
    private List<RoadshowVideosBean> roadshowVideos;

    public List<HomeArticlesBean> getHomeArticles() {
        return homeArticles;
    }

    public void setHomeArticles(List<HomeArticlesBean> homeArticles) {
        this.homeArticles = homeArticles;
    }

    public List<HomeNewsArticlesBean> getHomeNewsArticles() {
        return homeNewsArticles;
    }

    public void setHomeNewsArticles(List<HomeNewsArticlesBean> homeNewsArticles) {
        this.homeNewsArticles = homeNewsArticles;
    }

    public List<NewestProjectsBean> getNewestProjects() {
        return newestProjects;
    }

    public void setNewestProjects(List<NewestProjectsBean> newestProjects) {
        this.newestProjects = newestProjects;
    }

    public List<RoadshowVideosBean> getRoadshowVideos() {
        return roadshowVideos;
    }

    public void setRoadshowVideos(List<RoadshowVideosBean> roadshowVideos) {
        this.roadshowVideos = roadshowVideos;
    }

    /**
     * Carries only an int id and an image string.
     */
    public static class HomeArticlesBean {
        private int id;
        private String titleImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }
    }

    /**
     * Text counterpart of HomeArticlesBean: an int id plus a title string.
     */
    public static class HomeNewsArticlesBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Mixes ints and strings: capitalDown, projectKind and projectNature are ints, while the
     * labels, province and thumbnail come as strings.
     */
    public static class NewestProjectsBean {
        /**
         * An int that starts at 0 when unset, so 0 cannot be told apart from a real zero.
         */
        private int capitalDown;
        private int id;
        private String informationName;
        private int projectKind;
        /**
         * All label names sit in one string; any splitting is left to the caller.
         */
        private String projectLabelNames;
        private int projectNature;
        private String provinceName;
        private String thumbnailPath;

        public int getCapitalDown() {
            return capitalDown;
        }

        public void setCapitalDown(int capitalDown) {
            this.capitalDown = capitalDown;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInformationName() {
            return informationName;
        }

        public void setInformationName(String informationName) {
            this.informationName = informationName;
        }

        public int getProjectKind() {
            return projectKind;
        }

        public void setProjectKind(int projectKind) {
            this.projectKind = projectKind;
        }

        public String getProjectLabelNames() {
            return projectLabelNames;
        }

        public void setProjectLabelNames(String projectLabelNames) {
            this.projectLabelNames = projectLabelNames;
        }

        public int getProjectNature() {
            return projectNature;
        }

        public void setProjectNature(int projectNature) {
            this.projectNature = projectNature;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }
    }

    /**
     * Unlike the other nested beans here, its id is a String, not an int, so code that compares or
     * passes it on must not treat it as a number.
     */
    public static class RoadshowVideosBean {
        private String id;
        private String thumbnail;
        /**
         * Free text that may be null when not set.
         */
        private String videoDescribe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getVideoDescribe() {
            return videoDescribe;
        }

        public void setVideoDescribe(String videoDescribe) {
            this.videoDescribe = videoDescribe;
        }
    }
}
