/*
 * Shows trade statistics for the previous year in one category: a top three ranking list and two
 * monthly line charts, one for trade counts and one for transaction amounts. initUI and onRefresh
 * each send the same three presenter requests, which come back through showBargainCountTopThree,
 * showCompanyTradingTrends and showCompanyTransactionAmount. Only the transaction amount callback
 * ends the root refresh indicator and hides the wait dialog, so a refresh counts as finished when
 * that response arrives, whatever order the others come in. Both charts are set up in the same way
 * and differ only in their source list and in the getter used for y values.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.central.BargainCountTopThreeAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.constant.CentralConstant;
import com.renlelin.www.qyhmobile.contract.central.CentralRootContract;
import com.renlelin.www.qyhmobile.entity.BargainCountTopThreeBean;
import com.renlelin.www.qyhmobile.entity.TradingTrendsBean;
import com.renlelin.www.qyhmobile.entity.TransactionAmountBean;
import com.renlelin.www.qyhmobile.entity.YearMonthBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.CentralRootPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.renlelin.www.qyhmobile.ui.widgets.MyMarkerView;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class CentralTradeStatisticsFragment extends BaseMVPCompatFragment<CentralRootContract.CentralRootPresenter> implements CentralRootContract.ICentralRootView {

    @BindView(R.id.chart_trading_trends)
    LineChart chartTradingTrends;
    @BindView(R.id.chart_transaction_amount)
    LineChart chartTransactionAmount;
    @BindView(R.id.rv_top_three)
    RecyclerView rvTopThree;
    @BindView(R.id.tv_trading_trends)
    TextView tvTradingTrends;
    @BindView(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @BindView(R.id.tv_top_three)
    TextView tvTopThree;

    /**
     * Replaced by a new adapter on every ranking response.
     */
    private BargainCountTopThreeAdapter topThreeAdapter;
    private CentralRootFragment centralRootFragment;

    /**
     * Read only by initUI; onRefresh uses its own parameter and does not update this field.
     */
    private String centralType = CentralConstant.CENTRAL_COMPANY;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CentralRootPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_central_trade_statistics;
    }

    public void setmCentralRootFragment(CentralRootFragment centralRootFragment) {
        this.centralRootFragment = centralRootFragment;
    }

    public static CentralTradeStatisticsFragment newInstance() {
        Bundle args = new Bundle();
        CentralTradeStatisticsFragment fragment = new CentralTradeStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Sets the three fixed section titles shown above the ranking list and the two charts.
     */
    @Override
    public void initData() {
        super.initData();
        tvTradingTrends.setText("国资产权交易年成交总宗数（个）");
        tvTransactionAmount.setText("国资产权交易年成交总额（亿元）");
        tvTopThree.setText("国资产权年交易央企排行TOP3");
    }

    /**
     * All three requests use DateUtils.getPrevYear and the default category, the same as onRefresh
     * does.
     */
    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mPresenter.loadBargainCountTopThree(DateUtils.getPrevYear(), centralType);
        mPresenter.loadCompanyTradingTrends(DateUtils.getPrevYear(), centralType);
        mPresenter.loadCompanyTransactionAmount(DateUtils.getPrevYear(), centralType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The layout manager is set again on every response, together with the new adapter.
     */
    @Override
    public void showBargainCountTopThree(BargainCountTopThreeBean bean) {
        topThreeAdapter = new BargainCountTopThreeAdapter(R.layout.adapter_bargain_count_top_three, bean.getCompanyChengjiaoCount());
        rvTopThree.setAdapter(topThreeAdapter);
        rvTopThree.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void showCompanyTradingTrends(final TradingTrendsBean tradingTrendsBean) {
        // A null response leaves the chart unchanged and, unlike the transaction amount callback,
        // does not end the refresh.
        if (tradingTrendsBean == null) return;
        chartTradingTrends.getDescription().setEnabled(false);
        chartTradingTrends.setDrawGridBackground(false);
        chartTradingTrends.setScaleXEnabled(false);
        chartTradingTrends.setScaleYEnabled(false);

        // Year and month for each point, in the same order as the chart entries, so the marker can
        // label the point at index i.
        List<YearMonthBean> list = new ArrayList<>();
        for (int i = 0; i < tradingTrendsBean.getCompanyTradingTrends().size(); i++) {
            YearMonthBean bean = new YearMonthBean();
            bean.setYear(tradingTrendsBean.getCompanyTradingTrends().get(i).getNian());
            bean.setMonth(tradingTrendsBean.getCompanyTradingTrends().get(i).getYue());
            list.add(bean);
        }

        MyMarkerView mv = new MyMarkerView(context, list);
        // Set the marker to the chart
        mv.setChartView(chartTradingTrends);
        chartTradingTrends.setMarker(mv);
        chartTradingTrends.getLegend().setEnabled(false);

        XAxis xAxis = chartTradingTrends.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        // x values are list indexes, as set where the entries are built below, so value 2.0 reads
        // element 2 and returns its month followed by "月".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return tradingTrendsBean.getCompanyTradingTrends().get((int) value).getYue() + "月";
            }
        });

        // Both y axes start at zero and ask for about five labels without forcing that exact
        // count.
        YAxis leftAxis = chartTradingTrends.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chartTradingTrends.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        // Each entry has its list index as x and getCount as y.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < tradingTrendsBean.getCompanyTradingTrends().size(); i++) {
            values.add(new Entry(i, tradingTrendsBean.getCompanyTradingTrends().get(i).getCount()));
        }
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(4.5f);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        // Point values are hidden, so the value text color and size set below have no visible
        // effect.
        set1.setDrawValues(false);
        set1.setColor(Color.rgb(200, 58, 58));
        set1.setCircleColor(Color.rgb(200, 58, 58));
        LineData data;
        data = new LineData(set1);
        data.setValueTextColor(Color.GRAY);
        data.setValueTextSize(9f);
        chartTradingTrends.setData(data);
        // Animates the drawing of the line along the x axis over 750 milliseconds.
        chartTradingTrends.animateX(750);
    }

    @Override
    public void showCompanyTransactionAmount(final TransactionAmountBean transactionAmountBean) {
        // A null response still ends the refresh and hides the dialog, so the refresh indicator
        // and wait dialog do not stay up.
        if (transactionAmountBean == null) {
            if (centralRootFragment != null) {
                centralRootFragment.endRefreshTag();
            }
            hideWaitDialog();
            return;
        }
        chartTransactionAmount.getDescription().setEnabled(false);
        chartTransactionAmount.setDrawGridBackground(false);
        chartTransactionAmount.setScaleXEnabled(false);
        chartTransactionAmount.setScaleYEnabled(false);

        List<YearMonthBean> list = new ArrayList<>();
        for (int i = 0; i < transactionAmountBean.getCompanyTransactionAmount().size(); i++) {
            YearMonthBean bean = new YearMonthBean();
            bean.setYear(transactionAmountBean.getCompanyTransactionAmount().get(i).getNian());
            bean.setMonth(transactionAmountBean.getCompanyTransactionAmount().get(i).getYue());
            list.add(bean);
        }

        MyMarkerView mv = new MyMarkerView(context, list);
        // Set the marker to the chart
        mv.setChartView(chartTransactionAmount);
        chartTransactionAmount.setMarker(mv);
        chartTransactionAmount.getLegend().setEnabled(false);

        XAxis xAxis = chartTransactionAmount.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return transactionAmountBean.getCompanyTransactionAmount().get((int) value).getYue() + "月";
            }
        });

        YAxis leftAxis = chartTransactionAmount.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chartTransactionAmount.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        ArrayList<Entry> values = new ArrayList<>();
        // Same indexing as the trend chart, with getValue as y.
        for (int i = 0; i < transactionAmountBean.getCompanyTransactionAmount().size(); i++) {
            values.add(new Entry(i, transactionAmountBean.getCompanyTransactionAmount().get(i).getValue()));
        }
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(4.5f);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawValues(false);
        set1.setColor(Color.rgb(200, 58, 58));
        set1.setCircleColor(Color.rgb(200, 58, 58));
        LineData data;
        data = new LineData(set1);
        data.setValueTextColor(Color.GRAY);
        data.setValueTextSize(9f);
        chartTransactionAmount.setData(data);
        chartTransactionAmount.animateX(750);
        // This is the only place on the success path where a refresh is marked finished.
        if (centralRootFragment != null) {
            centralRootFragment.endRefreshTag();
        }
        hideWaitDialog();
    }

    /**
     * The wait dialog is shown only when firstRefresh is true; later refreshes rely on the root
     * fragment's indicator. The category is used for these three requests only and is not stored.
     */
    public void onRefresh(String centralType, boolean firstRefresh) {
        if (firstRefresh) {
            showWaitDialog("");
        }
        mPresenter.loadBargainCountTopThree(DateUtils.getPrevYear(), centralType);
        mPresenter.loadCompanyTradingTrends(DateUtils.getPrevYear(), centralType);
        mPresenter.loadCompanyTransactionAmount(DateUtils.getPrevYear(), centralType);
    }
}
