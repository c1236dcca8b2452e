/*
 * Stand-in for MPAndroidChart (not served by any registry): the slices of a pie, with the gap
 * between slices, how far a selected slice moves out and where the values are written.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private float sliceSpace = 0f;
    private float selectionShift = 12f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private int valueLineColor = Color.BLACK;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** Gap between slices in dp (at most 20). */
    public void setSliceSpace(float space) {
        // The gap is clamped to 0–20 but kept in dp, unlike MPAndroidChart, which converts it to
        // pixels.
        sliceSpace = Math.max(0f, Math.min(20f, space));
    }

    @Override
    public float getSliceSpace() {
        return sliceSpace;
    }

    /** How far a selected slice moves out from the centre, in dp. */
    public void setSelectionShift(float shift) {
        // The shift is kept in dp, unlike MPAndroidChart, which converts it to pixels.
        selectionShift = shift;
    }

    @Override
    public float getSelectionShift() {
        return selectionShift;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    @Override
    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    @Override
    public int getValueLineColor() {
        return valueLineColor;
    }

    /** Where the value line starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        valueLinePart1OffsetPercentage = percent;
    }

    @Override
    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    /** Length of the outward part of the value line, as a share of the radius. */
    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    @Override
    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    /** Length of the level part of the value line, as a share of the radius. */
    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    @Override
    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }
}
