/*
 * Stand-in for Baidu Mobads (not served by any registry; an ad service is not rebuilt): starts
 * the SDK with an appsid. The ad stand-ins answer with a failure until init has run with one.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class BDAdConfig {

    private static volatile String initializedAppsid;

    private final Context context;
    private final String appsid;

    private BDAdConfig(Context context, String appsid) {
        this.context = context;
        this.appsid = appsid;
    }

    public void init() {
        if (context != null && !TextUtils.isEmpty(appsid)) {
            initializedAppsid = appsid;
        }
    }

    static boolean isInitialized() {
        return initializedAppsid != null;
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appsid);
        }
    }
}
