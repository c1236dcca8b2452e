/*
 * Builds the ad server's request urls from a base that a system property can override, and holds
 * the SDK-wide debug switch that SLog reads.
 */
package com.cat.sdk;

import android.text.TextUtils;

/**
 * SDK version and the addresses of the ad server. The server base is read on every call from the
 * system property "qyhmobile.server" (for example http://127.0.0.1:8080), which replaces the scheme,
 * host and port of the default address; without it the default host stands.
 */
public class CatADConfig {

    public static final String sdkVersion = "1.0.0";

    public static final String SERVER_PROPERTY = "qyhmobile.server";
    public static final String DEFAULT_HOST = "http://ad.example";

    public static final String PATH_APP_INIT = "/sdk/app/init";
    public static final String PATH_ERROR = "/sdk/app/error";

    public static CatADConfig instance;

    public boolean isDebug = false;

    /**
     * Lazily creates the one shared instance; synchronized so two first callers cannot create two.
     */
    public static synchronized CatADConfig getInstance() {
        if (instance == null) {
            instance = new CatADConfig();
        }
        return instance;
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * Scheme, host and port of the ad server, without a trailing slash.
     */
    public static String getHost() {
        // Read on each call rather than cached, so a property set while the app runs changes every
        // url built afterwards.
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return DEFAULT_HOST;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    /**
     * Posted on start and on every channel init: answers the channel and position config.
     */
    public static String getReportAppInitUrl() {
        return getHost() + PATH_APP_INIT;
    }

    public static String getReportErrorUrl() {
        return getHost() + PATH_ERROR;
    }
}
