/*
 * Shows a list of enterprises for one category, plus three status views for loading, empty and
 * network error. The presenter is asked for data on startup, when the empty or error view is
 * tapped, and when the root fragment calls onRefresh. Results come back through
 * showCentralEnterprises, showNoData or showNetworkError. Each of these hides the other status
 * views and, if a refresh is pending, tells the root fragment to end its refresh indicator. The
 * first successful response also writes per-category counts into tab labels owned by the root
 * fragment, so setmCentralRootFragment must be called before that response arrives.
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
import com.renlelin.www.qyhmobile.contract.central.CentralContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.CentralPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CentralFragment extends BaseMVPCompatFragment<CentralContract.CentralPresenter> implements CentralContract.ICentralView {

    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.rv_central)
    RecyclerView rvCentral;

    /**
     * Holds the list from the latest successful response; it is the same list that is handed to
     * the adapter.
     */
    private List<CentralItemBean> centralItems;
    private CentralAdapter adapter;
    /**
     * Category sent with every load request. It starts as the company constant, is replaced only
     * by onRefresh, and is reused by the retry taps.
     */
    private String centralType = CentralConstant.CENTRAL_COMPANY;
    /**
     * Set by onRefresh. The next response then ends the root refresh indicator and replaces the data
     * in the current adapter, instead of building a new one, once the item adapter has been bound.
     */
    private boolean refreshing = false;
    /**
     * Stays true until the first successful response, so the tab counts are written only once per
     * fragment instance.
     */
    private boolean firstLoad = true;
    /**
     * Receives endRefreshTag calls and owns the tab labels that updateTabCounts writes to; it may
     * be null, and only the refresh paths check for that.
     */
    private CentralRootFragment centralRootFragment;

    public void setmCentralRootFragment(CentralRootFragment centralRootFragment) {
        this.centralRootFragment = centralRootFragment;
    }

    /**
     * Bound to taps on the empty and network error views; shows the loading view, then retries
     * with the current category.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadCentralEnterprises() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mPresenter.loadCentralEnterprises(centralType);
    }

    public static CentralFragment newInstance() {
        Bundle args = new Bundle();
        CentralFragment fragment = new CentralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Installs an empty adapter first, so the list has an adapter before any data arrives, then
     * shows loading and starts the first load.
     */
    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
        showLoading();
        mPresenter.loadCentralEnterprises(centralType);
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
        // This adapter has no item click listener; showCentralEnterprises uses that absence to
        // tell that bindAdapter has not run yet.
        adapter = new CentralAdapter(R.layout.adapter_central);
        rvCentral.setAdapter(adapter);
        rvCentral.setLayoutManager(new LinearLayoutManager(activity));
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        endRefresh();
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        endRefresh();
        vEmpty.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showCentralEnterprises(CentralBean bean) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (firstLoad) {
            updateTabCounts(bean);
        }
        centralItems = bean.getCompanys();
        if (refreshing) {
            refreshing = false;
            if (centralRootFragment != null) {
                centralRootFragment.endRefreshTag();
            }
            // A listener is present only after bindAdapter has run, so the existing adapter can
            // take the new data; otherwise the listener-less adapter from initRecyclerView is
            // replaced.
            if (adapter.getOnItemClickListener() != null) {
                adapter.setNewData(centralItems);
            } else {
                bindAdapter(centralItems);
            }
        } else {
            // Responses outside a refresh, such as the first load and retry taps, always build a
            // fresh adapter.
            bindAdapter(centralItems);
        }
    }

    /**
     * Does something only while a refresh is pending; it clears the flag so that a later response
     * does not end the indicator a second time.
     */
    private void endRefresh() {
        if (refreshing) {
            refreshing = false;
            if (centralRootFragment != null) {
                centralRootFragment.endRefreshTag();
            }
        }
    }

    /**
     * Builds a new adapter for the list, with a click listener that passes the position and the
     * clicked item to the presenter (third argument null), and swaps it into the RecyclerView.
     */
    private void bindAdapter(List<CentralItemBean> list) {
        adapter = new CentralAdapter(R.layout.adapter_central, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (CentralItemBean) adapter.getItem(position), null);
            }
        });
        rvCentral.setAdapter(adapter);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CentralPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_central;
    }

    /**
     * The flag is set before the request so that whichever response comes back ends the root
     * indicator; the new category also becomes the one that retry taps use. The status views are
     * not changed here.
     */
    public void onRefresh(String centralType) {
        refreshing = true;
        this.centralType = centralType;
        mPresenter.loadCentralEnterprises(centralType);
    }

    /**
     * Each count entry holds a category code in getCompanyName and a count in getHotCompanyImg.
     * For example, an entry with code "2" and count "15" sets the state-owned company tab to its
     * fixed label, a line break, and "（15家）". Codes other than 1, 2, 3, 4 and 6 are ignored.
     */
    private void updateTabCounts(CentralBean responseCenterInfo) {
        // Cleared before the list is checked, so a response with no count entries still counts as
        // the first load.
        firstLoad = false;
        if (responseCenterInfo.getCompanyMoldNumber().size() > 0) {
            for (CentralItemBean bean : responseCenterInfo.getCompanyMoldNumber()) {
                switch (bean.getCompanyName())
                {
                    case "1":
                        //国资委直管
                        centralRootFragment.getTvCentralCompany()
                                .setText("国资委直管" + "\n" + "（" + bean.getHotCompanyImg() + "家）");
                        break;
                    case "2":
                        centralRootFragment.getTvStateOwnedCompany()
                                .setText("金融类央企" + "\n" + "（" + bean.getHotCompanyImg() + "家）");
                        break;
                    case "3":
                        centralRootFragment.getTvStateOwnedEnterprises()
                                .setText("其他部委直属" + "\n" + "（" + bean.getHotCompanyImg() + "家）");
                        break;
                    case "4":
                        centralRootFragment.getTvFundCountriesCompany()
                                .setText("基金类央企" + "\n" + "（" + bean.getHotCompanyImg() + "家）");
                        break;
                    case "6":
                        centralRootFragment.getTvCityCompany()
                                .setText("市属国企" + "\n" + "（" + bean.getHotCompanyImg() + "家）");
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
