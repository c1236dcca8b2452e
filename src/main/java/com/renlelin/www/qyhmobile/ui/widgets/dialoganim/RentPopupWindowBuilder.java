/*
 * Shows a drop-down panel under an anchor view where the user picks a price range on a two-thumb
 * slider with five fixed steps, then confirms. Four parallel tables tie each step's display label,
 * value string and slider index together. setPriceRange wires the slider and the confirm button,
 * and can restore a previous range. selectedMin and selectedMax hold labels, which are turned back
 * into values only when the confirm button reports to the listener.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.listener.ISelectConfirmListener;
import com.renlelin.www.qyhmobile.ui.widgets.DoubleSlideSeekBar;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentPopupWindowBuilder extends PopupWindow {

    private Context context;
    private View anchorView;


    private RelativeLayout rootLayout;
    //双向滑动条
    private DoubleSlideSeekBar priceSeekBar;
    private Button selectButton;
    //滑动条最小值
    private TextView leftView;
    //滑动条最大值
    private TextView rightView;

    /**
     * These hold labels, not values. The defaults span the full range, so confirming without
     * dragging reports "0" and "".
     */
    private String selectedMin = "0（面议）";
    private String selectedMax = "700万+";
    private String leftValue;
    private String rightValue;

    /**
     * The collections must agree: position i here, the value labelToValue gives for that label,
     * and valueToIndex mapping back to i. Adding a step means updating all four.
     */
    private List<String> priceLabels = new ArrayList<>();
    private Map<String, String> labelToValue = new HashMap<>();
    private Map<String, Integer> valueToIndex = new HashMap<>();
    /**
     * Mirrors labelToValue, except that the open top value "" maps to the display text 不限 instead
     * of 700万+.
     */
    private Map<String, String> valueToLabel = new HashMap<>();

    private ISelectConfirmListener listener;

    private boolean cancelable = true;

    public static RentPopupWindowBuilder getInstance(Context context, View anchorView) {
        return new RentPopupWindowBuilder(context, anchorView);
    }

    public RentPopupWindowBuilder(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initView(context);
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_rent, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.main);
        priceSeekBar = (DoubleSlideSeekBar) view.findViewById(R.id.prsv_rent);
        selectButton = (Button) view.findViewById(R.id.bt_select_resource);
        leftView = (TextView) view.findViewById(R.id.tv_left);
        rightView = (TextView) view.findViewById(R.id.tv_right);


        //label[0~4]
        priceLabels.add("0（面议）");
        priceLabels.add("100万");
        priceLabels.add("300万");
        priceLabels.add("500万");
        priceLabels.add("700万+");

        //index
        valueToIndex.put("0", 0);
        valueToIndex.put("100", 1);
        valueToIndex.put("300", 2);
        valueToIndex.put("500", 3);
        // The empty value stands for the open-ended top step at index 4.
        valueToIndex.put("", 4);

        labelToValue.put("0（面议）", "0");
        labelToValue.put("100万", "100");
        labelToValue.put("300万", "300");
        labelToValue.put("500万", "500");
        labelToValue.put("700万+", "");

        valueToLabel.put("0", "0（面议）");
        valueToLabel.put("100", "100万");
        valueToLabel.put("300", "300万");
        valueToLabel.put("500", "500万");
        valueToLabel.put("", "不限");

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

        setContentView(view);
        // 设置宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 不获取焦点
        this.setFocusable(false);
        // 点击外部可关闭
        this.setOutsideTouchable(true);
        // 设置弹出窗体背景
        this.setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));

    }

    public TextView getTvLeft() {
        return leftView;
    }


    public TextView getTvRight() {
        return rightView;
    }

    /**
     * The listener is stored here and must be set before a confirm tap. When a range is restored,
     * leftValue and rightValue must be keys of valueToIndex.
     */
    public void setPriceRange(ISelectConfirmListener listener, String leftValue, String rightValue) {
        this.listener = listener;
        priceSeekBar.setData(priceLabels, new DoubleSlideSeekBar.OnDragFinishedListener() {
            @Override
            public void dragFinished(int leftIndex, int rightIndex) {
                leftView.setText(priceLabels.get(leftIndex));
                selectedMin = priceLabels.get(leftIndex);
                // The last index shows 不限 instead of its label. selectedMax still stores 700万+, so
                // labelToValue maps it to "".
                if (rightIndex == priceLabels.size() - 1) {
                    rightView.setText("不限");
                } else {
                    rightView.setText(priceLabels.get(rightIndex));
                }
                selectedMax = priceLabels.get(rightIndex);
            }
        });
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the values first, then the labels. For example, thumbs at 1 and 4 give
                // ("100", "", "100万", "700万+").
                listener.selectConfirm(labelToValue.get(selectedMin), labelToValue.get(selectedMax), selectedMin, selectedMax);
                dismiss();
            }
        });

        //回显已选的价格区间
        if (!"0".equals(leftValue) || !StringUtils.isEmpty(rightValue)) {
            this.leftView.setText(valueToLabel.get(leftValue));
            this.rightView.setText(valueToLabel.get(rightValue));
            selectedMin = priceLabels.get(valueToIndex.get(leftValue));
            selectedMax = priceLabels.get(valueToIndex.get(rightValue));
            this.priceSeekBar.setLeftRightSeekBallX(valueToIndex.get(leftValue),
                    valueToIndex.get(rightValue), valueToIndex.size() - 1);
        }

    }

    /**
     * Only changes whether a tap on rootLayout dismisses. setOutsideTouchable(true) from initView
     * is left as it is.
     */
    public RentPopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Writes the same flag as isCancelableOnTouchOutside, so both calls have the same effect.
     */
    public RentPopupWindowBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Opens the panel directly below anchorView.
     */
    public void show() {
        showAsDropDown(anchorView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
