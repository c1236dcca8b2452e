/*
 * Builds an untitled dialog that spans the full screen width, sits at the bottom of the screen,
 * and shows the given layout with the get_bottom_dialog window animation.
 */
package com.renlelin.www.qyhmobile.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.renlelin.www.qyhmobile.R;

public class DialogUtils {

    /**
     * The context is cast to Activity to read the screen width, so passing a non-Activity context
     * throws ClassCastException.
     */
    public static Dialog getBottomDialog(Context context, int resId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before its window is configured, so callers get back a dialog that
        // is already visible.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        wlp.width = DisplayUtils.getScreenWidthPixels((Activity) context); // 设置宽度全屏
        dialogWindow.setAttributes(wlp);
        // A transparent window background leaves only the content layout's own background drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setContentView(resId); // 设置它的ContentView
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置Window出现的位置在底部
        dialogWindow.setWindowAnimations(R.style.get_bottom_dialog); // 设置窗口弹出动画
        return dialog;
    }

}
