/*
 * Stand-in for MPAndroidChart (not served by any registry): the row of colour keys with labels
 * a chart draws under its data.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private float formSize = 8f;
    private float formToTextSpace = 4f;
    private float xEntrySpace = 10f;

    public Legend() {
        mTextSize = 11f;
        mYOffset = 3f;
    }

    /** Size of the colour key in dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
