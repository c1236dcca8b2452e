/*
 * Builds the map of device, network, app and SDK fields sent with the server requests, reading
 * each value at call time from the context, Build and QAdUtils.
 */
package com.cat.sdk.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cat.sdk.utils.QAdUtils;
import com.cat.sdk.utils.QSpUtils;

import java.util.HashMap;

/**
 * Device and app fields sent with the init request, the same set the crash report carries.
 */
public class RequestParam {

    /**
     * A null or empty appKey falls back to the key stored by initAd.
     */
    public static HashMap<String, Object> getParams(Context context, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            appKey = QSpUtils.getFromSp(context, QSpUtils.appKey, "");
        }
        // Screen size in physical pixels as width x height, for example "1080x2340", taken from
        // the current resources, so it follows the orientation at call time.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("appkey", appKey);
        params.put("os", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("make", Build.MANUFACTURER);
        params.put("brand", Build.BRAND);
        params.put("android_id", QAdUtils.getAndroidId(context));
        params.put("imei", QAdUtils.getImei(context));
        params.put("ua", QAdUtils.getUserAgent(context));
        params.put("network", QAdUtils.getNetworkType(context));
        params.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        // dpi goes in as text and ts as a Long of epoch milliseconds, so the JSON carries one as a
        // string and the other as a number.
        params.put("dpi", "" + metrics.densityDpi);
        params.put("pkg", QAdUtils.getPackageName(context));
        params.put("app_ver", QAdUtils.getVersionName(context));
        params.put("sdk_ver", QAdUtils.getSdkVersion());
        params.put("ts", System.currentTimeMillis());
        return params;
    }
}
