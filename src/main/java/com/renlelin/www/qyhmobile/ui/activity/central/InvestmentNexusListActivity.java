/*
 * Shows the investment-relationship list for one company. The company name and id come from the
 * launching intent's extras: the name fills the title and the id is passed to the presenter's
 * load. The screen starts in the loading state, and the presenter answers through
 * updateContentList, showNetworkError or showNoData, each of which leaves at most one of the
 * loading, empty and error views visible. Tapping the empty or error view returns to loading and
 * repeats the same load with the same id.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.central.InvestmentNexusListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.central.tabs.InvestmentNexusListContract;
import com.renlelin.www.qyhmobile.entity.InvestmentNexusItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.tabs.InvestmentNexusListPresenter;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.util.List;

/**
 * 投资关系列表
 */
public class InvestmentNexusListActivity
        extends BaseMVPCompatActivity<InvestmentNexusListContract.InvestmentNexusListPresenter>
        implements InvestmentNexusListContract.IInvestmentNexusListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_investment_nexus_list)
    RecyclerView rvInvestmentNexusList;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Replaced with a new instance on every successful load.
     */
    private InvestmentNexusListAdapter adapter;
    /**
     * Stays 0 when the intent has no extras or no companyId entry, since Bundle.getInt defaults to
     * 0; that 0 is then the id the presenter is asked to load.
     */
    private int companyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment_nexus_list;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras the title keeps its layout text; a missing companyName key sets null.
            tvTitle.setText(extras.getString("companyName"));
            companyId = extras.getInt("companyId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);//设置可滑动返回
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        // The toolbar gets an empty title; the company name is shown in tvTitle instead.
        initToolbar(toolbar, "", false);

        // The loading overlay goes up before the request and stays until one of the presenter's
        // three callbacks replaces it.
        showLoading();
        mPresenter.loadInvestmentNexusList(companyId);
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return InvestmentNexusListPresenter.newInstance();
    }

    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Hides all three state views, so only the list remains visible.
     */
    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void updateContentList(List<InvestmentNexusItemBean> list) {
        doneLoading();
        // Builds a fresh adapter and layout manager for each result instead of updating the
        // existing adapter, so the scroll position resets on every reload.
        adapter = new InvestmentNexusListAdapter(R.layout.adapter_investment_nexus_item, list);
        rvInvestmentNexusList.setLayoutManager(new LinearLayoutManager(this));
        rvInvestmentNexusList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        vEmpty.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
    }

    /**
     * Bound to both the empty view and the error view, so either one acts as a retry button.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reload() {
        showLoading();
        mPresenter.loadInvestmentNexusList(companyId);
    }
}
