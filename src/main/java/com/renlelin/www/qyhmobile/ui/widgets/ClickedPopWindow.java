/*
 * Popup menu inflated from popwindow_clicked, sized by the caller. Only type 1 shows the
 * save-picture item, and a tap on it is forwarded to the listener if one is set. The popup is
 * focusable, and with outside touches enabled and a transparent background, a tap outside closes
 * it.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.renlelin.www.qyhmobile.R;

/**
 * Small menu shown next to a long-pressed or tapped picture. Type 1 is the picture menu, whose one
 * item saves the picture.
 */
public class ClickedPopWindow extends PopupWindow {

    public static final int TYPE_SAVE_PIC = 1;

    private OnItemClickListener onItemClickListener;

    public ClickedPopWindow(Context context, int type, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_clicked, null), width, height, true);
        View savePic = getContentView().findViewById(R.id.tv_save_pic);
        // Any type other than 1 hides the item, so the menu shows nothing to tap.
        savePic.setVisibility(type == TYPE_SAVE_PIC ? View.VISIBLE : View.GONE);
        savePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onSavePicClicked();
                }
            }
        });
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        //保存图片
        void onSavePicClicked();
    }
}
