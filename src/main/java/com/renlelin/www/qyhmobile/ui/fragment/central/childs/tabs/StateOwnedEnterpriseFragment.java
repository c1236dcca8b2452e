/*
 * Shows the state-owned enterprise list tab, searched by text, switching among the loading, empty,
 * network-error and list views as its presenter replies. initUI installs an empty adapter and
 * starts the first load. The parent root fragment starts searches through loadEnterpriseInfo.
 * Every list reply builds a new adapter with a click listener, and the pending flag decides only
 * whether the parent's refresh is ended.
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
import com.renlelin.www.qyhmobile.contract.central.StateOwnedEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.StateownedEnterprisePresenter;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StateOwnedEnterpriseFragment extends BaseMVPCompatFragment<StateOwnedEnterpriseContract.StateOwnedEnterprisePresenter> implements StateOwnedEnterpriseContract.IStateOwnedEnterpriseView {

    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.rv_central)
    RecyclerView rvCentral;

    private CentralAdapter adapter;
    private List<CentralItemBean> enterprises;
    /**
     * Last search text, empty at first and reused by retries.
     */
    private String enterpriseInfo = "";
    /**
     * Parent to notify when a refresh finishes. It may be null, so calls on it are guarded.
     */
    private CentralRootFragment mCentralRootFragment;
    /**
     * Set only by loadEnterpriseInfo. When set, the next reply ends the root fragment's refresh.
     */
    private boolean refreshPending = false;

    public void setmCentralRootFragment(CentralRootFragment mCentralRootFragment) {
        this.mCentralRootFragment = mCentralRootFragment;
    }

    /**
     * Retries with the stored search. It does not set refreshPending, so the parent is not
     * notified for this reply.
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadCentralEnterprises(){
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mPresenter.loadCentralEnterprises(enterpriseInfo);
    }

    public static StateOwnedEnterpriseFragment newInstance() {
        Bundle args = new Bundle();
        StateOwnedEnterpriseFragment fragment = new StateOwnedEnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_owned_enterprise;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Adapter and layout manager come first so the list exists when the presenter replies.
        initRecyclerView();
        showLoading();
        mPresenter.loadCentralEnterprises(enterpriseInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateownedEnterprisePresenter.newInstance();
    }

    private void initRecyclerView(){
        // Placeholder with no rows or listener. The first list reply replaces it.
        adapter = new CentralAdapter(R.layout.adapter_central);
        rvCentral.setAdapter(adapter);
        rvCentral.setLayoutManager(new LinearLayoutManager(mContext));
    }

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
        // Ends a pending refresh even on failure, so the parent's indicator stops.
        endPendingRefresh();
    }

    private void endPendingRefresh() {
        if (refreshPending) {
            // Cleared before notifying, so each refresh request calls endRefreshTag at most once.
            refreshPending = false;
            if (mCentralRootFragment != null) {
                mCentralRootFragment.endRefreshTag();
            }
        }
    }

    @Override
    public void showNoData() {
        vEmpty.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // An empty reply ends a pending refresh too.
        endPendingRefresh();
    }

    @Override
    public void showCentralEnterprises(List<CentralItemBean> items) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        enterprises = items;

        // Example: after loadEnterpriseInfo("abc"), a reply with three rows ends the parent's
        // refresh once and then shows a new three-row adapter. A later reply with the flag false
        // skips endRefreshTag but still rebuilds.
        endPendingRefresh();
        setupAdapter(enterprises);
    }

    /**
     * Builds a fresh adapter on each call. A tap on row 1 sends position 1, that row's bean and
     * null to the presenter.
     */
    private void setupAdapter(List<CentralItemBean> enterprises) {
        adapter = new CentralAdapter(R.layout.adapter_central, enterprises);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position,
                        (CentralItemBean) adapter.getItem(position),
                        null);
            }
        });
        rvCentral.setAdapter(adapter);
    }

    public void loadEnterpriseInfo(String enterpriseInfo) {
        refreshPending = true;
        // Stored before loading so retries repeat this search. The loading view is not shown here.
        this.enterpriseInfo = enterpriseInfo;
        mPresenter.loadCentralEnterprises(enterpriseInfo);
    }
}
