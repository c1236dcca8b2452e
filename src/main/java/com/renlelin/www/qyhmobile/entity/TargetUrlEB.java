/*
 * Holds one URL string, null until set; no constructor is declared.
 */
package com.renlelin.www.qyhmobile.entity;

public class TargetUrlEB {
    String targetUrl;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
