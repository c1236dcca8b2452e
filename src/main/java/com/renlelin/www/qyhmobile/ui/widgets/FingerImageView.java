/*
 * Draws a fingerprint as a set of concentric arcs that open downward and animates a horizontal
 * scan line over them while scanning is active. startGif resets the ridge colour and runs an
 * endless animator whose value moves the line down and back up. end stops that animator and
 * recolours the ridges to show success or failure. If a drawable is set, only the image is shown,
 * and neither the ridges nor the line are drawn.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Fingerprint picture of the fingerprint dialog. Without an image of its own it draws the ridges
 * itself; startGif runs a scan line over them until end is called. end(true) shows the finished
 * state, end(false) a failed one.
 */
public class FingerImageView extends AppCompatImageView {

    /**
     * Ridge colour while scanning, which the scan line also uses; the next two are the ridge
     * colours that end(true) and end(false) set.
     */
    private static final int COLOR_SCANNING = Color.parseColor("#D33C35");
    private static final int COLOR_SUCCESS = Color.parseColor("#2E7D32");
    private static final int COLOR_FAILED = Color.parseColor("#999999");

    /**
     * ridgePaint has its colour changed by startGif and end, and its stroke width recomputed from
     * the view size on every draw.
     */
    private final Paint ridgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    /**
     * Null whenever no scan is running; startGif builds a new animator each time, and stopAnimator
     * drops it.
     */
    private ValueAnimator scanAnimator;
    /**
     * Current animator value in the range 0 to 1, read by onDraw to place the scan line; 0 is the
     * top of the padded area and 1 the bottom.
     */
    private float scanFraction;
    private boolean scanning;

    public FingerImageView(Context context) {
        this(context, null);
    }

    public FingerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ridgePaint.setStyle(Paint.Style.STROKE);
        ridgePaint.setStrokeCap(Paint.Cap.ROUND);
        ridgePaint.setColor(COLOR_SCANNING);
        scanPaint.setStrokeWidth(3);
        scanPaint.setColor(COLOR_SCANNING);
    }

    /**
     * Starts (or restarts) the scanning animation.
     */
    public void startGif() {
        // Stopping first means a restart never leaves an older animator still invalidating the
        // view alongside the new one.
        stopAnimator();
        scanning = true;
        ridgePaint.setColor(COLOR_SCANNING);
        // Goes from 0 to 1 in 1500 ms, then back in reverse, forever: the line sweeps down over
        // 1.5 s, then up over 1.5 s.
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(1500);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scanFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scanAnimator.start();
    }

    /**
     * Stops the animation.
     *
     * @param isEnd true when the recognition finished, false when it failed
     */
    public void end(boolean isEnd) {
        // After this the scanning flag is false, so onDraw stops drawing the line at whatever
        // scanFraction was last set.
        stopAnimator();
        scanning = false;
        ridgePaint.setColor(isEnd ? COLOR_SUCCESS : COLOR_FAILED);
        invalidate();
    }

    private void stopAnimator() {
        if (scanAnimator != null) {
            // The listener is removed before cancel so the cancelled animator can no longer write
            // scanFraction or call invalidate.
            scanAnimator.removeAllUpdateListeners();
            scanAnimator.cancel();
            scanAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so it is stopped here to keep it from running once the
        // view is gone.
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() != null) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when padding uses up all the space, there is nothing to draw.
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float radius = Math.min(width, height) / 2;
        int rings = 5;
        // Stroke width grows with size but never drops below 2 px; for a radius of 70 px it is 5
        // px.
        ridgePaint.setStrokeWidth(Math.max(2, radius / 14));
        //指纹纹路: 一组开口向下的同心弧
        for (int i = 1; i <= rings; i++) {
            // Ring radii are even steps of radius / 5.5, so the outer ring stays inside the
            // bounds: with radius 110, ring 1 is 20 and ring 5 is 100.
            float r = radius * i / (rings + 0.5f);
            arcRect.set(cx - r, cy - r, cx + r, cy + r);
            // Arc i starts at 150 - 6i degrees and sweeps 240 + 12i degrees, so its gap always
            // centres on 90 degrees (straight down) and narrows outward. Ring 1 leaves the gap
            // from 36 to 144 degrees, and ring 5 leaves 60 to 120.
            canvas.drawArc(arcRect, 150 - i * 6, 240 + i * 12, false, ridgePaint);
        }
        if (scanning) {
            // Maps scanFraction 0..1 onto the padded height; a fraction of 0.5 puts the line at
            // the vertical middle.
            float y = getPaddingTop() + height * scanFraction;
            canvas.drawLine(getPaddingLeft(), y, getPaddingLeft() + width, y, scanPaint);
        }
    }
}
