/*
 * Static helpers built around an application context and a main-thread Handler that init stores
 * for the whole process. The version lookup depends on init having run. The keyboard and
 * installed-package checks take their own view or context. runOnUIThread creates the handler
 * itself if init was skipped.
 */
package com.renlelin.www.qyhmobile.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/*************************************************************************************************
 * Description：  App相关工具类
 *************************************************************************************************/
public class AppUtils {

    private static Context mContext;
    private static Handler mHandler;

    /**
     * Called once from the Application's onCreate; getContext() returns null before that.
     */
    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so the static field never holds
        // an activity after it closes.
        mContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取版本名称, 取不到时返回空字符串
     */
    public static String getAppVersionName() {
        try {
            // Needs init to have run first; a null versionName gives an empty string, the same as
            // a missing package.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the request to the window that holds the EditText.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 判断微信是否已安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Compares each installed package's name with one fixed name and stops at the first match;
        // a null list counts as not installed.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUIThread(Runnable runnable) {
        // Comparing loopers tells whether the caller is on the main thread; running inline there
        // keeps the work in step with the caller's own code instead of after it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            mHandler.post(runnable);
        }
    }
}
