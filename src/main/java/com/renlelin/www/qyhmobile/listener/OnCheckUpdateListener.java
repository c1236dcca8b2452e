package com.renlelin.www.qyhmobile.listener;

/**
 * onNewest and onFindNewVersion both carry a network error flag.
 */
public interface OnCheckUpdateListener {
    void onNewest(boolean isLastest, boolean isNetError);

    void onFindNewVersion(String newVersionName, String content, String updateUrl, boolean isForceUpdate,
                          boolean netError);

    void onFailure();

}
