/*
 * Holds one entry's id string, long roadshowDate, name and thumbnail as plain mutable fields. The
 * id is a String, not an int as in most other item beans here. roadshowDate is a bare long rather
 * than a nested time object, so it reads 0 when unset instead of null.
 */
package com.renlelin.www.qyhmobile.entity;

public class ProjectRoadshowItemBean {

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
