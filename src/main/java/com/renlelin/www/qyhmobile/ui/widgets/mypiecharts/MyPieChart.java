/*
 * Takes over drawing of the slice values when they sit outside the slices. drawChart lets PieChart
 * draw everything with values switched off; drawOutsideValues then finds an anchor on each slice's
 * middle ray and splits the labels into a right and a left side; drawSide stacks each side top to
 * bottom so none overlap and draws the bent leader line and the text. The data set's own offsets,
 * line lengths, colours and text size drive all of it.
 */
package com.renlelin.www.qyhmobile.ui.widgets.mypiecharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 饼状图：数值画在扇区外侧时，同一侧相邻的小扇区的数值会叠在一起，
 * 这里把同一侧的数值按纵向位置依次错开，再画折线连到各自的扇区。
 */
public class MyPieChart extends PieChart {

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        // Any other value setup is left wholly to PieChart.
        if (!set.isDrawValuesEnabled() || set.getYValuePosition() != PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            super.drawChart(canvas);
            return;
        }
        // 扇区、内圆和中心文字仍由 PieChart 画，数值由这里画
        set.setDrawValues(false);
        // The finally puts the flag back even if drawing throws, since the data set is shared and
        // would otherwise lose its values for later draws.
        try {
            super.drawChart(canvas);
        } finally {
            set.setDrawValues(true);
        }
        drawOutsideValues(canvas, set);
    }

    private void drawOutsideValues(Canvas canvas, IPieDataSet set) {
        float[] drawAngles = getDrawAngles();
        float radius = getRadius();
        if (drawAngles.length == 0 || radius <= 0f) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float centerX = content.centerX();
        float centerY = content.centerY();
        float sum = mData.getYValueSum();
        IValueFormatter formatter = formatterOf(set);

        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        mLinePaint.setColor(set.getValueLineColor());
        mLinePaint.setStrokeWidth(dp(1f));
        // Measured after the text size is set, since ascent and descent depend on it; it is the
        // minimum vertical gap between two labels on one side.
        float lineHeight = mValuePaint.descent() - mValuePaint.ascent();

        List<ValueLabel> left = new ArrayList<>();
        List<ValueLabel> right = new ArrayList<>();
        float start = getRotationAngle();
        for (int i = 0; i < drawAngles.length; i++) {
            // Scaling by the Y phase follows an animation in progress; a slice with no sweep gets
            // no label, and start still advances so later slices keep their angles.
            float sweep = drawAngles[i] * getPhaseY();
            if (sweep > 0f) {
                double mid = Math.toRadians(start + sweep / 2f);
                ValueLabel label = new ValueLabel();
                label.cos = (float) Math.cos(mid);
                label.sin = (float) Math.sin(mid);
                // Both leader points lie on the slice's middle ray: with radius 100, an offset of
                // 75 percent and a first part of 0.3, r1 = 75 and r2 = 105.
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = r1 + radius * set.getValueLinePart1Length();
                label.x0 = centerX + label.cos * r1;
                label.y0 = centerY + label.sin * r1;
                label.x1 = centerX + label.cos * r2;
                label.y1 = centerY + label.sin * r2;
                PieEntry entry = set.getEntryForIndex(i);
                // In percent mode the value is the entry's share of the total, e.g. 25 of 200
                // gives 12.5; a zero total gives 0 instead of dividing by zero.
                float value = isUsePercentValuesEnabled() ? (sum == 0f ? 0f : entry.getY() / sum * 100f) : entry.getY();
                label.text = formatter.getFormattedValue(value, entry, 0, mViewPortHandler);
                // A slice whose middle points straight up or down has cos 0 and goes to the right
                // side.
                if (label.cos >= 0) {
                    right.add(label);
                } else {
                    left.add(label);
                }
            }
            start += sweep;
        }
        float part2 = radius * set.getValueLinePart2Length();
        drawSide(canvas, right, true, part2, lineHeight, content);
        drawSide(canvas, left, false, part2, lineHeight, content);
    }

    /**
     * 同一侧的数值从上到下排列，后一个至少比前一个低一行
     */
    private void drawSide(Canvas canvas, List<ValueLabel> labels, boolean right, float part2, float lineHeight, RectF content) {
        // Sorting by anchor height, with screen y growing downward, orders labels top to bottom;
        // with y1 of 100, 110 and 200 and a line height of 30, the text heights become 100, 130
        // and 200.
        Collections.sort(labels, new Comparator<ValueLabel>() {
            @Override
            public int compare(ValueLabel a, ValueLabel b) {
                return Float.compare(a.y1, b.y1);
            }
        });
        float lastY = -Float.MAX_VALUE;
        for (ValueLabel label : labels) {
            label.textY = Math.max(label.y1, lastY + lineHeight);
            lastY = label.textY;
        }
        // 超出底部时整体上移
        float overflow = lastY + lineHeight / 2f - content.bottom;
        // Every label moves by the same amount, so their spacing holds: a last label at 590 with
        // line height 30 and bottom 600 overflows by 5, so all move up 5. An empty side leaves
        // lastY at -Float.MAX_VALUE and nothing moves or is drawn.
        if (overflow > 0) {
            for (ValueLabel label : labels) {
                label.textY -= overflow;
            }
        }
        // Text grows away from the pie: left-aligned on the right side, right-aligned on the left
        // side.
        mValuePaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        for (ValueLabel label : labels) {
            float x2 = label.x1 + (right ? 1 : -1) * part2;
            // The first segment runs from the inner point to the outer point at the label's
            // height, so the line bends when a label was pushed; the second runs horizontally
            // outward by part2.
            canvas.drawLine(label.x0, label.y0, label.x1, label.textY, mLinePaint);
            canvas.drawLine(label.x1, label.textY, x2, label.textY, mLinePaint);
            float textX = x2 + (right ? 1 : -1) * dp(2f);
            // Subtracting half of ascent plus descent centres the text on the line: with ascent
            // -20 and descent 5 the baseline sits 7.5 below textY.
            canvas.drawText(label.text, textX, label.textY - (mValuePaint.ascent() + mValuePaint.descent()) / 2f, mValuePaint);
        }
    }

    /**
     * Working data for one label: the middle ray's direction, its inner and outer points, the
     * height it is finally drawn at, and its text.
     */
    private static class ValueLabel {
        float cos;
        float sin;
        float x0;
        float y0;
        float x1;
        float y1;
        float textY;
        String text;
    }
}
