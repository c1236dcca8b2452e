/*
 * Drop-down sort menu with five options, shown under an anchor view. Each option tap goes through
 * onClick, which highlights only the tapped option, passes one of five sort keys to the listener
 * and dismisses the popup. Root-area taps dismiss only while isCancelable is set. setListener must
 * run before any option tap, because onClick calls the listener directly.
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

public class SortPopupWindowBuilder extends PopupWindow implements View.OnClickListener {

    private RelativeLayout rlayout_main;
    private TextView
            tvNew,
            tvPriceUp,
            tvPriceDown,
            tvAreaUp,
            tvAreaDown;

    private boolean isCancelable = true;
    private ISelectSortListener listener;


    private Context context;
    /**
     * Anchor for showAsDropDown, kept apart from the layout inflated in initView.
     */
    private View view;

    public SortPopupWindowBuilder(Context context, View view) {
        this.context = context;
        this.view = view;
        initView(context);
    }

    public static SortPopupWindowBuilder getInstance(Context context, View view) {
        return new SortPopupWindowBuilder(context, view);
    }


    private void initView(Context context) {
        // This local is the inflated layout and shadows the anchor field of the same name.
        View view = View.inflate(context, R.layout.dialog_sort, null);
        rlayout_main = (RelativeLayout) view.findViewById(R.id.main);
        tvNew = (TextView) view.findViewById(R.id.tv_new_release);
        tvNew.setOnClickListener(this);
        tvPriceUp = (TextView) view.findViewById(R.id.tv_price_up);
        tvPriceUp.setOnClickListener(this);
        tvPriceDown = (TextView) view.findViewById(R.id.tv_price_down);
        tvPriceDown.setOnClickListener(this);
        tvAreaUp = (TextView) view.findViewById(R.id.tv_area_big);
        tvAreaUp.setOnClickListener(this);
        tvAreaDown = (TextView) view.findViewById(R.id.tv_area_small);
        tvAreaDown.setOnClickListener(this);

        // Only this root-area tap honors isCancelable; outside-window touches are dismissed by the
        // platform regardless.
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
        // The popup does not take key focus from the window beneath it, and a touch outside the
        // popup window closes it.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));
    }


    /**
     * Sets the same flag as isCancelable; neither setter affects the platform's outside-touch
     * dismissal.
     */
    public SortPopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        return this;
    }


    public SortPopupWindowBuilder isCancelable(boolean cancelable) {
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
        // Resetting all five to 12sp color_777777 first means only the tapped option ends at 14sp
        // txt_gray. For example, tapping tv_area_big highlights tvAreaUp and sends areaDownToUp,
        // and tapping tv_price_down sends mouthUpToDown. The highlight stays on this instance, so
        // it is still there when the popup is shown again.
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
                listener.selectSort("mouthDownToUp");
                break;
            case R.id.tv_price_down:
                tvPriceDown.setTextColor(ResourcesUtils.getColor(R.color.txt_gray));
                tvPriceDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                listener.selectSort("mouthUpToDown");
                break;
            case R.id.tv_area_big:
                tvAreaUp.setTextColor(ResourcesUtils.getColor(R.color.txt_gray));
                tvAreaUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                listener.selectSort("areaDownToUp");
                break;
            case R.id.tv_area_small:
                tvAreaDown.setTextColor(ResourcesUtils.getColor(R.color.txt_gray));
                tvAreaDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                listener.selectSort("areaUpToDown");
                break;
            default:break;
        }
        // Reached for every click, even an id matching none of the five cases.
        dismiss();
    }


    private void resetTextStyles() {
        tvNew.setTextColor(ResourcesUtils.getColor(R.color.color_777777));
        tvNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvPriceUp.setTextColor(ResourcesUtils.getColor(R.color.color_777777));
        tvPriceUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvPriceDown.setTextColor(ResourcesUtils.getColor(R.color.color_777777));
        tvPriceDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvAreaUp.setTextColor(ResourcesUtils.getColor(R.color.color_777777));
        tvAreaUp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvAreaDown.setTextColor(ResourcesUtils.getColor(R.color.color_777777));
        tvAreaDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }


    public interface ISelectSortListener {
        void selectSort(String sort);
    }

}
