/*
 * Shows a list of enterprises from the presenter, with loading, empty and network-error overlays
 * that each state method sets together. initUI loads with an empty keyword. The parent
 * CentralRootFragment can later call loadEnterpriseInfo to reload with a search keyword, and
 * endRefreshing reports back to the parent once that reload gets a reply. Tapping the empty or
 * error overlay retries with the last keyword, and row clicks go to the presenter's onItemClick.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.CentralAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.central.FundEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.FundEnterprisePresenter;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FundEnterpriseFragment extends BaseMVPCompatFragment<FundEnterpriseContract.FundEnterprisePresenter>
        implements FundEnterpriseContract.IFundEnterpriseView {


    @BindView(R.id.rv_central)
    RecyclerView rvCentral;

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private CentralAdapter adapter;
    private List<CentralItemBean> items;
    /**
     * Set by the parent through setmCentralRootFragment; if it is never set, refreshes end without
     * notifying anyone.
     */
    private CentralRootFragment rootFragment;

    public void setmCentralRootFragment(CentralRootFragment rootFragment) {
        this.rootFragment = rootFragment;
    }

    /**
     * Last search string, empty until loadEnterpriseInfo runs; retries reuse it.
     */
    private String keyword = "";
    /**
     * True only from loadEnterpriseInfo until the next reply reaches one of the three show
     * methods.
     */
    private boolean refreshing = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_owned_enterprise;
    }//get layout id



    public static FundEnterpriseFragment newInstance() {
        final Bundle bundle = new Bundle();
        FundEnterpriseFragment fragment = new FundEnterpriseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // The loading overlay stays up until one of the show methods handles the presenter's
        // reply.
        showLoading();
        mPresenter.loadCentralEnterprises(keyword);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initData() {
        super.initData();

    }

    private void initRecyclerView() {
        // This first adapter has no click listener; the first reply replaces it through
        // bindAdapter.
        adapter = new CentralAdapter(R.layout.adapter_central);
        rvCentral.setAdapter(adapter);
        rvCentral.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Each state method sets all three overlays, so at most one stays visible whatever the
     * previous state was.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
        endRefreshing();
    }

    @Override
    public void showNoData() {
        vEmpty.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        endRefreshing();
    }

    private void endRefreshing() {
        // The guard lets every reply call this: only a reply to loadEnterpriseInfo ends the
        // parent's refresh, and only once.
        if(refreshing) {
            refreshing = false;
            if(rootFragment != null) {
                rootFragment.endRefreshTag();
            }
        }
    }

    @Override
    public void showCentralEnterprises(List<CentralItemBean> items) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        this.items = items;
        // A keyword refresh reuses the current adapter, once it carries the click listener, and
        // tells the root fragment the refresh has ended. Other loads build a new adapter that
        // carries the click listener.
        if(refreshing) {
            endRefreshing();
            if (adapter.getOnItemClickListener() != null) {
                adapter.setNewData(this.items);
            } else {
                bindAdapter(this.items);
            }
        }else {
            bindAdapter(this.items);
        }


    }

    private void bindAdapter(List<CentralItemBean> items) {
        // Always a fresh adapter with the listener. The listener reads the row from the adapter it
        // is invoked on, so the item matches that adapter's current data.
        adapter = new CentralAdapter(R.layout.adapter_central,items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position,(CentralItemBean) adapter.getItem(position),null);
            }
        });
        rvCentral.setAdapter(adapter);
    }



    @OnClick({R.id.v_network_error,R.id.v_empty})
    public void reloadCentralEnterprises() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mPresenter.loadCentralEnterprises(keyword);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return FundEnterprisePresenter.newInstance();
    }

    // Reloads the list for the given string; the result refreshes the current adapter
    public void loadEnterpriseInfo(String keyword) {
        // Set before the request so the reply takes the refresh path. It is cleared when
        // showCentralEnterprises, showNoData or showNetworkError runs.
        refreshing = true;
        this.keyword = keyword;
        mPresenter.loadCentralEnterprises(this.keyword);
    }
}
