/*
 * Counts per day how often each ad type and place id was requested, filled and clicked. Every
 * update first compares the stored day with today and, on a new day, clears all counters before
 * adding one, so the file holds only one day's keys. All writes go through the synchronized update
 * on the shared instance.
 */
package com.cat.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Daily counters of ad requests, fills and clicks per ad type and place id, kept in their own
 * preferences file. The counters start again from zero on a new day.
 */
public class SARuler {

    public static final String RULER_TYPE_SPLASH = "splash";
    public static final String RULER_TYPE_BANNER = "banner";
    public static final String RULER_TYPE_NATIVE = "native";
    public static final String RULER_TYPE_REWARD_VIDEO = "reward_video";

    public static final String RULER_ASK = "ask";
    public static final String RULER_SUC = "suc";
    public static final String RULER_CLK = "clk";

    public static final String SP_NAME = "cat_sdk_ruler";
    public static final String KEY_DAY = "day";

    public static SARuler instance;

    public SharedPreferences sp;

    public SARuler(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SARuler getInstance(Context context) {
        if (instance == null) {
            instance = new SARuler(context);
        }
        return instance;
    }

    /**
     * Adds one to the counter of type, place id and action (RULER_ASK, RULER_SUC or RULER_CLK).
     * A null place id is counted under "".
     */
    public synchronized void update(String type, String placeId, String action) {
        // Local date as yyyyMMdd with US digits, so the stored day stays comparable whatever the
        // device locale.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        SharedPreferences.Editor editor = sp.edit();
        if (!today.equals(sp.getString(KEY_DAY, null))) {
            editor.clear();
            editor.putString(KEY_DAY, today);
        }
        // Example: type "splash", place "123" and action "clk" give "splash_123_clk"; a null place
        // gives "splash__clk".
        String key = type + "_" + (TextUtils.isEmpty(placeId) ? "" : placeId) + "_" + action;
        // The clear is still pending in the editor, so on a new day sp still holds the old day and
        // the count restarts at 0 instead of reading yesterday's value.
        int count = today.equals(sp.getString(KEY_DAY, null)) ? sp.getInt(key, 0) : 0;
        editor.putInt(key, count + 1);
        editor.apply();
    }
}
