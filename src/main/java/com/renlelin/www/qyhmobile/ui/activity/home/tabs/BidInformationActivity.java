/*
 * Lists bid information filtered by an industry and a search keyword, with loading, empty and
 * network-error overlays, pull-to-refresh and paged load-more. initView asks the presenter for
 * industries first. setIndustry then builds the industry popup and requests the first page, so the
 * list waits for the industry call. A later search, clear, industry pick, pull or retry requests
 * the list again with the current userId, industryCode and searchKeyword, and load-more passes the
 * same values to the paging call. isRefreshing decides whether showBidInformation replaces the
 * rows or appends them; showNoData and showNetworkError clear it.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.BidInformationAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.BidInformationContract;
import com.renlelin.www.qyhmobile.entity.BidInformationItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.listener.IIndustryOnItemClickListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.BidInformationPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.IndustryPopupWindowBuilder;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 招投标情报-搜索
 */
public class BidInformationActivity extends BaseMVPCompatActivity<BidInformationContract.BidInformationPresenter> implements SwipeRefreshLayout.OnRefreshListener, BidInformationContract.IBidInformationView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_industry_selected)
    RelativeLayout rlIndustrySelected;
    @BindView(R.id.rv_bid_information_list)
    RecyclerView rvBidInformationList;
    @BindView(R.id.iv_industry)
    ImageView ivIndustry;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_empty)
    View vEmpty;

    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Starts as the placeholder from initRecyclerView, which has no rows, no load-more and no
     * click listener. setupAdapter swaps in a full adapter once a page arrives while it holds no
     * rows.
     */
    private BidInformationAdapter adapter;

    //弹出行业选择
    private IndustryPopupWindowBuilder industryPopup;

    /**
     * True while the pending result should replace the rows. Searches, clears, industry picks,
     * pulls and retries of a non-empty list set it; showBidInformation, showNoData and
     * showNetworkError clear it.
     */
    private boolean isRefreshing = false;// 是否在刷新

    //用户id
    private int userId;

    //分类id
    private String industryCode;

    //搜索关键词
    private String searchKeyword;

    /**
     * 重新加载页面
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadBidInformation() {
        // Only the loading overlay remains visible, which also makes onRefresh ignore pulls until
        // the result comes back.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // A retry reuses the current industryCode and searchKeyword, so it repeats the last
        // filter. Rows still shown are replaced rather than extended.
        isRefreshing = adapter.getData().size() != 0;
        presenter.loadBidInformation(userId, industryCode, searchKeyword);
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        // The clear icon is hidden even when the box is already empty, but a reload runs only when
        // there was text to remove.
        ivClearSearch.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(etSearch.getText().toString())) {
            etSearch.setText("");
            // The cleared keyword is stored as "", the current industry is kept, and the result
            // replaces the shown rows.
            searchKeyword = "";
            isRefreshing = true;
            showLoading();
            presenter.loadBidInformation(userId, industryCode, searchKeyword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bid_information;
    }

    @Override
    protected void initData() {
        super.initData();
        // 0 is used when no "userId" is stored.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置支持滑动返回
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        final boolean dark = true;
        StatusBarUtils.setStatusBarTextColor(this, dark);
        initToolbar(toolbar, "", true);

        //下拉刷新
        mSwipeLayout.setOnRefreshListener(this);

        //刷新进度条颜色变化
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        //触发刷新的下拉距离
        mSwipeLayout.setDistanceToTriggerSync(400);

        //刷新圈大小
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // Only the keyboard's search action runs a query and is consumed. Any other action returns
        // false and gets the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    //key enter进行搜索
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        initRecyclerView();

        // The loading overlay stays up through the industry call, until the first list result from
        // setIndustry arrives.
        showLoading();

        //加载行业列表
        presenter.loadInduustry();
    }

    @OnClick(R.id.rl_industry_selected)
    public void industrySelected(){
        // There is no popup until setIndustry has run, so taps on the industry bar do nothing
        // before then. The red bar with white text and arrow marks the open popup until its
        // dismiss listener restores the colours.
        if (null != industryPopup){
            industryPopup.show();
            rlIndustrySelected.setBackgroundColor(ResourcesUtils.getColor(R.color.qyh_red));
            tvIndustry.setTextColor(ResourcesUtils.getColor(R.color.white));
            ivIndustry.setImageResource(R.drawable.down_white_arrow);
        }
    }

    private void initRecyclerView() {
        adapter = new BidInformationAdapter(R.layout.adapter_bid_information);
        rvBidInformationList.setAdapter(adapter);
        rvBidInformationList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void performSearch() {
        // The trimmed text is stored, so a query made only of spaces searches with an empty
        // keyword, and the clear icon is shown only for a non-empty keyword.
        searchKeyword = etSearch.getText().toString().trim();
        if (!StringUtils.isEmpty(searchKeyword)) {
            ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            ivClearSearch.setVisibility(View.GONE);
        }
        //搜索的时候将isRefreshing 设置为true
        isRefreshing = true;
        // Unlike showLoading, this does not hide an empty or error overlay that is already
        // showing; the result callback decides which overlays remain.
        vLoading.setVisibility(View.VISIBLE);
        //加载查询列表
        presenter.loadBidInformation(userId, industryCode, searchKeyword);
    }

    /**
     * 初始化presenter
     */
    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return BidInformationPresenter.newInstance();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Ignores pulls while a replacing request is still pending. A pull while the first load or
        // a reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {
            // Setting the flag before the request turns any further pull during that request into
            // a no-op.
            isRefreshing = true;
            presenter.loadBidInformation(userId, industryCode, searchKeyword);
        }
    }

    /**
     * 设置招投标情报-行业选择
     *
     * @param industries
     */
    @Override
    public void setIndustry(List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> industries) {
        // The popup is anchored to llMenu and filled with the given industries; a pick reloads the
        // list as a replacing request.
        industryPopup = IndustryPopupWindowBuilder.getInstance(this, llMenu).setRvAdapter(industries).setListener(new IIndustryOnItemClickListener() {
            /**
             * 点击行业加载数据
             */
            @Override
            public void industryOnItem(String id, String industryName) {
                // An id of "0" is sent as an empty string and any other id as it is; for example,
                // id "12" gives industryCode "12".
                if ("0".equals(id)){
                    industryCode = "";
                }else {
                    industryCode = id;
                }
                showLoading();
                //点击的时候将isRefreshing设置为true
                isRefreshing = true;
                presenter.loadBidInformation(userId, industryCode, searchKeyword);
            }
        });

        // Restores the white bar, black text and grey arrow that industrySelected changed when it
        // opened the popup.
        industryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rlIndustrySelected.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
                tvIndustry.setTextColor(ResourcesUtils.getColor(R.color.txt_black));
                ivIndustry.setImageResource(R.drawable.down_gray_arrow);
            }
        });

        // First list request of the screen. isRefreshing is false here unless a search has already
        // run, so the page normally goes through the appending path and builds the load-more
        // adapter.
        presenter.loadBidInformation(userId, industryCode, searchKeyword);
    }

    /**
     * 显示招投标列表
     *
     * @param beans
     */
    @Override
    public void showBidInformation(List<BidInformationItemBean> beans) {
        doneLoading();
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // A replacing result swaps the rows, or builds the first adapter when none are shown, and
        // stops the spinner; for example, 15 shown rows and a search returning 5 leave 5 rows.
        if (isRefreshing) {
            isRefreshing = false;
            if (adapter.getData().size() == 0) {
                setupAdapter(beans);
            } else {
                adapter.setNewData(beans);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // Appending path: the first page builds the load-more adapter, and a page from
            // onLoadMoreRequested goes after the existing rows.
            if (adapter.getData().size() == 0) {
                setupAdapter(beans);
            } else {
                adapter.addData(beans);
            }
        }
    }

    private void setupAdapter(List<BidInformationItemBean> beans) {
        // Replaces the placeholder from initRecyclerView with an adapter that has load-more and
        // item clicks.
        adapter = new BidInformationAdapter(R.layout.adapter_bid_information, beans);

        adapter.setOnLoadMoreListener(this, rvBidInformationList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean at the clicked position goes to the presenter with null as the third
                // argument.
                presenter.onItemClick(position, (BidInformationItemBean) adapter.getItem(position), null);
            }
        });

        rvBidInformationList.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        // Clears isRefreshing and the spinner so the next pull or retry is accepted; the adapter's
        // rows are left as they are.
        isRefreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        // Same cleanup as showNetworkError, except that the empty view is shown in place of the
        // error view.
        isRefreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Sets the load-more footer to its failed state without touching the rows or the overlays.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // With false, the adapter marks paging finished and keeps its end-of-list footer visible.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Resets the footer, then asks for the next page with the same filters; the result is
        // appended in showBidInformation.
        adapter.loadMoreComplete();
        presenter.loadBidInformationMore(userId, industryCode, searchKeyword);
    }

    /**
     * While this overlay is visible, onRefresh drops pulls.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /**
     * Hides every overlay without touching the pull spinner or isRefreshing.
     */
    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }
}
