/*
 * Shows a pinyin-sorted, searchable list of rights glossary terms, with hot-word tags and an A–Z
 * side bar for jumping between sections. initView sets up the status bar, toolbar and a search
 * watcher, shows the loading overlay and asks the presenter for data. The result arrives through
 * updateContentList, showNetworkError or showNoData. updateContentList stores the bean, builds the
 * hot-word tags, turns the word explanations into SortModel rows, sorts them with PinyinComparator
 * and wires the adapter, item decorations, side bar and a second watcher. sortModels is the list
 * object handed to both the adapter and the title decoration; filterSortModels clears and refills
 * that same object, then notifies the adapter.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SortListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.RightsEncyclopediaContract;
import com.renlelin.www.qyhmobile.entity.RightsEncyclopediaBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.RightsEncyclopediaPresenter;
import com.renlelin.www.qyhmobile.ui.activity.customservice.tabs.CustomerServiceHelpActivity;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.ClearEditText;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.PinyinComparator;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.PinyinUtils;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.SortModel;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.TitleItemDecoration;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.WaveSideBar;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RightsEncyclopediaActivity extends BaseMVPCompatActivity<RightsEncyclopediaContract.RightsEncyclopediaPresenter>
        implements RightsEncyclopediaContract.IRightsEncyclopediaView{

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    /**
     * Created only in updateContentList when there are entries; the side-bar listener scrolls
     * through it.
     */
    private LinearLayoutManager layoutManager;
    private TitleItemDecoration titleDecoration;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    /**
     * Last payload from the presenter; an empty filter rebuilds the full list from it, so it must
     * be set before filtering can run.
     */
    private RightsEncyclopediaBean encyclopediaBean;
    /**
     * Null until updateContentList receives at least one word explanation; filterSortModels
     * returns early while it is null, so typing before data arrives changes nothing.
     */
    private SortListAdapter adapter;
    /**
     * Rows currently shown, in pinyin order; the same list object is passed to SortListAdapter and
     * TitleItemDecoration.
     */
    private List<SortModel> sortModels;
    private PinyinComparator comparator;

    @BindView(R.id.rfl_hot_words)
    TagFlowLayout rflHotWords;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.v_loading)
    View vLoading;

    //网络异常
    @BindView(R.id.v_network_error)
    View vNetworkError;

    //暂无数据
    @BindView(R.id.v_empty)
    View vEmpty;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rights_encyclopedia;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // Registered before any data exists; until the adapter is built both of its filter calls
        // return immediately.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Restoring the full list first makes the next call filter all terms rather than
                // the rows left by the previous query; e.g. after typing "ab" and deleting back to
                // "a", the "a" search sees every term again.
                filterSortModels("");
                filterSortModels(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The loading overlay stays until updateContentList, showNetworkError or showNoData is
        // called.
        showLoading();
        presenter.loadRightsEncyclopedia();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return RightsEncyclopediaPresenter.newInstance();
    }

    /**
     * 将词条数据封装成实体类
     */
    private List<SortModel> convertToSortModels(List<RightsEncyclopediaBean.WordExplainsBean> wordExplains) {
        // Builds one SortModel per entry, in input order, carrying the name, id and section letter
        // used for sorting and section headers.
        List<SortModel> sortList = new ArrayList<>();
        for (int i = 0; i < wordExplains.size(); i++) {
            //实体类封装
            SortModel sortModel = new SortModel();
            sortModel.setName(wordExplains.get(i).getWordName());
            sortModel.setId(wordExplains.get(i).getId());

            // The section letter is the upper-cased first character of the name's pinyin, e.g.
            // pinyin starting with "q" gives "Q"; anything that is not A–Z after that, such as a
            // digit, is grouped under "#".
            String s = PinyinUtils.getPingYin(wordExplains.get(i).getWordName()).substring(0, 1).toUpperCase();

            if (s.matches("[A-Z]")) {
                sortModel.setLetters(s.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            sortList.add(sortModel);
        }
        return sortList;
    }

    /**
     * 根据输入框输入的值来过滤数据并更新RecyclerView
     */
    private void filterSortModels(String filterStr) {
        // No adapter means no list has been shown yet, so there is nothing to filter.
        if (adapter == null) {
            return;
        }
        List<SortModel> sortModels = new ArrayList<>();

        // An empty filter rebuilds from the stored bean instead of this.sortModels, which may hold
        // only the subset from a previous query.
        if (TextUtils.isEmpty(filterStr)) {
            sortModels = convertToSortModels(encyclopediaBean.getWordExplains());
        } else {
            sortModels.clear();
            // A row matches when its name contains the text, or when its first-spell string starts
            // with the text as typed, lower-cased or upper-cased; so "qy" and "QY" both match, but
            // mixed case like "qY" matches only through the name itself.
            for (SortModel sortModel : this.sortModels) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 ||
                        PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString()) ||
                        PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString()) ||
                        PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    sortModels.add(sortModel);
                }
            }
        }
        //根据a-z进行排序
        Collections.sort(sortModels, comparator);
        // Refills the list object the adapter and decoration were built with rather than assigning
        // a new list, then notifies the adapter.
        this.sortModels.clear();
        this.sortModels.addAll(sortModels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateContentList(RightsEncyclopediaBean data) {
        // Hides all three overlays so the content underneath is visible.
        showPageData();

        encyclopediaBean = data;
        // Tags are only built when the bean carries at least one hot word; otherwise the tag
        // layout keeps whatever it had.
        if (data.getHotWords() != null && data.getHotWords().size() > 0) {
            rflHotWords.setAdapter(new TagAdapter<String>(data.getHotWords()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(RightsEncyclopediaActivity.this)
                            .inflate(R.layout.tv_watchful, null, false);
                    tv.setBackgroundResource(R.drawable.whitebg_border_redqyh);
                    tv.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));
                    tv.setText(s);
                    return tv;
                }
            });

            rflHotWords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Resets to the full list, then setText fires the watchers, which filter by
                    // the tapped word; setSelection puts the cursor after it.
                    filterSortModels("");
                    etSearch.setText(encyclopediaBean.getHotWords().get(position));
                    etSearch.setSelection(encyclopediaBean.getHotWords().get(position).length());

                    return false;
                }
            });
        }

        // The list, side bar and decorations are only set up when there is at least one entry;
        // otherwise adapter stays null and filtering is a no-op.
        if (data != null && data.getWordExplains().size() > 0) {
            comparator = new PinyinComparator();
            sortModels = convertToSortModels(encyclopediaBean.getWordExplains());

            //侧滑栏点击
            mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
                @Override
                public void onLetterChange(String letter) {
                    //根据a-z滚动到指定位置
                    int position = adapter.getPositionForSection(letter.charAt(0));
                    if (position != -1) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            });
            //根据a-z进行排序源数据
            Collections.sort(sortModels, comparator);
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            // The adapter receives the same list object that filterSortModels later clears and
            // refills.
            adapter = new SortListAdapter(this, sortModels);
            adapter.setOnItemClickListener(new SortListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action",  "rights");
                    // Reads the row from the adapter by click position, so the id and title match
                    // the currently filtered row, and passes "rights" as the action.
                    bundle.putInt("id",  ((SortModel) adapter.getItem(position)).getId());
                    bundle.putString("title", ((SortModel) adapter.getItem(position)).getName());
                    startNewActivity(CustomerServiceHelpActivity.class, bundle);
                }
            });
            mRecyclerView.setAdapter(adapter);
            titleDecoration = new TitleItemDecoration(this, sortModels);
            //如果add两个，那么按照先后顺序，依次渲染。
            mRecyclerView.addItemDecoration(titleDecoration);
            // Added after the title decoration, so dividers are drawn after the section headers.
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));


            //当输入框里面的值发生更改的时候
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    filterSortModels(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    //正在加载页面
    public void showLoading() {
        // Each of these state methods shows at most one of the loading, network-error and empty
        // overlays and hides the others.
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    //加载完成
    public void showPageData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    //网略异常
    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
    }

    //暂无数据
    @Override
    public void showNoData() {
        vEmpty.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
    }

    /**
     * Tapping the error or empty overlay repeats the first request with the loading overlay shown
     * again.
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reload() {
        showLoading();
        presenter.loadRightsEncyclopedia();
    }
}
