/*
 * Item decoration that reserves a gap after each item in getItemOffsets and paints into that gap
 * in onDraw, with either a drawable or a flat colour. The orientation given to the constructor
 * picks both the side of the gap, bottom or right, and which draw method runs, so the two always
 * agree. Every visible child, the last one included, gets a gap.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView分割线. orientation is the direction of the line itself: HORIZONTAL draws a line
 * under every item of a vertical list, VERTICAL draws one to the right of every item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Compared with LinearLayoutManager.HORIZONTAL; every other value takes the vertical-line
     * path.
     */
    private int orientation;
    private int dividerSize;
    private Drawable divider;
    private Paint paint;

    /**
     * 用drawable作分割线, 粗细为drawable的固有高度(横线)或宽度(竖线)
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        divider = ContextCompat.getDrawable(context, drawableId);
        if (divider != null) {
            // A drawable with no intrinsic size reports -1, so the size is clamped to 0 and the
            // gap is empty.
            dividerSize = Math.max(0, orientation == LinearLayoutManager.HORIZONTAL
                    ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
        }
    }

    /**
     * 用颜色作分割线
     *
     * @param dividerSize 分割线粗细, 单位px
     * @param colorId     颜色资源id
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, int colorId) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorId));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontalLines(canvas, parent);
        } else {
            drawVerticalLines(canvas, parent);
        }
    }

    private void drawHorizontalLines(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The line spans the list's inner width, between its left and right padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just below the child's bottom margin, inside the offset reserved by
            // getItemOffsets, so it does not overlap the next item.
            int top = child.getBottom() + params.bottomMargin;
            drawLine(canvas, left, top, right, top + dividerSize);
        }
    }

    private void drawVerticalLines(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same along x: starts past the right margin and spans the list's inner height.
            int left = child.getRight() + params.rightMargin;
            drawLine(canvas, left, top, left + dividerSize, bottom);
        }
    }

    private void drawLine(Canvas canvas, int left, int top, int right, int bottom) {
        // Each constructor sets only one of divider or paint, so at most one of these branches
        // draws; if the drawable could not be loaded, nothing is drawn.
        if (divider != null) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        if (paint != null) {
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
