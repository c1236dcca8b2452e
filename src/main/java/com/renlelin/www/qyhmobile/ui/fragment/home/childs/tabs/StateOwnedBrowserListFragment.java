/*
 * Lists items for one classification label, with pull-to-refresh, paging and a reload triggered by
 * search. The fragment is the view half of an MVP pair. It asks the presenter to load, or load
 * more, using classifyLabel, clauseLabel and the owning StateOwnedHotClassFragment's label or
 * name. The presenter answers through updateContentList, showNoData, showNetworkError,
 * showNoMoreData or showLoadMoreError. The refreshing flag decides whether the next result
 * replaces the list or is appended to it, and the loading, empty and network-error overlays show
 * the list's state.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserListContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedHotClassSearchEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedBrowserListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StateOwnedBrowserListFragment extends BaseMVPCompatFragment<StateOwnedBrowserListContract.StateOwnedBrowserListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, StateOwnedBrowserListContract.IStateOwnedBrowserListView,
BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rv_state_owned_browser_list)
    RecyclerView rvStateOwnedBrowserList;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Starts as an adapter with no load-more listener. The first result that reaches an empty list
     * replaces it through initAdapter, which adds paging.
     */
    private StateOwnedBrowserAdapter browserAdapter;
    private String classifyLabel;
    private String clauseLabel;
    private boolean refreshing = false;
    /**
     * Supplies the label-or-name term that every load passes to the presenter.
     */
    private StateOwnedHotClassFragment hotClassFragment;

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reLoadStateOwnedBrowser(){

        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // The overlays that trigger this are shown by showNoData and showNetworkError, which empty
        // the list. With refreshing false the result therefore goes through initAdapter instead of
        // being appended.
        mPresenter.loadStateOwnedBrowser(classifyLabel, clauseLabel,hotClassFragment.getLableOrName());

    }

    /**
     * Used when the system recreates the fragment; initUI then takes the pager's owner, the
     * StateOwnedHotClassFragment it belongs to.
     */
    public StateOwnedBrowserListFragment() {
    }

    public StateOwnedBrowserListFragment(StateOwnedHotClassFragment hotClassFragment) {
        this.hotClassFragment = hotClassFragment;
    }

    public static StateOwnedBrowserListFragment newInstance(String classifyLabel, StateOwnedHotClassFragment hotClassFragment) {
        Bundle args = new Bundle();
        args.putString("classifyLabel", classifyLabel);
        StateOwnedBrowserListFragment fragment = new StateOwnedBrowserListFragment(hotClassFragment);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedBrowserListPresenter.newInstance();
    }


    @Override
    public void updateContentList(List<StateOwnedBrowserItemBean> contentItems) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // A refresh replaces the list: with 20 items shown and 15 arriving, 15 remain. Otherwise
        // the items are a next page and are appended, giving 35.
        if (refreshing) {
            refreshing = false;
            // An empty adapter is rebuilt by initAdapter, which also attaches the load-more
            // listener that the first adapter lacks.
            if (browserAdapter.getData().size() == 0) {
                initAdapter(contentItems);
            } else {
                browserAdapter.setNewData(contentItems);
            }
            // Only the refresh path stops the spinner; appended pages come from load-more, which
            // has no spinner.
            mSwipeLayout.setRefreshing(false);
        } else {
            if (browserAdapter.getData().size() == 0) {
                initAdapter(contentItems);
            } else {
                browserAdapter.addData(contentItems);
            }
        }
    }

    private void initAdapter(List<StateOwnedBrowserItemBean> browserList) {
        browserAdapter = new StateOwnedBrowserAdapter(R.layout.adapter_state_owned_browser, browserList);
        // Paging is attached only here, so load-more cannot fire before a first result has arrived
        // through this method.
        browserAdapter.setOnLoadMoreListener(this, rvStateOwnedBrowserList);
        browserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (StateOwnedBrowserItemBean) adapter.getItem(position),null);
            }
        });

        rvStateOwnedBrowserList.setAdapter(browserAdapter);

    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Clearing the list sends the next result down the initAdapter path in updateContentList.
        browserAdapter.setNewData(null);
        // Clearing the flag lets onRefresh start a new pull again.
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        browserAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        browserAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Same clearing as on a network error, so a later reload rebuilds the adapter.
        browserAdapter.setNewData(null);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        Bundle arguments = getArguments();
        classifyLabel = arguments.getString("classifyLabel");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            // Pairs with the registration in initData, so search events stop once the fragment is
            // destroyed.
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRecyclerView() {

        browserAdapter = new StateOwnedBrowserAdapter(R.layout.adapter_state_owned_browser);
        browserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (StateOwnedBrowserItemBean) adapter.getItem(position),null);
            }
        });

        // Set only here; initAdapter later swaps the adapter but keeps this layout manager.
        rvStateOwnedBrowserList.setLayoutManager(new LinearLayoutManager(activity));
        rvStateOwnedBrowserList.setAdapter(browserAdapter);


    }

    /**
     * onRefresh checks this overlay's visibility, so pulls are dropped while it is shown.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_owned_browser_list;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Must be set before the load below, which reads getLableOrName from it.
        if (hotClassFragment == null) {
            hotClassFragment = (StateOwnedHotClassFragment) getParentFragment();
        }
        // The adapter must exist before the load starts, because every presenter callback here
        // reads browserAdapter.
        initRecyclerView();

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The pull distance, in pixels, needed before a refresh starts.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        showLoading();
        mPresenter.loadStateOwnedBrowser(classifyLabel, clauseLabel, hotClassFragment.getLableOrName());

    }

    @Override
    public void onRefresh() {
        // Ignores another pull while a refresh is pending. The flag is cleared when results, no
        // data or a network error arrive. A pull while the first load or a reload is pending is
        // dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadStateOwnedBrowser(classifyLabel, clauseLabel, hotClassFragment.getLableOrName());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        browserAdapter.loadMoreComplete();
        // The next page arrives in updateContentList with refreshing false and is appended.
        // showNoMoreData and showLoadMoreError report the other outcomes to the adapter.
        mPresenter.loadMoreStateOwnedBrowser(classifyLabel, clauseLabel, hotClassFragment.getLableOrName());
    }

    public void setClauseLabel(String clauseLabel) {
        // Only stored: the value is used by the next load, which this setter does not start.
        this.clauseLabel = clauseLabel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void labelOrNameSearch(StateOwnedHotClassSearchEB eb){
        // Runs on the main thread because it touches views. The event's contents are not read; the
        // term comes from hotClassFragment. Setting refreshing makes the result replace the
        // current list, and the loading overlay blocks pulls until it arrives.
        refreshing = true;
        showLoading();
        mPresenter.loadStateOwnedBrowser(classifyLabel, clauseLabel, hotClassFragment.getLableOrName());
    }

}
