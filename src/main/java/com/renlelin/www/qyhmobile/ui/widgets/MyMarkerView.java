/*
 * Builds the tooltip for a highlighted chart point. refreshContent reads the entry's x as an index
 * into yearMonths and its y as the value, writes both to tv_content, and then lets MarkerView
 * refresh. getOffset places the box relative to the point.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.YearMonthBean;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 折线图选中点的提示框：显示该点的年月和数值。
 * yearMonths 与图表的点一一对应，第 i 个点的 x 为 i。
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private List<YearMonthBean> yearMonths;
    /**
     * Keeps at most two decimals and drops trailing zeros: 12.5 shows "12.5" and 3.0 shows "3".
     */
    private DecimalFormat format = new DecimalFormat("#.##");

    public MyMarkerView(Context context, List<YearMonthBean> yearMonths) {
        super(context, R.layout.custom_marker_view);
        this.yearMonths = yearMonths;
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        String value = format.format(e.getY());
        // A null list or an x outside the list shows only the value, with no year and month line.
        if (yearMonths != null && index >= 0 && index < yearMonths.size()) {
            YearMonthBean bean = yearMonths.get(index);
            tvContent.setText(bean.getYear() + "年" + bean.getMonth() + "月\n" + value);
        } else {
            tvContent.setText(value);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // 提示框在选中点的正上方居中
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
