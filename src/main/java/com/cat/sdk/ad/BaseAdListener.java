package com.cat.sdk.ad;

/**
 * Common parent of the listeners the app passes to the ad classes.
 */
public interface BaseAdListener {
}
