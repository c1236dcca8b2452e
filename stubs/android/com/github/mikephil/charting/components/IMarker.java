/*
 * Stand-in for MPAndroidChart (not served by any registry): something a chart draws at a
 * selected value.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Where the marker's top left corner goes, relative to the selected point. */
    MPPointF getOffset();

    /** The offset, moved so the marker stays inside the chart when drawn at this point. */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Called with the selected value before each draw. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
