/*
 * Result of one channel load attempt: the position id that filled, or an error code and text.
 */
package com.cat.sdk.ad;

/**
 * How a channel impl reports one load attempt back to its ad: success with the position id that
 * filled, or failure, after which the ad may try again.
 */
public interface ADLoopListener {
    void onAdTurnsLoad(String poolid);

    void onAdTurnsLoadFailed(int code, String msg);
}
