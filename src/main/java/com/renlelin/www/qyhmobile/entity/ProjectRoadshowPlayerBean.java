/*
 * Wraps one roadshow video record together with a boolean flag, with the record's details kept in
 * the nested RoadshowVideoPOBean. The outer bean and the nested one are linked only by the
 * roadshowVideoPO reference, which is null until set, so readers must check it before calling its
 * getters. The nested class is static, so it can be created on its own without an outer instance.
 */
package com.renlelin.www.qyhmobile.entity;

public class ProjectRoadshowPlayerBean {
    /**
     * Null until setRoadshowVideoPO is called; the getter returns this same object, so edits made
     * through it change this bean's record.
     */
    private RoadshowVideoPOBean roadshowVideoPO;
    /**
     * Defaults to false when never set.
     */
    private boolean whetherCollect;

    public RoadshowVideoPOBean getRoadshowVideoPO() {
        return roadshowVideoPO;
    }

    public void setRoadshowVideoPO(RoadshowVideoPOBean roadshowVideoPO) {
        this.roadshowVideoPO = roadshowVideoPO;
    }

    public boolean isWhetherCollect() {
        return whetherCollect;
    }

    public void setWhetherCollect(boolean whetherCollect) {
        this.whetherCollect = whetherCollect;
    }

    /**
     * Holds the video fields; every numeric field starts at 0 and every String at null until its
     * setter runs.
     */
    public static class RoadshowVideoPOBean {
        private int createDepartmentId; //发布路演视频时的所属部门id
        private String createDepartmentName;    //发布路演视频时的所属部门name
        /**
         * Held as a long; this class does no unit conversion or formatting, so callers must agree
         * on what the number counts.
         */
        private long createTime;    //创建时间(发布时间)
        private int createUserId;   //创建人id
        private String createUserName;  //创建人常用名
        private int id;
        /**
         * Also a long, kept apart from createTime; nothing here ties the two values together or
         * orders them.
         */
        private long roadshowDate;  //路演时间
        private String roadshowName;    //路演名称
        /**
         * A plain int with no range check, so any value can be stored.
         */
        private int status; //状态
        private String thumbnail;   //缩略图路径
        private String videoDescribe;   //路演视频描述
        private String videoPath;   //路演视频路径
        /**
         * An int rather than a boolean, so this class accepts any number here.
         */
        private int whetherShuffling;   //是否轮播至门户首页
        /**
         * Nothing enforces the range given in the note; setWhetherVIPWatch stores any int it is
         * passed.
         */
        private int whetherVIPWatch;    //是否VIP观看, 0: 否、1: 是

        public int getCreateDepartmentId() {
            return createDepartmentId;
        }

        public void setCreateDepartmentId(int createDepartmentId) {
            this.createDepartmentId = createDepartmentId;
        }

        public String getCreateDepartmentName() {
            return createDepartmentName;
        }

        public void setCreateDepartmentName(String createDepartmentName) {
            this.createDepartmentName = createDepartmentName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public int getWhetherShuffling() {
            return whetherShuffling;
        }

        public void setWhetherShuffling(int whetherShuffling) {
            this.whetherShuffling = whetherShuffling;
        }

        public int getWhetherVIPWatch() {
            return whetherVIPWatch;
        }

        public void setWhetherVIPWatch(int whetherVIPWatch) {
            this.whetherVIPWatch = whetherVIPWatch;
        }
    }
}
