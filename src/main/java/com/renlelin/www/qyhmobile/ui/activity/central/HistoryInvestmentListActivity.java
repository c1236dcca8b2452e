/*
 * Lists the investors of one company, with keyword search, pull-to-refresh and paged loading. The
 * presenter answers through updateContentList, showNoData, showNetworkError and the load-more
 * callbacks, which switch the loading, empty and error overlays. The refreshing flag, set by pull,
 * search and clear, makes updateContentList replace rows instead of appending them. Tapping a row
 * opens SelectHistoryInvestmentProductActivity directly when the row is already marked. Otherwise
 * consumeResult asks first, a reused dialog confirms the cost and goldChange deducts it, while the
 * tapped row's details wait in fields between these asynchronous replies.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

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
import com.renlelin.www.qyhmobile.adapter.central.HistoryInvestmentListAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.central.tabs.HistoryInvestmentListContract;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.tabs.HistoryInvestmentListPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史投资人列表页
 * */
public class HistoryInvestmentListActivity extends BaseMVPCompatActivity<HistoryInvestmentListContract.HistoryInvestmentListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, HistoryInvestmentListContract.IHistoryInvestmentListView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_history_investment_list)
    RecyclerView rvHistoryInvestmentList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    @BindView(R.id.v_loading)
    View vLoading;       //loading页面
    @BindView(R.id.v_empty)
    View vEmpty;         //空白页面
    @BindView(R.id.v_network_error)
    View vNetworkError;  //网络请求失败页面

    private HistoryInvestmentListAdapter adapter;
    /**
     * True while a fetch whose result should replace the list is pending. It also stops a second
     * pull-to-refresh from sending a duplicate request.
     */
    private boolean refreshing = false;

    //搜索条件
    private int companyId = 0;
    /**
     * Holds the current search text, already trimmed. "" means no filter and is sent as is to the
     * presenter.
     */
    private String keyword = "";
    /**
     * Stays 0 unless the stored login flag is true when the screen starts.
     */
    private int userId;
    private QYGoldConsumeDialogBuilder goldDialog;
    /**
     * goldAmount through itemPosition are written by consumeGoldByHistoryInvestment and read later
     * by the result callbacks, so they describe the most recently tapped row that needed a charge.
     */
    private int goldAmount;
    private int consumeCompanyId;
    private String investmentType;
    private int investmentCompanyId;
    private int consumeType;
    private int itemPosition;
    private Effectstype effectType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_investment;
    }

    @OnClick(R.id.iv_back)
    public void BackClick(){
        finish();
    }

    @OnClick(R.id.iv_clear_search)
    public void clearSearch(){
        ivClearSearch.setVisibility(View.GONE);
        // The clear icon is hidden in every case, but a request is sent only if the box actually
        // held text. Tapping it on an empty box therefore fetches nothing.
        if ( !StringUtils.isEmpty(etSearch.getText().toString()) ){
            etSearch.setText("");
            keyword = "";
            // Marked as refreshing so the unfiltered result replaces the filtered rows instead of
            // being appended after them.
            refreshing = true;
            showLoadingState();
            presenter.loadHistroyInvestmentList(companyId, keyword);
        }
    }

    @OnClick({R.id.tv_retry, R.id.tv_retry2})
    public void reloadHistoryInvestment(){
        // refreshing is not changed here, so a successful retry goes through the non-refresh
        // branch of updateContentList.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        presenter.loadHistroyInvestmentList(companyId,keyword);
    }

    @Override
    protected void initData() {
        super.initData();

        //获取上个页面data
        Bundle bundle = getIntent().getExtras();
        // companyId is the company whose investors are listed. It is sent with every list request
        // and with every charge request.
        companyId = bundle.getInt("companyId");

        // userId is read only for a logged-in session. Otherwise it keeps the default 0, which the
        // charge requests then send.
        if (SpUtils.getBoolean(context, "isLogin",false)){
            userId = SpUtils.getInt("userId",0);
        }

        effectType = Effectstype.SlideBottom;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 搜索框编辑监听
     * */
    public void searchExec() {
        // Trimming turns a query of only spaces into "", which hides the clear icon and lists
        // without a filter.
        keyword = etSearch.getText().toString().trim();
        if ( !StringUtils.isEmpty(keyword) ){
            ivClearSearch.setVisibility(View.VISIBLE);
        }else{
            ivClearSearch.setVisibility(View.GONE);
        }
        // A search result replaces the current rows rather than extending them.
        refreshing = true;
        vLoading.setVisibility(View.VISIBLE);
        presenter.loadHistroyInvestmentList(companyId, keyword);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置可以滑动关闭
        setSwipeBackEnable(true);
        //添加下拉刷新事件
        mSwipeLayout.setOnRefreshListener(this);

        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchExec();
                    return true;
                }
                return false;
            }
        });

        // A bare adapter is attached first. setupAdapter later swaps in the adapter that has the
        // click and load-more listeners.
        initRecyclerView();

        vLoading.setVisibility(View.VISIBLE);

        // The first load sends the empty keyword, so it lists all investors of companyId.
        // refreshing is still false, so its rows take the append branch, which builds the full
        // adapter because the bare one is empty.
        presenter.loadHistroyInvestmentList(companyId, keyword);
    }

    @Override
    public void showNetworkError() {
        // Resetting refreshing and the spinner here, as in showNoData, lets a later pull or search
        // send a new request.
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        adapter = new HistoryInvestmentListAdapter(R.layout.adapter_history_investment);
        rvHistoryInvestmentList.setAdapter(adapter);
        rvHistoryInvestmentList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void updateContentList(List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> items) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // A refresh result replaces the list. In both cases an empty adapter means this is the
        // first page, which builds the full adapter, and later pages are appended.
        if ( refreshing ){
            refreshing = false;
            // An empty adapter here is the bare one from initRecyclerView, or one that was set up
            // from an empty page. It lacks the listeners or rows, so a new adapter is built
            // instead of filling it.
            if ( adapter.getData().size() == 0 ){
                this.setupAdapter(items);
            }else {
                adapter.setNewData(items);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if ( adapter.getData().size() == 0 ){
                this.setupAdapter(items);
            }else {
                // Load-more pages are added after the existing rows.
                adapter.addData(items);
            }
        }
    }

    private void setupAdapter(final List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> items) {
        // A new adapter is created here with companyId instead of reusing the bare one. It has to
        // be attached to the RecyclerView again further down.
        adapter = new HistoryInvestmentListAdapter(R.layout.adapter_history_investment,items,companyId);
        adapter.setOnLoadMoreListener(this, rvHistoryInvestmentList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the activity's adapter field, which is the adapter that
                // fired the click. Rows with getAlreadyGold() == 1 open directly, and any other
                // value goes through the charge check.
                if (HistoryInvestmentListActivity.this.adapter.getData().get(position).getAlreadyGold() == 1){
                    //已消耗权易豆或查看权限
                    Bundle bundle = new Bundle();
                    bundle.putInt("companyId",companyId);
                    bundle.putString("companyName",HistoryInvestmentListActivity.this.adapter.getData().get(position).getInvestmentCompanyName());
                    startNewActivity(SelectHistoryInvestmentProductActivity.class,bundle);
                }else{
                    //未消耗权易豆或查看权限
                    consumeGoldByHistoryInvestment(20,companyId,"0",HistoryInvestmentListActivity.this.adapter.getData().get(position).getInvestmentCompanyId(),position,2);
                }
            }
        });
        rvHistoryInvestmentList.setAdapter(adapter);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the pending page as failed in the adapter, ending its load-more spinner.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        adapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        refreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return HistoryInvestmentListPresenter.newInstance();
    }

    /**
     * 显示loading页面
     */
    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        //执行刷新方法
        if ( vLoading.getVisibility() == View.VISIBLE ){
            // While the full-screen loading view is shown, a request is already in flight, so the
            // pull is cancelled at once. While refreshing is true, a second pull is ignored and
            // the spinner waits for the pending result.
            mSwipeLayout.setRefreshing(false);
        } else if ( !refreshing ){
            refreshing = true;
            presenter.loadHistroyInvestmentList(companyId, keyword);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's loading state is ended before the next page is requested. The page then
        // arrives through updateContentList, or showLoadMoreError or showNoMoreData reports that
        // it did not.
        adapter.loadMoreComplete();
        presenter.loadMoreHistroyInvestmentList(companyId, keyword);
    }

    /**查看历史投资人投资项目*/
    public void consumeGoldByHistoryInvestment(int consumeGold, int consumeCompanyId, String investmentType,int investmentCompanyId,int itemPosition,int consumeType) {
        goldAmount = consumeGold;
        this.consumeCompanyId = consumeCompanyId;
        this.investmentType = investmentType;
        this.investmentCompanyId = investmentCompanyId;
        this.consumeType = consumeType;
        this.itemPosition = itemPosition;

        // The answer arrives in consumeResultEnd. investmentType must hold an integer string here,
        // because it is parsed before the call is made.
        presenter.consumeResult(userId, 2, 6, consumeGold, consumeCompanyId, Integer.valueOf(investmentType), companyId, investmentCompanyId, consumeType);
    }

    @Override
    public void consumeResultEnd(ResultCodeBean result, int requestType) {
        if ( requestType == 2 ){
            // A code of "1" opens the confirmation dialog. Any other code is treated as access
            // already granted, so it marks the row and goes straight to the product list.
            if ("1".equals(result.getCode())){
                // The dialog is built only once and then reused. Later calls refresh only its
                // texts and confirm listener, so its cancel settings and animation are fixed at
                // first use.
                if (goldDialog == null) {
                    goldDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看历史投资人投资项目")
                            .setDesc("查看历史投资人投资项目,需要消耗" + goldAmount + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber","0"))
                            .withEffect(effectType);

                    // The label is chosen by comparing the cost with the cached balance string.
                    // For example, a cost of 20 with a balance of "15" gives the first label, and
                    // with "30" it gives the second.
                    if (goldAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber","0"))) {
                        goldDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldDialog.setConfirmText("查看");
                    }
                    goldDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click branches on the label text, so the strings set above and
                            // the one compared here must stay identical.
                            if ("免费获得权易豆".equals(goldDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up,R.anim.activity_start_trans_down);
                                goldDialog.dismiss();
                            } else {
                                //查看
                                presenter.goldChange(userId,2,6,goldAmount,companyId,Integer.valueOf(investmentType),companyId,investmentCompanyId,requestType);
                                goldDialog.dismiss();
                            }
                        }
                    });
                    goldDialog.show();
                } else {
                    if (goldAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber","0"))) {
                        goldDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldDialog.setConfirmText("查看");
                    }
                    // Setting a new listener replaces the previous one, so each tap runs a single
                    // handler.
                    goldDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up,R.anim.activity_start_trans_down);
                                goldDialog.dismiss();
                            } else {
                                presenter.goldChange(userId,2,6,goldAmount,companyId,Integer.valueOf(investmentType),companyId,investmentCompanyId,requestType);
                                goldDialog.dismiss();
                            }
                        }
                    });
                    goldDialog.setTitle("查看历史投资人投资项目")
                            .setDesc("查看历史投资人投资项目,需要消耗" + goldAmount + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber","0"));
                    goldDialog.show();
                }
            }else {
                //已扣除权易豆或查看权限
                adapter.getData().get(itemPosition).setAlreadyGold(1);
                adapter.notifyDataSetChanged();

                Bundle bundle = new Bundle();
                bundle.putInt("companyId",companyId);
                bundle.putString("companyName",adapter.getData().get(itemPosition).getInvestmentCompanyName());
                startNewActivity(SelectHistoryInvestmentProductActivity.class,bundle);
            }
        }
    }

    @Override
    public void goldChangeEnd(ResultCodeBean result, int requestType) {
        if ( requestType == 2 ){
            //已扣除权易豆或查看权限
            if ("0".equals(result.getCode())){
                //更新选择列表
                adapter.getData().get(itemPosition).setAlreadyGold(1);
                adapter.notifyDataSetChanged();

                //更新权易豆余额并发送变更事件
                SpUtils.putString("QYGoldNumber",(Integer.valueOf(SpUtils.getString("QYGoldNumber","0")) - goldAmount) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());

                Bundle bundle = new Bundle();
                bundle.putInt("companyId",companyId);
                bundle.putString("companyName",adapter.getData().get(itemPosition).getInvestmentCompanyName());
                startNewActivity(SelectHistoryInvestmentProductActivity.class,bundle);
            }
        }
    }
}
