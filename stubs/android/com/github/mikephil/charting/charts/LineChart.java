/*
 * Stand-in for MPAndroidChart (not served by any registry): a line chart. The entries of each
 * data set are joined by a line with a circle on each point; animateX draws the line in from
 * left to right. A tap selects the point nearest to it, drawn with cross lines and the marker.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int visibleCount(ILineDataSet set) {
        int count = set.getEntryCount();
        return Math.max(Math.min(count, 1), Math.min(count, (int) Math.ceil(count * mPhaseX)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int count = visibleCount(set);
            if (count == 0) {
                continue;
            }
            // Each data set is always drawn as straight segments between its points in entry
            // order, with no fill under the line; in MPAndroidChart a LineDataSet can instead be
            // drawn as a cubic or stepped line (setMode) and filled (setDrawFilled).
            Path path = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float px = pixelX(e.getX());
                float py = pixelY(e.getY() * mPhaseY);
                if (j == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mLinePaint);

            if (!set.isDrawCirclesEnabled()) {
                continue;
            }
            float radius = dp(set.getCircleRadius());
            float hole = Math.min(dp(2f), radius / 2f);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float px = pixelX(e.getX());
                float py = pixelY(e.getY() * mPhaseY);
                mRenderPaint.setColor(set.getCircleColor(j));
                canvas.drawCircle(px, py, radius, mRenderPaint);
                // The hole in each circle is always white and sized min(2dp, radius/2) here,
                // whereas MPAndroidChart takes the hole colour and radius from the data set
                // (setCircleHoleColor, setCircleHoleRadius) and can switch the hole off
                // (setDrawCircleHole).
                mRenderPaint.setColor(Color.WHITE);
                canvas.drawCircle(px, py, hole, mRenderPaint);
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            ILineDataSet set = high == null ? null : mData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX());
            if (e == null) {
                continue;
            }
            float px = pixelX(e.getX());
            float py = pixelY(e.getY() * mPhaseY);
            mLinePaint.setColor(set.getHighLightColor());
            // The cross lines always use 0.5dp and both lines are always drawn; MPAndroidChart
            // takes the width from the data set's highlight line width and can turn either line
            // off (setDrawHorizontalHighlightIndicator, setDrawVerticalHighlightIndicator).
            mLinePaint.setStrokeWidth(dp(0.5f));
            canvas.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mLinePaint);
            canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mLinePaint);
            high.setDraw(px, py);
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            IValueFormatter formatter = formatterOf(set);
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(4f);
            int count = visibleCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float px = pixelX(e.getX());
                if (px < mViewPortHandler.contentLeft() || px > mViewPortHandler.contentRight()) {
                    continue;
                }
                String text = formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler);
                canvas.drawText(text, px, pixelY(e.getY() * mPhaseY) - lift, mValuePaint);
            }
        }
    }

    @Override
    protected Highlight findHighlight(float x, float y) {
        if (!mViewPortHandler.isInBounds(x, y)) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = Math.abs(pixelX(e.getX()) - x);
                float dy = Math.abs(pixelY(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
