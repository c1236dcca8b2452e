/*
 * Wraps one ExpertsVideoPOBean whose name, description, address and thumbnail are Strings and
 * whose creation time sits inside a further CreateTimeBean. Reading the time takes
 * getExpertsVideoPO().getCreateTime().getTime(), and each object in that chain is null until
 * filled, so a caller must check both before the last call.
 */
package com.renlelin.www.qyhmobile.entity;

public class VideoConferencePlayerBean {

    private ExpertsVideoPOBean expertsVideoPO;

    public ExpertsVideoPOBean getExpertsVideoPO() {
        return expertsVideoPO;
    }

    public void setExpertsVideoPO(ExpertsVideoPOBean expertsVideoPO) {
        this.expertsVideoPO = expertsVideoPO;
    }

    public static class ExpertsVideoPOBean {
        /**
         * An object wrapping the time, not a bare long, so an absent value shows as null here
         * rather than 0.
         */
        private CreateTimeBean createTime;
        private String videoAddress;
        private String videoDescribe;
        private String videoName;
        private String videoThumbnail;

        public CreateTimeBean getCreateTime() {
            return createTime;
        }

        public void setCreateTime(CreateTimeBean createTime) {
            this.createTime = createTime;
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

        public String getVideoThumbnail() {
            return videoThumbnail;
        }

        public void setVideoThumbnail(String videoThumbnail) {
            this.videoThumbnail = videoThumbnail;
        }

        /**
         * Distinct from the like-named CreateTimeBean classes in other beans; they are not
         * interchangeable types.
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
}
