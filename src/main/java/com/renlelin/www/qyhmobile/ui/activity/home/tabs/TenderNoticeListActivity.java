/*
 * Shows a paged list of tender notices filtered by a search word, an industry value and one
 * company group id, and keeps those three filters in fields that every load passes to the
 * presenter. Start-up reads the filters from the launching extras and then calls loadInduustry.
 * setIndustry receives the screening options, builds the industry popup and chains into
 * setEnterprise, which builds the company popup and makes the first list request. Each filter
 * change, clear, pull or EventBus event sets the refreshing flag before reloading, so its result
 * replaces the rows, while load-more pages are appended. The same filters can be saved as a
 * subscription of prefixed tokens joined by '#$', which parseScreeningRecord reads back.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderNoticeListContract;
import com.renlelin.www.qyhmobile.entity.TenderNoticeFlashEB;
import com.renlelin.www.qyhmobile.entity.TenderNoticeSearchEB;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.listener.IEnterpriseOnItemClickListener;
import com.renlelin.www.qyhmobile.listener.IIndustryOnItemClickListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.TenderNoticeListPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.AddSubscriptionGroupDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.EnterprisePopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.IndustryPopupWindowBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：招标公告列表界面
 */

public class TenderNoticeListActivity extends BaseMVPCompatActivity<TenderNoticeListContract.TenderNoticeListPresenter> implements SwipeRefreshLayout.OnRefreshListener, TenderNoticeListContract.ITenderNoticeListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    /**
     * The visibility of vLoading also serves as the busy flag that onRefresh checks before it
     * starts a pull-to-refresh load.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_tendering_list)
    RecyclerView rvTenderingList;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_select_industry)
    TextView tvSelectIndustry;
    @BindView(R.id.tv_select_company)
    TextView tvSelectCompany;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.ll_select_company)
    LinearLayout llSelectCompany;
    @BindView(R.id.ll_select_industry)
    LinearLayout llSelectIndustry;
    /**
     * Replaced by a new instance on each first or refreshing load, so code must read this field
     * rather than keep an older adapter.
     */
    private TenderingListAdapter listAdapter;
    /**
     * Set before each load whose result must replace the rows; showTenderingList, showNetworkError
     * and showNoData reset it to false.
     */
    private boolean refreshing = false;//是否为刷新加载

    private String searchWord = "";//搜索关键字
    /**
     * 0 means no company filter; only one id is kept.
     */
    private int groupId;//选择的企业
    /**
     * Empty means all industries; refreshFilterLabels also accepts a comma-separated list of
     * indexes here.
     */
    private String selectedIndustry = "";//选择的行业

    private IndustryPopupWindowBuilder industryPopup;
    private EnterprisePopupWindowBuilder enterprisePopup;
    private AddSubscriptionGroupDialogBuilder subscriptionDialog;
    /**
     * Saved filter string from the launching extras or a TenderNoticeSearchEB, in the '#$'-joined
     * token form that parseScreeningRecord reads.
     */
    private String screeningRecord;
    /**
     * Industry index to display name, filled by setIndustry; refreshFilterLabels looks labels up
     * here.
     */
    private Map<Integer, String> industryMap;
    /**
     * Company group id to name, filled by setEnterprise.
     */
    private Map<Integer, String> enterpriseMap;
    /**
     * Read once in initData, 0 when nothing is stored, and sent with every list and subscription
     * request.
     */
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tender_notice_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration is guarded because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // searchInfo seeds the search word, and the clear icon shows only when that word is
            // non-empty.
            searchWord = bundle.getString("searchInfo", "");
            if (!StringUtils.isEmpty(searchWord)) {
                tvSearch.setText(searchWord);
                ivClearSearch.setVisibility(View.VISIBLE);
            }else {
                ivClearSearch.setVisibility(View.GONE);
            }
            // A saved record can overwrite the search word with a search: token, but tvSearch
            // keeps the searchInfo text until refreshFilterLabels runs after the first list
            // arrives.
            screeningRecord = bundle.getString("screeningRecorde");
            parseScreeningRecord();
        }
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // initAdapter installs an empty adapter without a load-more listener; load-more is
        // attached only when recreateAdapter replaces it.
        initAdapter();

        // The loading view stays up until the first result or error, and onRefresh ignores pulls
        // in the meantime; the list itself is requested later, from setEnterprise.
        showLoading();
        mPresenter.loadInduustry();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        // This placeholder text doubles as the no-search-word marker that searchHistory and
        // addSubscription compare against.
        tvSearch.setText("请输入搜索关键字");
        searchWord = "";
        // The result replaces the rows, and refreshFilterLabels hides the clear icon once a list
        // arrives.
        refreshing = true;
        showLoading();
        mPresenter.loadTenderingList(userId, groupId, searchWord, selectedIndustry);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchListWord(TenderNoticeFlashEB event) {
        // An empty name resets the box to the placeholder, and in either case the event's name
        // becomes the search word.
        if (StringUtils.isEmpty(event.getNoticeName())) {
            tvSearch.setText("请输入搜索关键字");
            ivClearSearch.setVisibility(View.GONE);
        } else {
            tvSearch.setText(event.getNoticeName());
            ivClearSearch.setVisibility(View.VISIBLE);
        }
        searchWord = event.getNoticeName();
        refreshing = true;
        showLoading();
        mPresenter.loadTenderingList(userId, groupId, searchWord, selectedIndustry);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchListSubscript(TenderNoticeSearchEB event) {
        // Only the tokens present in the record are applied; a filter the record omits keeps its
        // current value.
        screeningRecord = event.getScreeningRecorde();
        parseScreeningRecord();
        refreshing = true;
        showLoading();
        mPresenter.loadTenderingList(userId, groupId, searchWord, selectedIndustry);
    }

    private void initAdapter() {
        listAdapter = new TenderingListAdapter(R.layout.adapter_tendering);
        rvTenderingList.setAdapter(listAdapter);
        rvTenderingList.setLayoutManager(new LinearLayoutManager(this));
        // Item clicks pass the row's bean to the presenter; both handlers in this class pass null
        // as the last argument.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (TenderingItemBean) adapter.getItem(position), null);
            }
        });
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TenderNoticeListPresenter.newInstance();
    }


    @Override
    public void onRefresh() {
        // Ignores pull-to-refresh while a refreshing load is still pending, so requests are not
        // doubled. A pull while the first load or a reload is pending is dropped too.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            refreshing = true;
            mPresenter.loadTenderingList(userId, groupId, searchWord, selectedIndustry);
        }
    }

    @Override
    public void showTenderingList(List<TenderingItemBean> list) {
        // Loading, error and empty views are cleared before the rows are placed.
        hideStatusViews();
        // A refreshing load replaces the adapter and stops the swipe spinner.
        if (refreshing) {
            refreshing = false;
            recreateAdapter(list);
            mSwipeLayout.setRefreshing(false);
        } else {
            // An empty adapter means a first load or a retry after showNetworkError or showNoData
            // emptied it, so the rows are installed fresh; with rows already shown the page is
            // appended, as for onLoadMoreRequested, so 20 shown rows plus a page of 20 make 40.
            if (listAdapter.getData().size() == 0) {
                recreateAdapter(list);
            } else {
                listAdapter.addData(list);
            }
        }
        // Labels are rewritten from the fields, which also shows filters that came from a saved
        // record.
        refreshFilterLabels();
    }

    @Override
    public void addSubscriptionGroupEnd() {
        ToastUtils.showToast("保存成功");
        // The dialog may already be closed, so it is dismissed only while showing.
        if (subscriptionDialog != null && subscriptionDialog.isShowing()) {
            subscriptionDialog.dismiss();
        }
    }

    private void recreateAdapter(List<TenderingItemBean> list) {
        // Each call builds a new adapter holding the rows and attaches the load-more listener and
        // the item click handler again, since neither carries over from the old adapter.
        listAdapter = new TenderingListAdapter(R.layout.adapter_tendering, list);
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
    public void setIndustry(TenderingScreeningBean data) {
        // Index-to-description map used by refreshFilterLabels to name the selected industry.
        industryMap = new HashMap<>();
        for (TenderingScreeningBean.TenderingBusinessTypeVOsBean tb : data.getTenderingBusinessTypeVOs()) {
            industryMap.put(tb.getIndex(), tb.getDesc());
        }
        industryPopup = IndustryPopupWindowBuilder.getInstance(this, llSelectIndustry)
                .setRvAdapter(data.getTenderingBusinessTypeVOs())
                .setListener(new IIndustryOnItemClickListener() {
                    @Override
                    public void industryOnItem(String id, String name) {
                        // Id "0" is the all-industries choice and clears the filter.
                        if ("0".equals(id)) {
                            selectedIndustry = "";
                            tvSelectIndustry.setText("全部");
                        } else {
                            selectedIndustry = id;
                            tvSelectIndustry.setText(name);
                        }
                        showLoading();
                        refreshing = true;
                        mPresenter.loadTenderingList(userId, groupId, searchWord, selectedIndustry);
                    }
                });
        // Continues into setEnterprise, which makes the list request.
        setEnterprise(data.getConfigMainPOs());
    }

    @Override
    public void setEnterprise(List<TenderingScreeningBean.ConfigMainPOsBean> data) {
        // Keys are group ids, matching the values groupId holds.
        enterpriseMap = new HashMap<>();
        for (TenderingScreeningBean.ConfigMainPOsBean tb : data) {
            enterpriseMap.put(tb.getId(), tb.getExchangeName());
        }
        enterprisePopup = EnterprisePopupWindowBuilder.getInstance(this, llSelectCompany).isCancelable(true)
                .setRvAdapter(data)
                .setListener(new IEnterpriseOnItemClickListener() {
                    @Override
                    public void enterpriseOnItem(int id, String name) {
                        // Id 0 is the all-companies choice, the same value groupId uses for no
                        // filter.
                        if (id == 0) {
                            groupId = 0;
                            tvSelectCompany.setText("全部");
                        } else {
                            groupId = id;
                            tvSelectCompany.setText(name);
                        }
                        showLoading();
                        refreshing = true;
                        mPresenter.loadTenderingList(userId, groupId, searchWord, selectedIndustry);
                    }
                });

        // This request does not set refreshing, so showTenderingList relies on the empty adapter
        // to install the rows.
        mPresenter.loadTenderingList(userId, groupId, searchWord, selectedIndustry);
    }

    private void hideStatusViews() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
        // Clearing refreshing lets the next pull-to-refresh start a load again.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        listAdapter.setNewData(null);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        listAdapter.setNewData(null);
    }

    /**
     * Leaves the swipe spinner alone; the loading view alone marks a pending full reload for
     * onRefresh.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreError() {
        // Switches the adapter's load-more footer to its failed state.
        listAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false keeps the end-of-list footer visible instead of hiding it.
        listAdapter.loadMoreEnd(false);
    }

    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadTenderNotice() {
        // refreshing is left unset because showNetworkError and showNoData already emptied the
        // rows, so the result goes through the empty-adapter branch of showTenderingList.
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadTenderingList(userId, groupId, searchWord, selectedIndustry);
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more state is completed before the next page is requested; that page
        // returns through showTenderingList, which appends it because rows are present and
        // refreshing is false.
        listAdapter.loadMoreComplete();
        mPresenter.loadTenderingListMore(userId, groupId, searchWord, selectedIndustry);
    }

    private void refreshFilterLabels() {
        if (!StringUtils.isEmpty(searchWord)) {
            tvSearch.setText(searchWord);
            ivClearSearch.setVisibility(View.VISIBLE);
        }else {
            ivClearSearch.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(selectedIndustry)) {
            // Each comma-separated index is looked up in industryMap and joined with '/', so "3,5"
            // with 3 mapped to "A" and 5 to "B" reads "A/B".
            tvSelectIndustry.setText(arrayToString(selectedIndustry.split(","), "/", industryMap));
        }
        // groupId holds a single id, so the split yields one part and the label is that company's
        // name.
        if (groupId != 0) {
            tvSelectCompany.setText(arrayToString(String.valueOf(groupId).split(","), "/", enterpriseMap));
        }
    }

    @OnClick({R.id.tv_clear_selected})
    public void clearSelectedAll() {
        // Resets all three filters and their labels together, then reloads so the result replaces
        // the rows.
        selectedIndustry = "";
        groupId = 0;
        searchWord = "";
        tvSelectIndustry.setText("全部");
        tvSelectCompany.setText("全部");
        tvSearch.setText("请输入搜索关键字");
        ivClearSearch.setVisibility(View.GONE);
        refreshing = true;
        showLoading();
        mPresenter.loadTenderingList(userId, groupId, searchWord, selectedIndustry);

    }

    @OnClick({R.id.tv_search})
    public void searchHistory() {
        Bundle bundle = new Bundle();
        // The placeholder is sent as an empty history word, so it is never searched for.
        if ("请输入搜索关键字".equals(tvSearch.getText().toString().trim())) {
            bundle.putString("searchHistory", "");
        } else {
            bundle.putString("searchHistory", tvSearch.getText().toString().trim());
        }
        bundle.putString("fromPage", "tenderNotice");
        startNewActivity(TenderNoticeSearchActivity.class, bundle);
    }

    @OnClick({R.id.ll_select_industry})
    public void selectIndustry() {
        // The popups exist only after setIndustry and setEnterprise run, so taps before then do
        // nothing.
        if (industryPopup != null) {
            industryPopup.show();
        }
    }

    @OnClick({R.id.ll_select_company})
    public void selectCompany() {
        if (enterprisePopup != null) {
            enterprisePopup.show();
        }
    }

    @OnClick({R.id.iv_add_subscription})
    public void addSubscription() {
        // The dialog is built once and reused; the confirm handler reads the filter fields at tap
        // time, so later filter changes are saved too.
        if (subscriptionDialog == null) {
            subscriptionDialog = AddSubscriptionGroupDialogBuilder.getInstance(this)
                    .isCancelable(true)
                    .withEffect(Effectstype.SlideBottom);
            // The dialog shows the current labels, and the placeholder becomes an empty word.
            subscriptionDialog.getTvSelectIndustry().setText(tvSelectIndustry.getText().toString().trim());
            subscriptionDialog.getTvSelectCompany().setText(tvSelectCompany.getText().toString().trim());
            if ("请输入搜索关键字".equals(tvSearch.getText().toString().trim())) {
                subscriptionDialog.getTvInputWord().setText("");
            } else {
                subscriptionDialog.getTvInputWord().setText(tvSearch.getText().toString().trim());
            }
            subscriptionDialog.getBtConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds one prefixed token per active filter, in the form parseScreeningRecord
                    // reads back; word "road", industry "3" and group 12 give search:road,
                    // category:3 and groupId:12.
                    List<String> list = new ArrayList<>();
                    if (!StringUtils.isEmpty(searchWord)) {
                        list.add("search:" + searchWord);
                    }
                    if (!StringUtils.isEmpty(selectedIndustry)) {
                        list.add("category:" + selectedIndustry);
                    }
                    if (groupId != 0) {
                        list.add("groupId:" + groupId);
                    }
                    // With no active filter nothing is sent and the user is asked to choose one.
                    if (list.size() > 0) {
                        mPresenter.addSubscriptionGroup(userId, StringUtils.listToString(list, "#$"));
                    } else {
                        ToastUtils.showToast("请选择筛选条件后保存.", Toast.LENGTH_LONG);
                    }
                }
            });
            subscriptionDialog.show();
        } else {
            // On reuse only the shown texts are refreshed before the dialog shows again.
            subscriptionDialog.getTvSelectIndustry().setText(tvSelectIndustry.getText().toString().trim());
            subscriptionDialog.getTvSelectCompany().setText(tvSelectCompany.getText().toString().trim());
            if ("请输入搜索关键字".equals(tvSearch.getText().toString().trim())) {
                subscriptionDialog.getTvInputWord().setText("");
            } else {
                subscriptionDialog.getTvInputWord().setText(tvSearch.getText().toString().trim());
            }
            subscriptionDialog.show();
        }
    }

    private void parseScreeningRecord() {
        if (!StringUtils.isEmpty(screeningRecord)) {
            // The separator is escaped because split takes a regex, where '$' is an anchor;
            // search:road#$category:3,5#$groupId:12 sets searchWord road, selectedIndustry 3,5 and
            // groupId 12.
            String[] screeningRecords = screeningRecord.split("#\\$");
            if (screeningRecords != null && screeningRecords.length > 0) {
                for (int i = 0; i < screeningRecords.length; i++) {
                    // Tokens are matched by containment, checking search, category and groupId in
                    // that order; a token with none of these prefixes is skipped.
                    if (screeningRecords[i].contains("search:")) {
                        searchWord = screeningRecords[i].replace("search:", "");
                    } else if (screeningRecords[i].contains("category:")) {
                        selectedIndustry = screeningRecords[i].replace("category:", "");
                    } else if (screeningRecords[i].contains("groupId:")) {
                        // A groupId value that is not an integer makes Integer.valueOf throw
                        // NumberFormatException.
                        groupId = Integer.valueOf(screeningRecords[i].replace("groupId:", ""));
                    }
                }
            }
        }
    }

    /**
     * Each element is looked up as an Integer key; a part that is not numeric throws
     * NumberFormatException, and a key missing from the map is appended as the text null.
     */
    public String arrayToString(String[] a, String separator, Map<Integer, String> map) {
        StringBuilder result = new StringBuilder();
        if (a != null && a.length > 0) {
            for (int i = 0; i < a.length; i++) {
                // The separator follows every element except the last.
                if (i < a.length - 1) {
                    result.append(map.get(Integer.valueOf(a[i])) + separator);
                } else {
                    result.append(map.get(Integer.valueOf(a[i])));
                }
            }
        }
        return result.toString();
    }

}
