/*
 * Shows the watched tender notices in a paged RecyclerView and switches among loading, empty and
 * network-error overlays. Each load goes to the presenter with the user id, the parent's search
 * text and three paging values. Results come back through the view callbacks, and
 * setPageInfomation stores the paging values for the next load-more request. The isRefresh flag
 * marks a load whose result must rebuild the list and end the parent's refresh state. FlashEB, the
 * login event and loadProject start a load from zeroed paging values. A click on the empty or
 * error view reuses the current values.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingListAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.HomeWatchfulBidsSubscriptionContract;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.HomeWatchfulBidsSubscriptionPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.HomeWatchfulFragment;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注中的标讯
 */

public class HomeWatchfulBidsSubscriptionFragment extends BaseMVPCompatFragment<HomeWatchfulBidsSubscriptionContract.HomeWatchfulBidsSubscriptionPresenter>
        implements HomeWatchfulBidsSubscriptionContract.IHomeWatchfulBidsSubscriptionView, BaseQuickAdapter.RequestLoadMoreListener {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_watchful_bids_subscription;
    }


    /**
     * Bound by HomeWatchfulBidsSubscriptionFragment_ViewBinding; all four are null again after
     * unbind.
     */
    @BindView(R.id.rv_bids_subscription)
    RecyclerView rvBidsSubscription;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;

    /**
     * Retries with the current paging values and without setting isRefresh, so the result is
     * appended unless the list is empty.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadWatchfulBidsSubscription() {
        showLoading();
        mPresenter.loadHomeWatchfulBidsSubscription(userId, parentFragment.getSearchStr(), classifyTendering, companyTendering, subscribeTendering);
    }


    private TenderingListAdapter adapter;
    /**
     * Supplies the search text for every load and receives endRefreshTag; setHomeWatchfulFragment
     * has to run before initUI, because the load calls read it without a null check.
     */
    private HomeWatchfulFragment parentFragment;//父容器

    /**
     * Set by every refresh path and cleared by whichever result callback comes first:
     * showHomeWatchfulInfo, showNoData or showNetworkError.
     */
    private boolean isRefresh = false;//判断是不是下拉刷新

    public void setHomeWatchfulFragment(HomeWatchfulFragment homeWatchfulFragment) {
        parentFragment = homeWatchfulFragment;
    }

    /**
     * Stays 0 while logged out; initData and isLoginOrLogout read the stored id.
     */
    private int userId = 0;
    /**
     * Sent with every load, zeroed by each refresh path and overwritten by setPageInfomation. For
     * example, if the presenter reports 1, 2 and 3, the next load-more sends 1, 2 and 3, and a
     * FlashEB sends 0, 0 and 0 again.
     */
    private int classifyTendering = 0, companyTendering = 0, subscribeTendering = 0;

    /**
     * The arguments Bundle carries nothing, so the parent must be attached afterwards through
     * setHomeWatchfulFragment.
     */
    public static HomeWatchfulBidsSubscriptionFragment newInstance() {
        Bundle args = new Bundle();
        HomeWatchfulBidsSubscriptionFragment fragment = new HomeWatchfulBidsSubscriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return HomeWatchfulBidsSubscriptionPresenter.newInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after the base teardown stops FlashEB and LogInResultEB from reaching a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(HomeWatchfulBidsSubscriptionFragment.this)) {
            EventBus.getDefault().unregister(HomeWatchfulBidsSubscriptionFragment.this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without the stored login flag, userId keeps its default of 0.
        boolean isLog = SpUtils.getBoolean(context, "isLogin", false);
        if (isLog) {
            userId = SpUtils.getInt("userId", 0);
        }

    }

    //刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPage(FlashEB flashEB) {
        // A FlashEB forces a full reload: the paging values are zeroed and isRefresh makes the
        // result replace the list.
        isRefresh = true;
        classifyTendering = 0;
        companyTendering = 0;
        subscribeTendering = 0;
        showLoading();
        mPresenter.loadHomeWatchfulBidsSubscription(userId, parentFragment.getSearchStr(), classifyTendering, companyTendering, subscribeTendering);
    }

    /**
     * Sticky, so the last login result is delivered as soon as register() runs in initData, not
     * only on later logins. Code 1 reads the stored id and any other code falls back to 0. The
     * reload zeroes the paging values and replaces the list, like flashPage.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB logInResultEB) {
        // Any exception during the reload is printed and dropped instead of escaping the event
        // delivery.
        try {
            if (logInResultEB.getCode() == 1) {
                userId = SpUtils.getInt("userId", 0);
            } else {
                userId = 0;
            }
            isRefresh = true;
            classifyTendering = 0;
            companyTendering = 0;
            subscribeTendering = 0;
            showLoading();
            mPresenter.loadHomeWatchfulBidsSubscription(userId, parentFragment.getSearchStr(), classifyTendering, companyTendering, subscribeTendering);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        initAdapter();
        // A stored login result already started the first load when register() ran.
        if (EventBus.getDefault().getStickyEvent(LogInResultEB.class) == null) {
            showLoading();
            mPresenter.loadHomeWatchfulBidsSubscription(userId, parentFragment.getSearchStr(), classifyTendering, companyTendering, subscribeTendering);
        }
    }

    /**
     * This first adapter has no load-more listener. Paging starts only after createAdapter
     * replaces it, when a refresh result arrives or a non-refresh result arrives while the list
     * is empty.
     */
    private void initAdapter() {
        adapter = new TenderingListAdapter(R.layout.adapter_subscription_tendering);
        rvBidsSubscription.setAdapter(adapter);
        rvBidsSubscription.setLayoutManager(new LinearLayoutManager(activity));
        rvBidsSubscription.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, R.drawable.item_divider));


        // Item clicks pass the position and the row's bean to the presenter, with null as the
        // third argument.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TenderingItemBean bean = (TenderingItemBean) adapter.getItem(position);
                mPresenter.onItemClick(position, bean, null);
            }
        });

    }

    @Override
    public void showNetworkError() {
        // A failed refresh still clears isRefresh and ends the parent's refresh state; the rows
        // already shown are left in place.
        if (isRefresh) {
            isRefresh = false;
            if (parentFragment != null) {
                parentFragment.endRefreshTag();
            }
        }
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreError() {
        // A failed load-more page only marks the adapter footer as failed; the overlays and rows
        // are unchanged.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-data footer shown rather than gone.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        // An empty refresh result clears isRefresh and ends the parent's refresh state before the
        // empty overlay is shown.
        if (isRefresh) {
            isRefresh = false;
            if (parentFragment != null) {
                parentFragment.endRefreshTag();
            }
        }
        vEmpty.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
    }

    /**
     * The stored values go back unchanged with the next onLoadMoreRequested, until a refresh path
     * zeroes them.
     */
    @Override
    public void setPageInfomation(int classifyTendering, int companyTendering, int subscribeTendering) {
        this.classifyTendering = classifyTendering;
        this.companyTendering = companyTendering;
        this.subscribeTendering = subscribeTendering;
    }


    @Override
    public void showHomeWatchfulInfo(List<TenderingItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvBidsSubscription.setVisibility(View.VISIBLE);
        // A refresh rebuilds the adapter with load-more enabled. Otherwise an empty adapter is
        // rebuilt with load-more enabled, and a non-empty one is appended to, which is how
        // load-more pages are added.
        if (isRefresh) {
            isRefresh = false;
            if (parentFragment != null) {
                parentFragment.endRefreshTag();
            }
            createAdapter(list);
        } else {
            if (adapter.getData().size() == 0) {
                createAdapter(list);
            } else {
                adapter.addData(list);
            }
        }


    }

    /**
     * Each call builds and attaches a new adapter, dropping the old one with its load-more state.
     * The click listener is set again because it belongs to the adapter.
     */
    private void createAdapter(List<TenderingItemBean> list) {
        adapter = new TenderingListAdapter(R.layout.adapter_subscription_tendering, list);
        adapter.setOnLoadMoreListener(this, rvBidsSubscription);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TenderingItemBean bean = (TenderingItemBean) adapter.getItem(position);
                mPresenter.onItemClick(position, bean, null);
            }
        });
        rvBidsSubscription.setAdapter(adapter);
    }

    /**
     * Only the overlays change; the RecyclerView keeps its visibility and rows.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }


    /**
     * A refresh that calls no showLoading, so the overlays stay as they are while the list reloads
     * from zeroed paging values.
     */
    public void loadProject() {
        isRefresh = true;
        classifyTendering = 0;
        companyTendering = 0;
        subscribeTendering = 0;

        mPresenter.loadHomeWatchfulBidsSubscription(userId, parentFragment.getSearchStr(), classifyTendering, companyTendering, subscribeTendering);
    }

    @Override
    public void onLoadMoreRequested() {
        // The current load-more round is marked complete first. The next page is then requested
        // with the values from setPageInfomation, and its rows arrive through
        // showHomeWatchfulInfo, which appends them while isRefresh is false.
        adapter.loadMoreComplete();
        mPresenter.loadHomeMoreWatchfulBidsSubscription(userId, parentFragment.getSearchStr(), classifyTendering, companyTendering, subscribeTendering);
    }
}
