/*
 * Stand-in for MPAndroidChart (not served by any registry): a bar chart. Each entry is a bar
 * of the data's bar width centred on its x, growing from zero; values are written above the
 * bars, and a tap selects the bar nearest to it (within half an x unit or half a bar).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;
    private final RectF mBarRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws a grey column behind each bar, the full height of the chart. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /** Fits the x range tightly around the bars (half a bar of room at each end). */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    @Override
    protected float getXPadding() {
        // Without fit bars this still leaves at least half an x unit at each end, whereas
        // MPAndroidChart then uses the data's exact x range, so its end bars are cut in half.
        float half = mData.getBarWidth() / 2f;
        return mFitBars ? half : Math.max(half, 0.5f);
    }

    @Override
    protected boolean isYRangeFromZero() {
        return true;
    }

    private RectF barRect(BarEntry e, float phaseY) {
        float half = mData.getBarWidth() / 2f;
        float zero = Math.max(mAxisLeft.mAxisMinimum, Math.min(mAxisLeft.mAxisMaximum, 0f));
        float base = pixelY(zero);
        float top = pixelY(zero + (e.getY() - zero) * phaseY);
        mBarRect.set(pixelX(e.getX() - half), Math.min(top, base), pixelX(e.getX() + half), Math.max(top, base));
        return mBarRect;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Bars take only the y phase, so animateX leaves them unchanged here, whereas
        // MPAndroidChart reveals bars one by one as the x phase grows.
        for (IBarDataSet set : mData.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF rect = barRect(e, mPhaseY);
                if (mDrawBarShadow) {
                    mRenderPaint.setColor(set.getBarShadowColor());
                    canvas.drawRect(rect.left, mViewPortHandler.contentTop(), rect.right,
                            mViewPortHandler.contentBottom(), mRenderPaint);
                }
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawRect(rect, mRenderPaint);
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            IBarDataSet set = high == null ? null : mData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX());
            if (e == null) {
                continue;
            }
            RectF rect = barRect(e, mPhaseY);
            mRenderPaint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
            canvas.drawRect(rect, mRenderPaint);
            high.setDraw(rect.centerX(), e.getY() >= 0 ? rect.top : rect.bottom);
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            IValueFormatter formatter = formatterOf(set);
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            float gap = dp(4.5f);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                RectF rect = barRect(e, mPhaseY);
                float x = rect.centerX();
                if (x < mViewPortHandler.contentLeft() || x > mViewPortHandler.contentRight()) {
                    continue;
                }
                String text = formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler);
                float y = e.getY() >= 0 ? rect.top - gap - mValuePaint.descent() : rect.bottom + gap - mValuePaint.ascent();
                canvas.drawText(text, x, y, mValuePaint);
            }
        }
    }

    @Override
    protected Highlight findHighlight(float x, float y) {
        if (!mViewPortHandler.isInBounds(x, y)) {
            return null;
        }
        float xValue = valueX(x);
        float reach = Math.max(mData.getBarWidth() / 2f, 0.5f);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float distance = Math.abs(e.getX() - xValue);
                if (distance <= reach && distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
