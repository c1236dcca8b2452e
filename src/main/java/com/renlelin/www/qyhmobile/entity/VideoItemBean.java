/*
 * Describes one video list entry: id, name, description, thumbnail and a creation time wrapped in
 * its own nested CreateTimeBean.
 */
package com.renlelin.www.qyhmobile.entity;

public class VideoItemBean {

    /**
     * Null until set, so getCreateTime().getTime() needs a null check on the wrapper first.
     */
    private CreateTimeBean createTime;
    /**
     * Reads 0 until set, which cannot be told apart from a real id of 0.
     */
    private int id;
    private String thumbnail;
    private String videoDescribe;
    private String videoName;

    public CreateTimeBean getCreateTime() {
        return createTime;
    }

    public void setCreateTime(CreateTimeBean createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    /**
     * Static holder for one long time value that reads 0 until set; a separate type from other
     * beans' CreateTimeBean.
     */
    public static class CreateTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
