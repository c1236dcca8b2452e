/*
 * Arranges child views left to right in rows, starting a new row when the next child, counted with
 * its margins, would pass the width inside the padding. onMeasure runs the wrapping rule once to
 * size the layout and count rows into lineNum. onLayout then runs the same rule against the final
 * width, groups the children into allLines with their row heights, and places each row below the
 * previous one. Children marked GONE take no space in either pass. The layout-params overrides
 * make every child carry MarginLayoutParams, which both passes cast to.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局: 子View从左到右排列, 一行放不下时换行. lineNum is the number of lines of the last
 * measure.
 */
public class MyFlowLayout extends ViewGroup {

    protected int lineNum;

    /**
     * Children of each row in order, filled anew on every onLayout; entry i of lineHeights is the
     * height of row i, so the two lists always have the same size.
     */
    private final List<List<View>> allLines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();

    public MyFlowLayout(Context context) {
        super(context);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Width one row may use. With an UNSPECIFIED width nothing ever wraps; otherwise padding
        // is taken off, e.g. a 300 px spec with 10 px padding per side leaves 280.
        int maxLineWidth = modeWidth == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child always opens row one, and a child wider than the whole row
            // still gets a row to itself. With 280 px free and children 100, 100 and 100 wide, the
            // first two share a row (200), while the third would make 300, so it starts row two.
            if (lines == 0 || lineWidth + childWidth > maxLineWidth) {
                // Closes the previous row: its width may widen the result and its height is added.
                // On the first child both are still zero.
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
                lines++;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children the width, the height and lineNum all stay zero.
        width = Math.max(width, lineWidth);
        height += lineHeight;
        lineNum = lines;

        // An EXACTLY spec keeps the given size; otherwise the size is the widest row, or the sum
        // of row heights, plus padding.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        allLines.clear();
        lineHeights.clear();
        // Uses the final width rather than the measure spec, so rows can break differently from
        // onMeasure when the two differ.
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();

        List<View> lineViews = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A non-empty current row plays the part of the lines == 0 check in onMeasure: a child
            // moves to a new row only when the current row already holds something.
            if (!lineViews.isEmpty() && lineWidth + childWidth > maxLineWidth) {
                allLines.add(lineViews);
                lineHeights.add(lineHeight);
                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            lineViews.add(child);
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Flushes the last row; skipped when every child is GONE.
        if (!lineViews.isEmpty()) {
            allLines.add(lineViews);
            lineHeights.add(lineHeight);
        }

        int top = getPaddingTop();
        for (int line = 0; line < allLines.size(); line++) {
            int left = getPaddingLeft();
            for (View child : allLines.get(line)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits inside its own margins. left then moves past the child and both
                // margins, and top moves by the row height, which already includes the tallest
                // child's margins.
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop,
                        childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeights.get(line);
        }
    }

    /**
     * These overrides make inflated, default and converted params all MarginLayoutParams, and
     * checkLayoutParams rejects any other kind so it gets converted. That keeps the casts in both
     * passes valid.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
