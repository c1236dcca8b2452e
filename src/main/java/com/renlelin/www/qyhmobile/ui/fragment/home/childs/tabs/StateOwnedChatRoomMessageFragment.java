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
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedChatRoomMessageAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedChatRoomMessageContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedChatRoomMessageItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedChatRoomMessagePresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Paged, pull-to-refresh list of the current user's chat-room messages.
 */
public class StateOwnedChatRoomMessageFragment extends BaseMVPCompatFragment<StateOwnedChatRoomMessageContract.StateOwnedChatRoomMessagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, StateOwnedChatRoomMessageContract.IStateOwnedChatRoomMessageView,
BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private StateOwnedChatRoomMessageAdapter messageAdapter;
    private boolean refreshing = false;
    private int userId;

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadMyMessage(){

        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadMyMessage(userId);
    }

    public static StateOwnedChatRoomMessageFragment newInstance() {
        Bundle args = new Bundle();
        StateOwnedChatRoomMessageFragment fragment = new StateOwnedChatRoomMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedChatRoomMessagePresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to 0 when no userId is stored, and that 0 is still sent to the presenter.
        userId = SpUtils.getInt("userId",0);
    }

    /**
     * Starts with an empty adapter that has no load-more or item click. initAdapter replaces it
     * when the first page arrives.
     */
    private void initRecyclerView() {

        messageAdapter = new StateOwnedChatRoomMessageAdapter(R.layout.adapter_chatroom_item);
        rvMessageList.setAdapter(messageAdapter);
        rvMessageList.setLayoutManager(new LinearLayoutManager(activity));


    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chatroom_message;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        showLoading();
        mPresenter.loadMyMessage(userId);

    }

    @Override
    public void onRefresh() {
        // Ignores another pull while a refresh is pending. The flag is cleared by
        // updateContentList, showNoData or showNetworkError. A pull while the first load or a
        // reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadMyMessage(userId);
        }
    }

    @Override
    public void updateContentList(List<StateOwnedChatRoomMessageItemBean> messageList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // A refresh replaces the list. An empty adapter means the first page, which builds the
        // adapter that carries load-more; later pages are appended.
        if (refreshing) {
            refreshing = false;
            if (messageAdapter.getData().size() == 0) {
                initAdapter(messageList);
            } else {
                messageAdapter.setNewData(messageList);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (messageAdapter.getData().size() == 0) {
                initAdapter(messageList);
            } else {
                messageAdapter.addData(messageList);
            }
        }
    }

    private void initAdapter(List<StateOwnedChatRoomMessageItemBean> messageList) {
        messageAdapter = new StateOwnedChatRoomMessageAdapter(R.layout.adapter_chatroom_item,messageList);
        messageAdapter.setOnLoadMoreListener(this, rvMessageList);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((StateOwnedChatRoomMessageItemBean) adapter.getItem(position)).setUnreadMessageCount(0);
                // The item's unread count was zeroed just above. The row is redrawn before the
                // presenter handles the click, so the badge clears at once.
                messageAdapter.notifyItemChanged(position);
                mPresenter.onItemClick(position, (StateOwnedChatRoomMessageItemBean) adapter.getItem(position),null,userId);
            }
        });

        rvMessageList.setAdapter(messageAdapter);

    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clearing the data sends the next successful non-refresh load through initAdapter again.
        messageAdapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        messageAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        messageAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        messageAdapter.setNewData(null);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The current load-more is marked complete before the next page is requested. Failure or
        // the end come back later through showLoadMoreError or showNoMoreData.
        messageAdapter.loadMoreComplete();
        mPresenter.loadMoreMyMessage(userId);
    }
}
