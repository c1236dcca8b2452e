/*
 * Shows one status tab of the user's rent-wanted or buy-wanted listings as a paged list with
 * pull-to-refresh, and switches between loading, empty, network-error and list views.
 * informationWay and businessStatus come from the arguments set in newInstance, and userId comes
 * from SpUtils; all three are sent with every presenter request. The presenter reports back
 * through updateContentList, showNoData, showNetworkError, showLoadMoreError and showNoMoreData.
 * The refreshing flag decides whether a delivered list replaces the adapter's data or is appended
 * to it.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.MyPropertyAskRentalAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.MyPropertyAskRentalListContract;
import com.renlelin.www.qyhmobile.entity.MyPropertyAskRentalItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.MyPropertyAskRentalListPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.RecycleViewDivider;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我的求租求购的Fragment
 */
public class MyPropertyAskRentalListFragment extends BaseMVPCompatFragment<MyPropertyAskRentalListContract.MyPropertyAskRentalListPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyPropertyAskRentalListContract.IMyPropertyAskRentalListView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 初始化视图的全部控件
     */
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * List that setupAdapter fills; the overlay views above or below it hide or reveal it.
     */
    @BindView(R.id.rv_property_leasing)
    RecyclerView rvPropertyLeasing;

    /**
     * 网络错误视图
     */
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * 正在加载视图
     */
    @BindView(R.id.v_loading)
    View vLoading;

    /**
     * 网络数据为空出现的视图
     */
    @BindView(R.id.v_empty)
    View vEmpty;

    /**
     * 数据为空时显示的文字
     */
    @BindView(R.id.tv_empty_text_info)
    TextView tvEmptyTextInfo;


    /**
     * 是否是刷新数据
     */
    private boolean refreshing = false;


    /**
     * 适配器
     */
    private MyPropertyAskRentalAdapter adapter;

    /**
     * 网络错误情况时的重新加载按钮方法
     */
    @OnClick(R.id.v_network_error)
    public void emptyLoad() {
        // Only the loading overlay stays visible during the retry. refreshing is left unchanged,
        // so the result goes through the append branch of updateContentList.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadProjectPropertyLeasingData(userId, informationWay, businessStatus);
    }


    /**
     * 1为求租，否则为求购
     */
    private int informationWay;

    /**
     * Read from SpUtils in initData, and 0 when nothing is stored under "userId".
     */
    private int userId;

    /**
     * Besides going out with each request, this picks the empty-state text in initUI.
     */
    private int businessStatus;

    /**
     * 得到我的求租求购上面的各状态的Fragment
     *
     * @param informationWay  1为求租，否则为求购
     * @param businessStatus  数据对应的业务状态。1为已取消，2为审核中，3为正在求租求购，5为已完成
     */
    public static MyPropertyAskRentalListFragment newInstance(int informationWay, int businessStatus) {
        // These key strings must match the ones read back in initData.
        Bundle bundle = new Bundle();
        bundle.putInt("informationWay", informationWay);
        bundle.putInt("businessStatus", businessStatus);
        MyPropertyAskRentalListFragment fragment = new MyPropertyAskRentalListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MyPropertyAskRentalListPresenter.newInstance();
    }


    @Override
    public void initData() {
        super.initData();
        // getArguments is null unless the fragment was built with newInstance, and the getInt
        // calls below would then throw.
        Bundle bundle = getArguments();
        informationWay = bundle.getInt("informationWay", 0);
        businessStatus = bundle.getInt("businessStatus", 0);
        userId = SpUtils.getInt("userId", 0);
    }


    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        mSwipeLayout.setOnRefreshListener(this);

        // Spinner colours cycle in this order while a refresh runs.
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        //向下拉距离
        mSwipeLayout.setDistanceToTriggerSync(200);

        //显示风格
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);


        // The empty text depends on both values. For example, informationWay 1 with businessStatus
        // 2 shows the rent-wanted "none awaiting review" message. Any status other than 1, 2, 3 or
        // 5 keeps the layout's own text.
        if (informationWay == 1) {
            switch (businessStatus) {
                case 1:
                    tvEmptyTextInfo.setText("您暂时还没有已取消的求租信息");
                    break;
                case 2:
                    tvEmptyTextInfo.setText("您暂时还没有求租信息待审核");

                    break;
                case 3:
                    tvEmptyTextInfo.setText("您暂时还没有正在求租的信息");
                    break;
                case 5:
                    tvEmptyTextInfo.setText("您暂时还没有已完成的租赁交易");
                    break;
                default:
            }
        } else {
            switch (businessStatus) {
                case 1:
                    tvEmptyTextInfo.setText("您暂时还没有已取消的求购信息");
                    break;
                case 2:
                    tvEmptyTextInfo.setText("您暂时还没有求购信息待审核");

                    break;
                case 3:
                    tvEmptyTextInfo.setText("您暂时还没有正在求购的信息");
                    break;
                case 5:
                    tvEmptyTextInfo.setText("您暂时还没有已完成的物业交易");
                    break;
                default:
            }
        }


        // The first load shows the full-screen loading view and leaves refreshing false, so its
        // result builds the adapter through the append branch.
        showLoading();
        mPresenter.loadProjectPropertyLeasingData(userId, informationWay, businessStatus);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_property_rental_list;
    }


    /**
     * 更新列表
     *
     * @param listBean 更新内容集合
     */
    @Override
    public void updateContentList(List<MyPropertyAskRentalItemBean> listBean) {

        // The flag is captured before showNoData runs, because showNoData clears refreshing.
        // Reading it afterwards would send an empty pull-to-refresh result down the append branch
        // and leave the spinner running.
        boolean wasRefreshing = refreshing;
        if (listBean == null || listBean.size() == 0) {
            showNoData();
        } else {
            doneLoading();
        }
        // On a refresh, the page replaces whatever the list held, even when it is empty, and the
        // spinner is stopped here.
        if (wasRefreshing) {//当前是下拉刷新操作
            refreshing = false;
            if (adapter != null) {
                adapter.setNewData(listBean);
            } else {
                setupAdapter(listBean);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // A later page is appended only when the adapter already holds rows. With no adapter
            // or no rows, a new adapter is built from this list.
            if (adapter != null && adapter.getData().size() != 0) {
                adapter.addData(listBean);
            } else {
                setupAdapter(listBean);
            }
        }
    }

    /**
     * 设置适配器
     *
     * @param listBean 数据内容
     */
    private void setupAdapter(List<MyPropertyAskRentalItemBean> listBean) {

        // Each call builds a new adapter and registers this fragment for load-more and item clicks
        // on it.
        adapter = new MyPropertyAskRentalAdapter(listBean);
        adapter.setOnLoadMoreListener(this, rvPropertyLeasing);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Forwards the tapped row and its position together with informationWay. The third
                // argument is always null from here.
                mPresenter.onItemClick(position, (MyPropertyAskRentalItemBean) adapter.getItem(position), null, informationWay);
            }
        });
        rvPropertyLeasing.setAdapter(adapter);
        rvPropertyLeasing.setLayoutManager(new LinearLayoutManager(context));
        rvPropertyLeasing.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.item_divider));
    }


    /**
     * 显示网络错误
     */
    @Override
    public void showNetworkError() {
        // Clears the flag and the spinner so that a later pull or flashPager can issue a new
        // request.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * 显示无数据,只有当数据为空时
     */
    @Override
    public void showNoData() {
        // This does not stop the spinner. updateContentList does that after calling here when a
        // refresh was pending.
        refreshing = false;
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载更多错误
     */
    @Override
    public void showLoadMoreError() {
        // Needs an adapter, which exists only after setupAdapter has run.
        adapter.loadMoreFail();
    }

    /**
     * 显示加载更多，没有数据了的情况
     */
    @Override
    public void showNoMoreData() {
        // Passing false keeps the "no more data" footer visible instead of removing it.
        adapter.loadMoreEnd(false);
    }


    /**
     * 上拉加载更多的方法
     */
    @Override
    public void onLoadMoreRequested() {
        //完成上拉的加载更多
        adapter.loadMoreComplete();

        // With refreshing false, a non-empty list handed to updateContentList from this request is
        // appended with addData.
        mPresenter.loadMoreProjectPropertyLeasingData(userId, informationWay, businessStatus);

    }


    /**
     * 显示正在加载的视图
     */
    public void showLoading() {
        // Only one of the three overlays is visible at a time; each show method hides the other
        // two.
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * 完成初始化加载数据,此时显示RecyclerView
     */
    public void doneLoading() {
        // With all three overlays gone, the RecyclerView underneath is what remains visible.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //判断是否正在刷新
        // A pull while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // No request is made, so the spinner started by the pull is turned off at once. When
            // refreshing is already true, the pull is ignored and the spinner runs until the
            // pending result arrives.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            //刷新
            refreshing = true;
            //完成下拉的刷新
            mPresenter.loadProjectPropertyLeasingData(userId, informationWay, businessStatus);
        }
    }

    /**
     * 显示正在加载的视图并重新请求数据
     */
    public void flashPager() {
        // Setting refreshing first makes the result replace the list through setNewData instead of
        // being appended to it.
        if (!refreshing) {
            //刷新
            refreshing = true;
            showLoading();
            //完成下拉的刷新
            mPresenter.loadProjectPropertyLeasingData(userId, informationWay, businessStatus);
        }
    }


}
