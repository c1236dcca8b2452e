/*
 * A ViewPager that ignores swipes until setScanScroll(true) is called; while the flag is false,
 * both touch hooks return false without reaching ViewPager's own handling.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DisableGesturesSlidingViewPager extends ViewPager {
    private boolean scrollEnabled = false;

    public DisableGesturesSlidingViewPager(Context context) {
        super(context);
    }

    public DisableGesturesSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuiting means ViewPager never sees the event while scrolling is disabled.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

}
