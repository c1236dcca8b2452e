/*
 * Shows the user's tender-announcement subscription list and guards creation of a new subscription
 * behind a paid-creation check. Startup runs in a fixed chain: initView calls loadInduustry,
 * loadIndustryEnd builds two id-to-name maps and only then requests the list, and
 * showTenderingSubscriptionList hands the list plus both maps to a new adapter. Adding a
 * subscription first calls consumeResult. Its answer either opens the add screen directly or shows
 * a dialog whose confirm button calls goldChange, and goldChangeEnd updates the cached bean
 * balance before opening the add screen. The loading, network error and empty overlays are toggled
 * so that at most one of them shows at a time.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingSubscriptionManagerAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingSubscriptionManagerContract;
import com.renlelin.www.qyhmobile.entity.FlashSubscriptionEB;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.listener.IDelAdapterItemListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.TenderingSubscriptionManagerPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenderingSubscriptionManagerActivity extends BaseMVPCompatActivity<TenderingSubscriptionManagerContract.TenderingSubscriptionManagerPresenter> implements TenderingSubscriptionManagerContract.ITenderingSubscriptionManagerView, IDelAdapterItemListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_tendering_empty)
    View vTenderingEmpty;

    @BindView(R.id.rv_tendering_subscription_manager)
    RecyclerView rvTenderingSubscriptionManager;

    @BindView(R.id.v_network_error)
    View vNetworkError;

    private TenderingSubscriptionManagerAdapter subscriptionAdapter;
    /**
     * Read from preferences in initData, falling back to 0 when no id is stored, and sent with
     * every presenter request.
     */
    private int userId;
    /**
     * Filled by loadIndustryEnd and passed to the adapter; it stays null until the first industry
     * load finishes.
     */
    private Map<Integer, String> industryNames;
    private Map<Integer, String> configNames;
    /**
     * Built once on the first paid-creation prompt and reused afterwards, with its label, click
     * handler and balance text refreshed on each reuse.
     */
    private QYGoldConsumeDialogBuilder consumeDialog;
    // 弹窗动画效果
    private Effectstype effectType;

    // 创建订阅组需消耗的权易豆数
    private int goldCost = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tendering_subscription_manager;
    }

    @OnClick(R.id.iv_help)
    public void subscriptionManagerHelp() {
        startNewActivity(TenderSubscriptionManagerHelpActivity.class);
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register( this );
        }
        userId = SpUtils.getInt("userId", 0);
        effectType = Effectstype.SlideBottom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor( TenderingSubscriptionManagerActivity.this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor( TenderingSubscriptionManagerActivity.this, true);
        initToolbar(toolbar, "", true);

        showLoading();
        // The list is requested only from loadIndustryEnd, because the adapter needs both name
        // maps first.
        presenter.loadInduustry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister( this );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unChatRoomeadMsgNum(FlashSubscriptionEB message) {
        showLoading();
        presenter.loadTenderingSubscriptionManager(userId);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TenderingSubscriptionManagerPresenter.newInstance();
    }


    @Override
    public void loadIndustryEnd(TenderingScreeningBean tenderingScreeningBean) {
        // A later entry with the same index overwrites an earlier one, so each index keeps one
        // description.
        industryNames = new HashMap<>();
        for (TenderingScreeningBean.TenderingBusinessTypeVOsBean tenderingBusinessTypeVOsBean : tenderingScreeningBean.getTenderingBusinessTypeVOs()) {
            industryNames.put(tenderingBusinessTypeVOsBean.getIndex(), tenderingBusinessTypeVOsBean.getDesc());
        }
        configNames = new HashMap<>();
        for (TenderingScreeningBean.ConfigMainPOsBean configMainPOsBean : tenderingScreeningBean.getConfigMainPOs()) {
            configNames.put(configMainPOsBean.getId(), configMainPOsBean.getExchangeName());
        }
        // Second step of startup: the list is loaded only after both maps exist.
        presenter.loadTenderingSubscriptionManager(userId);
    }

    @Override
    public void delSubscriptionEnd(int position) {
        // The position is the one that delAdapterItem passed to delSubscription and the presenter
        // handed back.
        subscriptionAdapter.remove(position);
    }

    @Override
    public void showTenderingSubscriptionList(TenderingSubscriptionManagerBean tenderingSubscriptionManagerBean) {
        doneLoading();
        // A fresh adapter replaces any earlier one on each load, so a reload after
        // FlashSubscriptionEB rebuilds every row.
        subscriptionAdapter = new TenderingSubscriptionManagerAdapter(R.layout.adapter_tendering_subscription_manager, tenderingSubscriptionManagerBean.getPushPOs(), industryNames, configNames, this);
        rvTenderingSubscriptionManager.setAdapter(subscriptionAdapter);
        rvTenderingSubscriptionManager.setLayoutManager(new LinearLayoutManager( this));

    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vTenderingEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vTenderingEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void consumeResultEnd(ResultCodeBean resultCodeBean, int flag) {
        // Only results tagged with flag 5, the value that addSubscription passes, are handled
        // here; other flags are ignored.
        if (flag == 5) {
            // Code "1" leads to the paid-creation dialog. Any other code opens the add screen
            // straight away without spending beans.
            if ("1".equals(resultCodeBean.getCode())) {
                if (consumeDialog == null) {
                    consumeDialog = QYGoldConsumeDialogBuilder.getInstance( TenderingSubscriptionManagerActivity.this)
                            .isCancelableOnTouchOutside(true)
                            .isCancelable(true)
                            .setTitle("创建招标公告订阅组")
                            .setDesc("招标公告订阅组只能免费创建3个，继续创建，需要消耗" + goldCost + "个权易豆")
                            .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                            .withEffect(effectType);
                    // The label is chosen by comparing goldCost with the cached balance string
                    // parsed as an int, default "0". A balance of 80 gives 100 > 80 and the
                    // "免费获得权易豆" label; a balance of 150 gives "创建".
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        consumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        consumeDialog.setConfirmText("创建");
                    }
                    consumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The action is picked by reading the button's current label, so the
                            // labels set above and this string must stay identical.
                            if ("免费获得权易豆".equals(consumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                consumeDialog.dismiss();
                            } else {
                                // Spends goldCost; the result comes back through goldChangeEnd
                                // with the same flag 5.
                                presenter.goldChange(userId, 2, 9, goldCost, userId, 0, 0, 0, 5);
                                consumeDialog.dismiss();
                            }
                        }
                    });
                    consumeDialog.show();
                } else {
                    // On reuse the label and listener are set again, because the cached balance
                    // may have changed since the dialog was built.
                    if (goldCost > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                        consumeDialog.setConfirmText("免费获得权易豆");
                    } else {
                        consumeDialog.setConfirmText("创建");
                    }
                    consumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if ("免费获得权易豆".equals(consumeDialog.getTvConfirm().getText().toString())) {
                                startNewActivity(QYGoldMissionActivity.class);
                                overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                                consumeDialog.dismiss();
                            } else {
                                presenter.goldChange(userId, 2, 9, goldCost, userId, 0, 0, 0, 5);
                                consumeDialog.dismiss();
                            }
                        }
                    });
                    // The builder's balance text was fixed at creation, so it is rewritten here
                    // before showing.
                    consumeDialog.setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                    consumeDialog.show();
                }
            } else {
                startNewActivity(TenderingSubscriptionAddActivity.class);
            }
        }
    }

    @Override
    public void goldChangeEnd(ResultCodeBean resultCodeBean, int flag) {
        if (flag == 5) {
            if ("0".equals(resultCodeBean.getCode())) {
                // Deducts from the cached balance locally rather than reloading it: with goldCost
                // 100, "150" becomes "50".
                SpUtils.putString("QYGoldNumber", "" + (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - goldCost));
                // Lets other screens that display the balance refresh.
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                startNewActivity(TenderingSubscriptionAddActivity.class);
            } else if ("3".equals(resultCodeBean.getCode())) {
                startNewActivity(TenderingSubscriptionAddActivity.class);
            }
        }
    }

    @OnClick({R.id.bt_add_subscription, R.id.bt_add_subscription_empty})
    public void addSubscription() {
        // Uses the same arguments as goldChange in the dialog, and the result arrives in
        // consumeResultEnd. Both the normal add button and the empty-state add button land here.
        presenter.consumeResult(userId, 2, 9, goldCost, userId, 0, 0, 0, 5);
    }

    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        vTenderingEmpty.setVisibility(View.GONE);
    }

    /**
     * Hides all three overlays so the list underneath is visible.
     */
    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vTenderingEmpty.setVisibility(View.GONE);
    }

    @Override
    public void delAdapterItem(int delId, final int position) {
        // Called by the adapter; the position travels through the presenter back to
        // delSubscriptionEnd.
        presenter.delSubscription(delId, position);
    }

}
