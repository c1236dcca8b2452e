/*
 * Draws an image clipped to a rectangle with rounded corners, each curve spanning 12 pixels.
 * onLayout records the current size, and onDraw builds the clip path from it before letting the
 * image draw.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
    float viewWidth;
    float viewHeight;
    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18, Canvas.clipPath has no hardware-accelerated support, so the view falls
        // back to a software layer there.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here so onDraw can build the path without querying the size again.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example for a 100 by 60 view: the straight edges run from 12 to 88 across and 12 to 48
        // down. Each corner is a quadratic curve with its control point at the true corner. A view
        // 12 pixels or smaller on either side is drawn unclipped.
        if (viewWidth > 12 && viewHeight > 12) {
            Path clipPath = new Path();
            clipPath.moveTo(12, 0);
            clipPath.lineTo(viewWidth - 12, 0 );
            clipPath.quadTo(viewWidth , 0 , viewWidth, 12 );
            clipPath.lineTo(viewWidth , viewHeight - 12 );
            clipPath.quadTo(viewWidth , viewHeight , viewWidth - 12, viewHeight );
            clipPath.lineTo( 12, viewHeight );
            clipPath.quadTo(0 , viewHeight , 0, viewHeight - 12 );
            clipPath.lineTo(0, 12 );
            clipPath.quadTo(0 , 0 , 12, 0 );
            canvas.clipPath(clipPath);
        }
        // Runs after the clip is set, so the image is painted only inside the rounded shape.
        super.onDraw(canvas);
    }
}
