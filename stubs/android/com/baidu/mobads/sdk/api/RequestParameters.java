/*
 * Stand-in for Baidu Mobads (not served by any registry; an ad service is not rebuilt): extra
 * request options of a splash ad; they are only kept.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {

    private final Map<String, String> extras;

    private RequestParameters(Builder builder) {
        this.extras = new HashMap<>(builder.extras);
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
