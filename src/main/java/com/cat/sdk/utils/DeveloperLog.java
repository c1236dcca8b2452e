/*
 * Switchable debug log under the SDK tag: init sets the shared switch that gates both debug
 * methods, while logError always writes a warning with the exception.
 */
package com.cat.sdk.utils;

import android.app.Application;
import android.util.Log;

/**
 * Developer log of the SDK, off until init turns it on. logChannel() carries the channel impls'
 * lines and log() the SDK's own; errors are always written.
 */
public class DeveloperLog {

    public static final String TAG = "CatSdk";

    public static boolean debug = false;

    public static void init(Application application, boolean isDebug) {
        debug = isDebug;
    }

    /**
     * Tag and message are joined with no separator, unlike log, which adds ": ".
     */
    public static void logChannel(String tag, String msg) {
        if (debug) {
            Log.d(TAG, tag + msg);
        }
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(TAG, tag + ": " + msg);
        }
    }

    public static void logError(String msg, Exception e) {
        Log.w(TAG, msg, e);
    }
}
