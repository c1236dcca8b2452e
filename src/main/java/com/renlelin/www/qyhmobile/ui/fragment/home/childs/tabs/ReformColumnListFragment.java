/*
 * Shows the column list for id 8 with loading, empty and network-error overlays, pull-to-refresh
 * and load-more, and passes banner results to the listener given through
 * setSetXBannerDataListaner. Loads start in initUI, on pull, on a tap on the empty or error view,
 * and on load-more. The presenter answers through updateContentList, showXBannerData,
 * hideBannerView and the state methods. The refreshing flag and the adapter's item count decide
 * whether a result replaces the list, seeds a new adapter or extends the list.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ReformColumnListAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.ReformColumnListContract;
import com.renlelin.www.qyhmobile.entity.ReformColumnBannerBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnItemBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherItemBean;
import com.renlelin.www.qyhmobile.listener.SetXBannerDataListaner;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ReformColumnListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ReformColumnListFragment extends BaseMVPCompatFragment<ReformColumnListContract.ReformColumnListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, ReformColumnListContract.IReformColumnListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_reform_column_list)
    RecyclerView rvReformColumn;
    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    private ReformColumnListAdapter adapter;
    //下拉刷新标志位
    private boolean refreshing = false;
    /**
     * Fixed id sent with every load, load-more and item-click call to the presenter.
     */
    private int columnId = 8;
    /**
     * Stays true until banner data has been handed to a listener once.
     */
    private boolean bannerPending = true;
    /**
     * Set by ReformColumnFragment for its first tab; while null, banner results and hide requests
     * are dropped.
     */
    private SetXBannerDataListaner bannerListener;


    public static ReformColumnListFragment newInstance() {
        Bundle args = new Bundle();
        ReformColumnListFragment fragment = new ReformColumnListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reform_column_list;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ReformColumnListPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void setupRecyclerView() {
        adapter = new ReformColumnListAdapter(R.layout.adapter_reform_column_item);
        rvReformColumn.setAdapter(adapter);
        rvReformColumn.setLayoutManager(new LinearLayoutManager(activity));
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }


    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        setupRecyclerView();
        mSwipeLayout.setOnRefreshListener(this);
        // 设置下拉刷新按钮的颜色(可为多个)
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 开始向下滑动到松手的距离
        mSwipeLayout.setDistanceToTriggerSync(400);
        // 设置刷新按钮的大小(DEFAULT与LARGE)
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        showLoading();
        mPresenter.loadReformColumn(columnId);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadReformColumn() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadReformColumn(columnId);
    }

    /**
     * 下拉刷新接口回调
     */
    @Override
    public void onRefresh() {
        // A pull while the loading overlay is up only stops the spinner, since a load is already
        // running.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            //避免多次触发
            refreshing = true;
            mPresenter.loadReformColumn(columnId);
        }
    }

    @Override
    public void updateContentList(List<ReformColumnItemBean> dataList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Refresh results replace the items and other results are appended; an empty adapter is
        // rebuilt with the data either way. Example: 15 items plus a load-more result of 15 gives
        // 30, while a refresh result of 15 gives 15.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapterWithData(dataList);
            } else {
                adapter.setNewData(dataList);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                setupAdapterWithData(dataList);
            } else {
                adapter.addData(dataList);
            }
        }
    }

    @Override
    public void updateContentListOther(List<ReformColumnOtherItemBean> dataList) {
    }

    @Override
    public void showXBannerData(List<ReformColumnBannerBean> dataList) {
        //只会执行一次
        if (bannerPending && bannerListener != null) {
            // If no listener was set, the flag stays true, so a later result can still reach a
            // listener set in the meantime.
            bannerPending = false;
            bannerListener.setXBannerData(dataList);
        }
    }

    /**
     * A new adapter replaces the bare one from setupRecyclerView. It adds load-more on the
     * RecyclerView and a tap handler that gives the presenter the position, the item and columnId.
     */
    private void setupAdapterWithData(List<ReformColumnItemBean> dataList) {
        adapter = new ReformColumnListAdapter(R.layout.adapter_reform_column_item, dataList);
        adapter.setOnLoadMoreListener(this, rvReformColumn);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (ReformColumnItemBean) adapter.getItem(position), null, columnId);
            }
        });
        rvReformColumn.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // With the adapter emptied, the next successful result rebuilds it through
        // setupAdapterWithData.
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        adapter.loadMoreEnd(false);
    }

    /**
     * Works like showNetworkError but reveals the empty view, whose tap calls reloadReformColumn.
     */
    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBannerView() {
        if (bannerListener != null) {
            bannerListener.hideBannerView();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Clears the adapter's load-more state, then asks for more items of columnId. Since
        // refreshing is false, a result for a non-empty list is appended in updateContentList.
        adapter.loadMoreComplete();
        mPresenter.loadMoreReformColumn(columnId);
    }

    /**
     * Must be set before banner results arrive for showXBannerData and hideBannerView to reach the
     * listener.
     */
    public void setSetXBannerDataListaner(SetXBannerDataListaner bannerListener) {
        this.bannerListener = bannerListener;
    }
}
