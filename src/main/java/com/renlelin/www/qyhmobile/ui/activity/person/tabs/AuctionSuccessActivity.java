/*
 * Lists the user's successful auctions, with search, pull-to-refresh and page-by-page loading.
 * Each request passes the stored user id and the current keyword to the presenter, and results
 * come back through the view methods updateContentList, showNoData, showNetworkError,
 * showLoadMoreError and showNoMoreData. The refreshing flag, set by search and by pull-to-refresh,
 * makes updateContentList replace the rows instead of appending them. Each callback leaves at most
 * one of the loading, empty and network-error views visible. The first adapter is a bare
 * placeholder; resetAdapter builds the adapter that handles load-more and item clicks when data
 * arrives into an empty list.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.AuctionSuccessAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.AuctionSuccessContract;
import com.renlelin.www.qyhmobile.entity.AuctionSuccessItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.AuctionSuccessPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AuctionSuccessActivity extends BaseMVPCompatActivity<AuctionSuccessContract.AuctionSuccessPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, AuctionSuccessContract.IAuctionSuccessView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search_txt)
    EditText etSearchTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Both the search icon and the keyboard's search action lead to doSearch.
     */
    @OnClick(R.id.iv_search)
    public void search() {
        doSearch();
    }

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_auctrion_success)
    RecyclerView rvAuctionSuccess;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * resetAdapter replaces this adapter, so code must read the field each time rather than keep
     * an earlier reference.
     */
    private AuctionSuccessAdapter adapter;
    /**
     * True while a search or pull-refresh load is pending. It makes updateContentList replace the
     * rows, and it stops a second pull from sending another request until a result or an error
     * clears it.
     */
    private boolean refreshing = false;
    private int userId;
    /**
     * Null until the first search, so the first load passes null. After a search, refreshes,
     * reloads and load-more reuse the last searched keyword even if the text field has been edited
     * since.
     */
    private String searchKeyword;

    @Override
    protected void initData() {
        super.initData();
        // Falls back to 0 when no user id is stored; every load call in this class sends this
        // value.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //开启滑动返回
        setSwipeBackEnable(true);
        //设置状态栏样式
        StatusBarUtils.setColor(this, getResources().getColor(R.color.colorPrimaryDark));
        //设置状态栏文字颜色
        StatusBarUtils.setStatusBarTextColor(this, false);
        //初始化Toolbar
        initToolbar(toolbar, "", false);

        // 初始化监听
        etSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The adapter must exist before any result callback, because updateContentList and
        // showNetworkError read it.
        initAdapter();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The pull distance, in pixels, that triggers a refresh.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // The visible loading view also makes onRefresh ignore pulls until the first result
        // arrives.
        showLoading();
        // refreshing stays false, so the first result takes the empty-adapter branch of
        // updateContentList and builds the adapter that has listeners.
        presenter.loadAuctionSuccess(userId, searchKeyword);
    }

    /**
     * 显示正在加载的提示View
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The placeholder has no data and no listeners, so there is no load-more and no item click
        // until resetAdapter replaces it.
        adapter = new AuctionSuccessAdapter(R.layout.adapter_join_auction_item);
        rvAuctionSuccess.setAdapter(adapter);
        rvAuctionSuccess.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 根据搜索条件搜索方法
     */
    private void doSearch() {
        // Set before the request so the result replaces the rows. Example: with 10 rows shown and
        // 3 found, updateContentList calls setNewData and 3 rows remain; without the flag addData
        // would leave 13.
        refreshing = true;
        showLoading();
        // The trimmed text becomes the stored keyword that later refreshes and pages reuse.
        searchKeyword = etSearchTxt.getText().toString().trim();
        presenter.loadAuctionSuccess(userId, searchKeyword);
    }

    /**
     * 刷新监听函数
     */
    @Override
    public void onRefresh() {
        // A pull is ignored while a search or refresh is still pending, so two overlapping loads
        // cannot both replace the list. A pull while the first load or a reload is pending is
        // dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // Stops the spinner this pull started, because no result of this pull will stop it.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            presenter.loadAuctionSuccess(userId, searchKeyword);
        }
    }

    /**
     * 上拉加载监听函数
     */
    @Override
    public void onLoadMoreRequested() {
        adapter.loadMoreComplete();
        // No page number is sent from here; only the user id and the keyword are passed.
        presenter.loadMoreAuctionSuccess(userId, searchKeyword);
    }

    /**
     * 初始化适配器内容
     *
     * @param beans （传递加载到的 Item 数据）
     */
    @Override
    public void updateContentList(List<AuctionSuccessItemBean> beans) {
        // Any result hides all three overlay views, so the list itself shows.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing) {
            refreshing = false;
            // An empty list gets a rebuilt adapter, which also attaches the load-more and click
            // listeners that the placeholder lacks.
            if (adapter.getData().size() == 0) {
                resetAdapter(beans);
            } else {
                adapter.setNewData(beans);
            }
            mSwipeLayout.setRefreshing(false);
        } else if (adapter.getData().size() == 0) {
            resetAdapter(beans);
        } else {
            // When rows are already shown and no refresh is pending, the results are appended as a
            // further page.
            adapter.addData(beans);
        }
    }

    /**
     * 适配器没有数据时用加载到的数据重建适配器
     */
    private void resetAdapter(List<AuctionSuccessItemBean> beans) {
        // Wraps beans in a new adapter instead of filling the old one, so the listeners below are
        // attached when data arrives into an empty list.
        adapter = new AuctionSuccessAdapter(R.layout.adapter_join_auction_item, beans);
        // Registers this activity as the load-more listener tied to the RecyclerView, so
        // onLoadMoreRequested runs when the user scrolls near the end.
        adapter.setOnLoadMoreListener(this, rvAuctionSuccess);// 打开监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the current adapter's data, and the item passed on is the row
                // that was tapped.
                presenter.onItemClick(position, (AuctionSuccessItemBean) adapter.getItem
                        (position), null);
            }
        });
        // After this, the RecyclerView and the adapter field both point at the new instance.
        rvAuctionSuccess.setAdapter(adapter);
    }

    /**
     * 展示网络错误布局函数
     */
    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clearing the rows means the next successful load finds an empty adapter and goes through
        // resetAdapter.
        adapter.setNewData(null);
        // Cleared so that a later pull can send a new request.
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * 上拉加载出现错误函数
     */
    @Override
    public void showLoadMoreError() {
        // Puts the adapter's load-more footer into its failure state.
        adapter.loadMoreFail();
    }

    /**
     * 上拉加载时返回的数据已全部加载完毕函数
     */
    @Override
    public void showNoMoreData() {
        // false keeps the end-of-list footer visible rather than hiding it.
        adapter.loadMoreEnd(false);
    }

    /**
     * 当查询没有返回数据时显示此函数
     */
    @Override
    public void showNoData() {
        // The adapter is left as it is; the refresh spinner stops and the refreshing flag is cleared.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 重新加载数据
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadAuctionSuccess() {
        // Gives the same overlay state as showLoading, but refreshing is not set, so the result is
        // rebuilt into an empty list or appended to shown rows.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadAuctionSuccess(userId, searchKeyword);
    }

    /**
     * 创建本页面的Presenter
     */
    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return AuctionSuccessPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_success;
    }
}
