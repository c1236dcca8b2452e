/*
 * Describes one collected video: a creation time in CreateTimeBean, an int id, an int
 * informationType, and thumbnail, name and description strings. It also holds a collect id, and
 * every field is stored without checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class CollectVideoItemBean {

    private CreateTimeBean createTime;
    private int id;
    /**
     * An int here, whereas ChatRoomMessageItemBean keeps a field of the same name as a String, so
     * values cannot pass between the two without conversion.
     */
    private int informationType;
    private String thumbnail;
    private String videoDescribe;
    private String videoName;
    /**
     * Separate from id, and setting one never changes the other.
     */
    private int collectId;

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

    public int getInformationType() {
        return informationType;
    }

    public void setInformationType(int informationType) {
        this.informationType = informationType;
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

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    /**
     * Wraps one long that reads 0 until setTime is called.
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
