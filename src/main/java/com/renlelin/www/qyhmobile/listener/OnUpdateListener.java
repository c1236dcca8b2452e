/*
 * Callbacks for an update's start, progress, failure, cancel and exception, and for the path of
 * the downloaded APK.
 */
package com.renlelin.www.qyhmobile.listener;

public interface OnUpdateListener {
    void onStartUpdate();

    void onProgress(int progress);

    void onUpdateFailed();

    void onUpdateCanceled();

    void onApkDownloadFinish(String path);

    void onUpdateException();
}
