/*
 * Shows one tab's list of enterprises, filtered by a comma-joined type string and a search text,
 * and switches among the loading, empty, network-error and list views as the presenter answers.
 * initUI installs an empty adapter and starts a load. The presenter then calls
 * showCentralEnterprises, showNoData or showNetworkError. The parent root fragment drives searches
 * through loadEnterpriseInfo and type changes through setCompanyMolds. Both set refreshPending, so
 * the reply that follows can end the parent's refresh.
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
import com.renlelin.www.qyhmobile.constant.CentralConstant;
import com.renlelin.www.qyhmobile.contract.central.MunicipalUndertakingContract;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.MunicipalUndertakingPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MunicipalUndertakingFragment extends BaseMVPCompatFragment<MunicipalUndertakingContract.MunicipalUndertakingPresenter> implements MunicipalUndertakingContract.IMunicipalUndertakingView {

    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.rv_central)
    RecyclerView rvCentral;

    private CentralAdapter adapter;
    /**
     * Last list handed over by the presenter; the same reference goes to setupAdapter or
     * setNewData.
     */
    private List<CentralItemBean> enterprises;
    /**
     * Search text sent with every load. It starts empty and keeps the last search, so retries and
     * type changes reuse it.
     */
    private String enterpriseInfo = "";
    /**
     * Root fragment whose refresh this tab ends. It may be null, so every call on it is guarded.
     */
    private CentralRootFragment centralRootFragment;
    /**
     * Set by loadEnterpriseInfo and setCompanyMolds. When set, showCentralEnterprises swaps the
     * data into the current adapter, once it carries the click listener, and ends the root
     * fragment's refresh, instead of building a new adapter.
     */
    private boolean refreshPending = false;
    /**
     * Type filter sent as the first load argument: two constants joined by a comma, until
     * setCompanyMolds replaces it.
     */
    private String companyMolds = CentralConstant.CITY_STATE_OWNED_BEIJING + "," + CentralConstant.CITY_STATE_OWNED_SHANGHAI;

    public void setmCentralRootFragment(CentralRootFragment centralRootFragment) {
        this.centralRootFragment = centralRootFragment;
    }

    /**
     * A tap on the error or empty view retries with the current filters. It does not set
     * refreshPending, so its reply builds a fresh adapter.
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadCentralEnterprises(){
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mPresenter.loadCentralEnterprises(companyMolds, enterpriseInfo);
    }

    public static MunicipalUndertakingFragment newInstance() {
        Bundle args = new Bundle();
        MunicipalUndertakingFragment fragment = new MunicipalUndertakingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_municipal_undertaking;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The RecyclerView gets its adapter and layout manager before the load starts, and the
        // loading view stays up until the presenter answers.
        initRecyclerView();
        showLoading();
        mPresenter.loadCentralEnterprises(companyMolds, enterpriseInfo);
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
        return MunicipalUndertakingPresenter.newInstance();
    }

    private void initRecyclerView(){
        // Placeholder with no rows and no click listener. showCentralEnterprises tells it apart
        // from an adapter built by setupAdapter by that missing listener.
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
        // Ends a pending parent refresh even though no list arrived, so the parent's indicator
        // still stops.
        endPendingRefresh();
    }

    @Override
    public void showNoData() {
        vEmpty.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // As with a network error, an empty reply must also end a pending refresh.
        endPendingRefresh();
    }

    /**
     * Clears the flag before it notifies, so a second reply for the same refresh cannot call
     * endRefreshTag again.
     */
    private void endPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            if (centralRootFragment != null) {
                centralRootFragment.endRefreshTag();
            }
        }
    }

    @Override
    public void showCentralEnterprises(List<CentralItemBean> items) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        enterprises = items;

        // Example: the first reply after initUI comes with refreshPending false and builds a
        // listener-carrying adapter. A later search sets the flag, and because that adapter has a
        // listener, setNewData swaps the rows in place. If a search reply arrives before any first
        // reply, only the placeholder exists, so setupAdapter runs instead.
        if (refreshPending) {
            endPendingRefresh();
            if (adapter.getOnItemClickListener() != null) {
                adapter.setNewData(enterprises);
            } else {
                setupAdapter(enterprises);
            }
        } else {
            setupAdapter(enterprises);
        }
    }

    /**
     * Builds a new adapter on each call. A tap on row 2 passes position 2, that row's bean and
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
        // Stored before loading so later retries and setCompanyMolds reuse this search. The
        // loading view is not shown here.
        this.enterpriseInfo = enterpriseInfo;
        mPresenter.loadCentralEnterprises(companyMolds, enterpriseInfo);
    }

    public void setCompanyMolds(String CompanyMolds) {
        refreshPending = true;
        // Example: setCompanyMolds("X") after a search for "abc" loads with ("X", "abc"), keeping
        // the search text.
        this.companyMolds = CompanyMolds;
        mPresenter.loadCentralEnterprises(CompanyMolds, enterpriseInfo);
    }
}
