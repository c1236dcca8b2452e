/*
 * Shows a paged list of product items for one project label on the home screen, switching among
 * loading, empty, network-error and list views. newInstance stores the label in the arguments,
 * initData reads it back, and initUI shows the loading view and asks the presenter for the first
 * page. Outcomes come back through updateContentList, showNoData, showNetworkError,
 * showLoadMoreError and showNoMoreData. The refreshPending flag, set by loadProject, decides
 * whether a result replaces or extends the list and whether the parent NewHomeFragment is told to
 * end its refresh.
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
import com.renlelin.www.qyhmobile.adapter.home.HomeProductAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.HomeProductContract;
import com.renlelin.www.qyhmobile.entity.ProductRecommendItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.HomeProductPresenter;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.NewHomeFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HomeProductFragment extends BaseMVPCompatFragment<HomeProductContract.HomeProductPresenter> implements
        HomeProductContract.IHomeProductView,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    private HomeProductAdapter adapter;
    /**
     * Set by loadProject and cleared by updateContentList, showNoData and showNetworkError; while
     * true, a result replaces the list and the parent's refresh is ended.
     */
    private boolean refreshPending = false;
    /**
     * Set only through setmNewHomeFragment and may stay null, so every endRefreshTag call checks
     * it first.
     */
    private NewHomeFragment homeFragment;
    private String projectLabel;

    public void setmNewHomeFragment(NewHomeFragment newHomeFragment) {
        this.homeFragment = newHomeFragment;
    }

    /**
     * Retries the first load; refreshPending stays false, so the result takes the append path of
     * updateContentList, which rebuilds the adapter when it holds no items.
     */
    @OnClick({R.id.v_empty,R.id.v_network_error})
    public void reloadProduct() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvProductList.setVisibility(View.GONE);

        mPresenter.loadProduct(projectLabel);
    }

    public static HomeProductFragment newInstance(String projectLabel) {

        Bundle args = new Bundle();
        args.putString("projectLabel",projectLabel);
        HomeProductFragment fragment = new HomeProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return HomeProductPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_product;
    }

    @Override
    public void initData() {
        super.initData();
        projectLabel = getArguments().getString("projectLabel");

        SpUtils.getInt("userId", 0);
    }

    private void initRecyclerView() {
        // This adapter is built without a list; updateContentList replaces it once it finds it
        // empty.
        adapter = new HomeProductAdapter(R.layout.adapter_home_product);
        rvProductList.setAdapter(adapter);
        rvProductList.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvProductList.setVisibility(View.GONE);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        initRecyclerView();
        showLoadingState();

        mPresenter.loadProduct(projectLabel);
    }

    public void loadProject() {
        refreshPending = true;
        mPresenter.loadProduct(projectLabel);
    }

    /**
     * 请求成功
     */
    @Override
    public void updateContentList(List<ProductRecommendItemBean> list) {

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        // Example: with 10 items shown, a refresh result of 10 leaves 10 items, while a
        // non-refresh page of 10 makes 20.
        if (refreshPending) {
            refreshPending = false;
            if (homeFragment != null) {
                homeFragment.endRefreshTag();
            }
            // An empty adapter is swapped for a new one built from the list, which is the only
            // place the load-more and item-click listeners are attached.
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.setNewData(list);
            }
        } else {
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.addData(list);
            }
        }
    }

    /**
     * Builds a fresh adapter around list, registers this fragment for load-more, and forwards item
     * clicks with position and item to the presenter.
     */
    private void setupAdapter(List<ProductRecommendItemBean> list) {

        adapter = new HomeProductAdapter(R.layout.adapter_home_product,list);
        adapter.setOnLoadMoreListener(this,rvProductList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击事件
                mPresenter.onItemClick(position,(ProductRecommendItemBean) adapter.getItem(position),null);

            }
        });
        rvProductList.setAdapter(adapter);
    }

    /**
     * 网络错误
     */
    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // Clearing the data makes the next successful load, refresh or not, rebuild the adapter
        // through setupAdapter.
        adapter.setNewData(null);
        if (refreshPending && homeFragment != null) {
            homeFragment.endRefreshTag();
        }
        refreshPending = false;
        vNetworkError.setVisibility(View.VISIBLE);

    }

    /**
     * 请求没有数据
     */
    @Override
    public void showNoData() {
        if (refreshPending) {
            refreshPending = false;
            if (homeFragment != null) {
                homeFragment.endRefreshTag();
            }
        }
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);

    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // false keeps the end-of-list footer visible instead of removing it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends the current load-more state, then requests the next page for the same label; a
        // result arriving without a pending refresh is appended.
        adapter.loadMoreComplete();
        mPresenter.loadMoreProduct(projectLabel);
    }

}
