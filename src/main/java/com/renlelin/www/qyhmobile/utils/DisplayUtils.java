/*
 * Converts between dp and pixels using the density of the application context held by AppUtils, so
 * AppUtils.init must run first. Screen sizes are read from an activity's default display.
 */
package com.renlelin.www.qyhmobile.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/*************************************************************************************************
 * Description：  屏幕尺寸与单位换算工具类
 *************************************************************************************************/
public class DisplayUtils {

    public static int dp2px(float dpValue) {
        float scale = AppUtils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; e.g. 15dp at
        // density 2.75 is 41.25 + 0.5, which gives 41.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(int pxValue) {
        float scale = AppUtils.getContext().getResources().getDisplayMetrics().density;
        // Same rounding the other way; e.g. 41px at density 2.75 is 14.9 + 0.5, which gives 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidthPixels(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills a fresh metrics object from the activity's default display on each call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
