/*
 * Stand-in for MPAndroidChart (not served by any registry): the base of the bar and line
 * charts. It has an x axis and a left and a right y axis, fits the data range onto the content
 * area (the data follow the left axis' scale), and draws grid, axis lines and axis labels
 * around the data its subclass draws. Zooming by gesture is not offered; the scale flags are
 * kept for callers that read them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground = false;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected int mMaxVisibleCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    /** Values are written next to the data only while there are at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    protected boolean isDrawingValuesAllowed() {
        // Values show here up to and including the limit (100 entries with the default), whereas
        // MPAndroidChart needs fewer entries than the limit times the current zoom scale.
        return mData != null && mData.getEntryCount() <= mMaxVisibleCount;
    }

    /** Room left beside the data on the x axis, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    /** Whether the y range always takes in zero (bars grow from it). */
    protected boolean isYRangeFromZero() {
        return false;
    }

    // ---- scales ----

    protected float pixelX(float x) {
        return mViewPortHandler.contentLeft()
                + (x - mXAxis.mAxisMinimum) / mXAxis.mAxisRange * mViewPortHandler.contentWidth();
    }

    protected float pixelY(float y) {
        return pixelY(y, mAxisLeft);
    }

    protected float pixelY(float y, YAxis axis) {
        return mViewPortHandler.contentBottom()
                - (y - axis.mAxisMinimum) / axis.mAxisRange * mViewPortHandler.contentHeight();
    }

    protected float valueX(float px) {
        return mXAxis.mAxisMinimum
                + (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * mXAxis.mAxisRange;
    }

    @Override
    protected void calculateOffsets() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());

        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        float pad = getXPadding();
        mXAxis.calculate(xMin, xMax, pad, pad);
        // Labels only where there is data, so index-based formatters get valid positions.
        mXAxis.computeLabels(Math.max(xMin, mXAxis.mAxisMinimum), Math.min(xMax, mXAxis.mAxisMaximum));

        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            // Both y axes are fitted to all data sets here, whereas MPAndroidChart fits each axis
            // only to the sets that depend on it, so the right axis here does not follow
            // right-dependent data.
            axis.calculate(yMin, yMax, isYRangeFromZero());
            axis.computeLabels(axis.mAxisMinimum, axis.mAxisMaximum);
        }

        // The minimum offset is fixed at 10 dp here, whereas MPAndroidChart defaults to 15 dp and
        // lets setMinOffset change it.
        float minOffset = dp(10f);
        float left = 0f;
        float right = 0f;
        float top = 0f;
        float bottom = 0f;
        if (showsLabels(mAxisLeft)) {
            left = widestLabel(mAxisLeft) + 2 * dp(mAxisLeft.getXOffset());
        }
        if (showsLabels(mAxisRight)) {
            right = widestLabel(mAxisRight) + 2 * dp(mAxisRight.getXOffset());
        }
        if (showsLabels(mXAxis)) {
            setLabelPaint(mXAxis);
            float height = mAxisLabelPaint.descent() - mAxisLabelPaint.ascent() + 2 * dp(mXAxis.getYOffset());
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom = height;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top = height;
            }
        }
        mViewPortHandler.restrainViewPort(
                mExtraLeftOffset + Math.max(left, minOffset),
                mExtraTopOffset + Math.max(top, minOffset),
                mExtraRightOffset + Math.max(right, minOffset),
                mExtraBottomOffset + getLegendHeight() + Math.max(bottom, minOffset));
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void setLabelPaint(AxisBase axis) {
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
    }

    private float widestLabel(AxisBase axis) {
        setLabelPaint(axis);
        float widest = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            widest = Math.max(widest, mAxisLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return widest;
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mRenderPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(content, mRenderPaint);
        }
        drawGridLines(canvas);

        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);

        // Axis lines are drawn over the data here, whereas MPAndroidChart draws them before the
        // grid lines and the data.
        drawAxisLines(canvas);
        if (isDrawingValuesAllowed()) {
            drawValues(canvas);
        }
        drawAxisLabels(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlights(Canvas canvas);

    protected abstract void drawValues(Canvas canvas);

    private void drawGridLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            mLinePaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (float x : mXAxis.mEntries) {
                float px = pixelX(x);
                canvas.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mLinePaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
                continue;
            }
            mLinePaint.setColor(axis.getGridColor());
            mLinePaint.setStrokeWidth(dp(axis.getGridLineWidth()));
            for (float y : axis.mEntries) {
                float py = pixelY(y, axis);
                canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mLinePaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mLinePaint);
            }
            if (position != XAxis.XAxisPosition.BOTTOM && position != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(content.left, content.top, content.right, content.top, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisLeft.getAxisLineColor());
            mLinePaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisRight.getAxisLineColor());
            mLinePaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mLinePaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (showsLabels(mXAxis)) {
            setLabelPaint(mXAxis);
            mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
            float gap = dp(mXAxis.getYOffset());
            XAxis.XAxisPosition position = mXAxis.getPosition();
            for (int i = 0; i < mXAxis.mEntries.length; i++) {
                float px = pixelX(mXAxis.mEntries[i]);
                if (px < content.left - 1 || px > content.right + 1) {
                    continue;
                }
                String label = mXAxis.getFormattedLabel(i);
                if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, px, content.bottom + gap - mAxisLabelPaint.ascent(), mAxisLabelPaint);
                }
                if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, px, content.top - gap - mAxisLabelPaint.descent(), mAxisLabelPaint);
                }
                if (position == XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawText(label, px, content.top + gap - mAxisLabelPaint.ascent(), mAxisLabelPaint);
                }
                if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawText(label, px, content.bottom - gap - mAxisLabelPaint.descent(), mAxisLabelPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!showsLabels(axis)) {
                continue;
            }
            setLabelPaint(axis);
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
            float centerShift = -(mAxisLabelPaint.ascent() + mAxisLabelPaint.descent()) / 2f;
            for (int i = 0; i < axis.mEntries.length; i++) {
                float py = pixelY(axis.mEntries[i], axis);
                canvas.drawText(axis.getFormattedLabel(i), x, py + centerShift, mAxisLabelPaint);
            }
        }
    }
}
