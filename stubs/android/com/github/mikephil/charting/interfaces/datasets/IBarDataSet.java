/*
 * Stand-in for MPAndroidChart (not served by any registry): a data set a bar chart draws.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {

    int getBarShadowColor();

    int getHighLightAlpha();
}
