/*
 * Holds a single url string, which is null until setUrl is called.
 */
package com.renlelin.www.qyhmobile.entity;

public class ImageInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
