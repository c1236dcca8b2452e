/*
 * Stand-in for MPAndroidChart (not served by any registry): holds the size of a chart and the
 * rectangle its data is drawn in, after the room for axis labels, legend and offsets is taken.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
        // Drops any offsets, unlike MPAndroidChart, which reapplies the current ones to the new
        // size.
        contentRect.set(0, 0, width, height);
    }

    /** Shrinks the content rectangle by the given room on each side. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // Holds right and bottom at least at left and top, which MPAndroidChart doesn't clamp.
        float right = Math.max(offsetLeft, chartWidth - offsetRight);
        float bottom = Math.max(offsetTop, chartHeight - offsetBottom);
        contentRect.set(offsetLeft, offsetTop, right, bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public MPPointF getContentCenter() {
        return new MPPointF(contentRect.centerX(), contentRect.centerY());
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public boolean isInBounds(float x, float y) {
        return x >= contentRect.left - 1 && x <= contentRect.right + 1
                && y >= contentRect.top - 1 && y <= contentRect.bottom + 1;
    }
}
