/*
 * Shows one list of express items for the type passed to newInstance, with loading, empty and
 * network-error overlays, pull-to-refresh and load-more. The presenter is asked to load in initUI,
 * on pull-to-refresh, on a tap on the empty or error view, and on load-more. It answers through
 * updateContentList, showNoData, showNetworkError, showLoadMoreError and showNoMoreData. The
 * refreshing flag and the adapter's item count together decide whether a result replaces the list,
 * seeds a new adapter or extends the list.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.QYExpressListAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.QYExpressListContract;
import com.renlelin.www.qyhmobile.entity.QYExpressItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.QYExpressListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QYExpressListFragment extends BaseMVPCompatFragment<QYExpressListContract.QYExpressListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, QYExpressListContract.IQYExpressListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_qyexpress_list)
    RecyclerView rvQYExpressList;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Starts as a bare adapter with no load-more or click listener; the first result that reaches
     * an empty adapter swaps in a new adapter that has both.
     */
    private QYExpressListAdapter adapter;
    //下拉刷新标志位
    private boolean refreshing = false;


    /**
     * initData overwrites this with the value stored in the arguments.
     */
    private String expressType = "newsInformation";//默认传网创快讯的值

    public static QYExpressListFragment newInstance(String expressType) {
        Bundle args = new Bundle();
        // initData reads the type back under this same key.
        args.putString("expressType", expressType);
        QYExpressListFragment fragment = new QYExpressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qyexpress_list;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return QYExpressListPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // Needs the arguments bundle that newInstance sets; without it getArguments returns
        // nothing to read from.
        expressType = getArguments().getString("expressType");
    }

    private void setupRecyclerView() {
        adapter = new QYExpressListAdapter(R.layout.adapter_qyexpress_item);
        rvQYExpressList.setAdapter(adapter);
        rvQYExpressList.setLayoutManager(new LinearLayoutManager(activity));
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
        // Covers the list before the first request; onRefresh checks this overlay to ignore pulls
        // while a load is running.
        showLoading();
        mPresenter.loadQYExpress(expressType);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadQYExpress(){
        // Same overlay switch as showLoading, so a pull-to-refresh during this reload is cancelled
        // by onRefresh.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadQYExpress(expressType);
    }

    /**
     * 下拉刷新接口回调
     */
    @Override
    public void onRefresh() {
        // While the loading overlay is up a request is already running, so the pull only stops the
        // spinner and starts nothing.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            //避免多次触发
            refreshing = true;
            // With the flag set, updateContentList replaces the items instead of appending them.
            mPresenter.loadQYExpress(expressType);
        }
    }

    @Override
    public void updateContentList(List<QYExpressItemBean> dataList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Example: with 20 items shown, a refresh result of 10 leaves 10 items, while a
        // non-refresh result of 10 gives 30. With an empty adapter, either path builds a new
        // adapter through setupAdapterWithData.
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

    /**
     * Builds a fresh adapter around the list instead of filling the old one. It attaches load-more
     * to the RecyclerView and forwards each tap to the presenter with the position, the item at
     * that position and the current type.
     */
    private void setupAdapterWithData(List<QYExpressItemBean> dataList) {
        adapter = new QYExpressListAdapter(R.layout.adapter_qyexpress_item, dataList);
        adapter.setOnLoadMoreListener(this, rvQYExpressList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (QYExpressItemBean) adapter.getItem(position), null, expressType);
            }
        });
        rvQYExpressList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the adapter makes the next successful result go through setupAdapterWithData
        // again.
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
        // Passing false keeps the adapter's end-of-list footer visible rather than removing it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        refreshing = false;
        // Tapping the empty view calls reloadQYExpress through its click binding.
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends the adapter's current load-more state, then asks the presenter for more items of
        // the same type. Because refreshing is false, a result for a non-empty list is appended in
        // updateContentList.
        adapter.loadMoreComplete();
        mPresenter.loadMoreQYExpress(expressType);
    }
}
