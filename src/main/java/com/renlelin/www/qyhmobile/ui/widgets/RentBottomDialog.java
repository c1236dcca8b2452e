/*
 * Shows a bottom-anchored price-range picker: a two-thumb slider over five fixed price labels and
 * a confirm button. The constructors inflate the layout and fill the labels and their parameter
 * map, and onCreate sizes and anchors the window. setPriceRange then connects the slider and the
 * button. While dragging, the chosen labels are kept in minPrice and maxPrice. On confirm, their
 * mapped values and the labels go to the listener and the dialog closes.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.listener.ISelectConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentBottomDialog extends Dialog implements DialogInterface {
    /**
     * Read by the main layout's click handler. Both isCancelableOnTouchOutside and isCancelable
     * write it, so the later call wins.
     */
    private boolean cancelableOnTouchOutside = true;
    private View                  contentView;
    private RelativeLayout        mainLayout;
    private DoubleSlideSeekBar    priceSeekBar;
    private Button                selectButton;
    private TextView              tvLeft, tvRight;
    private Context               context;
    /**
     * Labels in ascending order. Slider indices point into this list, and each entry must also be
     * a key of priceMap.
     */
    private List<String>          priceOptions = new ArrayList<>();
    /**
     * These defaults are the first and last labels, so confirming without dragging reports the
     * full range.
     */
    private String minPrice = "0（面议）";
    private String maxPrice = "700万+";
    /**
     * Maps each label to the value passed to the listener as a parameter. A label missing here
     * makes the lookup on confirm return null.
     */
    private Map<String, String> priceMap = new HashMap<>();
    private ISelectConfirmListener listener;
    private String startText,endText;


    public RentBottomDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RentBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Builds the dialog with the dialog_untran theme.
     */
    public static RentBottomDialog getInstance(Context context) {
        return new RentBottomDialog(context, R.style.dialog_untran);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full width and takes its height from the content, then is pinned to
        // the bottom edge with the get_bottom_dialog animation.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.get_bottom_dialog);

    }

    /**
     * Runs from both constructors, so the views exist and the content is set right after
     * construction. That lets the getters and setPriceRange use the views before show.
     */
    private void initView(Context context) {
        //获取控件
        contentView = View.inflate(context, R.layout.dialog_rent_bottom, null);
        mainLayout = contentView.findViewById(R.id.main);
        priceSeekBar = contentView.findViewById(R.id.prsv_rent);
        selectButton = contentView.findViewById(R.id.bt_select_resource);
        tvLeft = contentView.findViewById(R.id.tv_left);
        tvRight = contentView.findViewById(R.id.tv_right);


        //初始化搜索标签筛选内容
        priceOptions.add("0（面议）");
        priceOptions.add("100万");
        priceOptions.add("300万");
        priceOptions.add("500万");
        priceOptions.add("700万+");

        //搜索传参
        priceMap.put("0（面议）", "0");
        priceMap.put("100万", "100");
        priceMap.put("300万", "300");
        priceMap.put("500万", "500");
        priceMap.put("700万+", "");


        // A tap on the root layout dismisses the dialog only while the flag is true.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        setContentView(contentView);
    }
    public TextView getTvLeft(){
        return tvLeft;
    }
    public TextView getTvRight(){
        return tvRight;
    }

    /**
     * Until this runs, the slider has no data and the button has no handler. Calling it again
     * replaces the listener and rebinds both.
     */
    public void setPriceRange(ISelectConfirmListener listener) {
        this.listener = listener;
        priceSeekBar.setData(priceOptions, new DoubleSlideSeekBar.OnDragFinishedListener() {
            @Override
            public void dragFinished(int minIndex, int maxIndex) {
                // Example: thumbs at indices 1 and 4. The left text shows 100万. The right text
                // shows 不限 because 4 is the last index. minPrice and maxPrice become 100万 and
                // 700万+.
                tvLeft.setText(priceOptions.get(minIndex));
                minPrice = priceOptions.get(minIndex);
                if (maxIndex == priceOptions.size() - 1) {
                    tvRight.setText("不限");
                } else {
                    tvRight.setText(priceOptions.get(maxIndex));
                }
                // maxPrice keeps the raw label even when the text shows 不限, so the lookup on
                // confirm still finds a key in priceMap.
                maxPrice = priceOptions.get(maxIndex);
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mapped values go first and the labels after them, then the dialog closes.
                listener.selectConfirm(priceMap.get(minPrice), priceMap.get(maxPrice),minPrice,maxPrice);
                dismiss();
            }
        });
    }

    public RentBottomDialog isCancelableOnTouchOutside(boolean isCancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = isCancelableOnTouchOutside;
        return this;
    }


    public RentBottomDialog isCancelable(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public void show() {
        super.show();
    }

    public void dismiss() {
        super.dismiss();
    }
}
