/*
 * Lists projects in a RecyclerView with pull-to-refresh, paged load-more and a floating page
 * counter, getting its data from a presenter through the view contract. Every request sends the
 * same four criteria (keyword, area, sort order and filter map). They are kept in fields so that
 * refresh, retry and load-more repeat the current query, and only search events and
 * confirmSelected change them. The refreshing flag decides whether the next result replaces the
 * list or is appended to it. The loading, empty and error overlays exclude one another, and each
 * presenter callback sets all three.
 */
package com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.tabs;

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
import com.renlelin.www.qyhmobile.adapter.projectlib.NewProjectLibAllAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.projectlib.tabs.NewProjectLibAllContract;
import com.renlelin.www.qyhmobile.entity.ProductAllItemBean;
import com.renlelin.www.qyhmobile.entity.SearchProjectLibInsertEvent;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.projectlib.tabs.NewProjectLibAllPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.utils.AnimListenerBuilder;
import com.renlelin.www.qyhmobile.utils.AnimUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewProjectLibAllFragment extends BaseMVPCompatFragment<NewProjectLibAllContract.NewProjectLibAllPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        NewProjectLibAllContract.INewProjectLibAllView,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_page_count)
    TextView tvPageCount;
    @BindView(R.id.rv_projectlib_list)
    RecyclerView rvProjectLibList;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    /**
     * Replaced by setupAdapter whenever a result arrives while it is empty. The initial adapter
     * has no load-more or click listener.
     */
    private NewProjectLibAllAdapter adapter;
    /**
     * Used only to turn a row position into a page number for the counter.
     */
    private int pageSize = 10;
    /**
     * Supplied by the presenter through setPageCount and shown as the denominator of the counter.
     */
    private int pageCount = 0;
    private boolean refreshing = false;
    private String searchKeyword = "";
    private String filterArea = "";
    private String sortOrder = "zonghe";
    private Map<String, List<String>> filterParams = new HashMap<>();
    /**
     * Cleared by whichever runs first, initUI or searchProjectLib, so only one of them starts the
     * initial query without the refreshing flag.
     */
    private boolean firstLoad = true;

    public static NewProjectLibAllFragment newInstance() {
        Bundle args = new Bundle();
        NewProjectLibAllFragment fragment = new NewProjectLibAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return NewProjectLibAllPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_projectlib_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The check avoids EventBus throwing on a repeat registration. A sticky search event
        // pending at this point is delivered during this call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SpUtils.getInt("userId", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        // Starts with a null list so the RecyclerView has an adapter before any data arrives.
        adapter = new NewProjectLibAllAdapter(null);
        rvProjectLibList.setLayoutManager(new LinearLayoutManager(activity));
        rvProjectLibList.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.item_divider));
        rvProjectLibList.setAdapter(adapter);
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View v, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light
        );
        // The user must pull 400 pixels before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The initial query leaves refreshing false, so its result takes the append branch.
        // Because the adapter is still empty, that branch builds a new one through setupAdapter.
        if (firstLoad) {
            firstLoad = false;
            showLoading();
            mPresenter.loadProjectLibData(searchKeyword, filterArea, sortOrder, filterParams);
        }
    }

    /**
     * Retry from the empty or error overlay. refreshing is not set here, but those overlays
     * emptied the adapter beforehand, so the result still goes through setupAdapter.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadProjectLib() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadProjectLibData(searchKeyword, filterArea, sortOrder, filterParams);
    }

    @Override
    public void onRefresh() {
        // A pull is ignored while the full loading view is up, and its spinner is stopped at once.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
            return;
        }
        if (refreshing) return;
        refreshing = true;
        mPresenter.loadProjectLibData(searchKeyword, filterArea, sortOrder, filterParams);
    }

    @Override
    public void updateContentList(List<ProductAllItemBean> result) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: a refresh that returns 10 rows replaces the 10 shown rows, while a load-more
        // that returns 10 rows makes 20. An empty adapter is rebuilt on either path.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapter(result);
            } else {
                adapter.setNewData(result);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                setupAdapter(result);
            } else {
                adapter.addData(result);
            }
        }
    }

    /**
     * Builds a new adapter around the result and attaches the load-more and item-click listeners.
     * It also hooks a scroll listener that shows the page counter while scrolling and updates its
     * text.
     */
    private void setupAdapter(List<ProductAllItemBean> result) {
        adapter = new NewProjectLibAllAdapter(result);
        adapter.setOnLoadMoreListener(this, rvProjectLibList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (ProductAllItemBean) adapter.getItem(position), null);
            }
        });
        rvProjectLibList.setAdapter(adapter);

        AnimListenerBuilder animBuilder = new AnimListenerBuilder();
        rvProjectLibList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                animBuilder.setNewState(newState);
                // The counter hides only when scrolling is idle and the builder reports its
                // animation finished. In any other state it is shown if not already visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && animBuilder.isAnimFinish()) {
                    AnimUtils.hide(tvPageCount);
                } else if (tvPageCount.getVisibility() != View.VISIBLE) {
                    AnimUtils.show(tvPageCount, animBuilder.build());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = rvProjectLibList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // Rounds up by page size. For example, last position 25 gives 25 % 10 = 5, so
                    // 2 + 1 = 3, and the text is "3/" plus pageCount. Position 20 gives 2, and
                    // position 0 gives 0.
                    int currentPage = lastVisibleItemPosition % pageSize == 0 ? lastVisibleItemPosition / pageSize : lastVisibleItemPosition / pageSize + 1;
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
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the pending load-more as failed in the adapter.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Ends load-more; false keeps the adapter's end footer visible rather than hiding it.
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

    @Override
    public void onLoadMoreRequested() {
        // Marks the current load-more done, then asks for the next page. Its rows are appended by
        // updateContentList as long as refreshing is false.
        adapter.loadMoreComplete();
        mPresenter.loadMoreProjectLibData(searchKeyword, filterArea, sortOrder, filterParams);
    }

    /**
     * Two marker values are ignored and stay sticky. Any other keyword starts a search, and its
     * sticky event is then removed so it is not delivered again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void searchHisRecode(SearchProjectLibInsertEvent event) {
        if ("openTagClassDialog".equals(event.getSearchRecode()) || "openTagRecommend".equals(event.getSearchRecode())) {
            return;
        }
        searchProjectLib(event.getSearchRecode());
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The first call only consumes firstLoad, so its result is handled like the initial load.
     * Later calls set refreshing so the result replaces the list.
     */
    public void searchProjectLib(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        if (firstLoad) {
            firstLoad = false;
        } else {
            refreshing = true;
        }
        showLoading();
        mPresenter.loadProjectLibData(searchKeyword, filterArea, sortOrder, filterParams);
    }

    /**
     * Replaces area, sort order and filter map but keeps the keyword. The map is stored as passed.
     * It always refreshes, so the new result replaces the current list.
     */
    public void confirmSelected(String filterArea, String sortOrder, Map<String, List<String>> filterParams) {
        this.filterArea = filterArea;
        this.sortOrder = sortOrder;
        this.filterParams = filterParams;
        refreshing = true;
        showLoading();
        mPresenter.loadProjectLibData(searchKeyword, filterArea, sortOrder, filterParams);
    }
}
