/*
 * Shows a pull-to-refresh, paged list of projects for one company and lets the user spend a cached
 * point balance to unlock a row's price. The presenter is asked for data in initView,
 * reloadProject, onRefresh and onLoadMoreRequested, and it answers through the view callbacks.
 * Those callbacks toggle the loading, empty and error views, and they replace or append rows
 * depending on isRefreshing. Unlocking runs in three steps: the adapter calls consumeGold,
 * consumeResultEnd decides whether to show the confirm dialog, and goldChangeEnd marks the row
 * unlocked and lowers the balance stored through SpUtils.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.central.SelectHistoryInvestmentProductAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.central.tabs.SelectHistoryInvestmentProductContract;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelectHistoryInvestmentProductItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.tabs.SelectHistoryInvestmentProductPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and also as the listener for swipe refresh, adapter load-more and
 * the adapter's consume callback.
 */
public class SelectHistoryInvestmentProductActivity extends
        BaseMVPCompatActivity<SelectHistoryInvestmentProductContract.SelectHistoryInvestmentProductPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SelectHistoryInvestmentProductAdapter.ConsumeQYGoldListaner, SelectHistoryInvestmentProductContract.ISelectHistoryInvestmentProductView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.rv_projectlib_list)
    RecyclerView rvProjectLibList;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private SelectHistoryInvestmentProductAdapter productAdapter;
    //是否正在下拉刷新
    private boolean isRefreshing = false;
    /**
     * Read from the launching Intent's extras and sent with every load and consume request; it
     * stays 0, and companyName stays null, when no extras are passed.
     */
    private int companyId;
    private String companyName;
    private QYGoldConsumeDialogBuilder goldConsumeDialog;
    private Effectstype dialogEffectType;
    /**
     * Stays 0 unless the stored login flag is true, and it is sent with both consume requests.
     */
    private int userId;
    /**
     * The fields from consumeAmount to itemPosition hold the arguments of the latest consumeGold
     * call, so the dialog's confirm click and both result callbacks can reuse them. A second
     * consumeGold before the first result arrives overwrites them, including the row index that is
     * later marked unlocked.
     */
    private int consumeAmount;
    private int consumeSubId;
    private String consumeProductId;
    private int consumeSource;
    private int itemPosition;


    /**
     * Runs on taps on the empty and network-error views. It shows the loading view again before
     * re-requesting, so onRefresh drops any pull made while this reload is pending.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadProject() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadProjectData(companyId, companyName);
    }


    @Override
    protected void initData() {
        super.initData();


        if (SpUtils.getBoolean(mContext, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }


        dialogEffectType = Effectstype.SlideBottom;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the key is missing.
            companyId = bundle.getInt("companyId");
            companyName = bundle.getString("companyName");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The distance is in pixels that must be pulled before a refresh starts.
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        tvTitle.setText(companyName);

        // The adapter created here is empty and has no load-more or click listener; the first page
        // that arrives replaces it in setupAdapterWithData.
        initAdapter();
        // Showing the loading view first also makes onRefresh ignore pulls until this first
        // request answers.
        showLoadingState();
        mPresenter.loadProjectData(companyId, companyName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_history_investment_product;
    }

    @Override
    public void showNetworkError() {
        isRefreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        productAdapter = new SelectHistoryInvestmentProductAdapter(R.layout.adapter_history_investment_product);
        rvProjectLibList.setAdapter(productAdapter);
        rvProjectLibList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void updateContentList(final List<SelectHistoryInvestmentProductItemBean> list) {

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // A refresh replaces the rows with setNewData, and any other answer (first load or
        // load-more) appends with addData. While the adapter holds no rows, it is rebuilt with the
        // list instead so its listeners get attached. Example: with 20 rows loaded, a refresh
        // returning 10 leaves 10 rows, while a load-more returning 10 leaves 30.
        if (isRefreshing) {

            isRefreshing = false;

            if (productAdapter.getData().size() == 0) {
                setupAdapterWithData(list);
            } else {
                productAdapter.setNewData(list);
            }
            mSwipeLayout.setRefreshing(false);
        } else {
            if (productAdapter.getData().size() == 0) {
                setupAdapterWithData(list);
            } else {

                productAdapter.addData(list);
            }
        }

    }

    private void setupAdapterWithData(final List<SelectHistoryInvestmentProductItemBean> list) {

        // Building a new adapter here, rather than filling the one from initAdapter, is what
        // attaches the load-more listener, the item click handler and this activity as the consume
        // listener.
        productAdapter = new SelectHistoryInvestmentProductAdapter(R.layout.adapter_history_investment_product, list, this);
        productAdapter.setOnLoadMoreListener(this, rvProjectLibList);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() { //项目跳转h5
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped row's detail page in a web view, passing the row id, the
                // company id and the row's order source as query parameters.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://mobile.example/app/company/project/findById.htm?id=" + productAdapter.getData().get(position).getId() + "&oneCompanyId=" + companyId + "&orderSource=" + productAdapter.getData().get(position).getOrderSource() + "&flowSource=android" + "&facilityType=0" + "&visitSoucre=android");
                startNewActivity(WebViewChildActivity.class, bundle);
            }
        });

        rvProjectLibList.setAdapter(productAdapter);
    }

    @Override
    public void showLoadMoreError() {
        // Switches the adapter's load-more footer to its failed state.
        productAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // With false, the end-of-list footer stays visible and no further load-more requests are
        // made.
        productAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        // Clears the refresh flag and spinner as the other outcomes do, so later pulls are
        // accepted again.
        isRefreshing = false;
        mSwipeLayout.setRefreshing(false);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SelectHistoryInvestmentProductPresenter.newInstance();
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }


    @Override
    public void onRefresh() {
        // This ignores a second pull while one refresh is in flight. The flag is cleared when the
        // request ends in updateContentList, showNoData or showNetworkError. A pull while the first
        // load or a reload is pending is dropped too, so its page is not appended a second time.
        if (vLoading.getVisibility() == View.VISIBLE) {
            mSwipeLayout.setRefreshing(false);
        } else if (!isRefreshing) {
            isRefreshing = true;
            mPresenter.loadProjectData(companyId, companyName);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter's load-more state is marked complete before the request is sent. The next
        // page comes back through updateContentList with isRefreshing false, so it is appended.
        productAdapter.loadMoreComplete();
        mPresenter.loadMoreProjectData(companyId, companyName);
    }


    @Override
    public void consumeGold(int goldAmount, int produceType, String produceId, int consumeItemPosition, int mConsumeSource) {
        consumeAmount = goldAmount;
        consumeSubId = produceType;
        consumeProductId = produceId;
        consumeSource = mConsumeSource;
        itemPosition = consumeItemPosition;
        // consumeProductId must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException otherwise. The constants 2, 5 and 0 are passed unchanged here and
        // again to goldChange.
        mPresenter.consumeResult(userId, 2, 5, consumeAmount, consumeSubId, Integer.valueOf(consumeProductId), companyId, 0, consumeSource);
    }

    @Override
    public void consumeResultEnd(ResultCodeBean consumeResultBean, final int type) {
        // Only type 1 results are handled, and the same type is handed on to goldChange. Code "1"
        // leads to the confirm dialog; any other code marks the row unlocked at once, with no
        // charge made from here.
        if (type == 1) {

            if ("1".equals(consumeResultBean.getCode())) {
                if (goldConsumeDialog == null) {
                    // The dialog is built once and reused; the else branch below refreshes its
                    // texts and listener for the current amount and balance.
                    goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看央企项目成交价格")
                            .setDesc("查看央企项目成交价格,需要消耗" + consumeAmount + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .withEffect(dialogEffectType);

                    // Compares the amount with the cached balance. For example, an amount of 20
                    // and a balance of "10" give 20 > 10, so the button offers the earning screen
                    // instead of unlocking. A non-numeric cached balance makes Integer.valueOf
                    // throw.
                    if (consumeAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) { //金额
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }

                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The branch is chosen by comparing the button's current label with
                            // the same literal set above, so the two must stay identical.
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                // This starts the actual charge, and its outcome arrives in
                                // goldChangeEnd.
                                mPresenter.goldChange(userId, 2, 5, consumeAmount, consumeSubId, Integer.valueOf(consumeProductId), companyId, 0, type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });

                    goldConsumeDialog.show();
                } else {
                    if (consumeAmount > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) { //金额
                        goldConsumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldConsumeDialog.setConfirmText("查看");
                    }

                    // The listener is set again on each show because it captures this call's type.
                    goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldConsumeDialog.dismiss();
                            } else {
                                mPresenter.goldChange(userId, 2, 5, consumeAmount, consumeSubId, Integer.valueOf(consumeProductId), companyId, 0, type);
                                goldConsumeDialog.dismiss();
                            }
                        }
                    });

                    goldConsumeDialog.setTitle("查看央企项目成交价格")
                            .setDesc("查看央企项目成交价格,需要消耗" + consumeAmount + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));

                    goldConsumeDialog.show();
                }
            } else {
                // itemPosition is the row from the latest consumeGold call.
                productAdapter.getData().get(itemPosition).setAlreadyGold(1);
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void goldChangeEnd(ResultCodeBean goldChangeResultBean, int type) {
        if (type == 1) {
            // Code "0" means the charge went through: the row is marked unlocked, the cached
            // balance is lowered and a QYGoldNumberChangeEB is posted for subscribers. Example: a
            // balance of "50" and an amount of 20 store "30". Code "3" only marks the row, and
            // other codes change nothing.
            if ("0".equals(goldChangeResultBean.getCode())) {
                productAdapter.getData().get(itemPosition).setAlreadyGold(1);
                productAdapter.notifyDataSetChanged();

                //消费权易豆，更改之前权易豆余额并发出通知
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - consumeAmount) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
            } else if ("3".equals(goldChangeResultBean.getCode())) {
                productAdapter.getData().get(itemPosition).setAlreadyGold(1);
                productAdapter.notifyDataSetChanged();
            }

        }
    }

}
