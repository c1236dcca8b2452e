/*
 * Shows the tender list for one saved subscription, with pull-to-refresh, paged loading and
 * separate views for loading, network error and empty. Loading is a chain: initView calls
 * loadSubscriptionInfo(pushId), loadSubscriptionInfoEnd stores the screening record and requests
 * the lookup, setIndustry builds the name maps, fills the labels and requests the list, and
 * showTenderingList shows it. The refreshing flag decides whether a result replaces the rows or is
 * appended. EventBus events, registered in initData and dropped in onDestroy, reload for another
 * subscription or a new keyword; the search label opens TenderNoticeSearchActivity with fromPage
 * "subscriptionManager".
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;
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
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderNoticeSubscriptionListContract;
import com.renlelin.www.qyhmobile.entity.FlashSubscriptionEB;
import com.renlelin.www.qyhmobile.entity.SubscriptionManagerSearchEb;
import com.renlelin.www.qyhmobile.entity.TenderNoticeFlashEB;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.TenderNoticeSubscriptionListPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @招标公告
 *
 */
public class TenderNoticeSubscriptionListActivity extends BaseMVPCompatActivity<TenderNoticeSubscriptionListContract.TenderNoticeSubscriptionListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        TenderNoticeSubscriptionListContract.ITenderNoticeSubscriptionListView,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.rv_tendering_list)
    RecyclerView rvTenderingList;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    /**
     * True while the next result should replace the rows; set by pull, events and keyword changes,
     * cleared in showTenderingList, showNetworkError and showNoData, and it also keeps onRefresh
     * from starting a second request.
     */
    private boolean refreshing = false;

    private TenderingListAdapter listAdapter;
    //----------------传递过来的变量start-----------------------
    private String searchKeyword;
    /**
     * Raw filter string of the subscription, segments joined by "#$" with prefixes search:,
     * category: and groupId:; parsed in setIndustry and passed on when editing.
     */
    private String screeningRecord;
    /**
     * From the "pushId" extra, which is 0 when absent, and replaced by
     * SubscriptionManagerSearchEb.
     */
    private int pushId;
    private int userId;
    //------------------传递过来的变量end---------------------------
    private Map<Integer, String> industryMap;//行业
    /**
     * Config id to exchange name, used for the selected-company label.
     */
    private Map<Integer, String> companyMap;//企业

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tender_notice_subscription_list;
    }

    @Override
    protected void initData() {
        super.initData();

        // EventBus refuses a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            pushId = bundle.getInt("pushId");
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
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);/**设置手指在屏幕下拉多少距离会触发下拉刷新*/
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        initAdapter();
        // The loading view stays up until a result or an error arrives at the end of the chain.
        showLoading();
        mPresenter.loadSubscriptionInfo(pushId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reruns the whole chain for the current subscription with refreshing set, so the rows are
     * replaced, not appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unChatRoomeadMsgNum(FlashSubscriptionEB msgNum) {
        showLoading();
        refreshing = true;
        mPresenter.loadSubscriptionInfo(pushId);
    }


    //------------------从搜索界面回来的或者切换搜索条件------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unChatRoomeadMsgNum(SubscriptionManagerSearchEb msgNum) {
        // Switches to the subscription picked in the search screen; its screening record is
        // reloaded and the labels rebuilt.
        pushId = msgNum.getPushId();
        showLoading();
        refreshing = true;
        mPresenter.loadSubscriptionInfo(pushId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchList(TenderNoticeFlashEB msgNum) {
        // An empty keyword restores the placeholder text, which searchHistory and clearSearch
        // compare against.
        if (StringUtils.isEmpty(msgNum.getNoticeName())) {
            tvSearch.setText("请输入搜索关键字");
        } else {
            tvSearch.setText(msgNum.getNoticeName());
        }
        searchKeyword = msgNum.getNoticeName();
        if (!StringUtils.isEmpty(searchKeyword)) {
            ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            ivClearSearch.setVisibility(View.GONE);
        }
        refreshing = true;
        showLoading();
        // Only the list is reloaded; the subscription info and labels stay as they were.
        mPresenter.loadTenderingList(userId, pushId, searchKeyword);
    }

    private void initAdapter() {
        // Empty placeholder so the list has an adapter before data arrives; initAdapterWithData
        // later swaps in one with load-more and click handling.
        listAdapter = new TenderingListAdapter(R.layout.adapter_tendering);
        rvTenderingList.setAdapter(listAdapter);
        rvTenderingList.setLayoutManager(new LinearLayoutManager(this));
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TenderNoticeSubscriptionListPresenter.newInstance();
    }

    @Override
    public void onRefresh() {
        // Ignores a pull while a replacing load is still pending.
        if (!refreshing) {
            refreshing = true;
            mPresenter.loadTenderingList(userId, pushId, searchKeyword);
        }
    }

    @Override
    public void showTenderingList(List<TenderingItemBean> badges) {
        hideStatusViews();
        // After a pull, refreshing is true: an empty adapter is rebuilt with the data, otherwise
        // its rows are replaced; with refreshing false, as after load-more, the page is appended.
        if (refreshing) {
            refreshing = false;
            // An empty adapter is still the placeholder or was cleared by an error, so a full
            // adapter with listeners is built.
            if (listAdapter.getData().size() == 0) {
                initAdapterWithData(badges);
            } else {
                listAdapter.setNewData(badges);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (listAdapter.getData().size() == 0) {
                initAdapterWithData(badges);
            } else {
                listAdapter.addData(badges);
            }
        }
    }

    @Override
    public void loadSubscriptionInfoEnd(TenderingSubscriptionBean body) {
        // Stored before loadInduustry, because setIndustry parses it once the lookup arrives.
        screeningRecord = body.getPushPO().getScreeningRecorde();
        mPresenter.loadInduustry();
    }

    private void initAdapterWithData(List<TenderingItemBean> badges) {
        listAdapter = new TenderingListAdapter(R.layout.adapter_tendering, badges);
        listAdapter.setOnLoadMoreListener(this, rvTenderingList);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes to the presenter, with null as the third argument.
                mPresenter.onItemClick(position, (TenderingItemBean) adapter.getItem(position), null);
            }
        });
        rvTenderingList.setAdapter(listAdapter);
    }


    @Override
    public void showNetworkError() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        listAdapter.setNewData(null);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreError() {
        // Shows the adapter's load-more retry footer.
        listAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Ends paging; false keeps the end footer visible.
        listAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        // Empties the rows, so the retry's result is taken as a first load, not appended.
        listAdapter.setNewData(null);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Retries only the list with the current subscription and keyword; the rows were emptied, so
     * the result builds a fresh adapter.
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadTenderNotice() {
        showLoading();
        mPresenter.loadTenderingList(userId, pushId, searchKeyword);
    }

    @OnClick(R.id.tv_update_subscript)
    public void updateSubscript() {
        Bundle bundle = new Bundle();
        // The edit screen gets the current id and raw screening record to prefill from.
        bundle.putInt("id", pushId);
        bundle.putString("screeningRecorde", screeningRecord);
        startNewActivity(TenderingSubscriptionAddActivity.class, bundle);
    }

    @Override
    public void setIndustry(TenderingScreeningBean body) {
        industryMap = new HashMap<>();
        for (TenderingScreeningBean.TenderingBusinessTypeVOsBean bean : body.getTenderingBusinessTypeVOs()) {
            industryMap.put(bean.getIndex(), bean.getDesc());
        }
        companyMap = new HashMap<>();
        for (TenderingScreeningBean.ConfigMainPOsBean bean : body.getConfigMainPOs()) {
            companyMap.put(bean.getId(), bean.getExchangeName());
        }
        // Example: "search:road#$category:1,3#$groupId:7" gives three segments; tvSearch becomes
        // "road", ids 1 and 3 map through industryMap to "A/B" after the label prefix, and 7 maps
        // through companyMap.
        String[] segments = screeningRecord.split("#\\$");
        if (null != segments && segments.length > 0) {
            for (int i = 0; i < segments.length; i++) {
                // Prefixes are tested in the order search, category, groupId, and the first match
                // wins for a segment.
                if (segments[i].contains("search:")) {
                    String key = segments[i].replace("search:", "");
                    tvSearch.setText(key);
                }else if (segments[i].contains("category:")) {
                    String typeStr = segments[i].replace("category:", "");
                    String[] type = typeStr.split(",");
                    tvIndustry.setText("已选行业：" + arrayToString(type, "/", industryMap));
                }else if (segments[i].contains("groupId:")) {
                    String groupIdStr = segments[i].replace("groupId:", "");
                    String[] companyStr = groupIdStr.split(",");
                    tvCompany.setText("已选企业：" + arrayToString(companyStr, "/", companyMap));
                }
            }
        }
        // Uses searchKeyword, which the search: segment does not set; it only changes the label.
        mPresenter.loadTenderingList(userId, pushId, searchKeyword);
    }

    /*点击加载更多*/
    @Override
    public void onLoadMoreRequested() {
        // Results append because refreshing is false during paging.
        listAdapter.loadMoreComplete();
        mPresenter.loadTenderingListMore(userId, pushId, searchKeyword);
    }

    /**
     * Exactly one of the three status views is visible after this.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    private void hideStatusViews() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    /*数组转字符串*/
    public String arrayToString(String[] s, String splitStr, Map<Integer, String> map) {
        // Example: ["1","3"], "/", {1:"A",3:"B"} gives "A/B"; an empty array gives "", an id
        // missing from the map adds the text null, and a non-numeric id throws
        // NumberFormatException.
        StringBuilder sb = new StringBuilder();
        if (null != s && s.length > 0) {
            for (int i = 0; i < s.length; i++) {
                if (i < s.length - 1) {
                    sb.append(map.get(Integer.valueOf(s[i])) + splitStr);
                } else {
                    sb.append(map.get(Integer.valueOf(s[i])));
                }
            }
        }
        return sb.toString();
    }

    /*搜索点击*/
    @OnClick(R.id.tv_search)
    public void searchHistory() {
        Bundle bundle = new Bundle();
        // The placeholder text is sent as an empty keyword, not as a search term.
        if ("请输入搜索关键字".equals(tvSearch.getText().toString().trim())) {
            bundle.putString("searchHistory", "");
        } else {
            bundle.putString("searchHistory", tvSearch.getText().toString().trim());
        }
        // This tag makes the search screen post its result back here as an event.
        bundle.putString("fromPage", "subscriptionManager");
        startNewActivity(TenderNoticeSearchActivity.class, bundle);
    }

    /*清除搜索条件*/
    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        // Hides the clear icon, restores the placeholder, empties the keyword and reloads the list
        // with the rows replaced.
        ivClearSearch.setVisibility(View.GONE);
        if (!"请输入搜索关键字".equals(StringUtils.isEmpty(tvSearch.getText().toString()))) {
            tvSearch.setText("请输入搜索关键字");
            searchKeyword = "";
            refreshing = true;
            showLoading();
            mPresenter.loadTenderingList(userId, pushId, searchKeyword);
        }
    }
}
