/*
 * Pairs an integer image reference with a display name; the only constructor sets both, and there
 * is no no-argument constructor.
 */
package com.renlelin.www.qyhmobile.entity;

public class NewHomeIconItemBean {

    /**
     * An int rather than a path or address, unlike the image fields of the other beans here.
     */
    private int iconImg;
    private String iconName;

    public NewHomeIconItemBean(int iconImg, String iconName) {
        this.iconImg = iconImg;
        this.iconName = iconName;
    }

    public int getIconImg() {
        return iconImg;
    }

    public void setIconImg(int iconImg) {
        this.iconImg = iconImg;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
