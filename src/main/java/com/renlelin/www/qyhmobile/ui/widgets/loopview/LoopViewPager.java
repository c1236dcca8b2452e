/*
 * Advances pages through a single Runnable posted on a main-thread Handler. startCycle always
 * removes any pending post before posting again, so at most one advance is ever queued; touch,
 * attach, detach and the setters all go through startCycle or stopCycle. The task re-posts itself
 * after each advance, which keeps the cycle going.
 */
package com.renlelin.www.qyhmobile.ui.widgets.loopview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图ViewPager：开启自动轮播后每隔 cyclesTime 毫秒翻到下一页，最后一页之后回到第一页。
 * 手指按住时暂停，松开后重新计时；离开窗口时停止。
 */
public class LoopViewPager extends ViewPager {

    private static final int DEFAULT_CYCLES_TIME = 3000;

    private boolean auto = false;
    private int cyclesTime = DEFAULT_CYCLES_TIME;
    private boolean touching = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // When any condition fails the task returns without re-posting, so the cycle stays
            // stopped until setAuto, setCyclesTime, a touch release or a reattach calls startCycle
            // again.
            if (!auto || touching || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            // Wraps past the last page: with 4 pages, page 3 gives (3 + 1) % 4 = 0.
            int next = (getCurrentItem() + 1) % adapter.getCount();
            // 回到第一页时不做滑动动画，避免倒着划过所有页
            setCurrentItem(next, next != 0);
            startCycle();
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否自动轮播
     */
    public void setAuto(boolean auto) {
        this.auto = auto;
        if (auto) {
            startCycle();
        } else {
            stopCycle();
        }
    }

    public boolean isAuto() {
        return auto;
    }

    /**
     * 轮播间隔，毫秒
     */
    public void setCyclesTime(int cyclesTime) {
        // Zero or negative intervals fall back to 3000 ms; a running cycle is restarted so the new
        // interval counts from now.
        this.cyclesTime = cyclesTime > 0 ? cyclesTime : DEFAULT_CYCLES_TIME;
        if (auto) {
            startCycle();
        }
    }

    public int getCyclesTime() {
        return cyclesTime;
    }

    private void startCycle() {
        handler.removeCallbacks(cycleTask);
        if (auto) {
            handler.postDelayed(cycleTask, cyclesTime);
        }
    }

    private void stopCycle() {
        handler.removeCallbacks(cycleTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Pressing removes the pending advance; lifting or a cancel posts a fresh one, so the
            // next flip comes a full interval after release.
            case MotionEvent.ACTION_DOWN:
                touching = true;
                stopCycle();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                startCycle();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending post keeps the Handler from running the task for a view that is no
        // longer in a window.
        stopCycle();
        super.onDetachedFromWindow();
    }
}
