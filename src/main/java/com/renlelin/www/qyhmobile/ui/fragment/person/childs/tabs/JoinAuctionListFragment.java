/*
 * Shows one paged list of auction entries for the stored user, switching between a loading, an
 * empty, a network-error and a content state. The presenter is asked for the first page on
 * creation, on pull-to-refresh, on a retry click and on search. It answers through the view
 * callbacks, which pick the state to show. The refreshing flag ties a request to its answer: when
 * set, updateContentList replaces the rows, and when clear, it appends them. The action argument,
 * the stored userId and the current keyword go with every request.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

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
import com.renlelin.www.qyhmobile.adapter.person.JoinAuctionAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.JoinAuctionListContract;
import com.renlelin.www.qyhmobile.entity.JoinAuctionItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.JoinAuctionListPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class JoinAuctionListFragment extends BaseMVPCompatFragment<JoinAuctionListContract.JoinAuctionListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, JoinAuctionListContract.IJoinAuctionListView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Starts as the empty adapter built in initRecyclerView; setupAdapter swaps in a new instance
     * with load-more and click listeners whenever rows arrive while the current data is empty.
     */
    private JoinAuctionAdapter adapter;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_join_auction)
    RecyclerView rvJoinAuction;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * True while a pull-to-refresh or search request is outstanding; it makes the next answer
     * replace the rows instead of appending them, and it stops onRefresh from sending a second
     * request.
     */
    private boolean refreshing = false;
    /**
     * Read from the "action" argument in initData; 0 unless newInstance set it.
     */
    private int action = 0;
    private int userId;
    private String keyword = "";

    /**
     * Retry after the empty or error screen; refreshing stays clear, so the answer takes the
     * append path, which rebuilds the adapter because showNoData and showNetworkError emptied it.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadJoinAuction() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadJoinAuction(userId, action, keyword);
    }

    /**
     * The list kind travels in the arguments Bundle so it survives re-creation, and initData reads
     * it back.
     */
    public static JoinAuctionListFragment newInstance(int action) {
        Bundle args = new Bundle();
        args.putInt("action", action);
        JoinAuctionListFragment fragment = new JoinAuctionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return JoinAuctionListPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to 0 when no user id has been stored.
        userId = SpUtils.getInt("userId", 0);
        // Relies on arguments being present, which newInstance ensures.
        action = getArguments().getInt("action", 0);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            args.getString("key_join_auction");
        }
        initRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Distance in pixels the user must pull before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // The loading view is up until the first answer, so onRefresh ignores swipes until then.
        showLoadingState();
        mPresenter.loadJoinAuction(userId, action, keyword);
    }


    private void initRecyclerView() {
        adapter = new JoinAuctionAdapter(R.layout.adapter_join_auction_item);

        rvJoinAuction.setAdapter(adapter);
        rvJoinAuction.setLayoutManager(new LinearLayoutManager(activity));
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // While the full-screen loading view is showing, a request is already running, so the
        // swipe spinner is only stopped.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadJoinAuction(userId, action, keyword);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.loadMoreComplete();
        // The next page comes back through the append path of updateContentList, or through
        // showLoadMoreError or showNoMoreData.
        mPresenter.loadMoreJoinAuction(userId, action, keyword);
    }

    private void setupAdapter(List<JoinAuctionItemBean> dataList) {

        // Paging is bound to rvJoinAuction only here, so load-more is active only after the first
        // non-empty delivery.
        adapter = new JoinAuctionAdapter(R.layout.adapter_join_auction_item, dataList);
        adapter.setOnLoadMoreListener(this, rvJoinAuction);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item clicks pass the position and the row bean to the presenter, with null as
                // the third argument.
                mPresenter.onItemClick(position, (JoinAuctionItemBean) adapter.getItem(position), null);
            }
        });

        rvJoinAuction.setAdapter(adapter);
    }

    @Override
    public void updateContentList(List<JoinAuctionItemBean> dataList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing) {
            refreshing = false;
            // Example: after showNoData emptied the adapter, a refresh returning 10 rows goes to
            // setupAdapter; with 20 rows showing, setNewData swaps them for the 10.
            if (adapter.getData().size() == 0) {
                setupAdapter(dataList);
            } else {
                adapter.setNewData(dataList);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // On a non-refresh answer, a first page or retry builds the adapter, and a later page
            // from load-more is added after the existing rows.
            if (adapter.getData().size() == 0) {
                setupAdapter(dataList);
            } else {
                adapter.addData(dataList);
            }
        }
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);

        mSwipeLayout.setRefreshing(false);
        // Emptying the rows sends the next answer down the setupAdapter path; resetting refreshing
        // lets a later swipe send again.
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
        // Passing false keeps the end-of-list footer shown instead of hiding it.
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
    public int getLayoutId() {
        return R.layout.fragment_join_auction;
    }

    /**
     * Stores the keyword for later refresh and paging requests, and marks this as a refresh so the
     * results replace the current rows.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        refreshing = true;
        showLoadingState();
        mPresenter.loadJoinAuction(userId, action, keyword);
    }
}
