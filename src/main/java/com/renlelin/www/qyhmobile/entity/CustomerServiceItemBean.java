/*
 * Holds one list entry of three fields: an int id that defaults to 0, and question name and
 * thumbnail path strings that default to null. The accessors store and return values unchanged.
 */
package com.renlelin.www.qyhmobile.entity;

public class CustomerServiceItemBean {

    private int id;
    private String questionName;
    private String thumbnailPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
