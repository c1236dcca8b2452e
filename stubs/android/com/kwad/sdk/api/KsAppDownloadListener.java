/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): the
 * download progress of an app-download ad. The placeholder ads download nothing, so none is sent.
 */
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
