/*
 * Shows one category of a paged list inside a tab and tells its parent when a refresh has
 * finished. The parent creates it with a projectKind argument and links itself through
 * setLookingForInvestmentFragment. initData then reads the argument, and initUI starts the first
 * load through the presenter. The presenter answers through the view methods: updateContentList
 * replaces or appends rows depending on the refreshing flag, and showNoData and showNetworkError
 * swap in status views. Whenever a reply ends a refresh started by loadInvestment, endRefreshTag
 * on the parent is called so its spinner stops.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.need.NewNeedListAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.need.tabs.LookingForInvestmentChildsContract;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.need.tabs.LookingForInvestmentChildsPresenter;
import com.renlelin.www.qyhmobile.utils.AnimListenerBuilder;
import com.renlelin.www.qyhmobile.utils.AnimUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LookingForInvestmentChildsFragment extends
        BaseMVPCompatFragment<LookingForInvestmentChildsContract.LookingForInvestmentChildsPresenter>
        implements LookingForInvestmentChildsContract.ILookingForInvestmentChildsView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_empty)
    View vEmpty;

    @BindView(R.id.v_network_error)
    View vNetworkError;

    @BindView(R.id.rv_need_list)
    RecyclerView rvNeedList;

    @BindView(R.id.tv_page_count)
    TextView tvPageCount;

    private NewNeedListAdapter adapter;

    /**
     * Category key read from the arguments in initData and passed unchanged to every presenter
     * load; the parent gives its first tab an empty string.
     */
    private String projectKind;



    /**
     * Set by the parent before the fragment is shown; every use is null-checked, so the fragment
     * still works without a parent.
     */
    private LookingForInvestmentFragment parentFragment;

    public void setLookingForInvestmentFragment(LookingForInvestmentFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Rows per page, used only to turn the last visible row into a page number for tvPageCount.
     */
    private int pageSize = 10;
    /**
     * Total pages as reported by the presenter through setPageCount; shown after the slash in the
     * page counter.
     */
    private int pageCount = 0;
    /**
     * True from loadInvestment until the next reply. It decides whether a list update replaces the
     * list or appends to it.
     */
    private boolean refreshing = false;

    /**
     * Keeping projectKind in the arguments bundle lets it survive the system recreating the
     * fragment.
     */
    public static LookingForInvestmentChildsFragment newInstance(String projectKind) {
        Bundle params = new Bundle();
        params.putString("projectKind", projectKind);

        LookingForInvestmentChildsFragment fragment = new LookingForInvestmentChildsFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_looking_for_investment_childs;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return LookingForInvestmentChildsPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        // Precondition: the fragment must come from newInstance, otherwise getArguments() returns
        // null and this line throws.
        projectKind = getArguments().getString("projectKind");
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before any reply arrives, because updateContentList and
        // showNoData use it.
        initRecyclerView();
        showLoading();
        mPresenter.loadNeedData(projectKind);
    }

    private void initRecyclerView() {
        // Placeholder adapter with no data and no click listener; updateContentList recognises it
        // by the missing listener and replaces it.
        adapter = new NewNeedListAdapter(R.layout.adapter_need_item);
        rvNeedList.setAdapter(adapter);
        rvNeedList.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void updateContentList(List<NewNeedItemBean> needs) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        //refresh list and refresh finish
        if (refreshing) {
            // Clearing the flag first means the next reply, a further page, is appended rather
            // than replacing the list.
            refreshing = false;

            if (parentFragment != null) {
                parentFragment.endRefreshTag();
            }
            // A refresh replaces the whole list; the placeholder is swapped for a full adapter.
            if (adapter.getOnItemClickListener() == null) {
                initListAdapter(needs);
            } else {
                adapter.setNewData(needs);
            }
        } else {
            // An empty adapter means a first page, or a list emptied by showNoData, so a full
            // adapter is built; otherwise the rows are a further page and are appended.
            if (adapter.getData().size() == 0) {
                initListAdapter(needs);
            } else {
                adapter.addData(needs);
            }
        }
    }

    /**
     * Builds the adapter that holds data and handles load-more and clicks, and installs it on the
     * list. Its non-null click listener marks it as the real adapter from then on.
     */
    private void initListAdapter(List<NewNeedItemBean> list) {
        adapter = new NewNeedListAdapter(R.layout.adapter_need_item, list);
        adapter.setOnLoadMoreListener(this, rvNeedList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are forwarded to the presenter with the row position and its bean.
                mPresenter.onItemClick(position, (NewNeedItemBean) adapter.getItem(position), null);
            }
        });
        rvNeedList.setAdapter(adapter);
        final AnimListenerBuilder animBuilder = new AnimListenerBuilder();
        rvNeedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = rvNeedList.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    // Turns the zero-based last visible position into a page, rounding up unless
                    // it divides evenly. With pageSize 10, position 9 gives 0+1 = 1, position 10
                    // gives 1, and position 25 gives 2+1 = 3.
                    int currentPage = (position % pageSize == 0) ? (position / pageSize) :
                            (position / pageSize + 1);
                    tvPageCount.setText(currentPage + "/" + pageCount);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                animBuilder.setNewState(newState);
                // The counter hides only when scrolling is idle and the builder reports its
                // animation finished; any other state shows it if it is not already visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && animBuilder.isAnimFinish()) {
                    AnimUtils.hide(tvPageCount);
                } else if (tvPageCount.getVisibility() != View.VISIBLE) {
                    AnimUtils.show(tvPageCount, animBuilder.build());
                }
            }
        });
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // endRefreshTag is called only when this error ends a refresh, so an error on the first
        // load leaves the parent untouched; the flag is cleared either way.
        if (refreshing && parentFragment != null) {
            parentFragment.endRefreshTag();
        }
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Tells the adapter that paging has ended, so it stops asking for more pages.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing && parentFragment != null) {
            parentFragment.endRefreshTag();
        }
        refreshing = false;
        // Emptying the data makes the next updateContentList build a fresh adapter instead of
        // appending.
        adapter.setNewData(null);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends the adapter's loading state, then asks the presenter for the next page; those rows
        // come back through updateContentList and are appended.
        adapter.loadMoreComplete();
        mPresenter.loadMoreNeedData(projectKind);
    }

    /**
     * Entry point for the parent's swipe refresh: it marks this fragment as refreshing, so the
     * next reply replaces the list and reports back through endRefreshTag.
     */
    public void loadInvestment() {
        refreshing = true;
        mPresenter.loadNeedData(projectKind);
    }
}
