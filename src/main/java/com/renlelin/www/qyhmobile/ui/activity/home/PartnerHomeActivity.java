/*
 * Shows the partner home page, filled from values saved in SpUtils: the avatar, name, company and
 * phone, plus sections chosen by partnerStatus. For status 2 it starts a timer that asks the
 * presenter for the new-project and new-need counts every five minutes. The partnerProjectNew and
 * partnerNeedNew callbacks store those counts and toggle the two "new" badges. Two EventBus
 * subscriptions, registered in initData and removed in onDestroy, update the unread chat badge and
 * re-read the stored counts. Click handlers open the create, list, client, message and agreement
 * screens, and some of them send users who are not logged in to one-key login.
 */
package com.renlelin.www.qyhmobile.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerHomeContract;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.entity.UnChatRoomMsgEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PartnerHomePresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerMessageActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.CreatePartnerActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerClientActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerListActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerPersonActivity;
import com.renlelin.www.qyhmobile.ui.widgets.RoundImageView;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerHomeActivity extends BaseMVPCompatActivity<PartnerHomeContract
        .PartnerHomePresenter>
        implements PartnerHomeContract.IPartnerHomeView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ll_partner_content)
    LinearLayout llPartnerContent;
    @BindView(R.id.riv_head)
    RoundImageView riv_head;
    @BindView(R.id.iv_partner_new)
    ImageView ivPartnerNew;
    @BindView(R.id.ll_partner_vvip)
    LinearLayout llPartnerVVip;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.tv_partner_client)
    TextView tvPartnerClient;
    @BindView(R.id.tv_partner_apply)
    TextView tvPartnerApply;
    @BindView(R.id.iv_need_new)
    ImageView ivNeedNew;
    @BindView(R.id.rl_partner_agreement)
    RelativeLayout rlPartnerAgreement;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_home;
    }

    @Override
    protected void initData() {
        super.initData();

        // The isRegistered check avoids the EventBus exception thrown when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, PartnerHomeActivity.this.getResources().getColor(R.color
                .qyh_red));

        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar, "", false);

        // A sex of 0 uses the woman icon as the fallback. A missing value defaults to 1 and so
        // uses the other icon. skipMemoryCache(true) makes Glide skip its memory cache, so a
        // changed head image under the same URL is loaded again.
        if (SpUtils.getInt("sex", 1) == 0) {
            Glide.with(context).load(SpUtils.getString(context, "userHeadImg",
                    ""))
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon_woman)
                    .into(riv_head);
        } else {
            Glide.with(context).load(SpUtils.getString(context, "userHeadImg",
                    ""))
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon)
                    .into(riv_head);
        }

        tvName.setText(SpUtils.getString(context, "userName", ""));
        tvCompanyName.setText(SpUtils.getString("companyName", ""));
        tvPhoneNum.setText(SpUtils.getString("mobilePhone", ""));
        // A partnerStatus of 0 (also the default when unset) shows the agreement row and hides the
        // partner content. Any other value shows the content and hides the agreement row.
        if (SpUtils.getInt("partnerStatus", 0) != 0) {
            llPartnerContent.setVisibility(View.VISIBLE);
            llPartnerVVip.setVisibility(View.VISIBLE);
            // This path shows the raw stored count with no 99 cap. The label stays visible only
            // when the count is above zero.
            tvMsgCount.setText(SpUtils.getInt("unChatRoomMsgNum", 0) + "");

            if (SpUtils.getInt("unChatRoomMsgNum", 0) > 0) {
                tvMsgCount.setVisibility(View.VISIBLE);
            } else {
                tvMsgCount.setVisibility(View.GONE);
            }

            rlPartnerAgreement.setVisibility(View.GONE);
            // Only status 2 shows the partner entry and the divider and starts polling for new
            // counts. Other non-zero statuses show just the client entry.
            if (SpUtils.getInt("partnerStatus", 0) == 2) {
                tvPartner.setVisibility(View.VISIBLE);
                tvPartnerClient.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);

                // 24 * 60 * 60 * 1000 = 86,400,000 ms total and 5 * 60 * 1000 = 300,000 ms between
                // ticks, which gives about 288 polls over one day.
                if (countDownTimer == null) {
                    // 倒计时 五分钟请求一次合作
                    // 参数1 总时长(单位ms)
                    // 参数2 间隔时间(单位ms)
                    countDownTimer = new PartnerNewCountDownTimer(24 * 60 * 60 * 1000, 5 * 60 * 1000);
                    countDownTimer.start();
                } else {
                    // If a timer already exists, no second one is made. Both counts are requested
                    // once right away instead.
                    presenter.getPartnerProjectNew(SpUtils.getInt("userId", 0));
                    presenter.getPartnerNeedNew(SpUtils.getInt("userId", 0));
                }

            } else {
                tvPartner.setVisibility(View.GONE);
                tvPartnerClient.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.GONE);
            }

        } else {
            // For non-partners, the label shows the saved partnerShipStatus text, which is empty
            // when unset.
            tvPartnerApply.setText(SpUtils.getString("partnerShipStatus", ""));
            rlPartnerAgreement.setVisibility(View.VISIBLE);
            llPartnerContent.setVisibility(View.GONE);
        }

    }

    /**
     * Set only for status-2 users. It is cancelled and nulled in onDestroy so that ticks stop
     * calling the presenter after the activity is gone.
     */
    private PartnerNewCountDownTimer countDownTimer;

    /**
     * 倒计时
     */
    private class PartnerNewCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时间, 单位ms
         * @param countDownInterval 间隔时间, 单位ms
         */
        public PartnerNewCountDownTimer(long millisInFuture, long countDownInterval) {
            // Passes the total length and the tick interval to the CountDownTimer superclass.
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick asks for both counts for the saved userId, which is 0 when none is stored. The
         * results arrive through partnerProjectNew and partnerNeedNew.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 执行获取 推荐最新数 持续 24个小时 间隔5分钟请求一次
            presenter.getPartnerProjectNew(SpUtils.getInt("userId", 0));
            presenter.getPartnerNeedNew(SpUtils.getInt("userId", 0));
        }

        /**
         * Nothing happens when the day runs out, so polling simply stops.
         */
        @Override
        public void onFinish() {

        }
    }


    /**
     * Being sticky, this receives the last UnChatRoomMsgEB posted before registration as soon as
     * the activity registers, and later posts as they happen, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void unChatRoomReadMsgNum(UnChatRoomMsgEB unChatRoomMsgEB) {
        // A count of zero or less hides the badge.
        if (unChatRoomMsgEB.getUnChatRoomMsgNum() > 0) {
            // Counts above 99 show "99". For 1 to 99 the label reads the stored unChatRoomMsgNum
            // preference, not the event's value.
            if (unChatRoomMsgEB.getUnChatRoomMsgNum() > 99) {
                tvMsgCount.setText("99");
            } else {
                tvMsgCount.setText(SpUtils.getInt("unChatRoomMsgNum", 0) + "");
            }
            tvMsgCount.setVisibility(View.VISIBLE);
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity and from
        // keeping a reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (countDownTimer != null) {
            // 停止计时器
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Type 1 opens CreatePartnerActivity for a project. sendNeed passes 2 for a need. Neither
     * checks login.
     */
    @OnClick(R.id.ll_send_product)
    public void sendProduct() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        startNewActivity(CreatePartnerActivity.class, bundle);
    }

    @OnClick(R.id.ll_send_need)
    public void sendNeed() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        startNewActivity(CreatePartnerActivity.class, bundle);
    }

    /**
     * Opens the partner application page in WebViewChildActivity through the url extra, with the
     * custom enter and exit animations.
     */
    @OnClick(R.id.rl_partner_agreement)
    public void partnerAgreement() {
        Intent mIntent = new Intent(PartnerHomeActivity.this, WebViewChildActivity.class);
        mIntent.putExtra("url", "http://app.example/app/goPartnerApplyPage.htm?facilityType=1");
        startActivity(mIntent);
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    /**
     * Logged-in users get PartnerListActivity with type 1 (projects). Otherwise the login screen
     * opens.
     */
    @OnClick(R.id.tv_partner_project)
    public void partnerProject() {
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startNewActivity(PartnerListActivity.class, bundle);
        } else {
            startActivity(OneKeyLoginActivity.class);
        }
    }

    /**
     * Same as partnerProject, but with type 2 for the needs list.
     */
    @OnClick(R.id.tv_partner_need)
    public void partnerNeed() {
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            startNewActivity(PartnerListActivity.class, bundle);
        } else {
            startActivity(OneKeyLoginActivity.class);
        }
    }

    /**
     * The partner profile needs a login; without one, the one-key login screen is started instead.
     */
    @OnClick(R.id.tv_partner)
    public void partner() {
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            startNewActivity(PartnerPersonActivity.class);
        } else {
            startNewActivity(OneKeyLoginActivity.class);
        }
    }

    /**
     * Opens the client list with no login check, using the same transition as the other screens.
     */
    @OnClick(R.id.tv_partner_client)
    public void partnerClient() {
        Intent partnerClientIntent = new Intent(PartnerHomeActivity.this, PartnerClientActivity
                .class);
        startActivity(partnerClientIntent);
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    /**
     * The message screen is gated on isLogin. Logged-out users get the login screen.
     */
    @OnClick(R.id.tv_partner_message)
    public void partnerMessage() {
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            Intent partnerMessageIntent = new Intent(PartnerHomeActivity.this,
                    PartnerMessageActivity.class);
            //最新消息
            startActivity(partnerMessageIntent);
            overridePendingTransition(R.anim.activity_start_trans_in, R.anim
                    .activity_start_trans_out);
        } else {
            startNewActivity(OneKeyLoginActivity.class);
        }
    }

    /**
     * Ignores the event's own contents and redraws both badges from the projectNewNum and
     * needNewNum values stored by the callbacks below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void partnerNew(PartnerNewBean partnerNewBean) {
        if (SpUtils.getInt("projectNewNum", 0) > 0) {
            ivPartnerNew.setVisibility(View.VISIBLE);
        } else {
            ivPartnerNew.setVisibility(View.GONE);
        }
        if (SpUtils.getInt("needNewNum", 0) > 0) {
            ivNeedNew.setVisibility(View.VISIBLE);
        } else {
            ivNeedNew.setVisibility(View.GONE);
        }
    }

    /**
     * The BaseMVPCompatActivity base supplies the presenter from this factory method.
     */
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerHomePresenter.newInstance();
    }

    /**
     * Left empty, so a network error during polling changes nothing on screen.
     */
    @Override
    public void showNetworkError() {

    }

    @Override
    public void partnerProjectNew(PartnerNewBean bean) {
        // The count is saved before the badge is toggled, so a later partnerNew event redraws the
        // same state.
        SpUtils.putInt("projectNewNum", bean.getCount());
        if (bean.getCount() > 0) {
            ivPartnerNew.setVisibility(View.VISIBLE);
        } else {
            ivPartnerNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void partnerNeedNew(PartnerNewBean bean) {
        // Saves the need count under needNewNum for partnerNew, then shows the badge only when the
        // count is above zero.
        SpUtils.putInt("needNewNum", bean.getCount());
        if (bean.getCount() > 0) {
            ivNeedNew.setVisibility(View.VISIBLE);
        } else {
            ivNeedNew.setVisibility(View.GONE);
        }
    }

}
