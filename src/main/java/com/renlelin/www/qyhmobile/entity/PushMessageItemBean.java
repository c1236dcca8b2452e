/*
 * Describes one pushed message: a title, an introduction text, a link address string and the push
 * time wrapped in PushTimeBean. The fields are plain storage, so linkAddress is kept exactly as
 * set, with no parsing or checks.
 */
package com.renlelin.www.qyhmobile.entity;

public class PushMessageItemBean {

    private String linkAddress;
    /**
     * getPushTime returns null until set, so reading the inner time needs a null check first.
     */
    private PushTimeBean pushTime;
    private String taskIntroduction;
    private String title;

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public PushTimeBean getPushTime() {
        return pushTime;
    }

    public void setPushTime(PushTimeBean pushTime) {
        this.pushTime = pushTime;
    }

    public String getTaskIntroduction() {
        return taskIntroduction;
    }

    public void setTaskIntroduction(String taskIntroduction) {
        this.taskIntroduction = taskIntroduction;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class PushTimeBean {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
