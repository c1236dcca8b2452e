/*
 * Stand-in for MPAndroidChart (not served by any registry): an axis of a chart. It keeps the
 * range it spans and works out where its labels go: steps of 1, 2 or 5 times a power of ten,
 * never finer than the granularity, or exactly the label count when that is forced.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private int labelCount = 6;
    private boolean forceLabels = false;
    private boolean customAxisMin = false;
    private boolean customAxisMax = false;

    /** The range the axis spans, set by the chart from its data (or the custom limits). */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisRange = 0f;

    /** The positions of the labels, worked out by {@link #computeLabels}. */
    public float[] mEntries = new float[0];
    public int mDecimals = 0;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        // A missing formatter gives a new default formatter on every call, built from the current
        // mDecimals and never kept, while the library stores the one it makes.
        if (valueFormatter == null) {
            return new DefaultAxisValueFormatter(mDecimals);
        }
        return valueFormatter;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Width in dp. */
    public void setGridLineWidth(float width) {
        // Kept as given, unlike the library, which turns this dp width into pixels; the same holds
        // for the axis line width.
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** About how many labels to draw; with force, exactly that many, evenly spread. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void resetAxisMinimum() {
        customAxisMin = false;
    }

    public void resetAxisMaximum() {
        customAxisMax = false;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * Sets the range from the data, keeping the custom limits, with the given room added below
     * and above. An empty range is widened by one on each side.
     */
    public void calculate(float dataMin, float dataMax, float spaceBelow, float spaceAbove) {
        // Unlike the library, which widens both ends by one on an empty range even past a custom
        // limit, this keeps custom limits on that path and also repairs a maximum below the
        // minimum.
        float min = customAxisMin ? mAxisMinimum : dataMin - spaceBelow;
        float max = customAxisMax ? mAxisMaximum : dataMax + spaceAbove;
        if (max < min) {
            if (customAxisMin) {
                max = min + 1f;
            } else {
                min = max - 1f;
            }
        }
        if (max == min) {
            if (!customAxisMax) {
                max = max + 1f;
            }
            if (!customAxisMin) {
                min = min - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** Works out the label positions between from and to (both inside the axis range). */
    public void computeLabels(float from, float to) {
        double range = to - from;
        if (range < 0 || Double.isNaN(range) || Double.isInfinite(range)) {
            mEntries = new float[0];
            return;
        }
        if (range == 0) {
            mEntries = new float[]{from};
            mDecimals = decimalsFor(granularityEnabled ? granularity : 1f);
            return;
        }
        if (forceLabels) {
            double step = range / (labelCount - 1);
            mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mEntries[i] = (float) (from + i * step);
            }
            mDecimals = decimalsFor(step);
            return;
        }
        double step = niceStep(range / labelCount);
        if (granularityEnabled && step < granularity) {
            step = granularity;
        }
        double first = Math.ceil(from / step - 1e-6) * step;
        double last = Math.floor(to / step + 1e-6) * step;
        int count = first <= last ? (int) Math.round((last - first) / step) + 1 : 0;
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            float v = (float) (first + i * step);
            mEntries[i] = v == 0f ? 0f : v;
        }
        mDecimals = decimalsFor(step);
    }

    private static double niceStep(double raw) {
        if (raw <= 0) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice;
        if (residual <= 1) {
            nice = 1;
        } else if (residual <= 2) {
            nice = 2;
        } else if (residual <= 5) {
            nice = 5;
        } else {
            nice = 10;
        }
        return nice * magnitude;
    }

    private static int decimalsFor(double step) {
        if (step <= 0 || step >= 1) {
            return 0;
        }
        return (int) Math.ceil(-Math.log10(step) - 1e-9);
    }
}
