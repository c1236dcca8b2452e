/*
 * Shows the reward-bean task screen, with fixed reward descriptions, the cached bean total and the
 * user's progress on each task. initData registers for EventBus, reads the user id and fills the
 * fourteen description labels. initView shows the cached total and asks the presenter to load
 * progress for that id, so it relies on initData having already set userId. The presenter answers
 * through showQYGoldMission or showNetworkError, and a QYGoldNumberChangeEB event repeats the
 * load. The remaining click handlers only open other screens.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.QYGoldMissionContract;
import com.renlelin.www.qyhmobile.entity.QYGoldMissionBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.QYGoldMissionPresenter;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseSecondActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingListActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.LookingForInvestmentActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.ProjectLibActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:权益易豆---->任务
 */

public class QYGoldMissionActivity extends BaseMVPCompatActivity<QYGoldMissionContract.QYGoldMissionPresenter> implements QYGoldMissionContract.IQYGoldMissionView {

    /**
     * These three overlays are switched together: showLoading, hideLoading and showNetworkError
     * each set all three, leaving at most one visible.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    /**
     * Filled from the preference key "QYGoldNumber", not from the mission bean, so it only changes
     * when that stored value changes.
     */
    @BindView(R.id.tv_qygold_number)
    TextView tvQYGoldNumber;//权益易豆数量
    @BindView(R.id.tv_gold_done_1)
    TextView tvGoldDone1;//任务一完成次数
    @BindView(R.id.tv_gold_done_2)
    TextView tvGoldDone2;//任务二完成次数
    @BindView(R.id.tv_gold_done_3)
    TextView tvGoldDone3;//任务三完成次数
    @BindView(R.id.tv_gold_done_4)
    TextView tvGoldDone4;//任务四完成次数
    @BindView(R.id.tv_gold_mission_1)
    TextView tvGoldMission1;//任务一奖励内容
    @BindView(R.id.tv_gold_mission_2)
    TextView tvGoldMission2;//任务二奖励内容
    @BindView(R.id.tv_gold_mission_3)
    TextView tvGoldMission3;//任务三奖励内容
    @BindView(R.id.tv_gold_mission_4)
    TextView tvGoldMission4;//任务四奖励内容
    @BindView(R.id.tv_gold_mission_5)
    TextView tvGoldMission5;//任务五奖励内容
    @BindView(R.id.tv_gold_mission_6)
    TextView tvGoldMission6;//任务六奖励内容
    @BindView(R.id.tv_gold_mission_7)
    TextView tvGoldMission7;//任务七奖励内容
    @BindView(R.id.tv_gold_mission_8)
    TextView tvGoldMission8;//任务八奖励内容
    @BindView(R.id.tv_gold_mission_9)
    TextView tvGoldMission9;//任务九奖励内容
    @BindView(R.id.tv_gold_mission_10)
    TextView tvGoldMission10;//任务十奖励内容
    @BindView(R.id.tv_gold_mission_11)
    TextView tvGoldMission11;//任务十一奖励内容
    @BindView(R.id.tv_gold_mission_12)
    TextView tvGoldMission12;//任务十二奖励内容
    @BindView(R.id.tv_gold_mission_13)
    TextView tvGoldMission13;//任务十三奖励内容
    @BindView(R.id.tv_gold_mission_14)
    TextView tvGoldMission14;//任务十四奖励内容
    /**
     * Hidden once profile completion reaches exactly 100, so the user can no longer open the
     * profile screen from here.
     */
    @BindView(R.id.tv_info_done)
    TextView tvinfoDone;//任务五完成情况
    @BindView(R.id.tv_info_done_progress)
    TextView tvInfoDoneProgress;
    @BindView(R.id.tv_central_enterprise)
    TextView tvCentralEnterprise;//央企入驻
    @BindView(R.id.tv_supplier_entry)
    TextView tvSupplierEntry;//供应商申请入驻

    /**
     * Read from preferences in initData, with 0 when no id is stored, and passed unchanged to
     * every presenter load.
     */
    private int userId;

    @OnClick(R.id.tv_state_owned_product)
    public void releaseStateOwnedProduct() {
        // Both state-owned handlers open the same list screen and differ only in the "type" extra,
        // 1 here and 2 below.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        startNewActivity(StateOwnedListActivity.class, bundle);
    }

    @OnClick(R.id.tv_state_owned_investment)
    public void releaseStateOwnedInvestment() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        startNewActivity(StateOwnedListActivity.class, bundle);
    }

    /**
     * One handler serves both property buttons, so both open the same screen with no extra.
     */
    @OnClick({R.id.tv_house_requal, R.id.tv_house_sell})
    public void releasePropertyAsk(){
        startNewActivity(PropertyRentalRootActivity.class);
    }

    @OnClick(R.id.tv_share_product)
    public void shareProduct() {
        startNewActivity(ProjectLibActivity.class);
    }

    @OnClick(R.id.tv_share_investment)
    public void shareInvestment() {
        startNewActivity(LookingForInvestmentActivity.class);
    }

    @OnClick(R.id.tv_share_name_card)
    public void shareNameCard() {
        startNewActivity(NameCardActivity.class);
    }

    @OnClick(R.id.tv_central_enterprise)
    public void centralEnterpriseIN() {
        startNewActivity(CentralEnterpriseSecondActivity.class);
    }

    @OnClick(R.id.tv_supplier_entry)
    public void supplierEntry() {
        startNewActivity(TenderingListActivity.class);
    }

    @OnClick(R.id.tv_info_done)
    public void infoDone() {
        startNewActivity(ProjectInformationActivity.class);
    }

    @OnClick(R.id.tv_direction_for_use)
    public void directionForUse() {
        startNewActivity(QYGoldDirectionForUseActivity.class);
    }

    @OnClick(R.id.tv_gold_pay_record)
    public void goldPayRecord() {
        startNewActivity(QYGoldPayRecordListActivity.class);
    }

    @OnClick(R.id.tv_gold_sign)
    public void signQYGold() {
        startNewActivity(QYGoldSignActivity.class);
        // The custom animation is applied right after starting the screen, so this transition uses
        // it instead of the default.
        overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
    }

    //Activity结束
    @OnClick(R.id.iv_left)
    public void finishPager() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = SpUtils.getInt("userId", 0);
        // Html.fromHtml turns the br tags into line breaks and shows each reward amount in red;
        // the texts are fixed and do not come from the bean.
        tvGoldMission1.setText(Html.fromHtml("每日登陆APP签到即可获得<br /><font color='#FF0000'>5</font>颗权易豆。"));
        tvGoldMission2.setText(Html.fromHtml("分享项目即可获得<font color='#FF0000'>5</font>颗权易<br />豆，每天最多可获得5次奖励。"));
        tvGoldMission3.setText(Html.fromHtml("分享投资需求即可获得<font color='#FF0000'>5</font>颗权<br />易豆，每天最多可获得5次奖励。"));
        tvGoldMission4.setText(Html.fromHtml("每次点赞或评论即可获得<font color='#FF0000'>1</font>颗权<br />易豆，每天最多可获得10次奖<br />励。"));
        tvGoldMission5.setText(Html.fromHtml("首次完善资料并上传头像后即可获<br />得<font color='#FF0000'>100</font>颗权易豆。"));
        tvGoldMission6.setText(Html.fromHtml("进行央企身份认证后，即可获<br />得<font color='#FF0000'>100</font>颗权易豆。"));
        tvGoldMission7.setText(Html.fromHtml("发布项目并通过审核后即可获<br />得<font color='#FF0000'>5</font>颗权易豆。"));
        tvGoldMission8.setText(Html.fromHtml("发布投资需求并通过审核后即<br />可获得<font color='#FF0000'>5</font>颗权易豆。"));
        tvGoldMission9.setText(Html.fromHtml("发布物业出租/出售并通过审核<br />后即可获得<font color='#FF0000'>5</font>颗权易豆。"));
        tvGoldMission10.setText(Html.fromHtml("发布物业求租/求购并通过审核后即<br />可获得<font color='#FF0000'>5</font>颗权易豆。"));
        tvGoldMission11.setText(Html.fromHtml("分享名片并成功邀请用户注册<br />后即可获得<font color='#FF0000'>20</font>颗权易豆。"));
        tvGoldMission12.setText(Html.fromHtml("申请并成为招标供应商后即可获得<br /><font color='#FF0000'>20</font>颗权易豆。"));
        tvGoldMission13.setText(Html.fromHtml("上传政策并采用后即可获得<br /><font color='#FF0000'>20</font>颗权易豆。"));
        tvGoldMission14.setText(Html.fromHtml("上传包含项目分析报告，投资<br />分析报告、评估报告、法律<br />报告、审计报告并被采用后即可<br />获得<font color='#FF0000'>20</font>颗权易豆。"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus holds no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置右滑结束Activity
        setSwipeBackEnable(true);
        StatusBarUtils.setStatusBarTextColor(this, false);
        // Shows the stored total at once, before any network reply arrives.
        tvQYGoldNumber.setText(SpUtils.getString("QYGoldNumber", "0"));
        // The loading overlay stays up until the presenter calls showQYGoldMission or
        // showNetworkError.
        showLoading();
        presenter.loadQYGoldMission(userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signSuccess(QYGoldNumberChangeEB event) {
        showLoading();
        presenter.loadQYGoldMission(userId);
        tvQYGoldNumber.setText(SpUtils.getString("QYGoldNumber", "0"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qygold_mission;
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call, including the back arrow handler, plays this exit animation.
        overridePendingTransition(R.anim.activity_finish_trans_in, R.anim.activity_finish_trans_down);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // A new presenter comes from the factory method; the base class keeps it and exposes it as
        // presenter.
        return QYGoldMissionPresenter.newInstance();
    }


    @Override
    public void showQYGoldMission(QYGoldMissionBean bean) {
        // Sign-in is shown as 1/1 or 0/1. For example, true gives "今日完成：1/1" with the 1 in red.
        if (bean.getToday()) {
            tvGoldDone1.setText(Html.fromHtml("今日完成：" + "<font color='#FF0000'>1</font>/1"));
        } else {
            tvGoldDone1.setText(Html.fromHtml("今日完成：" + "<font color='#FF0000'>0</font>/1"));
        }
        // The server counts are inserted as they are, and the fixed denominators 5, 5 and 10 match
        // the daily limits in the descriptions. A projectShare of 3 renders "今日完成：3/5".
        tvGoldDone2.setText(Html.fromHtml("今日完成：" + "<font color='#FF0000'>" + bean.getProjectShare() + "</font>/5"));
        tvGoldDone3.setText(Html.fromHtml("今日完成：" + "<font color='#FF0000'>" + bean.getInvestmentShare() + "</font>/5"));
        tvGoldDone4.setText(Html.fromHtml("今日完成：" + "<font color='#FF0000'>" + bean.getPointComments() + "</font>/10"));
        // Only exactly 100 counts as done. A value of 60 shows "已完成60%" and keeps the entry
        // visible, and any value other than 100 takes the else branch.
        if (bean.getPerfectInformation() == 100) {
            tvinfoDone.setVisibility(View.GONE);
            tvInfoDoneProgress.setText("已完成");
        } else {
            tvInfoDoneProgress.setText("已完成" + bean.getPerfectInformation() + "%");
        }
        // These entries are only ever hidden: nothing in this class makes them visible again, so a
        // later reload leaves them hidden.
        if (bean.getWhethercompanyIN()) {
            tvCentralEnterprise.setVisibility(View.GONE);
        }
        if (bean.getWhetherSuppliers()) {
            tvSupplierEntry.setVisibility(View.GONE);
        }
        // The overlay is cleared only after every label is filled, so partial results are not
        // shown.
        hideLoading();
    }

    protected void showLoading() {
        // Clears the empty and error views too, so a reload after an error shows only the spinner.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    private void hideLoading() {
        // Hides all three overlays and leaves the task content uncovered.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        // Replaces the spinner with the error view; nothing in this class retries the load
        // automatically.
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }
}
