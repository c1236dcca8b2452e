/*
 * An ImageView that stores the latest touch position in public fields and then lets ImageView
 * handle the event as usual.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class OnTouchImageView extends ImageView
{

    /**
     * These are view-local coordinates, truncated to int. Every touch event overwrites them, not
     * only ACTION_DOWN, so after a gesture they hold the last point seen. They are 0 until the
     * first touch.
     */
    public int downX;
    public int downY;

    public OnTouchImageView(Context context) {

        super(context);

    }

    public OnTouchImageView(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

    }

    public OnTouchImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }

    @Override

    public boolean onTouchEvent(MotionEvent event) {

        int x = 0;
        int y = 0;

        x = (int) event.getX();
        y = (int) event.getY();

        downX = x;
        downY = y;

        // Records the touch position, then lets the default touch handling run
        return super.onTouchEvent(event);

    }

}
