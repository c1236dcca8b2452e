/*
 * A NestedScrollView that reports each scroll change to one optional listener as a reduced
 * vertical offset.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 滚动时回调缩放后滚动偏移量的NestedScrollView
 */

public class AnimationNestedScrollView extends NestedScrollView {
    //滚动监听接口
    private OnAnimationScrollChangeListener scrollListener;

    public AnimationNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public AnimationNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置监听
    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener scrollListener){
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener the view scrolls like a plain NestedScrollView.
        if(this.scrollListener != null){
            // The offset is read from getScrollY, not from the t argument, and scaled by 0.65: a
            // scroll to 200 px reports 130.0f. A horizontal scroll still triggers a call, with the
            // same vertical value.
            this.scrollListener.onScrollChanged(this.getScrollY() * 0.65f);
        }
    }

    public interface OnAnimationScrollChangeListener{
        void onScrollChanged(float offset);
    }
}
