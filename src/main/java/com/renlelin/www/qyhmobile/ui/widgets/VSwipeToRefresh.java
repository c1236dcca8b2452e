/*
 * Tracks each gesture from its ACTION_DOWN. Once the finger has moved sideways more than touchSlop
 * from where it went down, declined stays set and the layout stops intercepting until the next
 * down, so the child keeps the gesture.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 只响应竖直下拉的SwipeRefreshLayout: 手势先横向滑过touchSlop时, 整个手势交给子View(如横向滑动的ViewPager、WebView)
 */
public class VSwipeToRefresh extends SwipeRefreshLayout {

    private int touchSlop;
    private float prevX;
    private boolean declined;

    public VSwipeToRefresh(Context context) {
        this(context, null);
    }

    public VSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                prevX = event.getX();
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point, not the last move: with a touchSlop of
                // 16, a 20 px sideways drift declines the gesture even when spread over many
                // moves.
                if (declined || Math.abs(event.getX() - prevX) > touchSlop) {
                    declined = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
