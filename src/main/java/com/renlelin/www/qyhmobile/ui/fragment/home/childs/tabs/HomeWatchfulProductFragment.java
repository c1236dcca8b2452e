/*
 * Shows a paged list of watched products for the current user, filtered by a search string taken
 * from the parent HomeWatchfulFragment, and switches between loading, network-error, empty and
 * list views. Loads start from initUI, from a FlashEB or sticky LogInResultEB posted on EventBus,
 * from tapping the error or empty view, or from load-more at the list end. The presenter answers
 * through the view callbacks. The refreshRequested flag decides whether a result replaces the list
 * or appends a page, and each refresh outcome clears it and tells the parent to end its refresh
 * indicator. The parent must be set through setHomeWatchfulFragment before any load, since every
 * request reads its search string.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.HomeWatchfulProductAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.HomeWatchfulProductContract;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.RecommendAndWarehouseProductItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.HomeWatchfulProductPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.HomeWatchfulFragment;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWatchfulProductFragment extends BaseMVPCompatFragment<HomeWatchfulProductContract.HomeWatchfulProductPresenter> implements HomeWatchfulProductContract.IHomeWatchfulProductView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.rv_watchful_list)
    RecyclerView rvWatchfulList;

    private HomeWatchfulProductAdapter adapter;
    /**
     * Parent that supplies the search string and is told when a refresh ends. The end-of-refresh
     * calls check it for null; the load calls do not.
     */
    private HomeWatchfulFragment homeWatchfulFragment;


    public void setHomeWatchfulFragment(HomeWatchfulFragment homeWatchfulFragment) {
        this.homeWatchfulFragment = homeWatchfulFragment;
    }

    /**
     * 刷新网络请求
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadWatchfulProduct() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // refreshRequested is left as it is, so the answer goes through the reset-or-append branch
        // of showHomeWatchfulInfo unless a refresh is already pending.
        mPresenter.loadHomeWatchfulProduct(userId, homeWatchfulFragment.getSearchStr());
    }

    public static HomeWatchfulProductFragment newInstance() {
        Bundle args = new Bundle();
        HomeWatchfulProductFragment fragment = new HomeWatchfulProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_watchful_product;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return HomeWatchfulProductPresenter.newInstance();
    }

    /**
     * 0 when no user is signed in. Only initData and isLoginOrLogout change it, and every request
     * sends it.
     */
    private int userId = 0;

    @Override
    public void initData() {
        super.initData();
        // Guarded so that a second initData call does not register twice, which EventBus rejects
        // with an exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only a signed-in session reads the stored id; otherwise userId stays 0.
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
    }

    /**
     * True while a refresh waits for its answer. flashPage and loadProject set it, and
     * showHomeWatchfulInfo, showNoData and showNetworkError clear it. It also tells initUI that a
     * load is already under way.
     */
    private boolean refreshRequested = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flashPage(FlashEB event) {
        // Marked as a refresh so the answer replaces the current rows instead of being appended.
        refreshRequested = true;
        showLoading();
        mPresenter.loadHomeWatchfulProduct(userId, homeWatchfulFragment.getSearchStr());
    }

    /**
     * Sticky, so a login result posted before this fragment registered is still delivered when it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void isLoginOrLogout(LogInResultEB event) {
        try {
            // Code 1 is treated as signed in and reloads the stored id. Any other code resets the
            // id to 0, so the list is fetched as for no user.
            if (event.getCode() == 1) {
                userId = SpUtils.getInt("userId", 0);
            } else {
                userId = 0;
            }
            showLoading();
            loadProject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        initAdapter();
        showLoading();
        // Skips the first load when an event handler has already started one, so the same list is
        // not requested twice.
        if (!refreshRequested) {
            mPresenter.loadHomeWatchfulProduct(userId, homeWatchfulFragment.getSearchStr());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private void initAdapter() {
        // Starts empty and without a load-more listener. resetAdapter swaps in a new adapter with
        // load-more once the first rows arrive.
        adapter = new HomeWatchfulProductAdapter(null);
        rvWatchfulList.setAdapter(adapter);
        rvWatchfulList.setLayoutManager(new LinearLayoutManager(activity));
        rvWatchfulList.addItemDecoration(new RecycleViewDivider(
                context, 0, R.drawable.item_divider));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (RecommendAndWarehouseProductItemBean) adapter.getItem(position), null);
            }
        });
    }

    /**
     * 网络请求失败
     */
    @Override
    public void showNetworkError() {
        // A failed refresh still ends the parent's refresh indicator and clears the flag,
        // otherwise the next plain page would be taken as a replacement.
        if (refreshRequested) {
            refreshRequested = false;
            if (null != homeWatchfulFragment)
                homeWatchfulFragment.endRefreshTag();
        }
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer shown rather than hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        if (refreshRequested) {
            refreshRequested = false;
            if (null != homeWatchfulFragment)
                homeWatchfulFragment.endRefreshTag();
        }
        vEmpty.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
    }

    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * 返回符合的数据
     *
     * @param results
     */
    @Override
    public void showHomeWatchfulInfo(List<RecommendAndWarehouseProductItemBean> results) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvWatchfulList.setVisibility(View.VISIBLE);
        // An empty adapter gets a fresh adapter with load-more wired. Otherwise a refresh result
        // replaces the list on the current adapter, and a non-refresh result is a next page to
        // append.
        if (refreshRequested) {
            refreshRequested = false;
            if (null != homeWatchfulFragment)
                homeWatchfulFragment.endRefreshTag();
            // Example: with 10 rows shown, a refresh returning 8 leaves 8 rows; the same 8
            // arriving without the flag would make 18.
            if (adapter.getData().size() == 0) {
                resetAdapter(results);
            } else {
                adapter.setNewData(results);
            }
        } else {
            if (adapter.getData().size() == 0) {
                resetAdapter(results);
            } else {
                adapter.addData(results);
            }
        }
    }

    private void resetAdapter(List<RecommendAndWarehouseProductItemBean> results) {
        // A new adapter is built rather than filling the first one because only this path attaches
        // the load-more listener. The item click listener is attached again because it belongs to
        // the adapter being replaced.
        adapter = new HomeWatchfulProductAdapter(results);
        adapter.setOnLoadMoreListener(this, rvWatchfulList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (RecommendAndWarehouseProductItemBean) adapter.getItem(position), null);
            }
        });
        rvWatchfulList.setAdapter(adapter);
    }

    public void loadProject() {
        // Public entry for a refresh. Setting the flag makes the answer replace the rows and end
        // the parent's refresh indicator.
        refreshRequested = true;
        mPresenter.loadHomeWatchfulProduct(userId, homeWatchfulFragment.getSearchStr());
    }

    @Override
    public void onLoadMoreRequested() {
        // Closes the current load-more state before asking for the next page. The page comes back
        // through showHomeWatchfulInfo and, unless a refresh is pending, is appended; otherwise
        // the answer is showNoMoreData or showLoadMoreError.
        adapter.loadMoreComplete();
        mPresenter.loadHomeMoreWatchfulProduct(userId, homeWatchfulFragment.getSearchStr());
    }
}
