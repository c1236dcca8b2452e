/*
 * Carries one news entry: id, title, a title image string, a description and a creation time kept
 * in a nested CreateTimeBean. All values are stored exactly as given, with no validation or
 * defaults.
 */
package com.renlelin.www.qyhmobile.entity;

public class StateOwnedNewsItemBean {

    private String contentDesc;
    private CreateTimeBean createTime;
    private int id;
    private String title;
    private String titleImg;

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    /**
     * Holds the creation time as one long. Since createTime starts null, callers must check
     * getCreateTime() before calling getTime().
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
