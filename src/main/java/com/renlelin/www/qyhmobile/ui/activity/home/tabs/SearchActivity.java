/*
 * Search entry screen that takes a query and hands it back to whichever page opened it. initData
 * reads fromPage and fromSearchStr from the intent; initView prefills the box, picks searchType
 * and a hint from fromPage, and requests history from the server when logged in or from local
 * storage otherwise. Both history callbacks show the words as tags. Tapping a tag or pressing the
 * keyboard search action sends the text through dispatchSearch and closes the screen.
 * dispatchSearch posts a page-specific EventBus event, or opens the central results screen,
 * depending on fromPage.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.SearchContract;
import com.renlelin.www.qyhmobile.entity.DistorySearchBean;
import com.renlelin.www.qyhmobile.entity.ResultsSecondSearchEvent;
import com.renlelin.www.qyhmobile.entity.SearchCentralEvent;
import com.renlelin.www.qyhmobile.entity.SearchHomeInsertEvent;
import com.renlelin.www.qyhmobile.entity.SearchHomeWatchfulEvent;
import com.renlelin.www.qyhmobile.entity.SearchNeedInsertEvent;
import com.renlelin.www.qyhmobile.entity.SearchProjectLibInsertEvent;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.SearchPresenter;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralSearchResultActivity;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseMVPCompatActivity<SearchContract.SearchPresenter> implements SearchContract.ISearchView{
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;
    private String fromPage;
    private String fromSearchStr;
    /**
     * 1 need, 2 projectLib/home/resultSecond, 3 service, 4 watchful, 5 central; stays 0 for any
     * other page, including centralList, and is sent with the server history request.
     */
    private int searchType;
    /**
     * Replaced by each history callback; tag clicks index into it by position.
     */
    private List<String> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        fromPage = intent.getStringExtra("fromPage");
        fromSearchStr = intent.getStringExtra("fromSearchStr");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        etSearch.setText(fromSearchStr);
        // Places the cursor after the prefilled text.
        etSearch.setSelection(etSearch.length());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled and consumed; other actions return
                // false and get default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        // Maps the calling page to a history category and hint; "projectLib", "home" and
        // "resultSecond" share type 2.
        switch (fromPage) {
            case "need":
                searchType = 1;
                etSearch.setHint("搜索资金、行业");
                break;
            case "projectLib":
            case "home":
            case "resultSecond":
                searchType = 2;
                etSearch.setHint("搜索项目、行业");
                break;
            case "service":
                searchType = 3;
                etSearch.setHint("搜索服务");
                break;
            case "watchful":
                searchType = 4;
                etSearch.setHint("搜索项目、需求");
                break;
            case "central":
                searchType = 5;
                etSearch.setHint("搜索相关企业");
                break;
            default:
                break;
        }

        // History source depends on login: server history by userId and searchType, or the local
        // list when logged out.
        if (SpUtils.getBoolean(this, "isLogin", false)) {
            int userId = SpUtils.getInt("userId", 0);
            presenter.getServiceDistorySearch(userId, searchType);
        } else {
            //读取本地搜索历史
            presenter.getLocationDistorySearch();
        }
    }

    /**
     * 页面跳转
     */
    private void performSearch() {
        // Only logged-out searches are written to local history; logged-in searches are dispatched
        // without a local save.
        if (SpUtils.getBoolean(this, "isLogin", false)) {
            // The text is trimmed, so leading or trailing spaces never reach the target page.
            dispatchSearch(etSearch.getText().toString().trim());
            finish();
        } else {
            //保存至本地
            SpUtils.saveSearchHistory(etSearch.getText().toString().trim());
            dispatchSearch(etSearch.getText().toString().trim());
            finish();
        }

        // finish() only schedules the close, so hiding the keyboard afterwards still reaches the
        // view.
        AppUtils.hideSoftInput(etSearch);
    }

    /**
     * 根据不同页面，跳转
     */
    private void dispatchSearch(String searchStr) {
        // "need" and "projectLib" use postSticky, so a subscriber registered later still receives
        // the last query; the event pages use plain post and reach only current subscribers.
        switch (fromPage) {
            case "need":
                EventBus.getDefault().postSticky(new SearchNeedInsertEvent(searchStr));
                break;
            case "projectLib":
                EventBus.getDefault().postSticky(new SearchProjectLibInsertEvent(searchStr));
                break;
            case "home":
                EventBus.getDefault().post(new SearchHomeInsertEvent(searchStr));
                break;
            case "resultSecond":
                EventBus.getDefault().post(new ResultsSecondSearchEvent(searchStr));
                break;
            case "watchful":
                EventBus.getDefault().post(new SearchHomeWatchfulEvent(searchStr));
                break;
            case "central":
                // "central" opens a results screen with the query under "searchInfo" instead of
                // posting an event.
                Bundle bundle1 = new Bundle();
                bundle1.putString("searchInfo",  searchStr);
                startNewActivity(CentralSearchResultActivity.class, bundle1);
                break;
            case "centralList":
                EventBus.getDefault().post(new SearchCentralEvent(searchStr));
                break;
            case "service":

                break;

            default:
                break;
        }
    }

    @Override
    public void getServiceDistorySearchEnd(DistorySearchBean data) {
        // Stored so the tag click handler reads the same list the tags were built from.
        historyList = data.getHistorys();
        tflHistory.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tv_history, null, false);
                tv.setText(s);

                return tv;
            }
        });


        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history word is dispatched as-is and, unlike performSearch, is not saved
                // locally again.
                dispatchSearch(historyList.get(position));
                finish();
                return false;
            }
        });

    }

    @Override
    public void getLocationDistorySearchEnd(DistorySearchBean data) {
        // Same tag setup as the server callback, fed from the locally stored history.
        historyList = data.getHistorys();
        tflHistory.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tv_history, null, false);
                tv.setText(s);

                return tv;
            }
        });


        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                dispatchSearch(historyList.get(position));
                finish();
                return false;
            }
        });
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SearchPresenter.newInstance();
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        // Only empties the box; history and the calling page are untouched.
        etSearch.setText("");
    }
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }
}
