/*
 * Shows a searchable list of question items with pull-to-refresh and paged loading, handing every
 * request to the presenter and drawing what it reports back. Search, clear, pull and the first
 * load call loadQuestion, while paging calls loadMoreQuestion. Results come back through
 * updateContentList, which replaces the rows when the refreshing flag is set and appends them
 * otherwise. showNoData and showNetworkError empty the list and show a status view instead. The
 * loading, empty and network-error views are toggled so that at most one is visible at a time.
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.PropertyQuestionAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyQuestionContract;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyQuestionPresenter;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 问答
 */

public class PropertyQuestionFragment extends BaseMVPCompatFragment<PropertyQuestionContract.PropertyQuestionPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        PropertyQuestionContract.IPropertyQuestionView,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Each bound view is assigned when the binding class is constructed and set back to null by
     * unbind, so these fields are only usable in between.
     */
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_property_question)
    RecyclerView rvPropertyQuestion;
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

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        ivClearSearch.setVisibility(View.GONE);
        // Cleared to an empty string rather than null, so later loads and load-more requests pass
        // an empty keyword.
        searchKeyword = "";
        etSearch.setText("");
        // Set so the result replaces the current rows instead of being appended.
        refreshing = true;
        showLoading();
        mPresenter.loadQuestion(searchKeyword);
    }

    /**
     * The empty and network-error views only appear after showNoData or showNetworkError has
     * emptied the adapter, so even though refreshing stays false here, the result still goes
     * through resetAdapter rather than being appended.
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadQuestion() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadQuestion(searchKeyword);
    }

    private PropertyQuestionAdapter adapter;
    /**
     * Starts null, so the first load passes null; search stores the trimmed text and clear stores
     * an empty string, and every load and load-more reuses it so pages follow the current search.
     */
    private String searchKeyword;
    /**
     * True while a reload whose result must replace the rows is pending; set by search, clear and
     * pull, and reset by updateContentList, showNoData and showNetworkError.
     */
    private boolean refreshing = false;

    /**
     * 创建实例
     *
     * @return PropertyQuestionFragment
     */
    public static PropertyQuestionFragment newInstance() {
        Bundle bundle = new Bundle();
        PropertyQuestionFragment fragment = new PropertyQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化presenter
     *
     * @return PropertyQuestionPresenter
     */
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyQuestionPresenter.newInstance();
    }

    /**
     * 初始化数据集
     */
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {


        // This first adapter has no load-more or item-click listener; both are attached only once
        // resetAdapter swaps in a new adapter.
        initAdapter();

        // 设置下拉刷新监听者
        mSwipeLayout.setOnRefreshListener(this);
        // 加载颜色是循环播放的，只要没有完成刷新就会一直循环，color1>color2>color3>color4
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 手指滑动下拉列表到达这个距离松开手指就会刷新
        mSwipeLayout.setDistanceToTriggerSync(400);// 手指滑动下拉多少像素会触发onRefresh
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);//设置圆圈的大小

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so input of only spaces counts as empty and hides the clear icon
                    // below.
                    searchKeyword = etSearch.getText().toString().trim();

                    refreshing = true;
                    showLoading();
                    mPresenter.loadQuestion(searchKeyword);

                    if (StringUtils.isEmpty(searchKeyword)) {
                        ivClearSearch.setVisibility(View.GONE);
                    } else {
                        ivClearSearch.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });

        // The first load runs under the loading view, which also makes onRefresh drop pulls until
        // the result arrives.
        showLoading();
        mPresenter.loadQuestion(searchKeyword);
    }

    private void initAdapter() {
        adapter = new PropertyQuestionAdapter(R.layout.adapter_property_question_item );
        rvPropertyQuestion.setAdapter(adapter);
        rvPropertyQuestion.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * 显示加载中画面并隐藏其他
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Ignores pulls while a refresh, search or clear is already pending, so only one full
        // reload is requested at a time. A pull while the first load or a reload is pending is
        // dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            // Stops the spinner that the pull started, since no request is made for it.
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadQuestion(searchKeyword);
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Settles the footer's load-more state before the next page is requested; a page that
        // arrives while refreshing is false is appended by updateContentList, and a failed page or
        // the end of data is handled by showLoadMoreError or showNoMoreData.
        adapter.loadMoreComplete();
        mPresenter.loadMoreQuestion(searchKeyword);
    }

    @Override
    public void updateContentList(List<PropertyQuestionItemBean> questions) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Example: with 20 rows shown, a refresh result of 10 rows leaves 10, while a non-refresh
        // result of 10 makes 30; with no rows shown, either path builds a new adapter.
        if (refreshing) {
            refreshing = false;
            if (adapter.getData().size() == 0) {
                resetAdapter(questions);
            } else {
                adapter.setNewData(questions);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (adapter.getData().size() == 0) {
                resetAdapter(questions);
            } else {
                adapter.addData(questions);
            }
        }
    }

    /**
     * Replaces the current adapter with one built around the given list, wiring load-more to the
     * RecyclerView and row clicks to the presenter.
     */
    private void resetAdapter(List<PropertyQuestionItemBean> questions) {
        adapter = new PropertyQuestionAdapter(R.layout.adapter_property_question_item,
                questions);
        adapter.setOnLoadMoreListener(this,rvPropertyQuestion);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter shadows the field and is the adapter this
                // listener was registered on.
                mPresenter.onItemClick(position,
                        (PropertyQuestionItemBean) adapter.getItem(position),
                        null);
            }
        });
        rvPropertyQuestion.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptying the adapter makes the next updateContentList go through resetAdapter.
        adapter.setNewData(null);
        refreshing = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mSwipeLayout.setRefreshing(false);
        // Emptied for the same reason as in showNetworkError.
        adapter.setNewData(null);
        refreshing = false;
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_question;
    }

}
