/*
 * Lists sent investments for the user id stored in SpUtils, with pull-to-refresh, paging and a
 * retry from the empty or error view. initUI shows the loading overlay and asks the presenter for
 * the first page; the presenter answers through the ISendInvestmentView methods. updateContentList
 * replaces or appends depending on isRefreshing and on whether the adapter is empty, while
 * showNoData and showNetworkError empty the list and end any refresh. The placeholder adapter from
 * initAdapter has no listeners until replaceAdapter installs a wired one.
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
import com.renlelin.www.qyhmobile.adapter.person.SendInvestmentAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.SendInvestmentContract;
import com.renlelin.www.qyhmobile.entity.SendInvestmentItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.SendInvestmentPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SendInvestmentFragment extends BaseMVPCompatFragment<SendInvestmentContract.SendInvestmentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        SendInvestmentContract.ISendInvestmentView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_send_investment)
    RecyclerView rvSendInvestment;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_empty)
    View vEmpty;

    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Swapped by replaceAdapter, so every method reads the current adapter from this field.
     */
    private SendInvestmentAdapter adapter;

    /**
     * Set by an accepted pull and cleared by whichever result answers it.
     */
    private boolean isRefreshing = false;

    /**
     * 0 when nothing is stored; sent to the presenter unchanged.
     */
    private int userId;

    /**
     * Tapping either overlay restarts from the first page with the loading overlay shown.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadInvestmentSend() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadSendInvest(userId);
    }

    public static SendInvestmentFragment newInstance() {
        Bundle bundle = new Bundle();
        SendInvestmentFragment fragment = new SendInvestmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_investment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SendInvestmentPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // Read before initUI sends the first request with it.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initAdapter();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The distance is in pixels, so the physical pull needed depends on density.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        showLoadingState();
        mPresenter.loadSendInvest(userId);
    }

    private void initAdapter() {
        // Empty adapter without listeners. The first result swaps in one built by
        // replaceAdapter.
        adapter = new SendInvestmentAdapter(R.layout.adapter_send_investment);

        rvSendInvestment.setAdapter(adapter);
        // This list uses context for its layout manager where the push-message list uses activity.
        rvSendInvestment.setLayoutManager(new LinearLayoutManager(context));
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Repeated pulls are ignored until the pending result clears isRefreshing in
        // updateContentList, showNoData or showNetworkError. A pull while the first load or a
        // reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {
            isRefreshing = true;
            mPresenter.loadSendInvest(userId);
        }
    }

    @Override
    public void updateContentList(List<SendInvestmentItemBean> items) {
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

    private void replaceAdapter(List<SendInvestmentItemBean> items) {
        // Each call creates a new adapter, hooks paging to rvSendInvestment and forwards item
        // clicks with position, item and null to the presenter.
        adapter = new SendInvestmentAdapter(R.layout.adapter_send_investment, items);

        adapter.setOnLoadMoreListener(this, rvSendInvestment);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter hides the field; it is the adapter that raised the click.
                mPresenter.onItemClick(position, (SendInvestmentItemBean) adapter.getItem(position), null);
            }
        });

        rvSendInvestment.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clearing the data makes the next successful result go through replaceAdapter.
        adapter.setNewData(null);
        isRefreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // The footer shows its failed state and the items already loaded stay in place.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // false keeps the end-of-list footer on screen.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the adapter both clears old rows and routes the next result through
        // replaceAdapter.
        adapter.setNewData(null);
        isRefreshing = false;

        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer's loading state ends at once; the page itself arrives later through
        // updateContentList or the load-more callbacks.
        adapter.loadMoreComplete();
        mPresenter.loadMoreSendInvest(userId);
    }
}
