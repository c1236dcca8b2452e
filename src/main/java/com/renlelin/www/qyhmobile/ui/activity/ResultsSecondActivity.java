/*
 * Shows one paged, searchable project list for a company, chosen by the integer "type" extra read
 * in initData. initView installs an empty placeholder adapter and calls loadData, which picks the
 * presenter request for the current listType. The presenter answers through the view callbacks,
 * which switch the loading, empty and error overlays and then build a wired adapter, replace its
 * data or append a page. The shared refreshing flag decides between replacing and appending.
 * Deal-list items can also unlock a hidden price: consumeGold, consumeResultEnd and goldChangeEnd
 * run in that order and share the fields consumeGold sets.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.EnterpriseDealProjectAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.EnterpriseProjectAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.HangOutProjectAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.ResultsSecondContract;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectItemBean;
import com.renlelin.www.qyhmobile.entity.HangOutProjectItemBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.ResultsSecondPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe: 业绩对应的子列表
 */
public class ResultsSecondActivity extends BaseMVPCompatActivity<ResultsSecondContract.ResultsSecondPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, EnterpriseDealProjectAdapter.ConsumeQYGoldListaner, ResultsSecondContract.IResultsSecondView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_projectlib_list)
    RecyclerView rvProjectLibList;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    /**
     * Request parameters read from the intent extras in initData. Each stays 0 unless its listType
     * branch reads it, and Bundle.getInt also returns 0 for a missing key.
     */
    private int companyId = 0;
    private int oneCompanyId = 0;
    private int labelId = 0;
    private int year = 0;
    private int month = 0;
    /**
     * Selects the title, the request method and the adapter kind. 2, 3 and 4 use the deal adapter,
     * -1 uses the deal adapter with the hide-price layout, 5 uses the hang-out adapter, and every
     * other value uses the enterprise adapter. setupAdapter, showLoadMoreError, showNoMoreData and
     * onLoadMoreRequested must keep this same grouping, because each touches only the adapter
     * built for the type.
     */
    private int listType;
    /**
     * Only one of these three adapter fields is created for a given listType; the other two stay
     * null.
     */
    private EnterpriseProjectAdapter enterpriseAdapter;
    private EnterpriseDealProjectAdapter dealAdapter;
    private HangOutProjectAdapter hangOutAdapter;
    /**
     * True while a search, a cleared search or a pull-to-refresh waits for its answer. The update
     * methods read it to replace the list instead of appending, and the update methods, showNoData
     * and showNetworkError all reset it.
     */
    private boolean refreshing = false;
    /**
     * Stays 0 when the stored login flag is false; it is sent with both gold requests.
     */
    private int userId;
    /**
     * Sent with every first-page and load-more request, so pages fetched by scrolling keep the
     * last submitted keyword.
     */
    private String searchKeyword = "";
    /**
     * Built on the first code "1" answer in consumeResultEnd and reused by every later one.
     */
    private QYGoldConsumeDialogBuilder consumeDialog;
    /**
     * Index into dealAdapter's data of the item whose price is being unlocked. consumeGold sets
     * it, and consumeResultEnd and goldChangeEnd read it.
     */
    private int position;
    private Effectstype dialogEffect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_results_second;
    }

    @Override
    protected void initData() {
        super.initData();
        // The user id is read only when the stored login flag is true.
        if (SpUtils.getBoolean(mContext, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
        dialogEffect = Effectstype.SlideBottom;
        // getExtras() is dereferenced directly, so the activity must be started with extras.
        Bundle extras = getIntent().getExtras();
        companyId = extras.getInt("companyId");
        listType = extras.getInt("type");
        // Types 2, 3, 4 and 5 also read their own filter extras. -1, 0 and 1 need only companyId,
        // and any other value gets the generic title.
        switch (listType) {
            case 0:
                tvTitle.setText("当前项目");
                break;
            case 1:
                tvTitle.setText("历史项目");
                break;
            case 2:
                year = extras.getInt("year");
                month = extras.getInt("month");
                tvTitle.setText("挂牌项目");
                break;
            case 3:
                labelId = extras.getInt("labelId");
                tvTitle.setText("成交项目");
                break;
            case 4:
                // Defaults to 0. getCompanyId returns this value instead of companyId for type 4.
                oneCompanyId = extras.getInt("oneCompanyId", 0);
                tvTitle.setText(extras.getString("companyName"));
                break;
            case 5:
                labelId = extras.getInt("labelId");
                tvTitle.setText("挂牌项目");
                break;
            case -1:
                tvTitle.setText("成交动态");
                break;
            default:
                tvTitle.setText("全部项目");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    public void BackClick() {
        finish();
    }

    /**
     * 刷新
     */
    @OnClick({R.id.v_network_error, R.id.v_empty})
    public void reloadProject() {
        // refreshing is already false here because showNetworkError and showNoData clear it. The
        // answer therefore takes the non-refresh branch: it builds a wired adapter when the
        // current one is empty and appends otherwise.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        loadData();
    }

    /**
     * 清空输入框
     */
    @OnClick(R.id.iv_clear_search)
    public void clearSearch() {
        // The icon is hidden even when the box is already empty; a reload happens only when there
        // was text to clear.
        ivClearSearch.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(etSearch.getText().toString())) {
            etSearch.setText("");
            searchKeyword = "";
            // Set so the answer replaces the list through setNewData instead of appending to it.
            refreshing = true;
            showLoading();
            loadData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setSwipeBackEnable(true);

        mSwipeLayout.setOnRefreshListener(this);
        //设置刷新时动画的颜色，可以设置4个
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action runs a search and is consumed. Returning false
                // for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchExec();
                    return true;
                }
                return false;
            }
        });

        // This first adapter has no load-more or item-click listeners. The first response that
        // finds it empty replaces it with a fully wired adapter (see the update* methods).
        setupAdapter();
        vLoading.setVisibility(View.VISIBLE);
        loadData();
    }

    /**
     * Routes the first-page request by listType. -1, 0, 1 and any unknown value all go to
     * loadProjectData, which also receives listType. Every call carries the current searchKeyword.
     */
    private void loadData() {
        if (listType == 2) {
            mPresenter.loadChartProjectData(companyId, year, month, searchKeyword);
        } else if (listType == 3) {
            mPresenter.loadChartCircleProjectData(companyId, labelId, searchKeyword);
        } else if (listType == 4) {
            mPresenter.loadOrganizationProjectData(companyId, searchKeyword);
        } else if (listType == 5) {
            mPresenter.loadHangOutProjectData(companyId, labelId, searchKeyword);
        } else {
            mPresenter.loadProjectData(companyId, searchKeyword, listType);
        }

    }

    @Override
    public void showNetworkError() {
        // Clears refreshing and stops the spinner so that a later pull or reload starts over. The
        // rows already shown are left untouched.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateContentList(EnterpriseProjectBean enterpriseProjectBean) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing) {
            refreshing = false;
            if (enterpriseAdapter.getData().size() == 0) {
                initEnterpriseAdapter(enterpriseProjectBean.getCompanyProject().getData());
            } else {
                enterpriseAdapter.setNewData(enterpriseProjectBean.getCompanyProject().getData());
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            //初始加载
            if (enterpriseAdapter.getData().size() == 0) {
                initEnterpriseAdapter(enterpriseProjectBean.getCompanyProject().getData());
            } else { //加载更多
                enterpriseAdapter.addData(enterpriseProjectBean.getCompanyProject().getData());
            }
        }
    }

    @Override
    public void updateContentListDeal(List<EnterpriseProjectItemBean> itemBeans) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing) {
            refreshing = false;
            if (dealAdapter.getData().size() == 0) {
                initDealAdapter(itemBeans);
            } else {
                dealAdapter.setNewData(itemBeans);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            //初始加载
            if (dealAdapter.getData().size() == 0) {
                initDealAdapter(itemBeans);
            } else { //加载更多
                dealAdapter.addData(itemBeans);
            }
        }
    }

    @Override
    public void updateContentHangOutList(List<HangOutProjectItemBean> itemBeans) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        if (refreshing) {
            refreshing = false;
            if (hangOutAdapter.getData().size() == 0) {
                initHangOutAdapter(itemBeans);
            } else {
                hangOutAdapter.setNewData(itemBeans);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            //初始加载
            if (hangOutAdapter.getData().size() == 0) {
                initHangOutAdapter(itemBeans);
            } else { //加载更多
                hangOutAdapter.addData(itemBeans);
            }
        }
    }

    /**
     * The placeholder adapters hold no data, so getData().size() is 0 on the first answer and the
     * update methods replace them. The layout manager is attached once here and survives the later
     * setAdapter calls.
     */
    private void setupAdapter() {
        if (listType == 2 || listType == 3 || listType == 4) {
            dealAdapter = new EnterpriseDealProjectAdapter(R.layout.adapter_central_product);
            rvProjectLibList.setAdapter(dealAdapter);
        } else if (listType == -1) {
            dealAdapter = new EnterpriseDealProjectAdapter(R.layout.adapter_central_hide_price_product);
            rvProjectLibList.setAdapter(dealAdapter);
        } else if (listType == 5) {
            hangOutAdapter = new HangOutProjectAdapter(R.layout.adapter_central_product);
            rvProjectLibList.setAdapter(hangOutAdapter);
        } else {
            enterpriseAdapter = new EnterpriseProjectAdapter(R.layout.adapter_central_product);
            rvProjectLibList.setAdapter(enterpriseAdapter);
        }
        rvProjectLibList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Wraps the returned list in a new adapter, registers this activity for load-more on
     * rvProjectLibList and forwards item clicks to the presenter. setAdapter then swaps out the
     * placeholder.
     */
    private void initHangOutAdapter(List<HangOutProjectItemBean> itemBeans) {
        hangOutAdapter = new HangOutProjectAdapter(R.layout.adapter_central_product, itemBeans);
        hangOutAdapter.setOnLoadMoreListener(this, rvProjectLibList);
        hangOutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HangOutProjectItemBean dataBean = (HangOutProjectItemBean) adapter.getItem(position);
                mPresenter.onItemClickHangOut(position, dataBean, null);
            }
        });
        rvProjectLibList.setAdapter(hangOutAdapter);
    }

    /**
     * Same wiring as initHangOutAdapter for the enterprise item type. The click handler casts
     * getItem to DataBean, matching the items this adapter receives.
     */
    private void initEnterpriseAdapter(List<EnterpriseProjectBean.CompanyProjectBean.DataBean> dataBeans) {
        enterpriseAdapter = new EnterpriseProjectAdapter(R.layout.adapter_central_product, dataBeans);
        enterpriseAdapter.setOnLoadMoreListener(this, rvProjectLibList);
        enterpriseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnterpriseProjectBean.CompanyProjectBean.DataBean dataBean = (EnterpriseProjectBean.CompanyProjectBean.DataBean) adapter.getItem(position);
                mPresenter.onItemClick(position, dataBean, null);
            }
        });
        rvProjectLibList.setAdapter(enterpriseAdapter);
    }

    private void initDealAdapter(List<EnterpriseProjectItemBean> itemBeans) {
        // Type -1 keeps the hide-price layout its placeholder used. Passing this gives the adapter
        // the activity as its ConsumeQYGoldListaner.
        if (listType == -1) {
            dealAdapter = new EnterpriseDealProjectAdapter(R.layout.adapter_central_hide_price_product, itemBeans, listType, this);
        } else {
            dealAdapter = new EnterpriseDealProjectAdapter(R.layout.adapter_central_product, itemBeans, listType, this);
        }
        dealAdapter.setOnLoadMoreListener(this, rvProjectLibList);
        dealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnterpriseProjectItemBean dataBean = (EnterpriseProjectItemBean) adapter.getItem(position);
                mPresenter.onItemClickDeal(position, dataBean, null);
            }
        });
        rvProjectLibList.setAdapter(dealAdapter);
    }

    @Override
    public void showLoadMoreError() {
        // Puts the load-more footer of the adapter that matches listType into its failed state.
        if (listType == -1 || listType == 2 || listType == 3 || listType == 4) {
            dealAdapter.loadMoreFail();
        } else if (listType == 5) {
            hangOutAdapter.loadMoreFail();
        } else {
            enterpriseAdapter.loadMoreFail();
        }
    }

    @Override
    public void showNoMoreData() {
        if (listType == -1 || listType == 2 || listType == 3 || listType == 4) {
            // false keeps the end-of-list footer visible rather than hiding it.
            dealAdapter.loadMoreEnd(false);
        } else if (listType == 5) {
            hangOutAdapter.loadMoreEnd(false);
        } else {
            enterpriseAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public int getCompanyId() {
        // Type 4 answers with the oneCompanyId extra; every other type answers with the companyId
        // extra.
        if (listType == 4) {
            return oneCompanyId;
        } else {
            return companyId;
        }
    }

    @Override
    public void showNoData() {
        // Like showNetworkError, but reveals the empty view, which also reloads when clicked.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return ResultsSecondPresenter.newInstance();
    }

    /**
     * Shows only the loading overlay. onRefresh reads its visibility to drop pulls while a load is
     * pending.
     */
    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Ignores a pull while a refresh is already pending. A pull while the first load or a
        // reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!refreshing) {
            // The flag makes the answer replace the list rather than append to it.
            refreshing = true;
            loadData();
        }
    }

    /**
     * 搜索框搜索
     */
    public void searchExec() {
        // trim turns input of only spaces into an empty keyword. That hides the clear icon but
        // still triggers a reload.
        searchKeyword = etSearch.getText().toString().trim();
        if (!StringUtils.isEmpty(searchKeyword)) {
            ivClearSearch.setVisibility(View.VISIBLE);
        } else {
            ivClearSearch.setVisibility(View.GONE);
        }
        // A search always replaces the list. Showing vLoading also makes onRefresh ignore pulls
        // until an answer hides it.
        refreshing = true;
        vLoading.setVisibility(View.VISIBLE);
        loadData();
    }


    @Override
    public void onLoadMoreRequested() {
        if (listType == -1 || listType == 2 || listType == 3 || listType == 4) {
            dealAdapter.loadMoreComplete();
            if (listType == -1) {
                mPresenter.loadMoreProjectData(companyId, searchKeyword, listType);
            } else if (listType == 2) {
                mPresenter.loadMoreChartProjectData(companyId, year, month, searchKeyword);
            } else if (listType == 3) {
                mPresenter.loadMoreChartCircleProjectData(companyId, labelId, searchKeyword);
            } else if (listType == 4) {
                mPresenter.loadMoreOrganizationProjectData(companyId, searchKeyword);
            }
        } else if (listType == 5) {
            hangOutAdapter.loadMoreComplete();
            mPresenter.loadMoreHangOutProjectData(companyId, labelId, searchKeyword);
        } else {
            enterpriseAdapter.loadMoreComplete();
            mPresenter.loadMoreProjectData(companyId, searchKeyword, listType);
        }
    }

    /**
     * 查看金额弹框
     */
    private int goldAmount;
    /**
     * Together with goldAmount, these keep the last consumeGold arguments so the dialog text and
     * the goldChange request can use them after the consumeResult answer arrives.
     */
    private int itemType;
    private String projectIdText;
    private int goldType;

    @Override
    public void consumeGold(int goldAmount, int itemType, String projectIdText, int position, int type) {
        this.goldAmount = goldAmount;
        this.itemType = itemType;
        this.projectIdText = projectIdText;
        this.goldType = type;
        this.position = position;
        mPresenter.consumeResult(userId, 2, 5, goldAmount, itemType, Integer.valueOf(projectIdText), companyId, 0, type);
    }

    @Override
    public void consumeResultEnd(ResultCodeBean resultCodeBean, int type) {
        // Acts only when type is 1. Code "1" opens the confirmation dialog; any other code just
        // marks the item at position as viewed and redraws the list.
        if (type == 1) {
            if ("1".equals(resultCodeBean.getCode())) {
                if (consumeDialog == null) {
                    //弹出金币消耗
                    consumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看央企项目成交价格")
                            .setDesc("查看央企项目成交价格,需要消耗" + goldAmount + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .withEffect(dialogEffect);
                    // The stored balance is a string parsed here. With goldAmount 10 and balance
                    // "8", 10 > 8 picks the label that leads to the mission screen, while balance
                    // "15" picks the view label.
                    if (goldAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        consumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        consumeDialog.setConfirmText("查看");
                    }
                    //查看项目成交价格
                    consumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("免费获得权易豆".equals(consumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                consumeDialog.dismiss();
                            } else {
                                //跳转到消费金币
                                mPresenter.goldChange(userId, 2, 5, goldAmount, itemType, Integer.valueOf(projectIdText), companyId, 0, type);
                                consumeDialog.dismiss();
                            }
                        }
                    });
                    consumeDialog.show();
                } else {
                    // Reuse path: the listener is replaced and the title, cost and balance texts
                    // are set again, because goldAmount, type and the stored balance may differ
                    // from the call that built the dialog.
                    if (goldAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        consumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        consumeDialog.setConfirmText("查看");
                    }
                    //查看项目成交价格
                    consumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("免费获得权易豆".equals(consumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                consumeDialog.dismiss();
                            } else {
                                //跳转到消费金币
                                mPresenter.goldChange(userId, 2, 5, goldAmount, itemType, Integer.valueOf(projectIdText), companyId, 0, type);
                                consumeDialog.dismiss();
                            }
                        }
                    });
                    consumeDialog.setTitle("查看央企项目成交价格")
                            .setDesc("查看央企项目成交价格,需要消耗" + goldAmount + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                    consumeDialog.show();
                }
            } else {
                //变更添加已经查看转态
                dealAdapter.getData().get(position).setAlreadyGold(1);
                dealAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void goldChangeEnd(ResultCodeBean resultCodeBean, int type) {
        // Code "0" marks the item viewed, lowers the stored balance and posts a change event. Code
        // "3" only marks the item viewed, and other codes change nothing.
        if (type == 1) {
            if ("0".equals(resultCodeBean.getCode())) {
                //变更添加已经查看转态
                dealAdapter.getData().get(position).setAlreadyGold(1);
                dealAdapter.notifyDataSetChanged();
                // With a stored balance of "15" and goldAmount 10 this stores "5".
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldAmount) + "");
                // Posted after the stored balance is written, so a subscriber that rereads it sees
                // the new value.
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
            } else if ("3".equals(resultCodeBean.getCode())) {
                //变更添加已经查看转态
                dealAdapter.getData().get(position).setAlreadyGold(1);
                dealAdapter.notifyDataSetChanged();
            }
        }
    }

}
