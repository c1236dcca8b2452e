/*
 * Wraps an activity's content so that a horizontal drag starting near the left edge slides the
 * content right. Releasing past a quarter of the width animates it off screen and finishes the
 * activity; a shorter drag snaps it back. bindActivity moves the window's content into this
 * layout. onInterceptTouchEvent steals qualifying drags from children, and onTouchEvent moves the
 * content with scrollBy. Scroller with computeScroll animates the release, and dispatchDraw paints
 * an edge shadow.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.renlelin.www.qyhmobile.R;

/**
 * 从左边缘滑动关闭所绑定的Activity
 *
 * */

public class SlidingLayout extends FrameLayout {

    /**
     * Set by bindActivity. It must be set before a swipe-out animation ends, since computeScroll
     * then finishes it.
     */
    private Activity activity;
    private int interceptLastX;
    private int interceptLastY;
    private int interceptDownX;
    private Scroller scroller;
    private int touchLastX;
    private int touchLastY;
    private int touchDownX;

    /**
     * Set once a move from the left edge turns out to be mostly horizontal, and cleared on
     * ACTION_UP.
     */
    private boolean dragging = false;

    // 阴影大小
    private static final int SHADOW_WIDTH = 16;
    private Drawable shadowDrawable;
    private int shadowWidth;


    public SlidingLayout(Context context) {
        this(context,null);
    }

    public SlidingLayout(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        shadowDrawable = getResources().getDrawable(R.drawable.left_shadow);
        // SHADOW_WIDTH is in dp. For example, at density 3.0 the shadow is 48 pixels wide.
        shadowWidth = (int) getResources().getDisplayMetrics()
                .density * SHADOW_WIDTH;
    }



    /**
     * Takes the decor view's first child, whatever it is at call time, re-parents it under this
     * layout, and puts this layout into the decor in its place.
     */
    public void bindActivity(Activity activity){
        this.activity = activity;
        ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
        View contentView = decorView.getChildAt(0);
        decorView.removeView(contentView);
        addView(contentView);
        decorView.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptDownX = x;
                interceptLastX = x;
                interceptLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - interceptLastX;
                int deltaY = y - interceptLastY;

                // Intercepts only when the press began in the leftmost fifteenth of the width, for
                // example within 72 px of a 1080 px view, and the latest move is more horizontal
                // than vertical. After that, onTouchEvent gets the rest of the gesture.
                if ( interceptDownX < getWidth() / 15) {
                    if (Math.abs(deltaX) > Math.abs(deltaY) ) {
                        intercepted = true;
                    }
                }
                interceptLastX = x;
                interceptLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Resets so the next gesture's edge check starts fresh.
                interceptLastX = interceptLastY = interceptDownX = 0;
                break;
            default:
                break;
        }

        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchLastX = x;
                touchLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - touchLastX;
                int deltaY = y - touchLastY;

                if (!dragging) {
                    // This edge zone is a tenth of the width, wider than the intercept zone, so
                    // touches that reach this layout directly can start a drag too.
                    if (touchDownX < getWidth() / 10 ) {
                        if (Math.abs(deltaX) > Math.abs(deltaY) ) {
                            dragging = true;
                        }
                    }
                }

                if (dragging) {
                    // The sign is flipped for scrollBy: a finger moving right by 20 gives deltaX
                    // -20, and the content moves right. If the sum would reach zero or more,
                    // scrolling is pinned at 0. For example, scrollX -10 with a 15 px move left
                    // gives 5 and resets to 0, so the content never moves left of its home
                    // position.
                    deltaX = touchLastX - (int) event.getX();
                    if (getScrollX() + deltaX >= 0) {
                        scrollTo(0, 0);
                    } else {
                        scrollBy(deltaX, 0);
                    }
                }

                touchLastX = x;
                touchLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                touchLastX = touchLastY = touchDownX = 0;
                // scrollX is negative while the content is shifted right. For a width of 1080, a
                // shift under 270 px snaps back and anything larger slides out.
                if (-getScrollX() < getWidth() / 4) {
                    scrollBack();
                } else {
                    scrollOut();
                }
                break;
            default:
                break;
        }
        // Always consumes the event, so this layout keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    private void scrollBack() {
        int startX = getScrollX();
        int dX = -getScrollX();
        int dY = 0;
        // Animates over 300 ms from the current offset back to 0.
        scroller.startScroll(startX, 0, dX, dY, 300);
        invalidate();
    }

    private void scrollOut() {
        int startX = getScrollX();
        // Targets an offset of minus the full width. For example, from -300 with width 1080, dX is
        // -780 and the content ends at -1080.
        int dX = -getScrollX() - getWidth();
        int dY = 0;
        scroller.startScroll(startX, 0, dX, dY, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current position and requests another redraw. Once the
        // animation stops with the content fully off screen, the activity is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else {
            if (-getScrollX() >= getWidth()) {
                // 注意，动画结束时，横坐标应该是负的屏幕宽度，因此结束Activity
               activity.finish();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // 在“子View画完之后再画”阴影，阴影才不会被“子View”遮住
        drawShadow(canvas);
    }

    private void drawShadow(Canvas canvas) {
        // The shadow is placed just left of the content's left edge, so it shows in the gap opened
        // as the content slides right and moves with it.
        shadowDrawable.setBounds(0, 0, shadowWidth,getHeight());
        canvas.save();
        canvas.translate(-shadowWidth, 0);
        shadowDrawable.draw(canvas);
        canvas.restore();
    }
}
