/*
 * Shows a search screen that loads the user's saved search history and a grid of hot words from
 * the presenter, then opens StateOwnedBrowserSearchActivity with the chosen term and the chosen
 * search type. initData reads the spinner index from the intent and the user id from SpUtils, and
 * initView uses both to set up the type spinner and send the two presenter requests behind a
 * loading view. The presenter answers through setHistorySearch and setStateOwnedHotWords.
 * searchHistory is the same list the history adapter shows, so each local add or delete is
 * followed by notifyDataSetChanged and a new maximum list height. Deleting takes two steps: the
 * adapter calls deleteSearchHistory(label, position), and the server's answer later arrives in
 * deleteSearchHistory(ResultCodeBean).
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.BrowserSearchAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserHotWordsAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.BrowserSearchContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsItemBean;
import com.renlelin.www.qyhmobile.listener.IDeleteSearchHistoryListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.BrowserSearchPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.OpenCLoseListView;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * Serves as the view for BrowserSearchContract and also as the listener that the history adapter
 * calls when a row's delete control is tapped.
 */
public class BrowserSearchActivity extends BaseMVPCompatActivity<BrowserSearchContract.BrowserSearchPresenter> implements BrowserSearchContract.IBrowserSearchView, IDeleteSearchHistoryListener {

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.gl_hot_words)
    ShowAlllGridView glHotWords;
    @BindView(R.id.ns_search_type)
    NiceSpinner nsSearchType;
    @BindView(R.id.lv_search_history)
    OpenCLoseListView lvSearchHistory;
    @BindView(R.id.tv_select_more_search_history)
    TextView tvSelectMoreSearchHistory;
    /**
     * Read from SpUtils with a default of 0, and sent with every history load and every delete
     * request.
     */
    private int userId;
    /**
     * Index into searchTypes, so it is 0 or 1. It starts from the intent extra, the spinner
     * listener keeps it current, and every search passes it on.
     */
    private int spinnerIndex = 0;
    /**
     * Stays null until setHistorySearch runs. It is the same list object the adapter and the row
     * click listener use, so changes here show up in both; new terms go in at index 0.
     */
    private List<String> searchHistory;
    private BrowserSearchAdapter historyAdapter;
    private StateOwnedBrowserHotWordsAdapter stateOwnedHotWordsAdapter;
    /**
     * Captured once in initView and reused, so a height change only needs its height field
     * rewritten and set back on the list.
     */
    private ViewGroup.LayoutParams historyLayoutParams;

    /**
     * Saved when a delete request goes out and read when the server answer arrives, because that
     * answer carries no position.
     */
    private int deletePosition;

    private List<String> searchTypes;

    @OnClick(R.id.tv_select_more_search_history)
    public void selectMoreSearchHistory() {
        // Toggles between a collapsed height of 130dp and the maximum height that the history code
        // sets to entries*40+10 dp. For example, 6 entries expand to 250dp. The label is set to
        // the action the next tap will perform.
        if (lvSearchHistory.isOpen()) {
            tvSelectMoreSearchHistory.setText("全部搜索记录");
            //点击收起，调用收拢功能
            lvSearchHistory.changeHeight(DisplayUtils.dp2px(130f));
        } else {
            tvSelectMoreSearchHistory.setText("收起");
            //点击展开，调用展开功能
            lvSearchHistory.changeHeight(lvSearchHistory.getMaxHeight());
        }
    }

    @OnClick(R.id.v_network_error)
    public void reload() {
        // Retries both first-load requests after the network error view is tapped; showLoading
        // hides the error view again.
        showLoading();
        presenter.getHistorySearch(userId);
        presenter.getStateOwnedBrowserHotWordsAndHotClass();
    }

    @OnClick(R.id.tv_cancel)
    public void cancelPager() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras the search type stays at index 0.
            spinnerIndex = extras.getInt("spinnerIndex", 0);
        }
        userId = SpUtils.getInt("userId", 0);
        // The order of this list sets what each spinner index means. The order is also what
        // StateOwnedBrowserSearchActivity receives as spinnerIndex.
        searchTypes = new ArrayList<>();
        searchTypes.add("按条目");
        searchTypes.add("按文章");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Depends on initData having run first: searchTypes and spinnerIndex must be set before
        // the spinner uses them. The layout params are captured before any height change.
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        historyLayoutParams = lvSearchHistory.getLayoutParams();
        nsSearchType.attachDataSource(searchTypes);
        nsSearchType.setBackgroundResource(R.drawable.qyhredbg_right_noborder);
        nsSearchType.setTextSize(13f);
        nsSearchType.setSelectedIndex(spinnerIndex);
        nsSearchType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the keyboard's search action. Blank or whitespace-only input
                // returns false, so the event is not consumed and no search starts. Otherwise the
                // trimmed term is saved to history, the results screen opens, the keyboard hides,
                // and true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                        return false;
                    }
                    addToSearchHistory();
                    Bundle bundle = new Bundle();
                    bundle.putString("clauseLabelName", etSearch.getText().toString().trim());
                    bundle.putInt("spinnerIndex", spinnerIndex);
                    startNewActivity(StateOwnedBrowserSearchActivity.class, bundle);
                    hideKeybord();
                    return true;
                }
                return false;
            }
        });
        // First load: the loading view stays up until one of the two responses calls hideLoading.
        showLoading();
        presenter.getHistorySearch(userId);
        presenter.getStateOwnedBrowserHotWordsAndHotClass();
    }

    /**
     * 把输入添加到搜索历史
     */
    private void addToSearchHistory() {
        // Reads the trimmed text of etSearch, so callers must fill the field first. It does
        // nothing while history is still null or when the term is already present, so duplicates
        // never get in. Example: adding a 4th entry to 3 shows the more link and sets the max
        // height to 4*40+10 = 170dp. The visible height is rewritten only when the list is
        // expanded.
        if (searchHistory != null && !searchHistory.contains(etSearch.getText().toString().trim())) {
            searchHistory.add(0, etSearch.getText().toString().trim());
            lvSearchHistory.setVisibility(View.VISIBLE);
            if (searchHistory.size() > 3) {
                tvSelectMoreSearchHistory.setVisibility(View.VISIBLE);
            }

            historyAdapter.notifyDataSetChanged();
            lvSearchHistory.setMaxHeight(DisplayUtils.dp2px(searchHistory.size() * 40f + 10f));
            if (lvSearchHistory.isOpen()) {
                historyLayoutParams.height = DisplayUtils.dp2px(searchHistory.size() * 40f + 10f);
                lvSearchHistory.setLayoutParams(historyLayoutParams);
            }
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return BrowserSearchPresenter.newInstance();
    }

    @Override
    public void setStateOwnedHotWords(final List<StateOwnedBrowserHotWordsItemBean> hotWords) {
        // A null or empty list leaves the grid without an adapter. Tapping a hot word writes it
        // into the field with the cursor at the end, records it in history, and opens the search.
        hideLoading();
        if (hotWords != null && hotWords.size() > 0) {
            stateOwnedHotWordsAdapter = new StateOwnedBrowserHotWordsAdapter(this, hotWords);
            glHotWords.setAdapter(stateOwnedHotWordsAdapter);
            glHotWords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The field has to be set before addToSearchHistory runs, because that method
                    // reads the term from etSearch and not from the hot word.
                    etSearch.setText(hotWords.get(position).getLabelName());
                    etSearch.setSelection(hotWords.get(position).getLabelName().length());
                    addToSearchHistory();
                    Bundle bundle = new Bundle();
                    bundle.putString("clauseLabelName", hotWords.get(position).getLabelName());
                    bundle.putInt("spinnerIndex", spinnerIndex);
                    startNewActivity(StateOwnedBrowserSearchActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public void setHistorySearch(final List<String> history) {
        // Each of the two first-load responses hides the loading view, so it disappears as soon as
        // either one arrives.
        hideLoading();
        searchHistory = history;
        if (searchHistory != null && searchHistory.size() > 0) {
            //赋值并判断是否有“展开”标签
            if (searchHistory.size() <= 3) {
                tvSelectMoreSearchHistory.setVisibility(View.GONE);
            } else {
                tvSelectMoreSearchHistory.setVisibility(View.VISIBLE);
            }

        } else {
            tvSelectMoreSearchHistory.setVisibility(View.GONE);
            lvSearchHistory.setVisibility(View.GONE);
            // An empty list still falls through so an adapter is built and later adds can appear.
            // A null list returns with no adapter, and addToSearchHistory then ignores input.
            if (searchHistory == null) {
                return;
            }
        }
        // Example: 2 entries give a maximum of 2*40+10 = 90dp.
        lvSearchHistory.setMaxHeight(DisplayUtils.dp2px(searchHistory.size() * 40f + 10f));
        historyAdapter = new BrowserSearchAdapter(this, searchHistory, this);
        lvSearchHistory.setAdapter(historyAdapter);
        lvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Blank entries are ignored. Unlike hot words, a history tap does not call
                // addToSearchHistory, because the term is already listed.
                if (StringUtils.isEmpty(history.get(position))) {
                    return;
                }
                etSearch.setText(history.get(position));
                etSearch.setSelection(history.get(position).length());
                Bundle bundle = new Bundle();
                bundle.putString("clauseLabelName", history.get(position));
                bundle.putInt("spinnerIndex", spinnerIndex);
                startNewActivity(StateOwnedBrowserSearchActivity.class, bundle);
            }
        });
    }

    @Override
    public void deleteSearchHistory(ResultCodeBean bean) {
        // Only the code "2" removes the row at deletePosition. Any other code shows a toast and
        // leaves the list unchanged.
        if ("2".equals(bean.getCode())) {
            //如果成功，删除对应位置的条目
            searchHistory.remove(deletePosition);
            // With no entries left, the list and the link are hidden. With 1 to 3 left, only the
            // link is hidden.
            if (searchHistory.size() == 0) {
                tvSelectMoreSearchHistory.setVisibility(View.GONE);
                lvSearchHistory.setVisibility(View.GONE);
            } else {
                if (searchHistory.size() <= 3) {
                    tvSelectMoreSearchHistory.setVisibility(View.GONE);
                }
            }
            historyAdapter.notifyDataSetChanged();
            // Recomputes the max height from the new size, for example 170dp to 130dp going from 4
            // entries to 3. The visible height changes only when the list is expanded.
            lvSearchHistory.setMaxHeight(DisplayUtils.dp2px(searchHistory.size() * 40f + 10f));
            if (lvSearchHistory.isOpen()) {
                historyLayoutParams.height = DisplayUtils.dp2px(searchHistory.size() * 40f + 10f);
                lvSearchHistory.setLayoutParams(historyLayoutParams);
            }
        } else {
            ToastUtils.showToast("删除失败,请稍后重试...");
        }
    }

    @Override
    public void showNetworkError() {
        // Tapping the error view calls reload, which starts both requests again.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser_search;
    }

    @Override
    public void deleteSearchHistory(String label, int deletePosition) {
        this.deletePosition = deletePosition;
        presenter.deleteHistorySearch(userId, label);
    }
}
