/*
 * Shows a list of corporations. On start it shows the loading view and asks the presenter to load
 * the zone data. The presenter answers through showCorproationZone, showNetworkError or
 * showNoData. Each of those state methods hides the other state views, so only one of loading,
 * empty or error is visible at a time. Once data arrives the RecyclerView gets a new adapter. Item
 * clicks go back to the presenter with the position and the list entry, so the presenter decides
 * what a click does.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.CorporationZoneAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.CorporationZoneContract;
import com.renlelin.www.qyhmobile.entity.CorporationZoneBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.CorporationZonePresenter;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CorporationZoneActivity extends BaseMVPCompatActivity<CorporationZoneContract.CorporationZonePresenter> implements
        CorporationZoneContract.ICorporationZoneView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_corporation_zone)
    RecyclerView rvCorporationZone;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_empty)
    View vEmpty;
    
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * This adapter is replaced rather than refilled: initRecyclerView attaches an empty one, and
     * showCorproationZone swaps in a new one built from the loaded list.
     */
    private CorporationZoneAdapter adapter;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // The adapter and layout manager are attached before the request starts, so the list can
        // render as soon as the presenter calls back.
        initRecyclerView();

        showLoading();
        mPresenter.loadCorporationZone();
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return CorporationZonePresenter.newInstance();
    }

    @Override
    public void showCorproationZone(CorporationZoneBean corporationZoneBean) {
        // Clears all three state views whatever the list size; the empty view appears only if the
        // presenter calls showNoData.
        doneLoading();

        // The adapter is built from getCorporationList() of the loaded bean and replaces the empty
        // adapter set in initRecyclerView.
        adapter = new CorporationZoneAdapter(R.layout.adapter_corporation_zone, corporationZoneBean.getCorporationList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to CorporationListBean, which matches the element type of the
                // list given to the adapter. The third argument is always null here.
                mPresenter.onItemClick(position, (CorporationZoneBean.CorporationListBean)
                        adapter.getItem(position), null);

            }
        });
        rvCorporationZone.setAdapter(adapter);
    }

    private void initRecyclerView() {
        adapter = new CorporationZoneAdapter(R.layout.adapter_corporation_zone);
        rvCorporationZone.setAdapter(adapter);
        rvCorporationZone.setLayoutManager(new LinearLayoutManager(this));
    }

    public void doneLoading() {
        vLoading.setVisibility(View.GONE);

        vEmpty.setVisibility(View.GONE);

        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Called before each load; it hides the empty and error views so an earlier state does not
     * stay on screen.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);

        vEmpty.setVisibility(View.GONE);

        vNetworkError.setVisibility(View.GONE);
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_corporation_zone;
    }
}
