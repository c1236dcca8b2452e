/*
 * Drop-down sort menu with three options, shown under an anchor view. Every option tap goes
 * through onClick, which restyles the options so that only the tapped one is highlighted, sends
 * its sort key to the listener and closes the menu. setListener must be called before any option
 * can be tapped, because onClick calls the listener directly.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

public class SortNeedPopupWindowBuilder extends PopupWindow implements View.OnClickListener {

    private RelativeLayout rlayout_main;
    private TextView
            tvNew,
            tvPriceUp,
            tvPriceDown;

    private boolean isCancelable = true;
    private ISelectSortListener listener;


    private Context context;
    /**
     * Anchor for showAsDropDown; it is a different view from the layout inflated in initView.
     */
    private View view;

    public SortNeedPopupWindowBuilder(Context context, View view) {
        this.context = context;
        this.view = view;
        initView(context);
    }

    public static SortNeedPopupWindowBuilder getInstance(Context context, View view) {
        return new SortNeedPopupWindowBuilder(context, view);
    }


    private void initView(Context context) {
        // This local is the inflated layout and shadows the anchor field of the same name.
        View view = View.inflate(context, R.layout.dialog_need_sort, null);
        rlayout_main = (RelativeLayout) view.findViewById(R.id.main);
        tvNew = (TextView) view.findViewById(R.id.tv_new_release);
        tvNew.setOnClickListener(this);
        tvPriceUp = (TextView) view.findViewById(R.id.tv_price_up);
        tvPriceUp.setOnClickListener(this);
        tvPriceDown = (TextView) view.findViewById(R.id.tv_price_down);
        tvPriceDown.setOnClickListener(this);

        // Root-area taps dismiss only while isCancelable is true; touches outside the popup window
        // go through the platform and ignore the flag.
        rlayout_main.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isCancelable) {
                    dismiss();
                }
            }
        });

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the popup does not take key focus from the window beneath;
        // outside-touchable, so a touch outside the popup window closes it.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));
    }


    /**
     * Sets the same flag as isCancelable; neither setter changes the platform's outside-touch
     * dismissal.
     */
    public SortNeedPopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        return this;
    }


    public SortNeedPopupWindowBuilder isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        return this;
    }

    /**
     * showAsDropDown(view)会以view为锚点，在其下方显示popWindow
     */
    public void show() {
        showAsDropDown(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(ISelectSortListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Resetting first leaves the tapped option as the only one at 14sp. For example, tapping
        // tv_price_up puts all three at 12sp color_777777, raises that one to 14sp txt_gray and
        // sends zhengxv. The styles stay on this instance, so reopening it shows the last choice
        // highlighted.
        resetTextStyles();
        switch (v.getId()) {
            case R.id.tv_new_release:
                tvNew.setTextColor(ResourcesUtils.getColor(R.color.txt_gray));
                tvNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                listener.selectSort("zonghe");
                break;
            case R.id.tv_price_up:
                tvPriceUp.setTextColor(ResourcesUtils.getColor(R.color.txt_gray));
                tvPriceUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                listener.selectSort("zhengxv");
                break;
            case R.id.tv_price_down:
                tvPriceDown.setTextColor(ResourcesUtils.getColor(R.color.txt_gray));
                tvPriceDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                listener.selectSort("daoxu");
                break;
            default:break;
        }
        // Runs after every click, including an id outside the three cases.
        dismiss();
    }


    private void resetTextStyles() {
        tvNew.setTextColor(ResourcesUtils.getColor(R.color.color_777777));
        tvNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvPriceUp.setTextColor(ResourcesUtils.getColor(R.color.color_777777));
        tvPriceUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvPriceDown.setTextColor(ResourcesUtils.getColor(R.color.color_777777));
        tvPriceDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }


    public interface ISelectSortListener {
        void selectSort(String sort);
    }

}
