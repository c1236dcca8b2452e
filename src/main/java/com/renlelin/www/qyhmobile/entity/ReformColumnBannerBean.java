/*
 * Holds a banner entry: an int id and a title image path string, both plain fields with no
 * validation.
 */
package com.renlelin.www.qyhmobile.entity;

public class ReformColumnBannerBean {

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
