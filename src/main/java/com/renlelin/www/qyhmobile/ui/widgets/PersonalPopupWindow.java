/*
 * Inflates the picture menu, wires its three rows to this window's onClick, and maps each row id
 * to one callback of OnItemClickListener. The window spans the full width and is as tall as its
 * content.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renlelin.www.qyhmobile.R;

/**
 * Bottom menu for picking a picture: take a photo, choose one from the album, or cancel. The menu
 * does not close itself; the listener decides when to dismiss it.
 */
public class PersonalPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;

    public PersonalPopupWindow(Context context) {
        super(context);
        // Inflated with no parent; the window size comes from setWidth and setHeight below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_personal, null);
        contentView.findViewById(R.id.tv_popup_camera).setOnClickListener(this);
        contentView.findViewById(R.id.tv_popup_photo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_popup_cancel).setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the window take key events such as back. Outside touches together with a
        // transparent background let a tap outside dismiss the window without it drawing a
        // backdrop.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.get_bottom_dialog);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on every row are ignored.
        if (onItemClickListener == null) {
            return;
        }
        // Ids other than the three rows reach the default case and do nothing.
        switch (v.getId()) {
            case R.id.tv_popup_camera:
                onItemClickListener.onCaremaClicked();
                break;
            case R.id.tv_popup_photo:
                onItemClickListener.onPhotoClicked();
                break;
            case R.id.tv_popup_cancel:
                onItemClickListener.onCancelClicked();
                break;
            default:
                break;
        }
    }

    public interface OnItemClickListener {
        //拍照
        void onCaremaClicked();

        //相册
        void onPhotoClicked();

        //取消
        void onCancelClicked();
    }
}
