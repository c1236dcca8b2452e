/*
 * Carries one boolean, clear, which stays false until setClear changes it.
 */
package com.renlelin.www.qyhmobile.entity;

public class ClearWebViewCacheEB {

    private boolean clear;

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

}
