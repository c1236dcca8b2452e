/*
 * Prepares a returning user before a screen opens: it saves the login flags in the preferences and
 * binds a server session for that id.
 */
package com.renlelin.www.qyhmobile.support;

import com.renlelin.www.qyhmobile.api.Startapp;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

/**
 * A returning user: the preferences hold the log-in as the log-in screens save it, and the
 * session is bound on the server the way the start does it for a logged-in user (sessionSync).
 */
public final class LoggedIn {

    private LoggedIn() {
    }

    public static void as(int userId) {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SpUtils.putInt("userId", userId);
        // blockingFirst waits for the sync reply and rethrows its error, so the session exists
        // before the caller opens any screen.
        RetrofitCreateHelper.createApi(Startapp.class, "https://api.example").sessionSync(userId).blockingFirst();
    }
}
