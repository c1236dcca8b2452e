/*
 * Shows one user's property listings for a given way value and business status, with
 * pull-to-refresh, load-more paging and overlays for loading, empty and network-error states. The
 * arguments set by newInstance are read in initData. initUI then picks the empty-state text and
 * asks the presenter for the first page. The presenter answers through the view callbacks here,
 * such as updateContentList, showNoData, showNetworkError, showNoMoreData and showLoadMoreError.
 * The shared refreshing flag decides whether a delivered list replaces the adapter's data or is
 * appended to it.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.MyPropertyRentalAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.MyPropertyRentalListContract;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.MyPropertyRentalListPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyPropertyRentalListFragment extends BaseMVPCompatFragment<MyPropertyRentalListContract.MyPropertyRentalListPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyPropertyRentalListContract.IMyPropertyRentalListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_property_leasing)
    RecyclerView rvPropertyLeasing;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.tv_empty_text_info)
    TextView tvEmptyTextInfo;

    /**
     * Stays null until updateContentList receives its first list and builds it through
     * initAdapter.
     */
    private MyPropertyRentalAdapter adapter;
    /**
     * True while a full reload from a pull or flashPager is pending, so updateContentList replaces
     * data instead of appending; updateContentList and showNetworkError clear it.
     */
    private boolean refreshing = false;
    private int informationWay;
    private int businessStatus;
    private int userId;

    @OnClick(R.id.v_network_error)
    public void emptyLoad() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadProjectPropertyLeasingData(userId, informationWay, businessStatus);
    }

    /**
     * The two values go in under the keys initData reads back, so newInstance(1, 3) gives a list
     * for way 1 and status 3.
     */
    public static MyPropertyRentalListFragment newInstance(int way, int businessStatus) {
        Bundle args = new Bundle();
        args.putInt("informationWay", way);
        args.putInt("businessStatus", businessStatus);
        MyPropertyRentalListFragment fragment = new MyPropertyRentalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MyPropertyRentalListPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_property_rental_list;
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are dereferenced directly, so the fragment must be created through
        // newInstance.
        Bundle args = getArguments();
        informationWay = args.getInt("informationWay", 0);
        businessStatus = args.getInt("businessStatus", 0);
        // Falls back to 0 when no user id has been stored in preferences.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // How far the user must pull before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(200);
        // 设定下拉圆圈的大小
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Statuses 1, 5 and 2 get the same text in both branches, and only status 3 differs, with
        // renting wording for way 1 and selling wording otherwise; any other status keeps the
        // layout's text.
        if (informationWay == 1) {
            switch (businessStatus) {
                case 1:
                    tvEmptyTextInfo.setText("您暂时还没有已取消的物业项目");
                    break;
                case 5:
                    tvEmptyTextInfo.setText("您暂时还没有已完成的物业项目");
                    break;
                case 2:
                    tvEmptyTextInfo.setText("您暂时还没有物业项目待审核");
                    break;
                case 3:
                    tvEmptyTextInfo.setText("您暂时还没有正在出租的物业项目");
                    break;
            }
        } else {
            switch (businessStatus) {
                case 1:
                    tvEmptyTextInfo.setText("您暂时还没有已取消的物业项目");
                    break;
                case 5:
                    tvEmptyTextInfo.setText("您暂时还没有已完成的物业项目");
                    break;
                case 2:
                    tvEmptyTextInfo.setText("您暂时还没有物业项目待审核");
                    break;
                case 3:
                    tvEmptyTextInfo.setText("您暂时还没有正在出售的物业项目");
                    break;
            }
        }
        // The loading overlay stays up until the first result, and onRefresh cancels pulls while
        // it is visible.
        showLoading();
        mPresenter.loadProjectPropertyLeasingData(userId, informationWay, businessStatus);
    }

    @Override
    public void updateContentList(List<MyPropertyRentalItemBean> beanList) {
        // A null or empty list shows the empty view; anything else hides all three overlays.
        if (beanList != null && beanList.size() != 0) {
            doneLoading();
        } else {
            showNoData();
        }
        // Refresh path: the new list replaces the old data, and the adapter is built if none
        // exists yet.
        if (refreshing) {
            refreshing = false;
            if (adapter != null) {
                adapter.setNewData(beanList);
            } else {
                initAdapter(beanList);
            }
            // Stops the spinner that the pull started.
            mSwipeLayout.setRefreshing(false);
        } else {
            // Append path: a page is added only when the adapter already holds items; otherwise,
            // as on the first load, a fresh adapter is built from this list.
            if (adapter != null && adapter.getData().size() != 0) {
                adapter.addData(beanList);
            } else {
                initAdapter(beanList);
            }
        }
    }

    private void initAdapter(List<MyPropertyRentalItemBean> list) {
        adapter = new MyPropertyRentalAdapter(list, informationWay);
        // Load-more is tied to the recycler so that scrolling near the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvPropertyLeasing);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards the clicked position, its item and the way value to the presenter.
                mPresenter.onItemClick(position, (MyPropertyRentalItemBean) adapter.getItem(position), null, informationWay);
            }
        });
        rvPropertyLeasing.setAdapter(adapter);
        rvPropertyLeasing.setLayoutManager(new LinearLayoutManager(context));
        RecycleViewDivider divider = new RecycleViewDivider(context, 0, R.drawable.item_divider);
        rvPropertyLeasing.addItemDecoration(divider);
    }

    @Override
    public void showNetworkError() {
        // Clears the pending refresh so the next pull can start a new request.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the current load-more attempt as failed in the adapter.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Tells the adapter no pages remain; false keeps the end footer instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more state is completed before the next page is requested, and the
        // result comes back through updateContentList on the append path.
        adapter.loadMoreComplete();
        mPresenter.loadMoreProjectPropertyLeasingData(userId, informationWay, businessStatus);
    }

    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A pull during the initial load is cancelled at once, and a pull while a refresh is
        // pending is ignored.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadProjectPropertyLeasingData(userId, informationWay, businessStatus);
        }
    }

    /**
     * Reload entry for outside callers: shows the loading overlay and refetches the first page,
     * unless a reload is already pending.
     */
    public void flashPager() {
        if (!refreshing) {
            refreshing = true;
            showLoading();
            mPresenter.loadProjectPropertyLeasingData(userId, informationWay, businessStatus);
        }
    }
}
