/*
 * Shows a bottom popup for entering a price. Every edit to the monthly field goes through a
 * TextWatcher into showYearPrice, which multiplies by twelve and rewrites the yearly line, so that
 * line always follows the field. The title, unit tag, yearly text and confirm button are exposed
 * by getters so the caller can relabel, hide or wire them.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.utils.MoneyValueFilter;

import java.math.BigDecimal;

/**
 * 物业出租/出售价格输入底部弹窗. 出租时输入月租金, 下方显示折合年租金; 出售时由调用方隐藏年租金.
 * 确定按钮的事件由调用方设置.
 */
public class PropertyPricePopupWindow extends PopupWindow {

    private TextView tvTitle;
    private EditText etMonthPrice;
    private TextView tvMonthTag;
    private TextView tvYearPrice;
    private Button butSubmit;

    public PropertyPricePopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_property_price, null);
        tvTitle = contentView.findViewById(R.id.tv_title);
        etMonthPrice = contentView.findViewById(R.id.et_month_price);
        tvMonthTag = contentView.findViewById(R.id.tv_month_tag);
        tvYearPrice = contentView.findViewById(R.id.tv_year_price);
        butSubmit = contentView.findViewById(R.id.but_submit);

        // Input passes through MoneyValueFilter before it reaches the field; showYearPrice still
        // copes with any text it cannot parse.
        etMonthPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etMonthPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first because BigDecimal rejects surrounding spaces.
                showYearPrice(s.toString().trim());
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.get_bottom_dialog);
    }

    /**
     * 年租金 = 月租金 x 12, 例如 1.5万元/月 显示 "折合年租金：18万元"
     */
    private void showYearPrice(String monthPrice) {
        // Empty text and a lone decimal point are normal states while typing, so they clear the
        // yearly line instead of being parsed.
        if (monthPrice.length() == 0 || ".".equals(monthPrice)) {
            tvYearPrice.setText("");
            return;
        }
        try {
            // stripTrailingZeros with toPlainString keeps the figure short and plain: "2.50" gives
            // 30.00, which strips to 3E+1 and prints as "30"; "1.5" gives "18".
            BigDecimal year = new BigDecimal(monthPrice).multiply(new BigDecimal(12)).stripTrailingZeros();
            tvYearPrice.setText("折合年租金：" + year.toPlainString() + "万元");
        } catch (NumberFormatException e) {
            tvYearPrice.setText("");
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public EditText getEtMonthPrice() {
        return etMonthPrice;
    }

    public TextView getTvMonthTag() {
        return tvMonthTag;
    }

    public TextView getTvYearPrice() {
        return tvYearPrice;
    }

    public Button getButSubmit() {
        return butSubmit;
    }
}
