/*
 * Shows one company's tendering list with keyword search, pull-to-refresh and paging. initData
 * reads the company id from the intent. Every load or next-page request passes that id and the
 * current keyword to the presenter. The presenter answers through showTenderingList, showNoData,
 * showNetworkError, showLoadMoreError or showNoMoreData. The refreshing flag and whether the
 * adapter already holds rows decide whether a delivered page replaces, starts or extends the list.
 * A visible loading overlay makes pulls to refresh be dropped.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.CompanyTenderingListContract;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.CompanyTenderingListPresenter;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CompanyTenderingListActivity extends BaseMVPCompatActivity<CompanyTenderingListContract.CompanyTenderingListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, CompanyTenderingListContract.ICompanyTenderingListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_tendering_list)
    RecyclerView rvTenderingList;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;

    private TenderingListAdapter adapter;
    /**
     * While true, the next delivered page replaces the rows. Search, clear, a pull, or a retry
     * while rows are shown sets it. Each delivered page, empty result or network error clears it.
     */
    private boolean refreshing = false;
    /**
     * Stays 0 when the intent carries no "companyId" extra.
     */
    private int companyId;
    /**
     * Null until the first search or clear, so the first load and any pull or retry before then
     * pass a null keyword.
     */
    private String keyword;

    /**
     * Retry keeps the current keyword. The result replaces rows still shown, or starts the list.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadTendering() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: after a network error with no rows, this is false, so the result takes the
        // first-page branch and builds a wired adapter instead of calling setNewData.
        refreshing = adapter.getData().size() != 0;
        presenter.loadTenderingList(companyId, keyword);
    }

    @Override
    protected void initData() {
        super.initData();
        companyId = getIntent().getIntExtra("companyId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Only the keyboard's search action runs a search. Other actions return false, so the
        // editor's default handling goes on.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Starts with a placeholder adapter that has no load-more or click listener;
        // initAdapterWithData replaces it when the first page arrives.
        initRecyclerView();
        showLoading();
        presenter.loadTenderingList(companyId, keyword);
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        ivClearSearch.setVisibility(View.GONE);

        // Clearing a box that is already empty only hides the icon and loads nothing. Otherwise
        // the keyword becomes "" rather than null, and the reload replaces the rows.
        if (!StringUtils.isEmpty(etSearch.getText().toString())) {
            etSearch.setText("");
            keyword = "";
            refreshing = true;
            showLoading();
            presenter.loadTenderingList(companyId, keyword);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    private void search() {
        // Trimmed before use, so blank input searches with an empty keyword and hides the clear
        // icon.
        keyword = etSearch.getText().toString().trim();
        if (!StringUtils.isEmpty(keyword)) {
            ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            ivClearSearch.setVisibility(View.GONE);
        }
        refreshing = true;
        // A visible loading overlay also makes onRefresh drop pulls until this search's result
        // arrives.
        vLoading.setVisibility(View.VISIBLE);
        presenter.loadTenderingList(companyId, keyword);
    }

    private void initRecyclerView() {
        adapter = new TenderingListAdapter(R.layout.adapter_tendering);
        rvTenderingList.setAdapter(adapter);
        rvTenderingList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_tendering_list;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CompanyTenderingListPresenter.newInstance();
    }

    @Override
    public void showTenderingList(List<TenderingItemBean> data) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // An empty adapter means a first page, which gets an adapter wired for paging and clicks.
        // Otherwise a refresh, search or clear replaces the rows, and later pages are appended.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                initAdapterWithData(data);
            } else {
                adapter.setNewData(data);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                initAdapterWithData(data);
            } else {
                adapter.addData(data);
            }
        }
    }

    private void initAdapterWithData(List<TenderingItemBean> data) {
        // A fresh adapter is built for each first page, and the paging and click listeners are
        // attached only here.
        adapter = new TenderingListAdapter(R.layout.adapter_tendering, data);
        adapter.setOnLoadMoreListener(this, rvTenderingList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter gets the row's position and item; the third argument is always
                // null from this list.
                presenter.onItemClick(position, (TenderingItemBean) adapter.getItem(position), null);
            }
        });
        rvTenderingList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
        // Clearing the flag lets the next pull start a reload and makes the next page count as a
        // first page again.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
    }

    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the pending page as failed in the adapter's load-more footer.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // false keeps the end-of-list footer shown instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void onRefresh() {
        // A pull during a pending refresh, search or clear is ignored.
        // A pull while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // The spinner started by the gesture is stopped at once, because no reload is issued
            // for this pull.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            presenter.loadTenderingList(companyId, keyword);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more state is reset before the presenter asks for the next page with
        // the same id and keyword.
        adapter.loadMoreComplete();
        presenter.loadTenderingListMore(companyId, keyword);
    }
}
