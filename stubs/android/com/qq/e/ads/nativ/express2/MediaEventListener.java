/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): the video
 * events of a native express ad. The placeholder ads have no video, so none is sent.
 */
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {
    void onVideoCache();

    void onVideoStart();

    void onVideoResume();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError();
}
