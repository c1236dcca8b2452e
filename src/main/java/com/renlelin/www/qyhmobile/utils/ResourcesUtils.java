/*
 * Static resource lookups made through AppUtils.getContext(), so code that has no Context of its
 * own can still read resources.
 */
package com.renlelin.www.qyhmobile.utils;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

/*************************************************************************************************
 * Description：  资源工具类, 通过Application的Context读取资源
 *************************************************************************************************/
public class ResourcesUtils {

    public static int getColor(int resId) {
        // ContextCompat picks the right platform call for the API level, and the color is resolved
        // with that context's theme.
        return ContextCompat.getColor(AppUtils.getContext(), resId);
    }

    public static float getDimen(int resId) {
        // getDimension returns pixels already scaled for the screen, as a float: 16dp at density
        // 2.0 gives 32.0.
        return AppUtils.getContext().getResources().getDimension(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppUtils.getContext(), resId);
    }

    public static String getString(int resId) {
        return AppUtils.getContext().getResources().getString(resId);
    }

    /**
     * Inflates with no parent, using the Application's theme.
     */
    public static View inflate(int layoutId) {
        return LayoutInflater.from(AppUtils.getContext()).inflate(layoutId, null);
    }
}
