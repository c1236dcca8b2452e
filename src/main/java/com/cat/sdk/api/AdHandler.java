/*
 * A handler bound to the main looper, so its callback always runs on the main thread, whichever
 * thread posts to it.
 */
package com.cat.sdk.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers the config results of an ad on the main thread, whatever thread posts them.
 */
public class AdHandler extends Handler {

    public AdHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
