/*
 * Shows state-owned policy and regulation search results in one RecyclerView and charges the
 * user's 权易豆 balance before opening an entry the server reports as unpaid. Search terms
 * (labelOrName plus three keywords) and pageIndex come in through setLabelOrName or
 * labelOrNameSearch. A pageIndex of 1 selects clause mode with StateOwnedBrowserClauseAdapter, any
 * other value selects policy mode with StateOwnedBrowserSearchPolicyAdapter, and every load passes
 * that value to the presenter unchanged. The presenter answers through the view callbacks, which
 * switch between list, loading, empty and error views and fill or replace the adapter according to
 * resetOnLoad and firstLoad. A row tap stores clauseId and clickedPosition and calls
 * consumeResult; consumeResultEnd and then goldChangeEnd read those fields, keyed by request code
 * 12, 13 or 14, to mark the row paid and open the catalog or details screen.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserClauseAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserSearchPolicyAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserClauseListContract;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseBean;
import com.renlelin.www.qyhmobile.listener.IAddVisitListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedBrowserClauseListPresenter;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserCatalogActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:国资法规政策
 **/
public class StateOwnedBrowserClauseListFragment extends BaseMVPCompatFragment<StateOwnedBrowserClauseListContract.StateOwnedBrowserClauseListPresenter> implements
        StateOwnedBrowserClauseAdapter.ConsumeQYGoldListaner, StateOwnedBrowserClauseListContract.IStateOwnedBrowserClauseListView, IAddVisitListener, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Each view callback below leaves at most one of these four views visible; some branches hide
     * all four.
     */
    @BindView(R.id.rv_state_owned_browser_clause_list)
    RecyclerView rvStateOwnedBrowserClauseList;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_loading)
    View vLoading;
    /**
     * Clause-mode adapter. It starts as the empty placeholder from initEmptyClauseAdapter and is
     * replaced by the fully wired one from initClauseAdapter when the first page arrives.
     */
    private StateOwnedBrowserClauseAdapter clauseAdapter;
    /**
     * Set when the next delivered page must replace the current rows instead of being appended. It
     * is cleared when that page arrives or when the request fails.
     */
    private boolean resetOnLoad = false;
    /**
     * Stays true until clause mode has built its real adapter. While it is true, updateContentList
     * ignores resetOnLoad, because the placeholder has no load-more or consume listener and must
     * be replaced rather than refilled.
     */
    private boolean firstLoad = true;
    /**
     * Acts as both the mode selector and the value sent to the presenter: 1 means clause mode and
     * anything else means policy mode. Only setLabelOrName and labelOrNameSearch change it, so
     * load-more requests reuse it as it is.
     */
    private int pageIndex = 1;
    /**
     * A load is requested only when at least one of the four search terms is non-empty according
     * to StringUtils.isEmpty; otherwise all state views are hidden. labelOrName starts as null and
     * the keywords start as empty strings.
     */
    private String labelOrName;
    private String keywordA = "";
    private String keywordB = "";
    private String keywordC = "";
    /**
     * Read from SpUtils in initData with a default of 0, and sent with every consume, gold-change
     * and visit request.
     */
    private int userId;
    /**
     * Price of opening one unpaid row. It is compared with the cached balance to choose the
     * dialog's button, and subtracted from that balance after a charge succeeds.
     */
    private int goldCost = 10;
    /**
     * clauseId and clickedPosition are written when a tap triggers a request and read back when
     * the asynchronous response arrives, so only the latest tap is remembered. clickedPosition
     * indexes policyAdapter for request code 12 and clauseAdapter for codes 13 and 14, and must
     * still point at the same row when the response comes in.
     */
    private int clauseId;
    /**
     * Built on the first balance prompt and reused after that; later prompts only reset its button
     * text, click listener and balance line.
     */
    private QYGoldConsumeDialogBuilder goldDialog;
    private Effectstype effectType;
    private int spareNumber;
    private int clickedPosition;
    /**
     * Policy-mode adapter, rebuilt by initPolicyAdapterWithData each time a page replaces the
     * rows.
     */
    private StateOwnedBrowserSearchPolicyAdapter policyAdapter;
    //跳转到详情页面保存的字段：

    private int directoryId;//分类id
    /**
     * These detail fields, together with directoryId, are stored only by consumeGoldClickClause.
     * They are read only on the request-code-13 paths, to fill the Intent for the details screen.
     */
    private String clauseTitle;//标题
    private String clauseNumber;//文号
    private String dispatchAgency;//发文单位
    private String publishTime;//发布时间
    private int lightId;//高亮id

    /**
     * 刷新按钮
     */
    @OnClick(value = {R.id.v_network_error, R.id.tv_network_reload})
    public void reLoadStateOwnedBrowser() {
        // Loading is made visible first. When there is no search term it is hidden again below, so
        // a retry with no terms leaves every state view hidden.
        vLoading.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(labelOrName) || !StringUtils.isEmpty(keywordA) || !StringUtils.isEmpty(keywordB) || !StringUtils.isEmpty(keywordC)) {
            vEmpty.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.GONE);
            rvStateOwnedBrowserClauseList.setVisibility(View.GONE);
            // The retried first page replaces any rows still held rather than extending them.
            resetOnLoad = true;
            // Reloads using the stored pageIndex and search terms.
            mPresenter.loadStateOwnedBrowserClause(pageIndex, labelOrName, keywordA, keywordB, keywordC);
        }else {
            vEmpty.setVisibility(View.GONE);
            vLoading.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.GONE);
            rvStateOwnedBrowserClauseList.setVisibility(View.GONE);
        }


    }

    /**
     * The arguments Bundle is empty; search terms are supplied afterwards through setLabelOrName
     * or labelOrNameSearch.
     */
    public static StateOwnedBrowserClauseListFragment newInstance() {
        Bundle args = new Bundle();
        StateOwnedBrowserClauseListFragment fragment = new StateOwnedBrowserClauseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Configures the shared ExpandableViewHoldersUtil singleton, caches userId, and picks the
     * SlideBottom effect that is later passed to goldDialog's builder.
     */
    @Override
    public void initData() {
        super.initData();
        ExpandableViewHoldersUtil.getInstance().init().setNeedExplanedOnlyOne(false);
        userId = SpUtils.getInt("userId", 0);
        effectType = Effectstype.SlideBottom;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_owned_browser_clause_list;
    }

    /**
     * Installs a placeholder adapter and a LinearLayoutManager for the current mode before any
     * data arrives, so the current mode's adapter is non-null when load-more or page callbacks use
     * it. Terms stored by setLabelOrName before the view was created drive this first load.
     */
    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        // The expandable-row helper is a singleton, so its expanded list is cleared before new
        // rows are bound.
        ExpandableViewHoldersUtil.getInstance().resetExpanedList();
        if (pageIndex == 1){
            initEmptyClauseAdapter();
        }else {
            initEmptyPolicyAdapter();
        }
        // Loading stays visible until a presenter callback replaces it. With no search term no
        // request is sent, and everything is hidden again.
        showLoadingState();
        if (!StringUtils.isEmpty(labelOrName) || !StringUtils.isEmpty(keywordA) || !StringUtils.isEmpty(keywordB) || !StringUtils.isEmpty(keywordC)) {
            mPresenter.loadStateOwnedBrowserClause(pageIndex, labelOrName, keywordA, keywordB, keywordC);
        }else {
            vEmpty.setVisibility(View.GONE);
            vLoading.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.GONE);
            rvStateOwnedBrowserClauseList.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedBrowserClauseListPresenter.newInstance();
    }

    /**
     * Clause-mode page handler with three cases. A reset after the real adapter exists swaps the
     * rows with setNewData. Otherwise, while the adapter is still empty, the real adapter is built
     * from this page and both flags are cleared. Otherwise the page is appended.
     */
    @Override
    public void updateContentList(List<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean> resultList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvStateOwnedBrowserClauseList.setVisibility(View.VISIBLE);

        // Example: the first labelOrNameSearch sets resetOnLoad while firstLoad is still true, so
        // control falls through and initClauseAdapter replaces the empty placeholder. A later
        // search then reaches setNewData.
        if (resetOnLoad && !firstLoad) {
            resetOnLoad = false;
            clauseAdapter.setNewData(resultList);
        } else {
            if (clauseAdapter.getData().size() == 0) {
                initClauseAdapter(resultList);
                resetOnLoad = false;
                firstLoad = false;
            } else {
                clauseAdapter.addData(resultList);
            }
        }
    }

    /**
     * Policy-mode page handler. It has no firstLoad check: a reset always builds a new adapter
     * from the page, which also replaces the placeholder from initEmptyPolicyAdapter that lacks
     * click and load-more listeners. Without a reset the page is appended, unless the adapter is
     * empty, in which case the adapter is rebuilt as well.
     */
    @Override
    public void updateContentListBrowser(List<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean> resultList) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        rvStateOwnedBrowserClauseList.setVisibility(View.VISIBLE);

        if (resetOnLoad) {
            resetOnLoad = false;
            initPolicyAdapterWithData(resultList);
        } else {
            if (policyAdapter.getData().size() == 0) {
                initPolicyAdapterWithData(resultList);
            } else {
                policyAdapter.addData(resultList);
            }
        }
    }

    /**
     * Passes this fragment twice, since it implements both ConsumeQYGoldListaner and
     * IAddVisitListener, and registers load-more on the list. The layout manager set by
     * initEmptyClauseAdapter is kept.
     */
    private void initClauseAdapter(List<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean> resultList) {
        clauseAdapter = new StateOwnedBrowserClauseAdapter(R.layout.adapter_state_owned_clause_browser, resultList, activity,
                StateOwnedBrowserClauseListFragment.this, StateOwnedBrowserClauseListFragment.this);
        clauseAdapter.setOnLoadMoreListener(StateOwnedBrowserClauseListFragment.this, rvStateOwnedBrowserClauseList);
        rvStateOwnedBrowserClauseList.setAdapter(clauseAdapter);
    }

    /**
     * Creates a fresh policy adapter around this page, wired for load-more and row taps, and
     * attaches it in place of the previous adapter.
     */
    private void initPolicyAdapterWithData(List<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean> resultList) {
        policyAdapter = new StateOwnedBrowserSearchPolicyAdapter(R.layout.adapter_state_owned_browser_old_policy, resultList);
        policyAdapter.setOnLoadMoreListener(StateOwnedBrowserClauseListFragment.this, rvStateOwnedBrowserClauseList);
        // The listener reads rows from resultList, the list this adapter was created with, not
        // from adapter.getData().
        policyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row with alreadyGold 1 opens the catalog screen directly. Any other row stores
                // its id and position and goes through consumeResult with request code 12, which
                // consumeResultEnd handles.
                if(resultList.get(position).getAlreadyGold() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", resultList.get(position).getId());
                    startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
                }else {
                    clauseId = resultList.get(position).getId();
                    clickedPosition = position;
                    mPresenter.consumeResult(userId, 2, 10, goldCost, clauseId, 12);
                }
            }
        });
        rvStateOwnedBrowserClauseList.setAdapter(policyAdapter);
    }

    /**
     * Placeholder with no data that is not given this fragment as a listener and has no load-more
     * listener. It only lasts until the first page reaches initClauseAdapter.
     */
    private void initEmptyClauseAdapter() {
        clauseAdapter = new StateOwnedBrowserClauseAdapter(null, activity);
        rvStateOwnedBrowserClauseList.setAdapter(clauseAdapter);
        rvStateOwnedBrowserClauseList.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Placeholder with no rows, no item-click listener and no load-more listener. A page delivered
     * to updateContentListBrowser replaces it through initPolicyAdapterWithData while it is empty
     * or a reset is pending.
     */
    private void initEmptyPolicyAdapter() {
        policyAdapter = new StateOwnedBrowserSearchPolicyAdapter(R.layout.adapter_state_owned_browser_old_policy);

        rvStateOwnedBrowserClauseList.setLayoutManager(new LinearLayoutManager(context));
        rvStateOwnedBrowserClauseList.setAdapter(policyAdapter);
    }

    @Override
    public void showNetworkError() {
        rvStateOwnedBrowserClauseList.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);

        // A failed request drops the pending reset. A retry sets it again, so its first page
        // replaces the rows rather than being appended to them.
        resetOnLoad = false;
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the pending load-more as failed on whichever adapter pageIndex selects.
     */
    @Override
    public void showLoadMoreError() {
        if (pageIndex == 1){
            clauseAdapter.loadMoreFail();
        }else {
            policyAdapter.loadMoreFail();
        }
    }

    /**
     * loadMoreEnd(false) keeps the end-of-data footer visible instead of hiding it.
     */
    @Override
    public void showNoMoreData() {
        if (pageIndex == 1){
            clauseAdapter.loadMoreEnd(false);
        }else {
            policyAdapter.loadMoreEnd(false);
        }
    }

    /**
     * Only the empty view is shown; the adapter's rows are left untouched.
     */
    @Override
    public void showNoData() {
        rvStateOwnedBrowserClauseList.setVisibility(View.GONE);
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 查看政策法规消耗权易豆
     */
    @Override
    public void consumeGoldClickTitle(int directoryId, int clauseId, int clickedPosition, int requestCode) {
        // Called by the clause adapter for a row tap. It stores the row for the later callbacks,
        // then requests the charge status with the adapter's request code. Only codes 12, 13 and
        // 14 are handled in consumeResultEnd, and for 13 and 14 clickedPosition indexes
        // clauseAdapter.
        this.clauseId = clauseId;
        this.clickedPosition = clickedPosition;
        mPresenter.consumeResult(userId, 2, 10, goldCost, clauseId, requestCode);
    }

    /**
     * 查看政策法规消耗权易豆，并保存跳转详情页面所需的字段
     */
    @Override
    public void consumeGoldClickClause(int directoryId, int clickedPosition, int requestCode
                                        , int directoryId1, String clauseTitle, String clauseNumber, String dispatchAgency, String publishTime, int clauseId, int lightId) {
        // Does what consumeGoldClickTitle does, and also stores the fields the details screen
        // needs. The stored directoryId is taken from directoryId1.
        this.clauseId = clauseId;
        this.clickedPosition = clickedPosition;
        this.directoryId = directoryId1;
        this.clauseTitle = clauseTitle;
        this.clauseNumber = clauseNumber;
        this.dispatchAgency = dispatchAgency;
        this.publishTime = publishTime;
        this.lightId = lightId;
        mPresenter.consumeResult(userId, 2, 10, goldCost, this.clauseId, requestCode);
    }

    /**
     * Handles the charge-status answer for the stored row. On code "1" a balance dialog is shown.
     * On any other code the row is treated as paid: it is marked alreadyGold 1 and opened without
     * a charge. Request code 12 opens the catalog for a policyAdapter row, 13 records a visit and
     * opens the details screen for a clauseAdapter row, and 14 opens the catalog for a
     * clauseAdapter row. Other request codes are ignored.
     */
    @Override
    public void consumeResultEnd(ResultCodeBean resultCodeBean, int requestCode) {
        if (requestCode == 12){
            if ("1".equals(resultCodeBean.getCode())) {
                // The dialog is built once. The reuse branch below refreshes the balance line,
                // because goldChangeEnd may have lowered the cached balance since the dialog was
                // built.
                if (goldDialog == null) {
                    goldDialog = QYGoldConsumeDialogBuilder.getInstance(activity)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看政策法规")
                            .setDesc("查看政策法规,需要消耗" + goldCost + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .withEffect(effectType);
                    // The cached balance must be a decimal integer string, or Integer.valueOf
                    // throws NumberFormatException. Example: with a balance of "8" and a cost of
                    // 10, 10 > 8, so the button opens QYGoldMissionActivity. A balance of "25"
                    // gives the 查看 button, which calls goldChange.
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldDialog.setConfirmText("查看");
                    }
                    // The click branch is chosen by the button text set just above, so that text
                    // and this check must match. The listener is replaced on every prompt so that
                    // it carries the current requestCode.
                    goldDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                activity.overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldDialog.dismiss();
                            } else {
                                // The presenter performs the charge, and goldChangeEnd receives
                                // the result with the same request code.
                                mPresenter.goldChange(userId, 2, 10, goldCost, clauseId, requestCode);
                                goldDialog.dismiss();
                            }
                        }
                    });
                    goldDialog.show();
                } else {
                    // Reused dialog: the button text and listener are set again for the current
                    // balance and request code before it is shown.
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldDialog.setConfirmText("查看");
                    }
                    goldDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                activity.overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldDialog.dismiss();
                            } else {
                                mPresenter.goldChange(userId, 2, 10, goldCost, clauseId, requestCode);
                                goldDialog.dismiss();
                            }
                        }
                    });
                    goldDialog.setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                    goldDialog.show();
                }
            } else {
                // The row is marked alreadyGold 1 and the list redrawn, so a later tap on it opens
                // the catalog without another status check.
                policyAdapter.getData().get(clickedPosition).setAlreadyGold(1);
                policyAdapter.notifyDataSetChanged();

                Bundle bundle = new Bundle();
                bundle.putInt("id", clauseId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            }
        }else if (requestCode == 13){
            // Dialog handling is the same as for request code 12; only the request code carried
            // into goldChange differs.
            if ("1".equals(resultCodeBean.getCode())) {
                if (goldDialog == null) {
                    goldDialog = QYGoldConsumeDialogBuilder.getInstance(activity)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看政策法规")
                            .setDesc("查看政策法规,需要消耗" + goldCost + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .withEffect(effectType);
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldDialog.setConfirmText("查看");
                    }
                    goldDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                activity.overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldDialog.dismiss();
                            } else {
                                mPresenter.goldChange(userId, 2, 10, goldCost, clauseId, requestCode);
                                goldDialog.dismiss();
                            }
                        }
                    });
                    goldDialog.show();
                } else {
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldDialog.setConfirmText("查看");
                    }
                    goldDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                activity.overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldDialog.dismiss();
                            } else {
                                mPresenter.goldChange(userId, 2, 10, goldCost, clauseId, requestCode);
                                goldDialog.dismiss();
                            }
                        }
                    });
                    goldDialog.setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                    goldDialog.show();
                }
            } else {
                //调用计数器方法
                addVisit(clauseId);
                //标记该条已消耗权易豆
                clauseAdapter.getData().get(clickedPosition).setAlreadyGold(1);
                // The details screen receives the stored clause fields. catalogIdList holds a
                // single entry, the stored directoryId; the cast succeeds because integerList is
                // created as an ArrayList.
                Intent intent = new Intent(context, StateOwnedBrowserDetailsActivity.class);
                intent.putExtra("directoryId", directoryId);
                intent.putExtra("title",clauseTitle);
                intent.putExtra("number",clauseNumber);
                intent.putExtra("dispatchagency", dispatchAgency);
                intent.putExtra("time", publishTime);
                intent.putExtra("id", clauseId);
                intent.putExtra("lightId", lightId);
                List<Integer> integerList = new ArrayList<>();
                integerList.add(directoryId);
                intent.putIntegerArrayListExtra("catalogIdList", (ArrayList<Integer>) integerList);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
            }
        }else if (requestCode == 14){
            // Dialog handling is the same again, this time for request code 14.
            if ("1".equals(resultCodeBean.getCode())) {
                if (goldDialog == null) {
                    goldDialog = QYGoldConsumeDialogBuilder.getInstance(activity)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("查看政策法规")
                            .setDesc("查看政策法规,需要消耗" + goldCost + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .withEffect(effectType);
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldDialog.setConfirmText("查看");
                    }
                    goldDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                activity.overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldDialog.dismiss();
                            } else {
                                mPresenter.goldChange(userId, 2, 10, goldCost, clauseId, requestCode);
                                goldDialog.dismiss();
                            }
                        }
                    });
                    goldDialog.show();
                } else {
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        goldDialog.setConfirmText("免费获得权易豆");
                    } else {
                        goldDialog.setConfirmText("查看");
                    }
                    goldDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("免费获得权易豆".equals(goldDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                activity.overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                goldDialog.dismiss();
                            } else {
                                mPresenter.goldChange(userId, 2, 10, goldCost, clauseId, requestCode);
                                goldDialog.dismiss();
                            }
                        }
                    });
                    goldDialog.setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                    goldDialog.show();
                }
            } else {
                // No notifyDataSetChanged follows, so the visible row is not redrawn at this
                // point.
                clauseAdapter.getData().get(clickedPosition).setAlreadyGold(1);

                Bundle bundle = new Bundle();
                bundle.putInt("id", clauseId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            }
        }
    }

    /**
     * Handles the charge result. Code "0" subtracts goldCost from the cached balance, posts
     * QYGoldNumberChangeEB on the default EventBus, marks the row paid and opens it. Code "3"
     * marks and opens the row without touching the balance. Any other code does nothing further,
     * and the dialog was already dismissed.
     */
    @Override
    public void goldChangeEnd(ResultCodeBean resultCodeBean, int requestCode) {
        if (requestCode == 12) {
            if ("0".equals(resultCodeBean.getCode())) {
                policyAdapter.getData().get(clickedPosition).setAlreadyGold(1);
                policyAdapter.notifyDataSetChanged();
                // The balance is updated locally by parsing the cached string, subtracting
                // goldCost and storing the result back as a string. Example: "25" with a cost of
                // 10 becomes "15".
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldCost) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());

                Bundle bundle = new Bundle();
                bundle.putInt("id", clauseId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            } else if ("3".equals(resultCodeBean.getCode())) {
                policyAdapter.getData().get(clickedPosition).setAlreadyGold(1);
                policyAdapter.notifyDataSetChanged();

                Bundle bundle = new Bundle();
                bundle.putInt("id", clauseId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            }
        }else if (requestCode == 13) {
            // For request code 13 the details screen is built from the fields stored by
            // consumeGoldClickClause. addVisit is called only on the consumeResultEnd path.
            if ("0".equals(resultCodeBean.getCode())) {
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldCost) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                clauseAdapter.getData().get(clickedPosition).setAlreadyGold(1);
                Intent intent = new Intent(context, StateOwnedBrowserDetailsActivity.class);
                intent.putExtra("directoryId", directoryId);
                intent.putExtra("title", clauseTitle);
                intent.putExtra("number", clauseNumber);
                intent.putExtra("dispatchagency", dispatchAgency);
                intent.putExtra("time", publishTime);
                intent.putExtra("id", clauseId);
                intent.putExtra("lightId", lightId);
                List<Integer> integerList = new ArrayList<>();
                integerList.add(directoryId);
                intent.putIntegerArrayListExtra("catalogIdList", (ArrayList<Integer>) integerList);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
            } else if ("3".equals(resultCodeBean.getCode())) {
                clauseAdapter.getData().get(clickedPosition).setAlreadyGold(1);
                Intent intent = new Intent(context, StateOwnedBrowserDetailsActivity.class);
                intent.putExtra("directoryId", directoryId);
                intent.putExtra("title", clauseTitle);
                intent.putExtra("number", clauseNumber);
                intent.putExtra("dispatchagency", dispatchAgency);
                intent.putExtra("time", publishTime);
                intent.putExtra("id", clauseId);
                intent.putExtra("lightId", lightId);
                List<Integer> integerList = new ArrayList<>();
                integerList.add(directoryId);
                intent.putIntegerArrayListExtra("catalogIdList", (ArrayList<Integer>) integerList);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
            }
        }else if (requestCode == 14) {
            // Same sequence as for request code 12, applied to a clauseAdapter row and opening the
            // catalog screen.
            if ("0".equals(resultCodeBean.getCode())) {
                clauseAdapter.getData().get(clickedPosition).setAlreadyGold(1);
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldCost) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());

                Bundle bundle = new Bundle();
                bundle.putInt("id", clauseId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            } else if ("3".equals(resultCodeBean.getCode())) {
                clauseAdapter.getData().get(clickedPosition).setAlreadyGold(1);

                Bundle bundle = new Bundle();
                bundle.putInt("id", clauseId);
                startNewActivity(StateOwnedBrowserCatalogActivity.class, bundle);
            }
        }
    }

    /**
     * Used before a request is sent; the list stays hidden until a page or an error arrives.
     */
    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        rvStateOwnedBrowserClauseList.setVisibility(View.GONE);
    }

    /**
     * The adapter's load-more listener calls this. The pending load-more is completed on the
     * current mode's adapter, then the presenter is asked again with the same pageIndex and terms.
     * A page delivered while resetOnLoad is false and the adapter already has rows is appended.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex == 1){
            clauseAdapter.loadMoreComplete();
        }else {
            policyAdapter.loadMoreComplete();
        }
        mPresenter.loadMoreStateOwnedBrowserClause(pageIndex, labelOrName, keywordA, keywordB, keywordC);
    }

    /**
     * Stores the mode and label without sending a request. initUI uses these values for the first
     * load, so they must be set before the view is created for that load to happen.
     */
    public void setLabelOrName(int pageIndex, String labelOrName) {
        this.pageIndex = pageIndex;
        this.labelOrName = labelOrName;
    }

    /**
     * Starts a new search. It stores the mode and all terms, hides the soft keyboard, and, if any
     * term is non-empty, sets resetOnLoad so the first page replaces the current rows. When every
     * term is empty no request is made and all four state views are hidden.
     */
    public void labelOrNameSearch(int pageIndex, String labelOrName, String keywordA, String keywordB, String keywordC) {
        this.pageIndex = pageIndex;
        this.labelOrName = labelOrName;
        this.keywordA = keywordA;
        this.keywordB = keywordB;
        this.keywordC = keywordC;
        hideKeybord();
        if (!StringUtils.isEmpty(labelOrName) || !StringUtils.isEmpty(keywordA) || !StringUtils.isEmpty(keywordB) || !StringUtils.isEmpty(keywordC)) {
            resetOnLoad = true;
            showLoadingState();
            mPresenter.loadStateOwnedBrowserClause(pageIndex, labelOrName, keywordA, keywordB, keywordC);
        }else {
            vEmpty.setVisibility(View.GONE);
            vLoading.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.GONE);
            rvStateOwnedBrowserClauseList.setVisibility(View.GONE);
        }
    }


    /**
     * 调用计数器方法
     */

    @Override
    public void addVisit(int id) {
        // Forwards the id to the presenter together with the cached userId. It is called on the
        // request-code-13 path in consumeResultEnd, and the clause adapter receives this fragment
        // as an IAddVisitListener.
        mPresenter.addVisit(id, userId);
    }
}
