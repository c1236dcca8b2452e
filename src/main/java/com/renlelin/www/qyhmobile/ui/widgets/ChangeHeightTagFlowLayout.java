/*
 * A tag flow layout whose height can be animated to a target value. It also holds an open flag and
 * a maxHeight value, which callers can read and set.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * Description: 可动画改变高度的标签式流式布局
 */

public class ChangeHeightTagFlowLayout extends MyTagFlowLayout {
    /**
     * Every changeHeight call flips this, whatever the target, and setOpen can overwrite it. It is
     * never checked against the actual height.
     */
    private boolean open = false; //是否展开
    private int maxHeight; //恢复最大高度

    public ChangeHeightTagFlowLayout(Context context) {
        super(context);
    }

    public ChangeHeightTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeHeightTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void changeHeight(int endHeight) {
        // The start value is the current LayoutParams.height, so it should already be a pixel
        // height. WRAP_CONTENT or MATCH_PARENT would start the animation from -2 or -1.
        final ValueAnimator animator = ValueAnimator.ofInt(this.getLayoutParams().height, endHeight);
        //添加监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取当前动画的高度值
                int currentValue = (Integer) animation.getAnimatedValue();
                //设置当前高度并重新布局
                ChangeHeightTagFlowLayout.this.getLayoutParams().height = currentValue;
                // Setting the params field alone does not remeasure, so each frame requests a
                // layout.
                ChangeHeightTagFlowLayout.this.requestLayout();
            }
        });
        animator.setDuration(500);
        animator.start();
        // The flag flips as soon as the 500 ms animation starts, not when it ends.
        open = !open;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getLineNum() {
        return lineNum;
    }

}
