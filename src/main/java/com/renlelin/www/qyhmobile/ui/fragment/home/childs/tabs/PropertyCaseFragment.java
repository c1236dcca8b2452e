/*
 * Shows a searchable, pull-to-refresh, paged list of property cases, asking the presenter for data
 * and receiving the outcome through the view callbacks. Every request passes the current
 * searchKeyword to mPresenter.loadCase or loadMoreCase. Results arrive in updateContentList, and
 * failures or empty results arrive in showNetworkError, showNoData, showLoadMoreError or
 * showNoMoreData. The shared isRefreshing flag marks a pending full reload, which makes
 * updateContentList replace rows instead of appending them. The loading, empty and network-error
 * overlays are toggled so that at most one of them is visible after each call that touches them.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PropertyCaseAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyCaseContract;
import com.renlelin.www.qyhmobile.entity.PropertyCaseItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyCasePresenter;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PropertyCaseFragment extends BaseMVPCompatFragment<PropertyCaseContract.PropertyCasePresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        PropertyCaseContract.IPropertyCaseView,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_property_case)
    RecyclerView rvPropertyCase;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private PropertyCaseAdapter adapter;

    /**
     * True from the start of a full reload (search, clear or pull) until a result, no-data or
     * error callback resets it. The first load in initUI leaves it false, so that result takes the
     * append branch of updateContentList.
     */
    private boolean isRefreshing = false;

    /**
     * Null until the first search or clear, so the first load and any reload before a search pass
     * null. A trimmed search or a clear stores "" or the typed text instead.
     */
    private String searchKeyword;

    @OnClick(R.id.iv_clear_search)
    public void clearSearch(){
        ivClearSearch.setVisibility(View.GONE);
        searchKeyword = "";
        etSearch.setText("");
        isRefreshing = true;
        showLoadingView();
        mPresenter.loadCase(searchKeyword);
    }

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadCase() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadCase(searchKeyword);
    }

    //返回Fragment对象
    public static PropertyCaseFragment newInstance() {
        // The argument bundle is empty; the fragment reads no arguments.
        Bundle bundle = new Bundle();
        PropertyCaseFragment fragment = new PropertyCaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_case;
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyCasePresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        //初始化列表
        initAdapter();

        // 设置下拉刷新/滑动
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 手指至少滑过400个像素才开始更新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // any other action returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming makes input of only spaces search as "", which also keeps the clear
                    // icon hidden.
                    searchKeyword = etSearch.getText().toString().trim();
                    isRefreshing = true;
                    showLoadingView();
                    mPresenter.loadCase(searchKeyword);
                    if(StringUtils.isEmpty(searchKeyword)) {
                        ivClearSearch.setVisibility(View.GONE);
                    }else {
                        ivClearSearch.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });
        // The first load shows the loading overlay. onRefresh checks that overlay to drop pulls
        // made while this load is pending.
        showLoadingView();
        mPresenter.loadCase(searchKeyword);

    }

    private void initAdapter() {

        // This adapter has no data, load-more listener or click listener; setupAdapter replaces it
        // once a result arrives while the list is empty.
        this.adapter = new PropertyCaseAdapter(R.layout.adapter_property_case_item);

        this.rvPropertyCase.setAdapter(adapter);
        this.rvPropertyCase.setLayoutManager(new LinearLayoutManager(activity));

    }

    protected void showLoadingView() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Ignores pulls while a refresh or search is still pending.
        // A pull while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {
            // Setting the flag before the request means that a second pull made while this one is
            // pending fails the !isRefreshing check and is ignored.
            isRefreshing = true;
            mPresenter.loadCase(searchKeyword);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends the adapter's load-more state and then asks for the next page with the same
        // keyword. The page arrives in updateContentList with isRefreshing false and is appended.
        adapter.loadMoreComplete();
        mPresenter.loadMoreCase(searchKeyword);
    }

    @Override
    public void updateContentList(List<PropertyCaseItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: a pull while 10 rows are shown calls setNewData, which replaces the 10 rows. A
        // pull right after showNoData finds 0 rows and builds a new adapter instead.
        if (isRefreshing) {
            isRefreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapter(list);
            } else {
                adapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // The first result builds the wired adapter. Later pages are appended to the existing
            // one.
            if(adapter.getData().size() == 0) {
                setupAdapter(list);
            }else {
                adapter.addData(list);
            }
        }
    }

    private void setupAdapter(List<PropertyCaseItemBean> list) {
        // Replacing the field matters because later calls to loadMoreFail, loadMoreEnd and
        // setNewData act on this adapter, not on the placeholder.
        this.adapter = new PropertyCaseAdapter(R.layout.adapter_property_case_item, list);
        // Load-more is wired only here, so the placeholder adapter from initAdapter never requests
        // further pages.
        this.adapter.setOnLoadMoreListener(this, rvPropertyCase);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Forwards the tapped position and its item to the presenter, with null as the
                // third argument.
                mPresenter.onItemClick(position, (PropertyCaseItemBean) adapter.getItem(position),null);
            }
        });
        rvPropertyCase.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the data sends the next successful result down the setupAdapter path.
        adapter.setNewData(null);
        isRefreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the adapter's end-of-list footer visible instead of removing it.
        adapter.loadMoreEnd(false);
    }

    /**
     * Like showNetworkError, this empties the list, stops the swipe spinner and resets
     * isRefreshing.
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
}
