/*
 * Extends RecyclerView to call one optional listener each time its content actually moves; the
 * listener is set through setScrollCallbackListener and may be replaced or cleared with null.
 */
package com.renlelin.www.qyhmobile.ui.widgets.itemlongclick;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells a listener whenever its content scrolls, so a long-press mask laid over
 * one row can be taken away before the row moves from under it.
 */
public class ScrollCallbackRecyclerView extends RecyclerView {

    private ScrollCallbackListener scrollCallbackListener;

    public ScrollCallbackRecyclerView(Context context) {
        super(context);
    }

    public ScrollCallbackRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollCallbackRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollCallbackListener(ScrollCallbackListener scrollCallbackListener) {
        this.scrollCallbackListener = scrollCallbackListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Calls with zero deltas carry no movement and are dropped, so the listener hears only
        // real scrolls; with no listener set nothing happens.
        if (scrollCallbackListener != null && (dx != 0 || dy != 0)) {
            scrollCallbackListener.scrollChanged();
        }
    }

    public interface ScrollCallbackListener {
        void scrollChanged();
    }
}
