/*
 * Stand-in for MPAndroidChart (not served by any registry): one key of a legend, a label with
 * the colour of its series or slice.
 */
package com.github.mikephil.charting.components;

public class LegendEntry {

    public String label;
    public int formColor;

    /**
     * The library's constructor also takes the form's shape, size, line width and dash effect.
     */
    public LegendEntry(String label, int formColor) {
        this.label = label;
        this.formColor = formColor;
    }
}
