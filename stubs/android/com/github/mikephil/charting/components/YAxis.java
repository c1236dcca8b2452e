/*
 * Stand-in for MPAndroidChart (not served by any registry): a vertical axis of a bar or line
 * chart, on the left or the right. Without custom limits it leaves 10 % of the data range free
 * above and below the data.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency dependency;
    private float spacePercentTop = 10f;
    private float spacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
        mXOffset = 4f;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public void setSpaceTop(float percent) {
        spacePercentTop = percent;
    }

    public float getSpaceTop() {
        return spacePercentTop;
    }

    public void setSpaceBottom(float percent) {
        spacePercentBottom = percent;
    }

    public float getSpaceBottom() {
        return spacePercentBottom;
    }

    /** Sets the range from the data's y values, with the free room above and below. */
    public void calculate(float dataMin, float dataMax) {
        calculate(dataMin, dataMax, false);
    }

    /**
     * Sets the range from the data's y values. With fromZero (bars grow from zero) no room is
     * left on the side of zero.
     */
    public void calculate(float dataMin, float dataMax, boolean fromZero) {
        if (fromZero) {
            dataMin = Math.min(dataMin, 0f);
            dataMax = Math.max(dataMax, 0f);
        }
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.abs(dataMax) == 0f ? 1f : Math.abs(dataMax);
        }
        float below = fromZero && dataMin == 0f ? 0f : range / 100f * spacePercentBottom;
        float above = fromZero && dataMax == 0f ? 0f : range / 100f * spacePercentTop;
        calculate(dataMin, dataMax, below, above);
    }
}
