/*
 * Shows the user's chat room message list, with pull-to-refresh, paging and three overlay views
 * for loading, empty and network error. Each request passes the userId read in initData. The
 * presenter answers through updateContentList, showNoData, showNetworkError, showLoadMoreError or
 * showNoMoreData. The refreshing flag picks whether a returned list replaces the shown rows or is
 * added to them. Whenever data reaches an empty list, the bare adapter is replaced by one with
 * load-more and click listeners.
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
import com.renlelin.www.qyhmobile.adapter.person.ChatRoomMessageAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.ChatRoomMessageContract;
import com.renlelin.www.qyhmobile.entity.ChatRoomMessageItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.ChatRoomMessagePresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChatRoomMessageFragment extends BaseMVPCompatFragment<ChatRoomMessageContract.ChatRoomMessagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, ChatRoomMessageContract.IChatRoomMessageView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    /**
     * True from an accepted pull-to-refresh until a result arrives. It tells updateContentList to
     * replace rows rather than append them.
     */
    private boolean refreshing = false;
    private int userId;
    private ChatRoomMessageAdapter adapter;

    public static ChatRoomMessageFragment newInstance() {
        Bundle args = new Bundle();
        ChatRoomMessageFragment fragment = new ChatRoomMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chatroom_message;
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return ChatRoomMessagePresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to 0 when no user id is stored, and that 0 is then sent with every request.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        showLoading();
        // The loading overlay stays visible until the first result arrives, so onRefresh ignores
        // pulls during that time.
        mPresenter.loadMyMessage(userId);
    }

    private void initRecyclerView() {
        // This adapter has no listeners. It exists so that the getData().size() checks in
        // updateContentList work before the first result.
        adapter = new ChatRoomMessageAdapter(R.layout.adapter_chatroom_item);
        rvMessageList.setAdapter(adapter);
        rvMessageList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 显示加载动画
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Further pulls are ignored until a result arrives. Only updateContentList, showNoData or
        // showNetworkError resets the flag. A pull while the first load or a reload is pending is
        // dropped, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // A pull while the overlay is showing only stops the spinner. No request is sent.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadMyMessage(userId);
        }
    }

    @Override
    public void updateContentList(List<ChatRoomMessageItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Refresh result: the list replaces the rows. For example, 20 rows shown and a refresh
        // that returns 20 leaves 20 rows, not 40.
        if (refreshing) {
            refreshing = false;
            // The list is empty after showNoData or showNetworkError, or before the first result.
            // In that case a new adapter with listeners is built instead of reusing the bare one.
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // No refresh is pending, so this is a first load, a reload or a load-more page. For
            // example, 20 rows plus a page of 10 gives 30.
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    private void setupAdapter(List<ChatRoomMessageItemBean> list) {
        // The previous adapter is dropped along with its listeners. Every call therefore installs
        // a new adapter holding the given list.
        adapter = new ChatRoomMessageAdapter(R.layout.adapter_chatroom_item, list);
        adapter.setOnLoadMoreListener(this, rvMessageList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((ChatRoomMessageItemBean) adapter.getItem(position)).setUnreadMessageCount(0);
                ChatRoomMessageFragment.this.adapter.notifyItemChanged(position);
                mPresenter.onItemClick(position, ((ChatRoomMessageItemBean) adapter.getItem(position)), null,userId);
            }
        });
        rvMessageList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the adapter sends the next successful result through setupAdapter.
        adapter.setNewData(null);
        // Cleared so that the next pull is accepted.
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // false keeps the end footer visible instead of hiding it.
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
    public void onLoadMoreRequested() {
        // The footer is marked complete first. The next page then arrives through
        // updateContentList and is appended, as long as no refresh is pending.
        adapter.loadMoreComplete();
        mPresenter.loadMoreMyMessage(userId);
    }

    /**
     * Tapping the empty or error view restarts the first load. Showing the overlay makes onRefresh
     * ignore pulls until the result arrives.
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadMyMessage() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadMyMessage(userId);
    }
}
