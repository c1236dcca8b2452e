/*
 * Receives a native ad's video events from setup through loading, playback, pauses, completion and
 * errors; onVideoLoaded carries the duration.
 */
package com.cat.sdk.ad;

/**
 * Playback events of the video in a native ad.
 */
public interface ADNativeVideolistener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoStop();

    void onVideoClicked();

    void onVideoError(String error);
}
