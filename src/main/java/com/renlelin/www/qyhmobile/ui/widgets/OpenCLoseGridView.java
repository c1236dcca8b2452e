/*
 * A GridView whose height can be animated to a given pixel value over 500 ms. Each animation
 * request flips an open flag, and callers can store and read back a maxHeight. Nothing in the
 * class itself reads either value.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class OpenCLoseGridView extends GridView {

    private boolean open = false;

    private int maxHeight;

    public OpenCLoseGridView(Context context) {
        super(context);
    }

    public OpenCLoseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenCLoseGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void changeHeight(int height) {

        // The animation starts from the current layout-params height, so the view must already
        // have layout params. Each frame writes the animated value back and calls requestLayout,
        // because editing the params object alone does not re-measure the view.
        ValueAnimator va = ValueAnimator.ofInt(this.getLayoutParams().height, height);

        va.setDuration(500);

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int h = (Integer) animation.getAnimatedValue();

                OpenCLoseGridView.this.getLayoutParams().height = h;

                OpenCLoseGridView.this.requestLayout();
            }
        });

        va.start();

        // The flag flips when the animation starts, not when it ends, and it flips even if the
        // target equals the current height.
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
}
