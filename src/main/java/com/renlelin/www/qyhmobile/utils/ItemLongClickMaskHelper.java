/*
 * Shows one reusable overlay on top of a list item. The caller passes the item's FrameLayout to
 * setRootFrameLayout, which takes the overlay off any earlier item and puts it over the new one.
 * The overlay is built once, on first use, with a circular cancel button and, if showFindSame was
 * true at construction, a circular find-same button before it; both buttons only forward to the
 * listener. dismissMaskLayout removes the overlay, and a tap on the dim area outside the buttons
 * does the same.
 */
package com.renlelin.www.qyhmobile.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;

/*************************************************************************************************
 * Description：  列表条目长按遮罩: 长按条目时在条目上盖一层遮罩, 显示取消按钮和可选的"找相似"按钮
 *************************************************************************************************/
public class ItemLongClickMaskHelper {

    public interface ItemMaskClickListener {
        /**
         * 点击取消按钮
         */
        void cancelCollect();

        /**
         * 点击找相似按钮
         */
        void findSame();
    }

    /**
     * ARGB colour: alpha 0x99, 153 of 255 or about 60% opaque, over black, which dims the item
     * beneath.
     */
    private static final int MASK_COLOR = 0x99000000;
    private static final int BUTTON_SIZE_DP = 60;

    private Context context;
    private boolean showFindSame;
    private String cancelText;
    private ItemMaskClickListener maskItemListener;

    private FrameLayout rootFrameLayout;
    /**
     * Created once and moved from item to item, so at most one item shows the overlay at a time.
     */
    private FrameLayout maskLayout;

    public ItemLongClickMaskHelper(Context context, boolean showFindSame, String cancelText) {
        this.context = context;
        this.showFindSame = showFindSame;
        this.cancelText = cancelText;
    }

    public void setMaskItemListener(ItemMaskClickListener listener) {
        this.maskItemListener = listener;
    }

    /**
     * 在该条目上显示遮罩, 之前显示的遮罩先关闭
     */
    public void setRootFrameLayout(FrameLayout frameLayout) {
        // Detaching first is needed because a view can have only one parent; adding the overlay
        // while it is still attached elsewhere would throw.
        dismissMaskLayout();
        // Built on first use, so its buttons reflect showFindSame and cancelText as passed to the
        // constructor and never change later.
        if (maskLayout == null) {
            maskLayout = createMaskLayout();
        }
        rootFrameLayout = frameLayout;
        // MATCH_PARENT makes the overlay cover the whole item, and as the last child added it
        // draws above the item's content.
        rootFrameLayout.addView(maskLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismissMaskLayout() {
        if (rootFrameLayout != null && maskLayout != null) {
            rootFrameLayout.removeView(maskLayout);
        }
        // Clearing the reference stops a dismissed item from being held and makes a second dismiss
        // do nothing.
        rootFrameLayout = null;
    }

    private FrameLayout createMaskLayout() {
        FrameLayout mask = new FrameLayout(context);
        mask.setBackgroundColor(MASK_COLOR);
        // A tap on the mask outside the buttons closes it.
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMaskLayout();
            }
        });

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);

        if (showFindSame) {
            // Added before cancel, so it sits on the left, with cancel's colours reversed.
            TextView findSame = createButton("找相似", Color.WHITE, ResourcesUtils.getColor(R.color.qyh_red));
            findSame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maskItemListener != null) {
                        maskItemListener.findSame();
                    }
                }
            });
            buttons.addView(findSame);
        }

        TextView cancel = createButton(cancelText, ResourcesUtils.getColor(R.color.qyh_red), Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the click, and nothing happens with a null listener; the listener
                // decides whether to call dismissMaskLayout.
                if (maskItemListener != null) {
                    maskItemListener.cancelCollect();
                }
            }
        });
        buttons.addView(cancel);

        mask.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return mask;
    }

    private TextView createButton(String text, int backgroundColor, int textColor) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(backgroundColor);
        button.setBackground(background);
        // A square 60dp view with an oval background draws a circle; e.g. 165px at density 2.75.
        int size = DisplayUtils.dp2px(BUTTON_SIZE_DP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // 15dp on each side, so two buttons sit 30dp apart.
        int margin = DisplayUtils.dp2px(15);
        params.setMargins(margin, 0, margin, 0);
        button.setLayoutParams(params);
        return button;
    }
}
