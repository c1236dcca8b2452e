/*
 * Draws a normal TextView and then a 2-pixel black line at the bottom edge, inset 30 pixels from
 * each side.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class DownLineTextView extends TextView {
    private Paint underlinePaint;

    public DownLineTextView(Context context) {
        super(context);
        // The paint is created here, before initPaint, because initPaint only sets color and
        // stroke width on an existing paint.
        underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaint();
    }

    public DownLineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaint();
    }

    private void initPaint() {
        underlinePaint.setColor(Color.BLACK);
        underlinePaint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The line runs at y equal to the view height, so half of its stroke lies past the bottom
        // edge; a 200-pixel-wide view gets a line from x 30 to x 170.
        canvas.drawLine(30, height, width-30, height, underlinePaint);
    }
}
