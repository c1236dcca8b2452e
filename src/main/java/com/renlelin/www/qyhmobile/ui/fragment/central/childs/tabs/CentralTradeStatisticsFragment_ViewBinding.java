/*
 * Butter Knife binding for CentralTradeStatisticsFragment. It looks up the two charts, the ranking
 * list and the three title views from the inflated layout, checks that each has the expected type,
 * and stores them in the fragment's fields. There are no click listeners; unbind only clears the
 * fields and the stored target.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.github.mikephil.charting.charts.LineChart;

public class CentralTradeStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used to detect a second unbind call.
     */
    private CentralTradeStatisticsFragment target;

    @UiThread
    public CentralTradeStatisticsFragment_ViewBinding(CentralTradeStatisticsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different class;
        // the description string only appears in that error message.
        target.chartTradingTrends = Utils.findRequiredViewAsType(source, R.id.chart_trading_trends, "field 'chartTradingTrends'", LineChart.class);
        target.chartTransactionAmount = Utils.findRequiredViewAsType(source, R.id.chart_transaction_amount, "field 'chartTransactionAmount'", LineChart.class);
        target.rvTopThree = Utils.findRequiredViewAsType(source, R.id.rv_top_three, "field 'rvTopThree'", RecyclerView.class);
        target.tvTradingTrends = Utils.findRequiredViewAsType(source, R.id.tv_trading_trends, "field 'tvTradingTrends'", TextView.class);
        target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'", TextView.class);
        target.tvTopThree = Utils.findRequiredViewAsType(source, R.id.tv_top_three, "field 'tvTopThree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CentralTradeStatisticsFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field that was bound, so the fragment holds no views once the bindings are
        // cleared.
        target.chartTradingTrends = null;
        target.chartTransactionAmount = null;
        target.rvTopThree = null;
        target.tvTradingTrends = null;
        target.tvTransactionAmount = null;
        target.tvTopThree = null;
    }
}
