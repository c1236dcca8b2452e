/*
 * Carries one cropImagePath string, given at construction and replaceable through the setter.
 * There is no no-argument constructor, so a path must be supplied up front.
 */
package com.renlelin.www.qyhmobile.entity;

public class HeadImgPathEB {

    public HeadImgPathEB(String cropImagePath) {
        this.cropImagePath = cropImagePath;
    }

    private String cropImagePath;

    public String getCropImagePath() {
        return cropImagePath;
    }

    public void setCropImagePath(String cropImagePath) {
        this.cropImagePath = cropImagePath;
    }
}
