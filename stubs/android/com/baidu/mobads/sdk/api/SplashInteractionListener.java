/*
 * Stand-in for Baidu Mobads (not served by any registry; an ad service is not rebuilt): the events
 * of a splash ad.
 */
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onLpClosed();
}
