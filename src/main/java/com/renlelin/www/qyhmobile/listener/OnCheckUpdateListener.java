package com.renlelin.www.qyhmobile.listener;

/**
 * onNewest and onFindNewVersion both carry the showAd and showCoopen flags of the update info.
 */
public interface OnCheckUpdateListener {
    void onNewest(boolean showAd, boolean showCoopen);

    void onFindNewVersion(String version, String updateInfo, String mustUpdate, boolean showAd,
                          boolean showCoopen);

    void onFailure();

}
