/*
 * Dialog that builds its own layout in code: a centred vertical column with a spinner and a hidden
 * message line, on a rounded dark background. The window's own background is made transparent so
 * only the rounded box shows. setMessage fills the line and shows or hides it.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.utils.DisplayUtils;

/**
 * 等待对话框: 转圈进度条加一行提示文字, 文字为空时只显示进度条
 */
public class WaitProgressDialog extends Dialog {

    private TextView messageText;

    public WaitProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the box do not close it.
        setCanceledOnTouchOutside(false);

        int padding = DisplayUtils.dp2px(20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DisplayUtils.dp2px(8));
        content.setBackground(background);

        content.addView(new ProgressBar(context));

        messageText = new TextView(context);
        messageText.setTextColor(Color.WHITE);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(0, DisplayUtils.dp2px(10), 0, 0);
        // Stays hidden until setMessage gets non-empty text, so a bare spinner has no empty gap
        // below it.
        messageText.setVisibility(View.GONE);
        content.addView(messageText);

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setMessage(String message) {
        messageText.setText(message);
        // Null and "" both hide the line, since TextUtils.isEmpty treats them alike.
        messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
