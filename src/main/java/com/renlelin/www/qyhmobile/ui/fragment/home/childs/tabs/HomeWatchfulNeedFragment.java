/*
 * Shows the watched needs in a paged RecyclerView with loading, empty and network-error overlays.
 * Each load goes to the presenter with only the user id and the parent's search text; no paging
 * values are kept on this side. Results come back through the view callbacks. isRefresh marks a
 * load whose result must end the parent's refresh state and replace existing rows. FlashEB, the
 * sticky LogInResultEB, loadProject and clicks on the empty or error view start loads, and
 * onLoadMoreRequested asks for the next page.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.HomeWatchfulNeedAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.HomeWatchfulNeedContract;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.HomeWatchfulNeedPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.HomeWatchfulFragment;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注需求
 */

public class HomeWatchfulNeedFragment extends BaseMVPCompatFragment<HomeWatchfulNeedContract.HomeWatchfulNeedPresenter>
        implements HomeWatchfulNeedContract.IHomeWatchfulNeedView, BaseQuickAdapter.RequestLoadMoreListener {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_watchful_need;
    }


    @BindView(R.id.rv_watchful_list)
    RecyclerView rvWatchfulList;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;

    /**
     * Retries without setting isRefresh, so the result is appended unless the list is empty.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadWatchfulNeed() {
        showLoading();
        mPresenter.loadHomeWatchfulNeed(userId, parentFragment.getSearchStr());
    }


    private HomeWatchfulNeedAdapter adapter;
    /**
     * Supplies the search text for every load and receives endRefreshTag; it has to be set before
     * initUI, because the load calls read it without a null check.
     */
    private HomeWatchfulFragment parentFragment;//父容器

    /**
     * Set by flashPage and loadProject and cleared by whichever result callback comes first:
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

    public static HomeWatchfulNeedFragment newInstance() {
        Bundle args = new Bundle();
        HomeWatchfulNeedFragment fragment = new HomeWatchfulNeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return HomeWatchfulNeedPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        boolean isLog = SpUtils.getBoolean(context, "isLogin", false);
        if (isLog) {
            userId = SpUtils.getInt("userId", 0);
        }
    }

    //刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPage(FlashEB flashEB) {
        // isRefresh makes a non-empty list get its rows replaced rather than appended.
        isRefresh = true;
        showLoading();
        mPresenter.loadHomeWatchfulNeed(userId, parentFragment.getSearchStr());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB logInResultEB) {
        // Being sticky, this also runs when register() is called in initData if a login result is
        // stored. Only code 1 reads the stored id; any other code resets it to 0.
        try {
            if (logInResultEB.getCode() == 1) {
                userId = SpUtils.getInt("userId", 0);
            } else {
                userId = 0;
            }
            showLoading();
            // loadProject sets isRefresh, so when this runs before initUI the first load in initUI
            // is skipped.
            loadProject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        initAdapter();
        // isRefresh is true here only while a refresh started earlier, such as the sticky login
        // reload, has not yet returned; that load's result then fills the list.
        if (!isRefresh) {
            showLoading();
            mPresenter.loadHomeWatchfulNeed(userId, parentFragment.getSearchStr());
        }

    }

    /**
     * This first adapter has no load-more listener. Paging starts only after createAdapter
     * replaces it with the first result that arrives while the list is empty.
     */
    private void initAdapter() {
        adapter = new HomeWatchfulNeedAdapter(R.layout.adapter_watchful_need);
        rvWatchfulList.setAdapter(adapter);
        rvWatchfulList.setLayoutManager(new LinearLayoutManager(activity));
        rvWatchfulList.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, R.drawable.item_divider));


        // Item clicks pass the position and the row's bean to the presenter, with null as the
        // third argument.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewNeedItemBean bean = (NewNeedItemBean) adapter.getItem(position);
                mPresenter.onItemClick(position, bean, null);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after the base teardown stops FlashEB and LogInResultEB from reaching a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(HomeWatchfulNeedFragment.this)) {
            EventBus.getDefault().unregister(HomeWatchfulNeedFragment.this);

        }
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
        // A failed load-more page only marks the adapter footer as failed.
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

    @Override
    public void showHomeWatchfulInfo(List<NewNeedItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvWatchfulList.setVisibility(View.VISIBLE);
        // An empty adapter is rebuilt with load-more enabled. Otherwise a refresh replaces rows on
        // the current adapter, and a non-refresh result gets the new page appended.
        if (isRefresh) {
            isRefresh = false;
            if (parentFragment != null) {
                parentFragment.endRefreshTag();
            }
            // For example, a refresh returning 10 rows while 20 are shown leaves 10 through
            // setNewData. The same refresh onto 0 rows builds a new adapter, which turns on
            // load-more.
            if (adapter.getData().size() == 0) {
                createAdapter(list);
            } else {
                adapter.setNewData(list);
            }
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
    private void createAdapter(List<NewNeedItemBean> list) {
        adapter = new HomeWatchfulNeedAdapter(R.layout.adapter_watchful_need, list);
        adapter.setOnLoadMoreListener(this, rvWatchfulList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewNeedItemBean bean = (NewNeedItemBean) adapter.getItem(position);
                mPresenter.onItemClick(position, bean, null);
            }
        });
        rvWatchfulList.setAdapter(adapter);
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
     * Calls no showLoading, so the overlays stay as they are; isLoginOrLogout shows loading itself
     * before calling this.
     */
    public void loadProject() {
        isRefresh = true;
        mPresenter.loadHomeWatchfulNeed(userId, parentFragment.getSearchStr());
    }

    @Override
    public void onLoadMoreRequested() {
        // The current load-more round is marked complete before the next page is requested. Its
        // rows arrive through showHomeWatchfulInfo and are appended while isRefresh is false.
        adapter.loadMoreComplete();
        mPresenter.loadHomeMoreWatchfulNeed(userId, parentFragment.getSearchStr());
    }
}
