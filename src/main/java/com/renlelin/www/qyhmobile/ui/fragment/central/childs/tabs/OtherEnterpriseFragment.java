/*
 * Shows the list tab that is filtered by search text only, switching among the loading, empty,
 * network-error and list views as its presenter answers. initUI installs an empty adapter and
 * starts a load. The presenter replies through showCentralEnterprises, showNoData or
 * showNetworkError. The parent root fragment runs searches through loadEnterpriseInfo, whose
 * pending flag lets the next reply end the parent's refresh and refill the current adapter.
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
import com.renlelin.www.qyhmobile.contract.central.OtherEnterpriseContract;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.OtherEnterprisePresenter;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OtherEnterpriseFragment extends BaseMVPCompatFragment<OtherEnterpriseContract.OtherEnterprisePresenter> implements OtherEnterpriseContract.IOtherEnterpriseView {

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
     * Last search text. It starts empty and is reused by taps on the error and empty views.
     */
    private String enterpriseInfo = "";
    /**
     * May stay null; each use is checked first.
     */
    private CentralRootFragment centralRootFragment;
    /**
     * Set only by loadEnterpriseInfo. It tells showCentralEnterprises to refill the current
     * adapter, once it carries the click listener, and end the root fragment's refresh, rather
     * than replace the adapter.
     */
    private boolean refreshPending = false;

    public void setmCentralRootFragment(CentralRootFragment centralRootFragment) {
        this.centralRootFragment = centralRootFragment;
    }

    /**
     * Retries with the stored search. refreshPending is left untouched, so the reply normally
     * builds a fresh adapter.
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadCentralEnterprises(){
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mPresenter.loadCentralEnterprises(enterpriseInfo);
    }

    public static OtherEnterpriseFragment newInstance() {
        Bundle args = new Bundle();
        OtherEnterpriseFragment fragment = new OtherEnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The inflated layout must contain the four ids bound above, or binding throws.
        return R.layout.fragment_state_owned_enterprise;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Adapter and layout manager are set before the load starts, so any reply has a list to
        // fill.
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
        return OtherEnterprisePresenter.newInstance();
    }

    private void initRecyclerView(){
        // Placeholder without rows or click listener. Its missing listener makes a refresh reply
        // build a full adapter rather than refill it.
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
        // Ends a pending refresh first, so the parent's indicator stops even when the load fails.
        endPendingRefresh();
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        // An empty reply also ends a pending refresh; the flag is cleared once whatever the
        // outcome.
        endPendingRefresh();
        vEmpty.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showCentralEnterprises(List<CentralItemBean> items) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        enterprises = items;

        // Same steps as endPendingRefresh, then the adapter choice. Example: the first reply
        // builds an adapter with a listener. After loadEnterpriseInfo("abc"), the reply ends the
        // refresh and setNewData replaces the rows in that adapter.
        if (refreshPending) {
            refreshPending = false;
            if (centralRootFragment != null) {
                centralRootFragment.endRefreshTag();
            }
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
     * Resets the flag before notifying, so endRefreshTag runs at most once for each refresh
     * request.
     */
    private void endPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            if (centralRootFragment != null) {
                centralRootFragment.endRefreshTag();
            }
        }
    }

    /**
     * Replaces the adapter and its listener. A tap on row 0 sends position 0, its bean and null to
     * the presenter.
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
        // Stored first so a later retry repeats this search.
        this.enterpriseInfo = enterpriseInfo;
        mPresenter.loadCentralEnterprises(enterpriseInfo);
    }
}
