/*
 * Callbacks for a download's success, integer progress, failure, pause, cancel and exception.
 */
package com.renlelin.www.qyhmobile.listener;

public interface OnDownloadListener {
    void onSuccess();

    void onProgress(int progress);

    void onFailed();

    void onPaused();

    void onCanceled();

    void onException();
}
