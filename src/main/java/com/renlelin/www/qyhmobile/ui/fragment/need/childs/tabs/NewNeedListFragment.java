/*
 * Shows a paged list of needs whose loading is driven by a presenter, with a loading, empty and
 * network-error overlay toggled over the list. Each load sends the current keyword, area, sort
 * type and filters, which searchNeed and confirmSelected replace. The refreshing flag decides
 * whether the next result replaces the list or is appended. initUI installs a placeholder adapter
 * and starts the first load, and the first non-refresh result swaps in a full adapter with paging,
 * item clicks and a scroll page indicator. The presenter answers through updateContentList,
 * showNoData, showNetworkError, setPageCount and the load-more callbacks.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.need.NewNeedListAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.need.tabs.NewNeedListContract;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.need.tabs.NewNeedListPresenter;
import com.renlelin.www.qyhmobile.utils.AnimListenerBuilder;
import com.renlelin.www.qyhmobile.utils.AnimUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最新需求列表
 */
public class NewNeedListFragment extends BaseMVPCompatFragment<NewNeedListContract.NewNeedListPresenter> implements SwipeRefreshLayout.OnRefreshListener, NewNeedListContract.INewNeedListView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page indicator, shown while scrolling and hidden once scrolling stops.
     */
    @BindView(R.id.tv_page_count)
    TextView tvPageCount;
    @BindView(R.id.rv_need_list)
    RecyclerView rvNeedList;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private NewNeedListAdapter adapter;
    /**
     * Used only by the page indicator in onScrolled; loads do not pass it to the presenter.
     */
    private int pageSize = 10;
    /**
     * Total pages, set by the presenter through setPageCount and shown after the slash in the
     * indicator.
     */
    private int pageCount = 0;
    /**
     * True while a pull, search or filter change is waiting, so its result replaces the list
     * instead of being appended.
     */
    private boolean refreshing = false;
    private String keyword = "";// 搜索的关键字
    private String area = "";
    private String sortType = "zonghe";// 当前排序方法
    private Map<String, List<String>> filters = new HashMap<>();// 当前筛选条件

    /**
     * 加载失败重新加载
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadNeed() {
        // refreshing is not set here. After showNetworkError or showNoData the list is empty, so
        // the result goes through setupAdapter.
        vLoading.setVisibility(View.VISIBLE);
        // The empty and error views are hidden so only the loading view shows while the request is
        // pending.
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // 加载数据
        mPresenter.loadNeedData(keyword, area, sortType, filters);
    }

    /**
     * 获取实例
     */
    public static NewNeedListFragment newInstance() {
        Bundle args = new Bundle();
        NewNeedListFragment fragment = new NewNeedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public @NonNull
    BasePresenter initPresenter() {
        return NewNeedListPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();

        SpUtils.getInt("userId", 0);
    }

    /**
     * Placeholder adapter with no data, load-more or item-click listener; updateContentList
     * detects it by its missing click listener.
     */
    private void initAdapter() {
        adapter = new NewNeedListAdapter(R.layout.adapter_need_item);
        rvNeedList.setAdapter(adapter);
        rvNeedList.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * 显示加载
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // 初始化适配器
        initAdapter();

        // 加载刷新
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);// 设置下拉刷新颜色变化
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置进度条展开的长度
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);// 设置进度条的大小

        // 加载内容
        showLoading();
        // 加载数据
        mPresenter.loadNeedData(keyword, area, sortType, filters);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_need_list;
    }

    @Override
    public void onRefresh() {
        // Pulls are ignored until updateContentList, showNoData or showNetworkError clears the
        // flag.
        // A pull while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadNeedData(keyword, area, sortType, filters);
        }
    }

    @Override
    public void updateContentList(List<NewNeedItemBean> datas) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // Clearing the flag here lets the next pull start a new load.
        if (refreshing) {
            refreshing = false;
            // On a refresh, the result replaces the whole list and the spinner is stopped. The
            // placeholder is swapped for a full adapter.
            if (adapter.getOnItemClickListener() == null) {
                setupAdapter(datas);
            } else {
                adapter.setNewData(datas);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // An empty list means the placeholder or a list cleared by showNoData or
            // showNetworkError, so a full adapter is built; otherwise the page is appended.
            if (adapter.getData().size() == 0) {
                setupAdapter(datas);
            } else {
                adapter.addData(datas);
            }
        }
    }

    /**
     * Builds the working adapter around the first page of results and replaces the one on the
     * list. It also adds a scroll listener for the page indicator.
     */
    private void setupAdapter(List<NewNeedItemBean> list) {
        adapter = new NewNeedListAdapter(R.layout.adapter_need_item, list);
        adapter.setOnLoadMoreListener(this, rvNeedList);
        // Item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter passed to the callback, so it matches the
                // adapter currently shown.
                mPresenter.onItemClick(position, (NewNeedItemBean) adapter.getItem(position), null);
            }
        });
        rvNeedList.setAdapter(adapter);

        // 滑动判断
        final AnimListenerBuilder animListenerBuilder = new AnimListenerBuilder();
        rvNeedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The builder records the scroll state, and its listener later reports whether the
                // show animation has ended.
                animListenerBuilder.setNewState(newState);
                // 停止滚动且动画结束时隐藏
                if (newState == RecyclerView.SCROLL_STATE_IDLE && animListenerBuilder.isAnimFinish()) {
                    AnimUtils.hide(tvPageCount);
                } else {
                    if (tvPageCount.getVisibility() != View.VISIBLE) {
                        // 隐藏 ---> 显示
                        AnimUtils.show(tvPageCount, animListenerBuilder.build());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = rvNeedList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // 根据最后一个可见Item计算当前页，显示分页信息
                    int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                    // Rounds the last visible position up to a page, e.g. with pageSize 10,
                    // position 25 gives 25/10 = 2 plus 1 = 3, and position 20 gives exactly 2.
                    int currentPage = lastVisibleItem % pageSize == 0 ? lastVisibleItem / pageSize : (lastVisibleItem / pageSize) + 1;
                    tvPageCount.setText(currentPage + "/" + pageCount);
                }
            }
        });
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);

        mSwipeLayout.setRefreshing(false);
        // Clearing the data makes the next result go through setupAdapter.
        adapter.setNewData(null);

        // Reset so a later pull is not ignored.
        refreshing = false;

        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // false is passed to loadMoreEnd, the adapter's flag for whether its end-of-list footer is
        // hidden.
        adapter.loadMoreEnd(false);
    }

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
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Marks the pending load-more finished at once, before the request runs; a failure or the
        // end of the data is reported later through showLoadMoreError or showNoMoreData.
        adapter.loadMoreComplete();
        mPresenter.loadMoreNeedData(keyword, area, sortType, filters);
    }

    /**
     * 通过搜索框的值搜索需求
     */
    public void searchNeed(String keyword) {
        this.keyword = keyword;

        // Set so the result replaces the current list rather than appending to it.
        refreshing = true;
        // 显示加载
        showLoading();
        mPresenter.loadNeedData(keyword, area, sortType, filters);
    }

    /**
     * 通过筛选结果，加载数据
     */
    public void confirmSelected(String area, String sortType, Map<String, List<String>> filters) {
        this.area = area;
        this.sortType = sortType;
        // The caller's map is stored as is and sent with every later load.
        this.filters = filters;

        // The keyword kept from the last search still applies alongside the new filters.
        refreshing = true;
        // 显示加载
        showLoading();
        mPresenter.loadNeedData(keyword, area, sortType, filters);
    }
}
