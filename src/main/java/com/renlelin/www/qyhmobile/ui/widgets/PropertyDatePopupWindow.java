/*
 * Builds a bottom popup from a layout holding a tag flow of rental terms, a text field and a
 * confirm button, and hands all three out through getters so the caller fills the tags, shows or
 * hides the field and wires the button. The tag flow is limited to one selection before the popup
 * is ever shown.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.renlelin.www.qyhmobile.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 求租租期选择底部弹窗: 租期标签单选, 选 "其他" 时由调用方显示输入框. 标签和确定按钮的事件由调用方设置.
 */
public class PropertyDatePopupWindow extends PopupWindow {

    private TagFlowLayout tflRentalDate;
    private EditText etRentalDate;
    private Button butSubmit;

    public PropertyDatePopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_property_date, null);
        tflRentalDate = contentView.findViewById(R.id.tfl_rental_date);
        etRentalDate = contentView.findViewById(R.id.et_rental_date);
        butSubmit = contentView.findViewById(R.id.but_submit);
        // 只能选一个租期
        tflRentalDate.setMaxSelectCount(1);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable is what lets the EditText take keyboard input inside the popup; with outside
        // touches enabled and a transparent background set, a tap outside the sheet closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.get_bottom_dialog);
    }

    public TagFlowLayout getTflRentalDate() {
        return tflRentalDate;
    }

    public EditText getEtRentalDate() {
        return etRentalDate;
    }

    public Button getButSubmit() {
        return butSubmit;
    }
}
