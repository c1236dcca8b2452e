/*
 * Lists push messages for the user id stored in SpUtils, with pull-to-refresh, paging and a retry
 * from the empty or error view. The presenter loads pages and answers through the IPushMessageView
 * methods; updateContentList, showNoData and showNetworkError each set which of the loading, empty
 * and error overlays is visible. Whether a result replaces or extends the list depends on
 * isRefreshing and on whether the current adapter holds any items. A placeholder adapter is
 * installed first and is swapped for a fully wired one by replaceAdapter.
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
import com.renlelin.www.qyhmobile.adapter.person.PushMessageAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.PushMessageContract;
import com.renlelin.www.qyhmobile.entity.PushMessageItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PushMessagePresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PushMessageFragment extends BaseMVPCompatFragment<PushMessageContract.PushMessagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        PushMessageContract.IPushMessageView, BaseQuickAdapter.RequestLoadMoreListener {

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

    /**
     * Reassigned by replaceAdapter, so it is always read from this field rather than kept
     * elsewhere.
     */
    private PushMessageAdapter adapter;

    /**
     * True from an accepted pull until updateContentList, showNoData or showNetworkError answers
     * it.
     */
    private boolean isRefreshing = false;

    /**
     * 0 when no value is stored; it is passed to the presenter as is.
     */
    private int userId;

    /**
     * Both overlays retry the first page through the same path as the initial load.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadMyMessage() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadMyMessage(userId);
    }

    public static PushMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        PushMessageFragment fragment = new PushMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_push_message;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PushMessagePresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // Must be set before initUI calls loadMyMessage, or the request goes out with 0.
        userId = SpUtils.getInt("userId", 0);
    }

    private void initAdapter() {
        // Placeholder adapter with no data and no listeners. The first result replaces it through
        // replaceAdapter.
        adapter = new PushMessageAdapter(R.layout.adapter_pushmsg);

        rvMessageList.setAdapter(adapter);
        rvMessageList.setLayoutManager(new LinearLayoutManager(activity));
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initAdapter();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The distance is in pixels, so the pull needed varies with screen density.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // While this overlay is visible, onRefresh turns pulls away.
        showLoadingState();
        mPresenter.loadMyMessage(userId);
    }

    @Override
    public void onRefresh() {
        // The flag ignores repeated pulls while one is pending. It also tells updateContentList to
        // replace the list instead of appending.
        // A pull while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {
            isRefreshing = true;
            mPresenter.loadMyMessage(userId);
        }
    }

    @Override
    public void updateContentList(List<PushMessageItemBean> items) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);

        vNetworkError.setVisibility(View.GONE);
        if (isRefreshing) {
            isRefreshing = false;
            if (adapter.getData().size() == 0) {
                replaceAdapter(items);
            } else {
                adapter.setNewData(items);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                replaceAdapter(items);
            } else {
                adapter.addData(items);
            }
        }
    }

    /**
     * Each call builds a new adapter, attaches load-more paging to the RecyclerView and sends item
     * clicks to the presenter with the position, the item and null.
     */
    private void replaceAdapter(List<PushMessageItemBean> items) {
        adapter = new PushMessageAdapter(R.layout.adapter_pushmsg, items);

        adapter.setOnLoadMoreListener(this, rvMessageList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter parameter is the clicked adapter, which hides the field of the same
                // name.
                mPresenter.onItemClick(position, (PushMessageItemBean) adapter.getItem(position), null);
            }
        });

        rvMessageList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the list sends the next successful result through replaceAdapter.
        adapter.setNewData(null);
        isRefreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Puts the load-more footer into its failed state; the list keeps the items already shown.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // With false the end-of-list footer stays visible instead of being removed.
        adapter.loadMoreEnd(false);
    }

    /**
     * The adapter's items are cleared and a pending refresh ends.
     */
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
    public void onLoadMoreRequested() {
        // The library's loading state ends before the request is sent; the page arrives later
        // through updateContentList or the load-more callbacks.
        adapter.loadMoreComplete();
        mPresenter.loadMoreMyMessage(userId);
    }

}
