/*
 * Holds one icon entry: an image string, a display name and an int index. The constructor is the
 * only one, so every instance starts with all three set, though setters can change them later.
 */
package com.renlelin.www.qyhmobile.entity;

public class TenderingIconItemBean {

    private String iconImg;
    private String iconName;
    private int index;

    public TenderingIconItemBean(String iconImg, String iconName, int index) {
        this.iconImg = iconImg;
        this.iconName = iconName;
        this.index = index;
    }

    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
