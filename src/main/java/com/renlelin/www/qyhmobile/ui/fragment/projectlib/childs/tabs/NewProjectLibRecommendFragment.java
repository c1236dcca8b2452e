/*
 * Shows one tab of paged recommendation items with pull-to-refresh, load-more paging, a floating
 * page indicator and loading, empty and network-error overlays. Each load is a call to the
 * presenter carrying the current keyword, area, sort, type and tag filters, and the presenter
 * answers through updateContentList, setPageCount, showNoData, showNetworkError, showLoadMoreError
 * or showNoMoreData. The isRefreshing flag is set before a request and decides whether the next
 * result replaces the list or is appended as a further page. Keywords arrive as sticky EventBus
 * events and filters through confirmSelected, and both reload with the loading overlay shown.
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
import com.renlelin.www.qyhmobile.adapter.projectlib.NewProjectLibRecommendAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.projectlib.tabs.NewProjectLibRecommendContract;
import com.renlelin.www.qyhmobile.entity.ProductRecommendItemBean;
import com.renlelin.www.qyhmobile.entity.SearchProjectLibInsertEvent;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.projectlib.tabs.NewProjectLibRecommendPresenter;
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

public class NewProjectLibRecommendFragment
        extends BaseMVPCompatFragment<NewProjectLibRecommendContract.NewProjectLibRecommendPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, NewProjectLibRecommendContract.INewProjectLibRecommendView,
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
     * Starts as the empty placeholder from initRecyclerView and is replaced by setAdapterWithData
     * whenever a result arrives while it holds no items.
     */
    private NewProjectLibRecommendAdapter adapter;
    private int pageSize = 10;
    private int pageCount = 0;
    /**
     * True while a pull-to-refresh, search or filter reload is pending, so updateContentList
     * replaces the items instead of appending them; cleared by that result, showNoData or
     * showNetworkError.
     */
    private boolean isRefreshing = false;
    private String keyword = "";
    private String areaFilter = "";
    private String typeFilter = "";
    private String sortType = "zonghe";
    /**
     * confirmSelected stores the caller's map itself, not a copy.
     */
    private Map<String, List<String>> tagFilters = new HashMap<>();
    /**
     * Makes the initial load run once: it is cleared by initUI's own load, or by a search that
     * comes first.
     */
    private boolean firstLoad = true;

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadProjectLib() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadProjectLibData(keyword, areaFilter, sortType, typeFilter, tagFilters);
    }

    public static NewProjectLibRecommendFragment newInstance() {

        Bundle args = new Bundle();

        NewProjectLibRecommendFragment fragment = new NewProjectLibRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return NewProjectLibRecommendPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // EventBus throws on a second register of the same object, hence the check; registering
        // also hands any pending sticky SearchProjectLibInsertEvent to searchHisRecode.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SpUtils.getInt("userId", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRecyclerView() {
        // Has no items and no load-more or click listener; updateContentList sees size 0 and
        // replaces it with a wired adapter.
        adapter = new NewProjectLibRecommendAdapter(R.layout.adapter_product_recommend_item);
        rvProjectLibList.setLayoutManager(new LinearLayoutManager(activity));
        rvProjectLibList.setAdapter(adapter);
        RecycleViewDivider divider = new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.item_divider);
        rvProjectLibList.addItemDecoration(divider);
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        initRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        // 设置下拉加载的圆圈显示的颜色（只设置一种颜色就变颜色将会一直是这个颜色，你可以设置四种，就可以像谷歌新闻一样）
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // 设置下拉刷新的视图距离滚动视图的位置，相当于距离顶部的距离
        mSwipeLayout.setDistanceToTriggerSync(400);
        // 设置刷新的样式大小参数为LARGE或是DEFAULT
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // Keeps initUI from starting the initial load a second time for the same fragment
        // instance.
        if (firstLoad) {
            this.firstLoad = false;
            showLoading();
            mPresenter.loadProjectLibData(keyword, areaFilter, sortType, typeFilter, tagFilters);
        }


    }

    @Override
    public void onRefresh() {
        // 检查是否有数据加载任务或刷新任务
        // A pull while the first load or a reload is pending is dropped, so its page is not
        // appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {
            isRefreshing = true;
            mPresenter.loadProjectLibData(keyword, areaFilter, sortType, typeFilter, tagFilters);
        }
    }

    @Override
    public void updateContentList(List<ProductRecommendItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (isRefreshing) {
            isRefreshing = false;
            // After showNoData or showNetworkError emptied the adapter, a new one is built so the
            // load-more and click listeners get attached; otherwise the items are simply replaced.
            if (adapter.getData().size() == 0) {
                setAdapterWithData(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // With no refresh pending, a result on an empty list is the first page, and any later
            // one is a load-more page appended after the current items.
            if (adapter.getData().size() == 0) {//第一次
                setAdapterWithData(list);//第一次setAdapter
            } else {
                adapter.addData(list);
            }
        }
    }

    private void setAdapterWithData(List<ProductRecommendItemBean> list) {
        adapter = new NewProjectLibRecommendAdapter(R.layout.adapter_product_recommend_item, list);
        adapter.setOnLoadMoreListener(this, rvProjectLibList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (ProductRecommendItemBean) adapter.getItem(position), null);
            }
        });
        rvProjectLibList.setAdapter(adapter);
        final AnimListenerBuilder animBuilder = new AnimListenerBuilder();
        rvProjectLibList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                animBuilder.setNewState(newState);
                // The indicator appears when scrolling starts and hides only when scrolling is
                // idle and the builder reports its animation finished.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && animBuilder.isAnimFinish()) {
                    AnimUtils.hide(tvPageCount);
                } else if (tvPageCount.getVisibility() != View.VISIBLE) {
                    AnimUtils.show(tvPageCount, animBuilder.build());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = rvProjectLibList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    int currentPageIndex = 0;
                    // Rounds the last visible position up to a page number: with pageSize 10,
                    // position 25 gives 25/10+1 = 3, and position 20, an exact multiple, gives 2,
                    // shown as "3/" or "2/" followed by pageCount; position 0 gives 0.
                    if (lastPos % pageSize == 0) {
                        currentPageIndex = lastPos / pageSize;
                    } else {
                        currentPageIndex = lastPos / pageSize + 1;
                    }
                    tvPageCount.setText(currentPageIndex + "/" + pageCount);
                }
            }
        });
    }

    @Override
    public void showNetworkError() {
        // Hides the spinner, drops all items and clears isRefreshing, so the next successful
        // result after a retry builds a fresh adapter instead of being appended.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        isRefreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer visible instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        adapter.setNewData(null);
        isRefreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more state is closed before the request goes out; failure or the last
        // page is reported later through showLoadMoreError or showNoMoreData, and since
        // isRefreshing is not set here the returned page is appended.
        adapter.loadMoreComplete();
        mPresenter.loadMoreProjectLibData(keyword, areaFilter, sortType, typeFilter, tagFilters);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_projectlib_list;
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void searchHisRecode(SearchProjectLibInsertEvent insertEvent) {
        // These two values are ignored as search words; any other value, including one posted
        // before this fragment registered, is searched as a keyword.
        if ("openTagClassDialog".equals(insertEvent.getSearchRecode()) || "openTagRecommend".equals(insertEvent.getSearchRecode())) {
            return;
        } else {
            searchProjectLib(insertEvent.getSearchRecode());
        }
    }

    public void searchProjectLib(String keyword) {
        this.keyword = keyword;
        // A search before the initial load stands in for it, clearing firstLoad so initUI loads
        // nothing more; any later search sets isRefreshing so its result replaces the items. The
        // keyword is kept for refresh, retry and load-more.
        if (firstLoad) {
            firstLoad = false;
        } else {
            isRefreshing = true;
        }
        showLoading();
        mPresenter.loadProjectLibData(keyword, areaFilter, sortType, typeFilter, tagFilters);
    }

    public void confirmSelected(String area, String sort, String type, Map<String, List<String>> map) {
        // Replaces all filters together and reloads with the current keyword; isRefreshing makes
        // the result replace the list.
        typeFilter = type;
        areaFilter = area;
        sortType = sort;
        tagFilters = map;
        isRefreshing = true;
        showLoading();
        mPresenter.loadProjectLibData(keyword, areaFilter, sortType, typeFilter, tagFilters);
    }
}
