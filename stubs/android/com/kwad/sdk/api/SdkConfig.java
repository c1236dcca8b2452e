/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): the
 * start settings; only the app id matters here.
 */
package com.kwad.sdk.api;

public class SdkConfig {

    private final String appId;
    private final boolean showNotification;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.showNotification = builder.showNotification;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;
        private boolean showNotification = true;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
