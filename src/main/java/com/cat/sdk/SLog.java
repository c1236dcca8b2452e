/*
 * Writes SDK messages under one tag: d only when CatADConfig's debug switch is on, e always, at
 * warning level with the stack trace.
 */
package com.cat.sdk;

import android.util.Log;

/**
 * SDK log. Debug lines are written only when CatADConfig is in debug mode; errors always are.
 */
public class SLog {

    public static final String TAG = "CatSdk";

    public static void d(String msg) {
        if (CatADConfig.getInstance().isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(Exception e) {
        Log.w(TAG, e);
    }
}
