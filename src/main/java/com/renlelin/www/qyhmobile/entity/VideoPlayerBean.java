/*
 * Pairs a video record with a boolean isCollect flag. The video record holds name, description,
 * address, thumbnail and a nested creation time; reading that time means
 * getExpertsVideoPO().getCreateTime().getTime(), with a null check at each object step.
 */
package com.renlelin.www.qyhmobile.entity;

public class VideoPlayerBean {

    private ExpertsVideoPOBean expertsVideoPO;
    /**
     * Primitive boolean, so it reads false until set, the same as an explicit false.
     */
    private boolean isCollect;

    public ExpertsVideoPOBean getExpertsVideoPO() {
        return expertsVideoPO;
    }

    public void setExpertsVideoPO(ExpertsVideoPOBean expertsVideoPO) {
        this.expertsVideoPO = expertsVideoPO;
    }

    /**
     * Getter named isIsCollect so that, by the bean rule of stripping the is prefix, the property
     * it exposes is isCollect, matching the field name.
     */
    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public static class ExpertsVideoPOBean {
        private CreateTimeBean createTime;
        /**
         * This video type has a thumbnail field, while the conference player's video type calls
         * its field videoThumbnail; the two classes are not interchangeable.
         */
        private String thumbnail;
        private String videoAddress;
        private String videoDescribe;
        private String videoName;

        public CreateTimeBean getCreateTime() {
            return createTime;
        }

        public void setCreateTime(CreateTimeBean createTime) {
            this.createTime = createTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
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
}
