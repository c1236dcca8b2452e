/*
 * Shows text messages as toasts through one shared Toast that is reused, so a new message replaces
 * the one on screen instead of queuing behind it. Every overload ends in the four-argument form,
 * which hands the work to AppUtils.runOnUIThread.
 */
package com.renlelin.www.qyhmobile.utils;

import android.content.Context;
import android.widget.Toast;

/*************************************************************************************************
 * Description：  Toast工具类
 *************************************************************************************************/
public class ToastUtils {

    private static Toast currentToast;

    public static void showToast(int resId) {
        String content = ResourcesUtils.getString(resId);
        showToast(content);
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg, int duration) {
        showToast(AppUtils.getContext(), msg, duration);
    }

    public static void showToast(final Context context, final String message,
                                 final int duration) {
        AppUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The context is used only when the first toast is made; later calls keep that
                // Toast and change only its text and duration.
                if (currentToast == null) {
                    currentToast = Toast.makeText(context, message, duration);
                } else {
                    currentToast.setText(message);
                    currentToast.setDuration(duration);
                }
                currentToast.show();
            }
        });
    }
}
