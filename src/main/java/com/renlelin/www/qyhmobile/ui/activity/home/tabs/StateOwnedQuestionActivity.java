/*
 * Shows a searchable, pull-to-refresh, paged list of questions and leaves the loading to a
 * presenter. The presenter reports back through updateContentList, showNoData, showNetworkError,
 * showNoMoreData and showLoadMoreError. The refreshing flag and the adapter's size decide whether
 * a returned page replaces the list or is appended. searchKeyword is the query sent with every
 * load, refresh and load-more. Of the loading, empty and network-error views, each callback leaves
 * at most one visible, and a tapped item goes to the presenter with its position and bean.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedQuestionAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedQuestionContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedQuestionItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedQuestionPresenter;
import com.renlelin.www.qyhmobile.ui.activity.customservice.StaffServiceActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StateOwnedQuestionActivity extends BaseMVPCompatActivity<StateOwnedQuestionContract.StateOwnedQuestionPresenter> implements SwipeRefreshLayout.OnRefreshListener, StateOwnedQuestionContract.IStateOwnedQuestionView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * True from the moment a search or pull-to-refresh load is sent until its reply arrives. While
     * it is true, the next page replaces the list instead of being appended.
     */
    private boolean refreshing = false;
    /**
     * Replaced by a new instance on each refresh or first page, which is why listeners are
     * attached in bindAdapterData.
     */
    private StateOwnedQuestionAdapter adapter;

    /**
     * Query sent with every load. Only search changes it, so refresh and load-more keep the last
     * searched keyword.
     */
    private String searchKeyword = "";

    @OnClick(R.id.bt_custom)
    public void customService() {
        Intent intent = new Intent(this, StaffServiceActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        search(true);
    }

    /**
     * Example: with "  tax " in the field, search(false) sets searchKeyword to "tax". clearSearch
     * on the same text empties the field first, so the re-read keyword is empty and the list
     * reloads without it. If the trimmed field is already empty, neither path sends a load.
     */
    private void search(boolean isClear) {
        String keyword = etSearch.getText().toString().trim();
        if (!StringUtils.isEmpty(keyword)) {
            if(isClear){
                etSearch.setText("");
            }
            this.searchKeyword = etSearch.getText().toString().trim();
            // Shows the loading view and marks the load as a refresh, so the reply replaces the
            // current list.
            this.showLoading();
            refreshing = true;
            mPresenter.loadStateOwnedQuestion(searchKeyword);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this,false);
        initToolbar(toolbar, "", false);
        setSwipeBackEnable(true);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The pull must travel 400 pixels before a refresh triggers.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        initRecyclerView();

        // Only the keyboard's search action is consumed and starts a search. Other actions return
        // false and keep their default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(false);
                    return true;
                }
                return false;
            }
        });

        // The first load goes out with refreshing still false. Its reply lands on the empty
        // adapter from initRecyclerView and is bound rather than appended.
        showLoading();
        mPresenter.loadStateOwnedQuestion(this.searchKeyword);
    }

    private void initRecyclerView() {
        // An empty adapter is set up front so adapter is never null and its size can be checked
        // before any data arrives.
        adapter = new StateOwnedQuestionAdapter(R.layout.adapter_state_owned_question);
        rvQuestion.setAdapter(adapter);
        rvQuestion.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_state_owned_question;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedQuestionPresenter.newInstance();
    }

    @Override
    public void updateContentList(List<StateOwnedQuestionItemBean> contentInfoList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: after a pull, refreshing is true and a 10-item page replaces whatever was
        // shown. With refreshing false and 0 items shown, the page is bound as the first one. With
        // 10 items shown, a further page is appended, giving 20.
        if (refreshing) {
            refreshing = false;
            bindAdapterData(contentInfoList);
            mSwipeLayout.setRefreshing(false);
        } else if (adapter.getData().size() == 0) {
            bindAdapterData(contentInfoList);
        } else {
            adapter.addData(contentInfoList);
        }
    }

    private void bindAdapterData(List<StateOwnedQuestionItemBean> contentInfoList) {
        // A new adapter per replacement, so the load-more and item-click listeners must be
        // attached again each time.
        adapter = new StateOwnedQuestionAdapter(R.layout.adapter_state_owned_question, contentInfoList);
        adapter.setOnLoadMoreListener(StateOwnedQuestionActivity.this, rvQuestion);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the position and the tapped bean to the presenter; the third argument is
                // always null here.
                mPresenter.onItemClick(position, (StateOwnedQuestionItemBean) adapter.getItem(position), null);
            }
        });
        rvQuestion.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        // Clearing refreshing and the spinner lets the next pull-to-refresh start a load again.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // false keeps the end-of-list footer visible instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        // Like showNetworkError, resets the refresh state so a later pull is accepted.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Ignores pulls while a load marked as a refresh is pending. The flag is cleared when the
        // load returns data, no data or a network error. A pull while the first load is pending is
        // dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadStateOwnedQuestion(this.searchKeyword);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the current load-more as finished on the adapter, then asks the presenter for the
        // next page with the same keyword. That page returns through updateContentList and is
        // appended when no refresh is pending.
        adapter.loadMoreComplete();
        mPresenter.loadMoreStateOwnedQuestion(this.searchKeyword);
    }
}
