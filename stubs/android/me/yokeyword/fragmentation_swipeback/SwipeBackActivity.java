/*
 * Stand-in for Fragmentation's swipe-back part (me.yokeyword, not served by any registry): an
 * activity the user can close by swiping from the left edge of the screen. The window content
 * follows the finger; let go past a third of the width (or after a quick fling) the activity
 * finishes, otherwise the content slides back. While more than the root fragment is stacked the
 * swipe is left to the fragments.
 */
package me.yokeyword.fragmentation_swipeback;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Tracks the edge swipe itself in dispatchTouchEvent and slides the window content, with
 * swipeBackPriority private, whereas Fragmentation's SwipeBackActivity keeps swipeBackPriority
 * public for subclasses to override and also offers getSwipeBackLayout and edge-level settings.
 */
public class SwipeBackActivity extends SupportActivity {

    private static final float EDGE_DP = 20f;
    private static final float CLOSE_FRACTION = 0.3f;

    private boolean swipeBackEnable = true;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        if (!enable && dragging) {
            settle(false);
            resetTracking();
        }
    }

    /**
     * The activity swipes only when no fragment is stacked over the root.
     */
    private boolean swipeBackPriority() {
        return getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable && !dragging) {
            return super.dispatchTouchEvent(ev);
        }
        View content = findViewById(android.R.id.content);
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float edge = EDGE_DP * getResources().getDisplayMetrics().density;
                downX = ev.getRawX();
                downY = ev.getRawY();
                tracking = downX <= edge && swipeBackPriority();
                dragging = false;
                trackVelocity(ev, true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    break;
                }
                trackVelocity(ev, false);
                float dx = ev.getRawX() - downX;
                if (!dragging && dx > ViewConfiguration.get(this).getScaledTouchSlop()
                        && dx > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                    // The views below lose the touch once the swipe starts.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    content.setTranslationX(Math.max(0f, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    trackVelocity(ev, false);
                    velocityTracker.computeCurrentVelocity(1000);
                    int minFling = ViewConfiguration.get(this).getScaledMinimumFlingVelocity() * 4;
                    boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (velocityTracker.getXVelocity() > minFling
                            || content.getTranslationX() > content.getWidth() * CLOSE_FRACTION);
                    settle(close);
                    resetTracking();
                    return true;
                }
                resetTracking();
                break;
            default:
                if (dragging) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void trackVelocity(MotionEvent ev, boolean restart) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (restart) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    private void resetTracking() {
        tracking = false;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void settle(final boolean close) {
        final View content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.animate()
                .translationX(close ? content.getWidth() : 0f)
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (close) {
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    }
                })
                .start();
    }
}
