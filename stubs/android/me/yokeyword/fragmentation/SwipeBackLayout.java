/*
 * Stand-in for Fragmentation (me.yokeyword, not served by any registry): a frame around a
 * fragment's view that lets the user drag the view away by a swipe from the left edge. The view
 * follows the finger; let go past a third of the width (or after a quick fling) it slides out and
 * the listener is told, otherwise it slides back.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    /**
     * Told when the user swiped the view away.
     */
    public interface OnSwipeBackListener {
        void onSwipeBack();
    }

    private static final float EDGE_DP = 20f;
    private static final float CLOSE_FRACTION = 0.3f;

    private final int edgeSize;
    private final int touchSlop;
    private final int minFlingVelocity;
    private boolean enableGesture = true;
    private View content;
    private OnSwipeBackListener listener;

    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (EDGE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
        if (!enable && dragging) {
            settle(false);
        }
    }

    public void setOnSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the fragment's view inside this frame, taking over its layout params.
     */
    public void attachToFragment(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            setLayoutParams(params);
        }
        content = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= edgeSize;
                dragging = false;
                trackVelocity(ev, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (tracking && !dragging) {
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    if (dx > touchSlop && dx > dy) {
                        dragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: keep following it if it began at the edge.
                downX = ev.getX();
                downY = ev.getY();
                tracking = downX <= edgeSize;
                trackVelocity(ev, true);
                return tracking;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                if (!dragging && tracking) {
                    float dx = ev.getX() - downX;
                    dragging = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
                }
                if (dragging) {
                    content.setTranslationX(Math.max(0f, ev.getX() - downX));
                }
                return tracking;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev, false);
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    boolean fling = velocityTracker.getXVelocity() > minFlingVelocity;
                    settle(fling || content.getTranslationX() > getWidth() * CLOSE_FRACTION);
                }
                resetTracking();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(false);
                }
                resetTracking();
                return true;
            default:
                return tracking;
        }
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
        content.animate()
                .translationX(close ? getWidth() : 0f)
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (close && listener != null) {
                            // The stub only tells the listener here, unlike Fragmentation's
                            // SwipeBackLayout, which pops the fragment itself, or finishes the
                            // activity, once the view has been swiped out.
                            listener.onSwipeBack();
                        }
                    }
                })
                .start();
    }
}
