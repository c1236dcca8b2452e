/*
 * Shows one research report in an embedded web view, in one of two ways. Type 0 asks the presenter
 * for the report's details, then loads its file page and enables collect and share; types 1 to 4
 * set a fixed title and load reportUrl directly. initData must run before initView, because the
 * switch in initView reads the actionType, reportId and reportUrl that initData takes from the
 * intent extras. The presenter callbacks update the shared reportDetails and switch between the
 * loading and error views. Each finished page load posts a delayed handler message that plays a
 * fading guide animation, and an ApplyTankMembersEB event reloads the current page.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.GoverningResearchReportDetailsContract;
import com.renlelin.www.qyhmobile.entity.ApplyTankMembersEB;
import com.renlelin.www.qyhmobile.entity.GoverningReportDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.GoverningResearchReportDetailsPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.GestureImageView;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***************************************************
 * @des 研究报告详情界面
 ***************************************************/
public class GoverningResearchReportDetailsActivity extends BaseMVPCompatActivity<GoverningResearchReportDetailsContract.GoverningResearchReportDetailsPresenter> implements View.OnClickListener, GoverningResearchReportDetailsContract.IGoverningResearchReportDetailsView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.v_loading) View vLoading;
    @BindView(R.id.v_network_error) View vNetworkError;
    @BindView(R.id.iv_collect) ImageView ivCollect;
    @BindView(R.id.iv_share) ImageView ivShare;
    @BindView(R.id.ctss_wb) WebView ctssWebView;
    @BindView(R.id.iv_guide) GestureImageView ivGuide;
    @BindView(R.id.fl_guide) FrameLayout flGuide;
    @BindView(R.id.tv_title) TextView tvTitle;
    private int actionType;    //0：报告详情 1：投资分析报告 2：评估报告 3：审计报告 4：法律报告
    private int reportId;
    private int userId;
    /**
     * initData appends the "url" extra to this base once, so types 1 to 4 load base plus that
     * path; with no bundle, the bare base is loaded.
     */
    private String reportUrl = "http://app.reports.example";   //跳转的URL
    /**
     * The only message code MHandler reacts to; onPageFinished posts it 800 ms after every
     * finished page load.
     */
    private static final int GUIDE_MESSAGE = 200;
    /**
     * Null until showReportDetails runs, which happens only for type 0. Collect, share and the
     * event handler all read it, and the collect callbacks write its flag and collect id back into
     * it.
     */
    private GoverningReportDetailsBean reportDetails;
    private MHandler handler = new MHandler(this);

    /************************    消息处理器     ************************/
    private static class MHandler extends Handler {

        private WeakReference<GoverningResearchReportDetailsActivity> activityRef;

        public MHandler(GoverningResearchReportDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GoverningResearchReportDetailsActivity activity = activityRef.get();
            if (msg.what == GUIDE_MESSAGE) {
                activity.showGuideAnimation();
            }
        }
    }

    /**
     * Tapping the error view always retries the details request, which is the type 0 path,
     * whatever actionType is.
     */
    @OnClick(R.id.v_network_error)
    public void reload() {
        showLoading();
        mPresenter.getReportDetails(reportId, userId);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_governing_research_report_details;
    }

    @OnClick(R.id.iv_share)
    public void shareReport() {
        showShareDialog();
    }

    /**
     * A collected report is cancelled by its collect id, and only when that id is positive;
     * otherwise a new collect is requested by report and user. The icon and stored state change
     * only in the presenter's End callbacks.
     */
    @OnClick(R.id.iv_collect)
    public void collectHandle() {
        if (reportDetails.getWhetherCollect()) {
            if (reportDetails.getCollect() > 0) {
                mPresenter.cancelCollectReport(reportDetails.getCollect());
            }
        } else {
            mPresenter.collectReport(reportId, userId);
        }
    }

    /**
     * Registration is guarded so a repeat call does not register twice. Missing extras leave
     * actionType and reportId at 0, which sends the activity down the details path.
     */
    @Override
    protected void initData() {
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionType = bundle.getInt("action", 0);
            reportId = bundle.getInt("id", 0);
            reportUrl += bundle.getString("url", "");
        }
        userId = SpUtils.getInt("userId", 0);
    }

    /**
     * Types 1 to 4 load reportUrl immediately. Type 0 only starts the request, and
     * showReportDetails loads the page later. Any other value leaves the loading view showing with
     * nothing loaded.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        showLoading();
        switch (actionType) {
            case 0: {
                mPresenter.getReportDetails(reportId, userId);
                break;
            }
            case 1: {
                tvTitle.setText("投资分析报告");
                loadPage(reportUrl);
                break;
            }
            case 2: {
                tvTitle.setText("评估报告");
                loadPage(reportUrl);
                break;
            }
            case 3: {
                tvTitle.setText("审计报告");
                loadPage(reportUrl);
                break;
            }
            case 4: {
                tvTitle.setText("法律报告");
                loadPage(reportUrl);
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return GoverningResearchReportDetailsPresenter.newInstance();
    }

    /**
     * Stores the bean before the page loads, so by the time onPageFinished reveals the collect and
     * share buttons, their handlers can read it.
     */
    @Override
    public void showReportDetails(GoverningReportDetailsBean bean) {
        tvTitle.setText(bean.getReportDetails().getReportName());
        reportDetails = bean;
        if (bean.getWhetherCollect()) {
            ivCollect.setImageResource(R.drawable.icon_report_collected);
        } else {
            ivCollect.setImageResource(R.drawable.icon_report_collect);
        }
        loadPage("http://app.reports.example/files/" + bean.getReportDetails().getMemberReportAddress());
    }

    /**
     * Keeps the collect id the server returns, because cancelCollectReport needs it later.
     */
    @Override
    public void collectReportEnd(ResultCodeBean bean) {
        ivCollect.setImageResource(R.drawable.icon_report_collected);
        reportDetails.setWhetherCollect(true);
        reportDetails.setCollect(bean.getCollect());
        ToastUtils.showToast("收藏成功");
    }

    /**
     * Clears the collect id together with the flag, so the next tap on collectHandle takes the
     * collect branch again.
     */
    @Override
    public void cancelCollectReportEnd(ResultCodeBean bean) {
        ivCollect.setImageResource(R.drawable.icon_report_collect);
        reportDetails.setWhetherCollect(false);
        reportDetails.setCollect(0);
        ToastUtils.showToast("取消成功");
    }

    /**
     * 加载页面
     *
     * @param pageUrl 页面地址
     */
    private void loadPage(String pageUrl) {
        com.tencent.smtt.sdk.WebSettings localWebSettings = ctssWebView.getSettings();
        configureWebSettings(localWebSettings);
        bindWebViewClient();
        try {
            ctssWebView.loadUrl(pageUrl);
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 配置网页浏览器
     */
    private void configureWebSettings(com.tencent.smtt.sdk.WebSettings settings) {
        //在UserAgent后添加标识
        settings.setUserAgentString(settings.getUserAgentString() + " - appWebView");
        // Single-column layout in overview mode fits report pages to the screen width; JavaScript
        // is on and may open windows; the app cache is off.
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(false);
    }

    /**
     * 设置WebViewClient
     */
    private void bindWebViewClient() {
        ctssWebView.setWebViewClient(new webviewClient());
    }

    /**
     * shouldOverrideUrlLoading returns true for every URL, so the view never follows a link
     * itself; only links containing the report download path open TankMembersSplashActivity.
     */
    class webviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (s.contains("/stateOwned/report/download.htm")) {
                startNewActivity(TankMembersSplashActivity.class);
            }
            return true;
        }

        /**
         * Collect and share appear only for type 0, the one type that has reportDetails. Every
         * finished load, including reloads triggered by the event, schedules the guide again.
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (actionType == 0) {
                ivCollect.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.VISIBLE);
            }
            hideLoading();
            handler.sendEmptyMessageDelayed(GUIDE_MESSAGE, 800);
        }
    }

    /**
     * Removing all pending handler messages stops a queued guide from running after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
        if (ctssWebView != null) ctssWebView.destroy();
    }

    /**
     * Delivered on the main thread. Loading is shown first, and any exception from loadUrl reveals
     * the error view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applyTankMembers(ApplyTankMembersEB eb) {
        try {
            showLoading();
            // Types 1 to 4 have no details and show reportUrl; type 0 fetches its details first if
            // they have not arrived yet.
            if (reportDetails != null) {
                ctssWebView.loadUrl("http://app.reports.example/files/" + reportDetails.getReportDetails().getMemberReportAddress());
            } else if (actionType == 0) {
                mPresenter.getReportDetails(reportId, userId);
            } else {
                ctssWebView.loadUrl(reportUrl);
            }
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports each share outcome as a toast; onError shows the throwable's string form.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {

        @Override
        public void onError(Platform p, int i, Throwable throwable) {
            ToastUtils.showToast(throwable.toString());
        }

        @Override
        public void onComplete(Platform p, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onCancel(Platform p, int i) {
            ToastUtils.showToast("取消分享");
        }
    };

    /**
     * wechar_friend shares to WechatMoments with the report name in the title, and weixin shares
     * to Wechat with the name as text. Both share the same page, keyed by userId and reportId.
     * Both read reportDetails, which is set only on the type 0 path.
     */
    @Override
    public void onClick(View v) {
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (v.getId()) {
            case R.id.wechar_friend:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("【示例平台-精品报告分享】" + reportDetails.getReportDetails().getReportName());
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                sp.setImageData(bitmap);
                sp.setUrl("http://www.reports.example/jsp/weChat/boutiqueRrport_oauth.jsp?shareUserId=" + userId + "&reportId=" + reportId);
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(shareListener);
                wechatMoments.share(sp);
                break;
            case R.id.weixin:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle("示例平台-精品报告分享");
                sp.setText(reportDetails.getReportDetails().getReportName());
                sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                sp.setUrl("http://www.reports.example/jsp/weChat/boutiqueRrport_oauth.jsp?shareUserId=" + userId + "&reportId=" + reportId);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(shareListener);
                wechat.share(sp);
                break;
        }
    }

    /**
     * 隐藏网络请求时的loading画面
     */
    private void hideLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    private void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Swaps loading for the error view, whose tap handler is reload.
     */
    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }

    /**
     * 显示分享列表
     */
    private void showShareDialog() {
        Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        ImageView qq = dialog.findViewById(R.id.qq);
        ImageView weixin = dialog.findViewById(R.id.weixin);
        ImageView wecharFriend = dialog.findViewById(R.id.wechar_friend);
        qq.setOnClickListener(this);
        weixin.setOnClickListener(this);
        wecharFriend.setOnClickListener(this);
    }

    /**
     * Shows the guide layer and starts its GIF. The layer's alpha then fades from 1 to 0 over 3000
     * ms, and the GIF stops when the fade ends, leaving the layer transparent without changing its
     * visibility.
     */
    private void showGuideAnimation() {
        flGuide.setVisibility(View.VISIBLE);
        ivGuide.startGif(R.drawable.report_guide);
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(flGuide, "alpha", 1, 0).setDuration(3000);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivGuide.endGif();
            }
        });
        mAnimator.start();
    }
}
