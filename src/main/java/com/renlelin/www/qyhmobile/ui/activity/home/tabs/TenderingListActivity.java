/*
 * Shows a paged list of tender notices under a header of category icons and shortcut links, driven
 * by a presenter that calls back into the view methods here. For logged-in users, start-up first
 * fetches the profile, and getUserInfoEnd caches it in SpUtils preferences before it requests the
 * list. Pull-to-refresh and the login event take the same path through that profile fetch. The
 * isRefreshing flag tells showTenderingList whether incoming rows replace the adapter's data or
 * are appended as the next page. setIndustry builds the header once categories arrive, so
 * emptyView and applyImageView stay null until then.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingIconAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingListContract;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.TenderingIconItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.TenderingListPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, icon-click, load-more and presenter-view callback, so each of those
 * events lands in a method of this class.
 */
public class TenderingListActivity extends BaseMVPCompatActivity<TenderingListContract.TenderingListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, TenderingIconAdapter.OnItemClickListener, TenderingListContract.ITenderingListView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rl_subscription_help)
    RelativeLayout rlSubscriptionHelp;
    @BindView(R.id.bt_subscript)
    Button btSubscript;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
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
    @BindView(R.id.tv_new_number)
    TextView tvNewNumber;

    /**
     * Holds only the latest batch handed over by the presenter, not the whole list; initHeaderView
     * reads it to decide whether the empty view starts visible.
     */
    private List<TenderingItemBean> tenderingItems;
    private TenderingListAdapter listAdapter;
    private View headerView;
    private View emptyView;
    /**
     * Category entries for the header grid. setIndustry refills it only when the response has
     * entries, so an empty response keeps the previous ones.
     */
    private ArrayList<TenderingIconItemBean> iconItems = new ArrayList<>();
    /**
     * True when the next result should replace the rows shown. Search, clear, pull-to-refresh and
     * reload set it; a result or a network error clears it, and onRefresh ignores new pulls while
     * it is set.
     */
    private boolean isRefreshing = false;
    private String searchKeyword;
    private int listType;
    /**
     * Never changed in this file, so every list request sends an empty filter.
     */
    private String screeningFilter = "";
    /**
     * Stays 0 unless the isLogin preference is true or a login event arrives.
     */
    private int userId;
    /**
     * Passed unchanged to every list request; it defaults to "1".
     */
    private String clickSource;
    private int newNumber;
    /**
     * Set by initHeaderView; the login event null-checks it because that event can arrive before
     * the header exists.
     */
    private ImageView applyImageView;


    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return TenderingListPresenter.newInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // userId is read only for a logged-in user, so a guest keeps 0.
        if (SpUtils.getBoolean(mContext, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
        // The extra is read under the key spelled "clikSource". A missing or empty value falls
        // back to "1".
        this.clickSource = getIntent().getStringExtra("clikSource");
        if (clickSource == null || StringUtils.isEmpty(clickSource)) {
            clickSource = "1";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops holding this destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tendering_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The value is the pull distance in pixels that triggers onRefresh.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a search; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTenders();
                    return true;
                }
                return false;
            }
        });
        initRecyclerView();

        // The flag is written at once, so the help overlay and its status-bar tint appear only on
        // the first visit. Later visits show the subscribe button directly.
        if (!SpUtils.getBoolean(mContext, "isShowTenderSubscription", false)) {
            SpUtils.putBoolean(mContext, "isShowTenderSubscription", true);
            StatusBarUtils.setColor(this, getResources().getColor(R.color.shape_count_down_bg));
            rlSubscriptionHelp.setVisibility(View.VISIBLE);
        } else {
            btSubscript.setVisibility(View.VISIBLE);
        }

        // For a logged-in user the first list page is not requested here but from getUserInfoEnd,
        // after the profile arrives.
        if (SpUtils.getBoolean(mContext, "isLogin", false)) {
            showLoading();
            mPresenter.getUserInfoByUserId(userId);
        }

        // Header categories and today's count load whether or not the user is logged in.
        mPresenter.loadInduustry();
        mPresenter.loadTenderingNewNumber();
    }

    /**
     * Because the subscription is sticky, the last posted LogInResultEB is delivered on
     * registration even if it was posted earlier. It is handled on the main thread, and only code
     * 1 triggers any work.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginOrLogout(LogInResultEB logInResultEB) {
        try {
            if (logInResultEB.getCode() == 1) {
                userId = SpUtils.getInt("userId", 0);
                // Applies the same rule as initHeaderView: supplier status 1 hides the apply icon.
                if (SpUtils.getInt("suppliersStatue", 0) == 1) {
                    if (applyImageView != null)
                        applyImageView.setVisibility(View.GONE);
                }
                showLoading();
                // Reloads the profile, and getUserInfoEnd then reloads the list with the new
                // userId.
                mPresenter.getUserInfoByUserId(userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_subscription_help)
    public void subscriptionHelp() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        rlSubscriptionHelp.setVisibility(View.GONE);
        btSubscript.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTopicItemClick(TenderingIconItemBean iconItemBean) {
        if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // The filter is the icon's index after a "category:" prefix, so index 3 yields
        // "category:3", passed under the key "screeningRecorde".
        String screeningRecorde = "category:" + iconItemBean.getIndex();
        bundle.putString("screeningRecorde", screeningRecorde);
        startNewActivity(TenderNoticeListActivity.class, bundle);
    }

    @OnClick(R.id.tv_search)
    public void searchHistory() {
        if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fromPage", "tendering");
        startNewActivity(TenderNoticeSearchActivity.class, bundle);
    }

    @OnClick(R.id.bt_subscript)
    public void subscriptManager() {
        if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        startNewActivity(TenderingSubscriptionManagerActivity.class);
    }

    /**
     * One listener is shared by every header shortcut and dispatches on the clicked view's id
     * after the login check.
     */
    private class HeadOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
                startNewActivity(OneKeyLoginActivity.class);
                return;
            }
            Bundle bundle;
            switch (v.getId()) {
                case R.id.tv_find_supplier:
                    startNewActivity(SupplierBaseActivity.class);
                    break;
                case R.id.iv_apply:
                // The apply icon and the supplier-entry link share this branch. Status 0 opens a
                // fresh entry; any other status opens it with isUpdate true.
                case R.id.tv_supplier_entry:
                    if (SpUtils.getInt("suppliersStatue", 0) == 0) {
                        startNewActivity(SupplierEntryActivity.class);
                    } else {
                        bundle = new Bundle();
                        bundle.putBoolean("isUpdate", true);
                        startNewActivity(SupplierEntryActivity.class, bundle);
                    }
                    break;
                case R.id.tv_experts:
                    startNewActivity(ExpertLibraryActivity.class);
                    break;
                case R.id.tv_bid_information:
                    startNewActivity(BidInformationActivity.class);
                    break;
                case R.id.tv_tender_notice:
                    startNewActivity(TenderNoticeListActivity.class);
                    break;
            }
        }
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        ivClearSearch.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(tvSearch.getText().toString())) {
            tvSearch.setText("请输入搜索关键字");
            searchKeyword = "";
            isRefreshing = true;
            showLoading();
            mPresenter.loadTenderingList(userId, listType, searchKeyword, screeningFilter, clickSource);
        }
    }

    @OnClick(R.id.v_network_error)
    public void reloadTendering() {
        // Retry keeps the current filters. Rows still shown are replaced rather than extended.
        isRefreshing = listAdapter.getData().size() != 0;
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadTenderingList(userId, listType, searchKeyword, screeningFilter, clickSource);
    }

    /**
     * The trimmed text becomes the keyword, and the clear icon shows only when it is non-empty. An
     * empty keyword still reloads, and the results replace the current rows.
     */
    private void searchTenders() {
        searchKeyword = tvSearch.getText().toString().trim();
        if (!StringUtils.isEmpty(searchKeyword)) {
            ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            ivClearSearch.setVisibility(View.GONE);

        }
        isRefreshing = true;
        vLoading.setVisibility(View.VISIBLE);
        mPresenter.loadTenderingList(userId, listType, searchKeyword, screeningFilter, clickSource);
    }

    private void initRecyclerView() {
        // The adapter starts empty. Its load-more and item-click listeners are attached later by
        // setupAdapter, when the first page arrives.
        listAdapter = new TenderingListAdapter(R.layout.adapter_tendering);
        rvTenderingList.setAdapter(listAdapter);
        rvTenderingList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setNewNumber(int newNumber) {
        this.newNumber = newNumber;
        // A count of 12 is shown inside the label as 12 new notices today.
        tvNewNumber.setText("今日新增：" + newNumber + "条招标公告");
    }

    @Override
    public void showTenderingList(List<TenderingItemBean> tenderingList) {
        this.tenderingItems = tenderingList;
        // The empty view is toggled only once the header exists; before that emptyView is null and
        // initHeaderView sets its state instead.
        if (tenderingItems != null && tenderingItems.size() != 0) {
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
        } else {
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
        }
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Refresh path: rows are replaced, the spinner stops and the flag is cleared, so the next
        // pull is accepted.
        if (isRefreshing) {
            isRefreshing = false;
            // Even a refresh goes through setupAdapter when nothing is shown yet, so the listeners
            // get attached.
            if (listAdapter.getData().size() == 0) {
                setupAdapter(tenderingList);
            } else {
                listAdapter.setNewData(tenderingList);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            // An empty adapter means this is the first page. setupAdapter attaches the load-more
            // and item-click listeners.
            if (listAdapter.getData().size() == 0) {
                setupAdapter(tenderingList);
            } else {
                // A later page is appended, so an empty page adds nothing.
                listAdapter.addData(tenderingList);
            }
        }
    }

    @Override
    public void getUserInfoEnd(SelUserInfoBean selUserInfoBean) {
        // An absolute http or https avatar path is stored as is, and a relative one gets the file
        // server's base address prepended. An empty path is stored as an empty string.
        if (selUserInfoBean.getUser().getAvatarPath().startsWith("http")
                || selUserInfoBean.getUser().getAvatarPath().startsWith("https")) {
            SpUtils.putString(this, "userHeadImg", selUserInfoBean.getUser().getAvatarPath());
        } else {
            if (!StringUtils.isEmpty(selUserInfoBean.getUser().getAvatarPath())) {
                SpUtils.putString(this, "userHeadImg", "http://app.company.example/files/" + selUserInfoBean.getUser().getAvatarPath());
            } else {
                SpUtils.putString(this, "userHeadImg", "");
            }
        }
        SpUtils.putString(this, "account", selUserInfoBean.getUser().getAccount());
        SpUtils.putString(this, "companyName", selUserInfoBean.getUser().getDepartmentName());
        SpUtils.putString(this, "userName", selUserInfoBean.getUser().getUserName());
        SpUtils.putString(this, "mobilePhone", selUserInfoBean.getUser().getMobilePhone());
        SpUtils.putString(this, "telephone", selUserInfoBean.getUser().getTelephone());
        SpUtils.putString(this, "email", selUserInfoBean.getUser().getEmail());
        SpUtils.putString(this, "duty", selUserInfoBean.getUser().getTitle());
        SpUtils.putInt("sex", selUserInfoBean.getUser().getGender());
        SpUtils.putInt("approveStatus", selUserInfoBean.getUser().getApproveStatus());
        SpUtils.putInt("partnerStatus", selUserInfoBean.getUser().getWhetherIsPartner());
        SpUtils.putString("partnerShipStatus", selUserInfoBean.getPartnershipStatus());
        SpUtils.putInt("stateOwnedStatus", selUserInfoBean.getUser().getWhetherIsStateOwned());
        SpUtils.putString("stateOwnedShipStatus", selUserInfoBean.getStateOwnedApplyStatus());
        SpUtils.putInt("companyId", selUserInfoBean.getCompanyId());
        SpUtils.putInt("whetherApply", selUserInfoBean.getWhetherApply());
        SpUtils.putString("centralCompanyName", selUserInfoBean.getCompanyName());
        SpUtils.putInt("whetherMembers", selUserInfoBean.getWhetherMembers());
        SpUtils.putInt("tankMembers", selUserInfoBean.getTankMembers());
        SpUtils.putInt("whetherSuppliers", selUserInfoBean.getWhetherSuppliers());
        // Read by initHeaderView and isLoginOrLogout to decide whether the apply icon is hidden.
        SpUtils.putInt("suppliersStatue", selUserInfoBean.getSuppliersStatue());
        SpUtils.putInt("companyAuditWay", selUserInfoBean.getCompanyAuditWay());
        SpUtils.putString("emailAuth", selUserInfoBean.getEmail());

        // Whether these rows replace or extend the list depends on isRefreshing at the moment they
        // arrive.
        mPresenter.loadTenderingList(userId, listType, searchKeyword, screeningFilter, clickSource);
    }

    private void setupAdapter(List<TenderingItemBean> tenderingItems) {
        // Besides setting the data, this attaches load-more and item-click listeners; a click
        // passes the row's position and item to the presenter.
        listAdapter.setNewData(tenderingItems);
        listAdapter.setOnLoadMoreListener(this, rvTenderingList);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (TenderingItemBean) adapter.getItem(position), null);
            }
        });
        rvTenderingList.setAdapter(listAdapter);
    }

    @Override
    public void showNetworkError() {
        // Clearing the flag lets a later pull-to-refresh start again. The error view then shown
        // retries through reloadTendering on tap.
        isRefreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the load-more footer as failed instead of ending paging.
        listAdapter.loadMoreFail();
    }

    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreData() {
        // With false, the end-of-list footer stays visible rather than being removed.
        listAdapter.loadMoreEnd(false);
    }

    @Override
    public void setIndustry(TenderingScreeningBean iconItemBeans) {
        // An empty or missing category list leaves iconItems as it was, but the header is still
        // built and added.
        if (iconItemBeans != null && iconItemBeans.getTenderingBusinessTypeVOs() != null && iconItemBeans.getTenderingBusinessTypeVOs().size() > 0) {
            iconItems.clear();
            for (int i = 0; i < iconItemBeans.getTenderingBusinessTypeVOs().size(); i++) {
                iconItems.add(new TenderingIconItemBean(iconItemBeans.getTenderingBusinessTypeVOs().get(i).getIconAddress(), iconItemBeans.getTenderingBusinessTypeVOs().get(i).getDesc(), iconItemBeans.getTenderingBusinessTypeVOs().get(i).getIndex()));
            }
        }
        // The header is built after iconItems is filled, so the icon adapter receives the current
        // entries.
        initHeaderView();
        listAdapter.addHeaderView(headerView);

    }

    @Override
    public void onRefresh() {
        // While a refresh is pending, further pulls do nothing. The reload goes through the
        // profile fetch, whose end handler requests the list.
        if (!isRefreshing) {
            isRefreshing = true;
            mPresenter.getUserInfoByUserId(userId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The footer is reset before the request. The next page then arrives at showTenderingList
        // with isRefreshing false and is appended, or ends at showNoMoreData or showLoadMoreError.
        listAdapter.loadMoreComplete();
        mPresenter.loadTenderingListMore(userId, listType, searchKeyword, screeningFilter, clickSource);
    }

    private void initHeaderView() {
        // Inflated without a parent because addHeaderView attaches it to the list.
        headerView = getLayoutInflater().inflate(R.layout.adapter_tendering_list_header, null);
        RecyclerView rvIcon = headerView.findViewById(R.id.rv_icon);
        RelativeLayout parent_layout = headerView.findViewById(R.id.parent_layout);
        View view = headerView.findViewById(R.id.main_line);
        emptyView = headerView.findViewById(R.id.v_empty);
        // With no rows received yet, the header starts by showing its empty view.
        if (tenderingItems == null || tenderingItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }

        HeadOnClickListener listener = new HeadOnClickListener();
        TextView tvFindSupplier = headerView.findViewById(R.id.tv_find_supplier);
        tvFindSupplier.setOnClickListener(listener);
        TextView tvSupplierEntry = headerView.findViewById(R.id.tv_supplier_entry);
        tvSupplierEntry.setOnClickListener(listener);
        TextView tvExperts = headerView.findViewById(R.id.tv_experts);
        tvExperts.setOnClickListener(listener);
        TextView tvBidInformation = headerView.findViewById(R.id.tv_bid_information);
        tvBidInformation.setOnClickListener(listener);
        TextView tvTenderNotice = headerView.findViewById(R.id.tv_tender_notice);
        tvTenderNotice.setOnClickListener(listener);

        applyImageView = headerView.findViewById(R.id.iv_apply);
        applyImageView.setOnClickListener(listener);
        // A logged-in user whose supplier status is 1 does not see the apply icon.
        if (SpUtils.getBoolean(mContext, "isLogin", false) && SpUtils.getInt("suppliersStatue", 0) == 1) {
            applyImageView.setVisibility(View.GONE);
        }

        // The same 5 goes to the icon adapter and to the grid span. In horizontal orientation the
        // span is the number of rows, so the icons fill five rows and scroll sideways.
        TenderingIconAdapter iconAdapter = new TenderingIconAdapter(getApplicationContext(), iconItems, 5);
        iconAdapter.setOnItemClickListener(this);
        rvIcon.setAdapter(iconAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 5);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rvIcon.setLayoutManager(gridLayoutManager);
        rvIcon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Move the indicator line in proportion to the horizontal scroll position
                int extent = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                // Example: with range 1000, extent 400 and offset 300 the fraction is 300/600 =
                // 0.5, so a 200-wide parent and a 40-wide line give a translation of 80.
                float fraction = (float) recyclerView.computeHorizontalScrollOffset() / ((float) (range - extent));
                float translation = ((float) (parent_layout.getWidth() - view.getWidth())) * fraction;
                view.setTranslationX(translation);
            }
        });
    }
}
