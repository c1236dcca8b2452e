/*
 * Shows a searchable, paged list of investment enterprises under a header of hot companies and
 * hot-word tags, with a presenter fetching all data. initView asks for hot companies, hot words
 * and the first content page. Each callback stores its result and calls attachHeaderWhenReady,
 * which builds and adds the header only after all three have arrived. Search, clear, tag clicks
 * and reload all request content with the current keyword and selectedHotWord, and load-more does
 * the same through loadMoreInvestmentEntral. needReload makes the next result replace the list
 * instead of being appended. The loading, empty and network-error views are toggled so that at
 * most one is visible.
 */
package com.renlelin.www.qyhmobile.ui.activity.need.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.need.tabs.InvestmentCentralAdapter;
import com.renlelin.www.qyhmobile.adapter.need.tabs.InvestmentEnterpriseHotWordsAdapter;
import com.renlelin.www.qyhmobile.adapter.need.tabs.InvestmentHotCompanyAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.need.tabs.InvestmentEnterpriseListContract;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseItemBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotWordSelectedBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.need.tabs.InvestmentEnterpriseListPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ChangeHeightTagFlowLayout;
import com.renlelin.www.qyhmobile.ui.widgets.MyFlowLayout;
import com.renlelin.www.qyhmobile.ui.widgets.MyTagAdapter;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvestmentEnterpriseListActivity
        extends BaseMVPCompatActivity<InvestmentEnterpriseListContract.InvestmentEnterpriseListPresenter>
        implements InvestmentEnterpriseListContract.IInvestmentEnterpriseListView, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    @BindView(R.id.rv_central)
    RecyclerView rvCentral;

    private InvestmentEnterpriseHotWordsAdapter hotWordsAdapter;//热词列表适配器
    private InvestmentHotCompanyAdapter hotCompanyAdapter;//热门投資公司adapter
    private InvestmentCentralAdapter centralAdapter;//投資渠道管道列表
    private InvestmentHotCompanyBean hotCompanyBean;//热门投资相关Bean

    /**
     * When true, the next updateContentList replaces the adapter data instead of appending to it,
     * and clears this flag.
     */
    private boolean needReload = false;

    /**
     * Trimmed search text, sent with every content and load-more request; "" means no keyword.
     */
    private String keyword = "";

    private View headerView;
    // the header is built and added once, when the first content, hot companies and hot words are all in
    private boolean headerPending=true;
    /**
     * Set by the first content result; it is one of the four conditions in attachHeaderWhenReady.
     */
    private boolean contentShown=false;

    /**
     * Tag clicks change the selected flags on these items, and the tag views read those flags to
     * pick their colours.
     */
    private List<InvestmentHotWordSelectedBean> hotWords;

    /**
     * Null until a tag is clicked; after that it holds "" when no tag is selected, or the word of
     * the selected tag.
     */
    private String selectedHotWord;

    /**
     * Bound to both the network-error and empty views. It does not fetch hot words again and does
     * not set needReload, so the result is either placed in an empty list or appended.
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reload() {
        showLoading();
        mPresenter.loadHotCompany();
        mPresenter.loadInvestmentEntral(keyword,selectedHotWord);
    }

    /**
     * 清除搜索内容
     */
    @OnClick(R.id.iv_clear_search)
    public void clearSearch(){
        // needReload is set so that the unfiltered result replaces the current list rather than
        // being added to it.
        ivClearSearch.setVisibility(View.GONE);
        keyword="";
        etSearch.setText(keyword);
        needReload=true;
        showLoading();
        mPresenter.loadInvestmentEntral(keyword,selectedHotWord);
    }

    @Override
    protected void initData() {
        super.initData();
    }




    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this,true);
        initToolbar(toolbar,"",true);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // centralAdapter is assigned by initCentralAdapter later in initView; until
                    // then a search action is consumed and does nothing.
                    if(centralAdapter==null) return true;
                    needReload = true;
                    showLoading();
                    // The text is trimmed before use, so "  abc " is sent as "abc", and a blank
                    // field sends "".
                    keyword = etSearch.getText().toString().trim();
                    mPresenter.loadInvestmentEntral(keyword,selectedHotWord);
                    if(StringUtils.isEmpty(keyword)){
                        ivClearSearch.setVisibility(View.GONE);
                    }else{
                        ivClearSearch.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                // Actions other than search are not consumed, so the editor's default handling
                // runs.
                return false;
            }
        });
        initCentralAdapter();
        showLoading();
        // Hot companies and hot words are only stored as they arrive. The header that shows them
        // is built once they and the first content result are all in, whatever their order.
        mPresenter.loadHotCompany();
        mPresenter.loadHotWord();
        mPresenter.loadInvestmentEntral(keyword,selectedHotWord);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return InvestmentEnterpriseListPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment_enterprise_list;
    }

    /**
     * Initial adapter, empty but already wired with load-more and item clicks by
     * setupCentralAdapter. Later results fill this same adapter.
     */
    private void initCentralAdapter(){
        setupCentralAdapter(new ArrayList<>());
        // setupCentralAdapter has already attached the adapter; the layout manager is set here,
        // after it.
        rvCentral.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Called before each content request, so the spinner replaces any empty or error view.
     */
    public void showLoading() {
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHotCompany(InvestmentHotCompanyBean hotCompanyBean) {
        // Once the header is built, a new bean only replaces this field; the header grid is not
        // rebuilt.
        this.hotCompanyBean = hotCompanyBean;
        attachHeaderWhenReady();
    }

    @Override
    public void updateContentList(List<InvestmentEnterpriseItemBean> investmentEnterpriseItemBeans) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // There are three paths. A pending reload replaces the data, an empty list is filled with
        // the page, and otherwise the page is appended.
        if(needReload){
            needReload = false;
            centralAdapter.setNewData(investmentEnterpriseItemBeans);
        }else{
            // Worked case: needReload is false, the adapter holds 10 items and a page of 10
            // arrives, so addData leaves 20 items.
            if(centralAdapter.getData().size()==0) centralAdapter.setNewData(investmentEnterpriseItemBeans);
            else centralAdapter.addData(investmentEnterpriseItemBeans);
        }

        // The header is attached to the adapter shown in the RecyclerView.
        contentShown=true;
        attachHeaderWhenReady();

    }

    private void attachHeaderWhenReady(){
        // headerPending makes this one-shot, so later callbacks never add a second header.
        // Example: words arrive, then companies, then content; only the third call passes every
        // check.
        if(headerPending && contentShown && hotCompanyBean!=null && hotWords!=null) {
            initHeaderView();
            // The header goes onto the single adapter made by setupCentralAdapter, which later
            // results fill in place.
            centralAdapter.addHeaderView(headerView);
        }
    }

    /**
     * Builds the header once, from the hot companies and hot words already stored. If hotWords is
     * empty, no tags are shown.
     */
    private void initHeaderView(){
        // Cleared first, so this runs at most once even though three callbacks can reach it.
        headerPending=false;
        headerView = getLayoutInflater().inflate(R.layout.activity_investment_enterprise_top,null);
        ShowAlllGridView gvHotCompany = headerView.findViewById(R.id.gv_hot_central);
        TextView tvMore = headerView.findViewById(R.id.tv_more);
        ChangeHeightTagFlowLayout glHotWords =  headerView.findViewById(R.id.gl_hot_words);

        //填充热门投资公司数据
        hotCompanyAdapter = new InvestmentHotCompanyAdapter(this,hotCompanyBean.getCompanys());
        gvHotCompany.setAdapter(hotCompanyAdapter);
        gvHotCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Without the "isLogin" preference set to true, the login screen opens instead
                    // of the company details.
                    if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
                        startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    Bundle extras = new Bundle();
                    // Position i indexes the same hotCompanyBean company list that was given to
                    // the grid adapter.
                    extras.putInt("companyId", hotCompanyBean.getCompanys().get(i).getId());
                    startNewActivity(InvestmentEnterpriseDetailsActivity.class, extras);
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between a collapsed height of 82dp and the full height set by the
                // layout listener below, and swaps the label to match.
                if(glHotWords.isOpen()){
                    tvMore.setText("展开");
                    glHotWords.changeHeight(DisplayUtils.dp2px(82));
                }
                else{
                    tvMore.setText("收起");
                    glHotWords.changeHeight(glHotWords.getMaxHeight());
                }
            }
        });
        // With a null or empty list, no tag adapter, click handler or height listener is
        // installed.
        if(hotWords!=null&&hotWords.size()>0) {
            MyTagAdapter adapter = new MyTagAdapter<InvestmentHotWordSelectedBean>(hotWords) {
                @Override
                public View getView(MyFlowLayout parent, int position, InvestmentHotWordSelectedBean cornerTagBean) {

                    TextView tv = (TextView) LayoutInflater.from(InvestmentEnterpriseListActivity.this).inflate(R.layout.tv_watchful, null, false);
                    // A selected tag is drawn white on red and an unselected one red on white,
                    // matching the flags that the click handler sets.
                    if (hotWords.get(position).getSelected()) {
                        tv.setBackgroundResource(R.drawable.qyhredbg_c_noborder);
                        tv.setTextColor(ResourcesUtils.getColor(R.color.white));
                    } else {
                        tv.setBackgroundResource(R.drawable.whitebg_c_border_qyhred);
                        tv.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));
                    }
                    tv.setText(cornerTagBean.getHotWord());
                    return tv;
                }
            };
            glHotWords.setAdapter(adapter);
            // Single-select toggle. With tags A and B, A selected, clicking B clears every flag,
            // selects B and sets selectedHotWord to "B". Clicking B again deselects it and leaves
            // "". needReload is set so the filtered page replaces the list.
            glHotWords.setOnTagClickListener((view, position, parent) -> {
                needReload=true;
                selectedHotWord="";
                if (hotWords.get(position).getSelected()) {
                    hotWords.get(position).setSelected(false);
                }
                else {
                    for(int i=0;i<hotWords.size();i++){
                        hotWords.get(i).setSelected(false);
                    }
                    hotWords.get(position).setSelected(true);
                    selectedHotWord = hotWords.get(position).getHotWord();
                }
                adapter.notifyDataChanged();
                mPresenter.loadInvestmentEntral(keyword,selectedHotWord);
                // Returns false after handling the click itself.
                return false;
            });

            glHotWords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the maximum height is computed only
                    // once, from the first layout.
                    glHotWords.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Allows 38dp per tag line plus 20dp. For example, 3 lines give 134dp, which
                    // dp2px converts to pixels.
                    glHotWords.setMaxHeight(DisplayUtils.dp2px(glHotWords.getLineNum() * 38 + 20));
                }

            });

        }

    }

    @Override
    public void showHotWords(List<InvestmentHotWordSelectedBean> hotWords) {
        // Stores the list and tries to attach the header; on its own it does not redraw the tags.
        this.hotWords = hotWords;
        attachHeaderWhenReady();
    }

    /**
     * Creates the adapter with load-more and item-click handling, seeded with the given items.
     */
    private void setupCentralAdapter(List<InvestmentEnterpriseItemBean> investmentEnterpriseItemBeans) {
        centralAdapter = new InvestmentCentralAdapter(R.layout.adapter_central,investmentEnterpriseItemBeans);
        // This activity is the load-more listener for rvCentral, so scrolling to the end calls
        // onLoadMoreRequested.
        centralAdapter.setOnLoadMoreListener(this,rvCentral);
        centralAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the position and the item at that position to the presenter; the third
                // argument is always null here.
                mPresenter.onItemClick(position,(InvestmentEnterpriseItemBean)adapter.getItem(position),null);
            }
        });
        rvCentral.setAdapter(centralAdapter);
    }

    @Override
    public void showNetworkError() {
        vEmpty.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the current load-more attempt as failed on the adapter.
        centralAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Tells the adapter that no further pages exist, so load-more stops being requested.
        centralAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Resets the adapter's load-more state first, then asks for the next page with the same
        // keyword and hot word. With needReload false, the page arriving in updateContentList is
        // appended.
        centralAdapter.loadMoreComplete();
        mPresenter.loadMoreInvestmentEntral(keyword,selectedHotWord);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
