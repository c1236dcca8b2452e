/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): keeps
 * the app id the SDK is started with and hands out the loader. The ad stand-ins answer with an
 * error until it has one.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {

    private static volatile String appId;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        if (context == null || config == null || TextUtils.isEmpty(config.getAppId())) {
            return false;
        }
        appId = config.getAppId();
        return true;
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
