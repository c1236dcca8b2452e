/*
 * Pairs an image string with an int id; neither setter checks its input, so null or blank strings
 * are stored as given.
 */
package com.renlelin.www.qyhmobile.entity;

public class CentralHotItemBean {

    private String hotCompanyImg;
    private int id;

    public String getHotCompanyImg() {
        return hotCompanyImg;
    }

    public void setHotCompanyImg(String hotCompanyImg) {
        this.hotCompanyImg = hotCompanyImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
