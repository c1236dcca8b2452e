/*
 * Screen where the user types up to five space-separated keywords, taps a history tag or taps a
 * saved subscription, and the choice is handed back to whichever screen opened it. initData reads
 * the caller's "searchHistory" and "fromPage" extras. initView asks the presenter for the search
 * history and the screening lookup. loadIndustryEnd builds the id-to-name maps and only then
 * requests the subscription list, so the list adapter is built after both maps exist. The fromPage
 * value decides, in dispatchSearchResult and in the row click handler, whether a new list screen
 * is started or an EventBus event is posted before finishing.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingListSearchAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderNoticeSearchContract;
import com.renlelin.www.qyhmobile.entity.SearchHistoryBean;
import com.renlelin.www.qyhmobile.entity.SubscriptionManagerSearchEb;
import com.renlelin.www.qyhmobile.entity.TenderNoticeFlashEB;
import com.renlelin.www.qyhmobile.entity.TenderNoticeSearchEB;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.listener.IDelAdapterItemListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.TenderNoticeSearchPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @管理搜索招标公告
 *
 */

public class TenderNoticeSearchActivity extends BaseMVPCompatActivity<TenderNoticeSearchContract.TenderNoticeSearchPresenter>
        implements TenderNoticeSearchContract.ITenderNoticeSearchView, IDelAdapterItemListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;
    @BindView(R.id.rv_tendering_list_search)
    RecyclerView rvTenderingListSearch;

    //----------------传递过来的变量start-----------------------
    private String searchText;
    /**
     * Caller tag from the "fromPage" extra; only "tendering", "subscriptionManager" and
     * "tenderNotice" lead anywhere in dispatchSearchResult and the row click handler.
     */
    private String fromPage;
    /**
     * Read from SpUtils with default 0 and sent with both the history request and the subscription
     * request.
     */
    private int userId;
    /**
     * Filled in loadIndustryEnd with config id to exchange name, then handed to the subscription
     * adapter for display.
     */
    private Map<Integer, String> exchangeNameMap;
    private Map<Integer, String> businessTypeMap;
    /**
     * Rebuilt on every showTenderingSubscriptionList call; delSubscriptionEnd removes rows from
     * whichever instance is current.
     */
    private TenderingListSearchAdapter searchAdapter;

    @Override
    protected void initData() {
        super.initData();
        userId = SpUtils.getInt("userId", 0);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Prefills the search box with the caller's keyword so it can be edited instead of
            // retyped.
            searchText = bundle.getString("searchHistory");
            etSearch.setText(searchText);
            fromPage = bundle.getString("fromPage");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; any other editor action returns
                // false and is left to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Splitting on single spaces counts keywords: "a b c d e f" gives 6 pieces and
                    // is refused with the toast, while consecutive spaces give empty pieces that
                    // count as well.
                    String[] key = etSearch.getText().toString().trim().split(" ");
                    if (key.length > 5) {
                        ToastUtils.showToast("最多输入5个关键词，用空格分隔");
                        return false;
                    } else {
                        // The trimmed text as a whole, not the split pieces, is passed on;
                        // returning true marks the action as consumed.
                        dispatchSearchResult(etSearch.getText().toString().trim());
                        return true;
                    }
                }
                return false;
            }
        });

        // The subscription list is not requested here; it waits for loadIndustryEnd so the name
        // maps are ready first.
        mPresenter.getSearchHistory(userId);
        mPresenter.loadInduustry();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TenderNoticeSearchPresenter.newInstance();
    }

    @Override
    public void setSearchHistory(SearchHistoryBean history) {
        // Each stored record string becomes one tag, inflated from R.layout.tv_history with no
        // parent.
        tflHistory.setAdapter(new TagAdapter<String>(history.getScreeningRecords()) {
            @Override
            public View getView(FlowLayout parent, int position, String teg) {
                TextView tv = (TextView) LayoutInflater.from(TenderNoticeSearchActivity.this).inflate(R.layout.tv_history, null, false);
                tv.setText(teg);
                return tv;
            }
        });
        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped tag reruns the search with that record's text, the same path as
                // pressing search in the box.
                dispatchSearchResult(history.getScreeningRecords().get(position));
                finish();
                return false;
            }
        });
    }

    @Override
    public void loadIndustryEnd(TenderingScreeningBean body) {
        // Category index to description, used by the adapter to show subscription categories by
        // name.
        businessTypeMap = new HashMap<>();
        for (TenderingScreeningBean.TenderingBusinessTypeVOsBean bean : body.getTenderingBusinessTypeVOs()) {
            businessTypeMap.put(bean.getIndex(), bean.getDesc());
        }
        exchangeNameMap = new HashMap<>();
        for (TenderingScreeningBean.ConfigMainPOsBean bean : body.getConfigMainPOs()) {
            exchangeNameMap.put(bean.getId(), bean.getExchangeName());
        }
        // Chained here so the subscription request starts only once both maps are built.
        mPresenter.loadTenderingSubscriptionManager(userId);
    }

    @Override
    public void delSubscriptionEnd(int position) {
        // Called after the presenter deletes a subscription; the position is the one
        // delAdapterItem passed along.
        searchAdapter.remove(position);
    }

    @Override
    public void showTenderingSubscriptionList(TenderingSubscriptionManagerBean body) {
        // The activity is passed as IDelAdapterItemListener, so row deletions come back through
        // delAdapterItem.
        searchAdapter = new TenderingListSearchAdapter(R.layout.adapter_tendering_list_search, body.getPushPOs(), businessTypeMap, exchangeNameMap, this);
        rvTenderingListSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
             // "tendering" opens TenderNoticeListActivity with the row's screening record,
             // "subscriptionManager" posts the row id, "tenderNotice" posts the screening record;
             // any other value leaves the screen open.
             switch (fromPage) {
                 case "tendering":
                     Bundle bundle = new Bundle();
                     bundle.putString("screeningRecorde", body.getPushPOs().get(position).getScreeningRecorde());
                     startNewActivity(TenderNoticeListActivity.class, bundle);
                     finish();
                     break;
                case "subscriptionManager":
                    EventBus.getDefault().post(new SubscriptionManagerSearchEb(body.getPushPOs().get(position).getId()));//作为参数传递过去
                    finish();
                   break;
                 case "tenderNotice":
                     EventBus.getDefault().post(new TenderNoticeSearchEB(body.getPushPOs().get(position).getScreeningRecorde()));//作为参数传递过去
                     finish();
                    break;
             }
            }
        });
        rvTenderingListSearch.setLayoutManager(new LinearLayoutManager(this));
    }

    /*
     * 删除某一条历史记录
     * */
    @Override
    public void delAdapterItem(int position, int id) {
        // The position travels with the request so delSubscriptionEnd can remove the same row
        // afterwards.
        mPresenter.delSubscription(position, id);
    }

    private void dispatchSearchResult(String str) {
        // "subscriptionManager" and "tenderNotice" both post a TenderNoticeFlashEB with the text,
        // which a listening screen's searchList picks up; "tendering" starts a list screen with
        // "searchInfo"; any other value neither navigates nor finishes.
        switch (fromPage) {
            case "tendering":
                Bundle bundle = new Bundle();
                bundle.putString("searchInfo", str);
                startNewActivity(TenderNoticeListActivity.class, bundle);
                finish();
                break;
            case "subscriptionManager":
            case "tenderNotice":
                   EventBus.getDefault().post(new TenderNoticeFlashEB(str));//作为参数传递过去
                   finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tender_notice_search;
    }
}
