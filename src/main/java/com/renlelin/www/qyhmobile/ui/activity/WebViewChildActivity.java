/*
 * Hosts the app's web pages in a com.tencent.smtt WebView and connects them to native screens, the
 * server presenter and sharing. initView syncs the login cookie, then loadCurrentUrl configures
 * the WebView and loads currentUrl. webviewClient intercepts each navigation: paid links go to
 * presenter checks, app actions open native activities, and site links are rewritten to the app
 * host. After each clean load, onPageFinished chooses the toolbar buttons and injects scripts that
 * send hidden page values back through SupportJavascriptInterface. Those callbacks store share
 * fields or post to MHandler, and the presenter callbacks update icons, the cached bean balance
 * and the report screens.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.WebViewChildContract;
import com.renlelin.www.qyhmobile.entity.AgencyStatusBean;
import com.renlelin.www.qyhmobile.entity.AuthenticationEB;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.PosterParamsBean;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeFlashEB;
import com.renlelin.www.qyhmobile.entity.RefreshPageEvent;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.download.DownloadManager;
import com.renlelin.www.qyhmobile.listener.OnDownloadListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.WebViewChildPresenter;
import com.renlelin.www.qyhmobile.ui.activity.central.InvestmentNexusListActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.StaffServiceActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchReportDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerSplashActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.InvestmentThoughtActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.PreferredProjectActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.SimilarProjectActivity;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.ui.widgets.WaitProgressDialog;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.PartnerAgencyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.PosterDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for WebViewChildPresenter. Server results arrive through the contract callbacks
 * (syncEnd, collectEnd, promoteEnd, favourWhether, consumeResultEnd, goldChangeEnd and the
 * poster/agency ones). The class also handles share-dialog icon clicks through onClick and
 * pull-to-refresh through onRefresh.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewChildActivity extends BaseMVPCompatActivity<WebViewChildContract.WebViewChildPresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, WebViewChildContract.IWebViewChildView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Only WebView here. Every reload, loadUrl and injected javascript: call targets it, and the
     * page it has finished loading decides which toolbar icons appear.
     */
    @BindView(R.id.ctss_wb)
    WebView ctssWebView;
    /**
     * Pull-to-refresh wrapper around the WebView. onPageFinished turns it off for item-pool,
     * tendering, company-project and want-investment pages, and back on for every other page.
     */
    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    /**
     * Loading overlay. onPageStarted shows it (except for courseware download links) and
     * onPageFinished hides it.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    /**
     * Error overlay shown by onReceivedError or by a failed loadUrl. Tapping it clears
     * hasNetworkError and reloads currentUrl.
     */
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_vr)
    ImageView ivVR;
    @BindView(R.id.ll_favour)
    LinearLayout llFavour;
    @BindView(R.id.iv_promote)
    ImageView ivPromote;
    /**
     * Shows the favour count. favourWhether parses this text as an integer to add or subtract one,
     * so it must hold digits before a favour result arrives.
     */
    @BindView(R.id.tv_favour_num)
    TextView tvFavourNum;
    /**
     * The "+1" label that showFavourAnimation shows briefly after a successful favour.
     */
    @BindView(R.id.tv_favour_add_one)
    TextView tvFavourAddOne;
    @BindView(R.id.iv_favour)
    ImageView ivFavour;
    @BindView(R.id.iv_project_past)
    ImageView ivProjectPast;

    /**
     * Set from the "url" or "targetUrl" intent extra, then replaced by every page that finishes
     * without a network error. The collect, promote, favour, share and reward handlers all choose
     * their presenter call by matching substrings of this value.
     */
    private String currentUrl; // 当前的Url
    private String userName;
    /**
     * onPageFinished first sets a bracketed prefix here, then getShareDescToTitle or
     * getNoticeNameToTitle appends the page text. onClick later keeps or replaces the bracketed
     * part.
     */
    private String shareTitle;
    /**
     * Share body text. Several bridge methods write it (getShareDesc, getContentDesc,
     * getRecommendReason, getNoticeNameToTitle), so the one whose script runs last on a page wins.
     */
    private String shareText;
    /**
     * Built per page type in onPageFinished from the page's query string. onClick then appends the
     * card URL, shareUserId and flowSource before handing it to ShareSDK.
     */
    private String shareUrl;
    /**
     * Report URLs read from the hidden xmfx, pg, sj and fl inputs on project detail pages. They
     * are passed as the "url" extra when a report screen opens, after payment or when the report
     * was already paid for.
     */
    private String investmentReportUrl;
    private String assessReportUrl;
    private String auditReportUrl;
    private String lawReportUrl;
    /**
     * Thumbnail path from the page. It is used as the share image only for promoted pages; a value
     * without an http prefix is appended to the app's files path.
     */
    private String shareImageUrl;
    /**
     * Cleared on every page finish, so only a page whose script calls getCardId (the business card
     * page) shares the card link instead of shareUrl.
     */
    private String shareCardId;
    /**
     * Parsed from the id query parameter on capital detail pages. Collect, promote, favour and the
     * share reward use it on those pages.
     */
    private int capitalId; // 证金ID
    /**
     * Written by page script on company project pages and used there as the type argument of
     * favourWhether.
     */
    private int projectType;
    /**
     * Usually parsed from the id query parameter in onPageFinished. It is the subject of collect,
     * promote, favour, consume and reward calls on project pages.
     */
    private int projectId; // 项目ID
    private int oneCompanyId;
    /**
     * Read from the ordersource query parameter on company and zct project pages. It is forwarded
     * to consumeResult, goldChange and the company-page share reward.
     */
    private int orderSource; // 项目查阅来源
    /**
     * Intent extra. The value "announcement" makes onClick swap the news category word in the
     * share title for the announcement word.
     */
    private String fromSource = ""; // 消息推荐的项目详情点击进入的
    /**
     * Raw string from the page. MHandler shows it as-is, and favourWhether later parses whatever
     * text is displayed.
     */
    private String favourNumber;
    /**
     * The page description without the title prefix, passed as "desc" when the
     * goSendInvestmentFlash link opens InvestmentThoughtActivity.
     */
    private String shareDescTitlePart;
    /**
     * Set true once a goAuthentication page finishes and never set back to false in this class.
     * After that, back closes the activity instead of stepping back through history, and
     * goPersonal posts AuthenticationEB.
     */
    private boolean isFromAuthentication = false; // 是否从实名认证进入
    /**
     * Set true once a goPartnerApplyPage page finishes. A later goPersonal link then just closes
     * the activity.
     */
    private boolean isFromPartnerApply = false;// 是否从合伙组织申请进入
    /**
     * Prevents stacking reloads from repeated pull gestures. onPageFinished clears it.
     */
    private boolean isRefreshing = false; // true,刷新
    /**
     * While true, onPageFinished leaves currentUrl, the share fields and the toolbar untouched.
     * Only the error-view tap clears it.
     */
    private boolean hasNetworkError = false; // 网络异常,true有网络异常
    /**
     * Promotion state reported by the page (via MHandler) or by promoteEnd. It decides whether
     * partner pages may share straight away and whether the share title starts with the user's
     * name.
     */
    private boolean isPromoted = false; // 是否已经推广
    /**
     * Set on capital pages and never set back to false in this class. It makes non-promoted shares
     * use the need icon instead of the launcher icon.
     */
    private boolean isCapitalDetail = false; // 当前页面是否为证金详情页面
    /**
     * Set only when the user confirms the promote-before-share dialog. promoteEnd reads it to open
     * the share dialog once promotion succeeds, then clears it.
     */
    private boolean pendingShareAfterPromote = false;
    /**
     * Blocks repeat taps on the favour icon while a favourWhether request is in flight. The
     * favourWhether result callback clears it.
     */
    private boolean isFavouring = false;
    private String projectLabel;
    /**
     * Request code for the storage permissions asked before opening a PDF link.
     */
    private static final int PDF_PERMISSION_REQUEST = 103;
    /**
     * Request code for the storage permissions asked before a courseware download.
     * onRequestPermissionsResult checks it.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 0x6F;
    /**
     * One dialog instance shared by every paid-content type. Each show overwrites its title,
     * description, confirm text and click listener, so the next charge matches the item just
     * requested.
     */
    private QYGoldConsumeDialogBuilder goldConsumeDialog;
    private PartnerAgencyDialogBuilder partnerAgencyDialog;
    private PosterDialogBuilder posterDialog;
    /**
     * User id for bean charges and poster links. Filled at start when logged in, and refreshed
     * from SpUtils before each intercepted paid or agency link.
     */
    private int currentUserId;
    /**
     * Landscape-view URL sent by the page. When it is empty, the amplification link only shows a
     * toast saying landscape is not supported.
     */
    private String iframeSrc;
    /**
     * Promote-before-share confirmation dialog, built on first use and shown again later.
     */
    private NiftyDialogBuilder noteDialog;
    private Effectstype dialogEffect;
    /**
     * Registered in initView for system download-complete broadcasts and unregistered in
     * onDestroy.
     */
    private DownloadCompleteReceiver downloadReceiver;
    /**
     * The app's own downloader, used for PDF links with progress callbacks. Courseware downloads
     * instead go through the system DownloadManager in startFileDownload.
     */
    private DownloadManager downloadManager;
    /**
     * Horizontal 0–100 progress dialog for PDF downloads, created once in initView.
     */
    private ProgressDialog progressDialog;
    /**
     * Set once a tendering page loads. From then on, landscape launches also carry
     * isTenderingLook=true.
     */
    private boolean isTenderingPage = false;
    /**
     * Cost for similar projects and the four report types. The investor and deal-price flows use a
     * fixed 20 instead.
     */
    private int consumePoints = 10; // 主页点击的查看项目,投研报告，各类报告均需要消费十个权易豆

    /**
     * What codes for MHandler. Each SHOW/HIDE pair lets a page bridge callback, which may run off
     * the main thread, change toolbar icons on the UI thread.
     */
    public static final int SET_COLLECT_SHOW = 0x64;
    public static final int SET_PROMOTE_SHOW = 0x65;
    public static final int SET_FAVOUR_SHOW = 0x66;
    public static final int SET_PROJECT_PAST_SHOW = 0x67;
    public static final int SET_FAVOUR_NUMBER = 0x68;
    public static final int SET_COLLECT_HIDE = 0xC8;
    public static final int SET_PROMOTE_HIDE = 0xC9;
    public static final int SET_FAVOUR_HIDE = 0xCA;

    /**
     * Created during field initialisation on the activity's thread, so its messages are handled on
     * the main looper.
     */
    private MHandler handler = new MHandler(this);
    /**
     * Pending callback for the older openFileChooser path. onActivityResult must answer it exactly
     * once and clear it, or the page's file input stays waiting.
     */
    private ValueCallback<Uri> fileUploadCallback;
    /**
     * Pending callback for onShowFileChooser. It is cleared after each answer so a later chooser
     * can start cleanly.
     */
    private ValueCallback<Uri[]> fileUploadCallbackLollipop;
    /**
     * Request codes that tell onActivityResult which of the two file callbacks to answer.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;

    /**
     * Exposed to pages as window.imagelistner by setupWebView. Scripts injected in onPageFinished
     * call these methods, each passing one hidden input's value. Calls may arrive off the main
     * thread, so methods either only store fields or hand UI work to the handler or runOnUIThread.
     */
    public class SupportJavascriptInterface {
        @JavascriptInterface
        public void openImage(final String imgUrl) {
            // Taps on these two image paths are ignored, so the image browser never opens for
            // them.
            if (imgUrl.contains("/images/newImg") || imgUrl.contains("/images/address.png")) {
                return;
            }
            // Opening an activity is moved to the UI thread because the bridge call may run on a
            // WebView thread.
            AppUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    gotoImageBrowse(imgUrl);
                }
            });
        }

        @JavascriptInterface
        public void getShareDesc(String shareDesc) {
            shareText = shareDesc;
        }

        @JavascriptInterface
        public void getPromoteStatus(String isPromote) {
            // Only the exact string "true" counts. null, "false" or any other value sends the HIDE
            // message and clears isPromoted.
            if ("true".equals(isPromote)) {
                handler.sendEmptyMessage(SET_PROMOTE_SHOW);
            } else {
                handler.sendEmptyMessage(SET_PROMOTE_HIDE);
            }
        }

        @JavascriptInterface
        public void getCollectStatus(String isCollect) {
            // Same rule as promote status: exact "true" shows the collected icon, anything else
            // shows the uncollected icon.
            if ("true".equals(isCollect)) {
                handler.sendEmptyMessage(SET_COLLECT_SHOW);
            } else {
                handler.sendEmptyMessage(SET_COLLECT_HIDE);
            }
        }

        @JavascriptInterface
        public void getShareDescToTitle(String shareDescToTitle) {
            // Appends to the prefix onPageFinished set just before injecting. Example: prefix
            // "【…-项目详情】" plus description "ABC" gives "【…-项目详情】ABC". The bare part is kept
            // separately for the investment-thought screen.
            shareTitle = shareTitle + shareDescToTitle;
            shareDescTitlePart = shareDescToTitle;
        }

        @JavascriptInterface
        public void getNoticeNameToTitle(String shareDescToTitle) {
            // Tendering pages use the notice name both as the title suffix and as the share body.
            shareTitle = shareTitle + shareDescToTitle;
            shareText = shareDescToTitle;
        }

        @JavascriptInterface
        public void getContentDesc(String contentDesc) {
            shareText = contentDesc;
        }

        @JavascriptInterface
        public void getRecommendReason(String recommendReason) {
            shareText = recommendReason;
        }

        @JavascriptInterface
        public void getThumbnailPath(String thumbnailPath) {
            shareImageUrl = thumbnailPath;
        }

        @JavascriptInterface
        public void getCardId(String cardId) {
            shareCardId = cardId;
        }

        @JavascriptInterface
        public void getProjectLabel(String label) {
            projectLabel = label;
        }

        @JavascriptInterface
        public void getWhetherFavour(String isFav) {
            // Both outcomes show the favour layout; only the heart icon differs.
            if ("true".equals(isFav)) {
                handler.sendEmptyMessage(SET_FAVOUR_SHOW);
            } else {
                handler.sendEmptyMessage(SET_FAVOUR_HIDE);
            }
        }

        @JavascriptInterface
        public void getIframeSrc(String iframeSrc) {
            // Stored for the amplification link, which opens the landscape screen only when this
            // is non-empty.
            WebViewChildActivity.this.iframeSrc = iframeSrc;
        }

        @JavascriptInterface
        public void getFavourNumber(String favourNumber) {
            WebViewChildActivity.this.favourNumber = favourNumber;
            // The count is stored first and displayed through the handler, because the text view
            // must be set on the UI thread.
            handler.sendEmptyMessage(SET_FAVOUR_NUMBER);
        }

        @JavascriptInterface
        public void getCentralProjectType(String projectType) {
            // The page value must be an integer string. The result is the favour type on company
            // project pages.
            WebViewChildActivity.this.projectType = Integer.valueOf(projectType);
        }

        @JavascriptInterface
        public void getCentralProjectId(String projectId) {
            // Parses the page's project id to an int, replacing the value parsed from the URL.
            WebViewChildActivity.this.projectId = Integer.valueOf(projectId);
        }

        @JavascriptInterface
        public void getCentralOneCompanyId(String oneCompanyId) {
            // Replaces the oneCompanyId parsed from the URL with the page's value. It is forwarded
            // in investor and deal-price charges.
            WebViewChildActivity.this.oneCompanyId = Integer.valueOf(oneCompanyId);
        }

        @JavascriptInterface
        public void getInvestmentReport(String xmfx) {
            // Report URL fields are plain stores. The matching report screen opens with whatever
            // value is present when the charge result arrives.
            investmentReportUrl = xmfx;
        }

        @JavascriptInterface
        public void getAssessReport(String pg) {
            assessReportUrl = pg;
        }

        @JavascriptInterface
        public void getAuditReport(String sj) {
            auditReportUrl = sj;
        }

        @JavascriptInterface
        public void getLawReport(String fl) {
            lawReportUrl = fl;
        }

        @JavascriptInterface
        public void getCentralProjectPast(String isPast) {
            // Only "1" shows the expired marker. Other values send nothing, so the marker keeps
            // its previous visibility.
            if ("1".equals(isPast)) {
                handler.sendEmptyMessage(SET_PROJECT_PAST_SHOW);
            }
        }

    }

    @OnClick(R.id.iv_vr)
    public void vr() {
        // Fixed toast saying VR is not supported. No presenter call is made.
        ToastUtils.showToast("该项目暂不支持VR!", 1);
    }

    /**
     * Requires login; otherwise it opens one-key login. Logged in, it chooses the favour type by
     * page family: 1 for project pages, 2 for capital pages with capitalId, the page's projectType
     * for company projects, and 5 for the item pool. isFavouring is set before the request and
     * cleared in favourWhether.
     */
    @OnClick(R.id.iv_favour)
    public void favour() {
        if (isFavouring) {
            return;
        }
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (!isLogin) {
            startActivity(OneKeyLoginActivity.class);
        } else {
            // A local variable that hides the field of the same name. The field is not updated
            // here.
            int currentUserId = SpUtils.getInt("userId", 0);
            isFavouring = true;
            if (currentUrl.contains("/app/project/homeProjectLook.htm") || currentUrl.contains("/app/project/project/findById.htm") ||
                    currentUrl.contains("/app/recommend/project/findById.htm") || currentUrl.contains("/app/recommend/projectHome/findById.htm")) {
                presenter.favourWhether(currentUserId, projectId, 1);
            } else if (currentUrl.contains("/app/capital/capitalDetails.htm") || currentUrl.contains("/app/recommend/capital/capitalDetails.htm") || currentUrl.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                presenter.favourWhether(currentUserId, capitalId, 2);
            } else if (currentUrl.contains("/app/company/project/findById.htm")) {
                presenter.favourWhether(currentUserId, projectId, projectType);
            } else if (currentUrl.contains("/app/project/itemPoolLook.htm")) { // 项目池
                presenter.favourWhether(currentUserId, projectId, 5);
            }
        }

    }

    /**
     * Shows the "+1" label, plays the add_favour_anim animation, and hides the label again after
     * 1000 ms using a Handler on the main looper.
     */
    private void showFavourAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.add_favour_anim);
        tvFavourAddOne.setVisibility(View.VISIBLE);
        tvFavourAddOne.startAnimation(anim);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvFavourAddOne.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Logged-in users get an endpoint chosen by page: plain capital pages call collectCapital,
     * partner capital and partner project pages call the partner variants with the user id, and
     * every other page falls back to collect(projectId). collectEnd applies the result.
     */
    @OnClick(R.id.iv_collect)
    public void collect() {
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (!isLogin) {
            startActivity(OneKeyLoginActivity.class);
        } else {
            if (currentUrl.contains("/app/capital/capitalDetails.htm")) {
                presenter.collectCapital(capitalId);
            } else if (currentUrl.contains("/app/recommend/capital/capitalDetails.htm") || currentUrl.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                presenter.collectPartnerCapital(capitalId, SpUtils.getInt("userId", 0));
            } else if (currentUrl.contains("/app/recommend/project/findById.htm") || currentUrl.contains("/app/recommend/projectHome/findById.htm")) {
                presenter.collectPartner(projectId, SpUtils.getInt("userId", 0));
            } else
                presenter.collect(projectId);
        }

    }

    /**
     * Only capital and project detail pages trigger a request; other pages do nothing. Both
     * capital variants call promoteCapital with the stored user id, and promoteEnd handles the
     * reply.
     */
    @OnClick(R.id.iv_promote)
    public void promote() {
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (!isLogin) {
            startActivity(OneKeyLoginActivity.class);
        } else {
            if (currentUrl.contains("/app/recommend/capital/capitalDetails.htm") || currentUrl.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                presenter.promoteCapital(capitalId, SpUtils.getInt("userId", 0));
            } else if (currentUrl.contains("/app/capital/capitalDetails.htm")) {
                presenter.promoteCapital(capitalId, SpUtils.getInt("userId", 0));
            } else if (currentUrl.contains("/app/project/project/findById.htm")) {
                presenter.promote(projectId, SpUtils.getInt("userId", 0));
            } else if (currentUrl.contains("/app/recommend/project/findById.htm") || currentUrl.contains("/app/recommend/projectHome/findById.htm")) {
                presenter.promote(projectId, SpUtils.getInt("userId", 0));
            }
        }

    }

    /**
     * Partner project and capital pages must be promoted before sharing. When isPromoted is false,
     * a confirm dialog appears whose confirm button promotes the item, and promoteEnd then opens
     * the share dialog. All other pages share directly.
     */
    @OnClick(R.id.iv_share)
    public void shareDetail() {
        if (currentUrl.contains("/app/recommend/capital/capitalDetails.htm") || currentUrl.contains("/app/recommend/capitalHome/capitalDetails.htm") ||
                currentUrl.contains("/app/recommend/project/findById.htm") || currentUrl.contains("/app/recommend/projectHome/findById.htm")) {
            if (!isPromoted) {
                // Built once with one PromoteOnClickListener for every button, then only shown
                // again on later taps.
                if (noteDialog == null) {
                    final PromoteOnClickListener clickListener = new PromoteOnClickListener();
                    noteDialog = NiftyDialogBuilder.getInstance(this);
                    noteDialog.setTitle("温馨提示").setLLContentListener(clickListener).setCancleBtListener(clickListener).setBtCancleBtListener(clickListener)
                            .setBtConfirm(clickListener).setTitleColor(R.drawable.top_radio_qyhredbg)
                            .hideImage(true).setNoteMsg("非推广项目分享后，将自动设置为推广，是否继续？")
                            .isCancelableOnTouchOutside(true).withEffect(dialogEffect).show();
                } else {
                    noteDialog.show();
                }
            } else {
                showShareDialog();
            }
        } else {
            showShareDialog();
        }
    }

    /**
     * Toolbar back button with the same rules as the hardware back key. With history, the
     * authentication flow closes the activity while other pages go back. At the history root, the
     * partner apply page first posts FlashEB and then the normal back handling runs.
     */
    @OnClick(R.id.iv_back)
    public void ivBack() {
        // 判断当前是否可以回退
        if (ctssWebView.canGoBack()) {
            if (isFromAuthentication) {
                finish();
            } else {
                ctssWebView.goBack();
            }
        } else {
            if (currentUrl.contains("goPartnerApplyPage")) {
                postFlashEvent();
            }
            onBackPressed();
        }
    }

    /**
     * Reads the starting state from the intent. Example: with both "url" and goWebViewChild=true
     * extras, currentUrl first takes "url" and is then replaced by "targetUrl". The user id stays
     * 0 when logged out.
     */
    @Override
    protected void initData() {
        super.initData();

        // EventBus rejects registering the same subscriber twice, so registration only happens
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialogEffect = Effectstype.SlideBottom;
        downloadManager = DownloadManager.getInstance();
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("fromSource");
        userName = SpUtils.getString("userName", "");
        // An empty "url" extra leaves currentUrl unchanged.
        if (!StringUtils.isEmpty(intent.getStringExtra("url"))) {
            currentUrl = intent.getStringExtra("url");
        }
        if (intent.getBooleanExtra("goWebViewChild", false)) {
            umengShowInfo(intent);
        }
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            currentUserId = SpUtils.getInt("userId", 0);
        }
    }

    /**
     * Undoes the registrations made in initData and initView. The receiver is checked for null
     * because it is created only in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_child;
    }

    /**
     * Sets up the status bar, swipe refresh, PDF progress dialog and error-view retry. It then
     * syncs cookies, registers the download receiver and loads currentUrl. When logged in, syncEnd
     * loads the page again after the session cookie is written.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 侧滑关闭Activity
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_850016));
        StatusBarUtils.setStatusBarTextColor(this, false);
        // 设置手势滑动监听器
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull distance, in pixels, needed to start a refresh.
        mSwipeLayout.setDistanceToTriggerSync(200);// 设置手势滑动距离
        mSwipeLayout.setSize(1);
        initProgressDialog();
        // The error flag is cleared before loading so that onPageFinished accepts the next page
        // and updates currentUrl.
        vNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hasNetworkError = false;
                vNetworkError.setVisibility(View.GONE);
                loadCurrentUrl();
            }
        });
        // Logged in: sessionSync reaches syncEnd, which writes the stored JSESSIONID cookie.
        // Logged out: every cookie is removed so the page loads without a session.
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (isLogin) {
            int userId = SpUtils.getInt("userId", 0);
            presenter.sessionSync(userId);
        } else {
            synCookies(context, "http://app.portal.example", true);
        }
        waitProgressDialog = new WaitProgressDialog(this);
        // Listens for system download-complete broadcasts so a finished courseware file opens at
        // once.
        downloadReceiver = new DownloadCompleteReceiver();
        IntentFilter downLoadFilter = new IntentFilter();
        downLoadFilter.addAction(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, downLoadFilter);

        loadCurrentUrl();

    }

    /**
     * Only stores the new intent. Nothing here re-reads the extras or reloads the page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Sticky, so a login result posted before this activity registered is still delivered, on the
     * main thread. Code 1 starts a session sync; any other code clears cookies. The page reloads
     * at once in both cases.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLogin(LogInResultEB event) {
        if (event.getCode() == 1) {
            int userId = SpUtils.getInt("userId", 0);
            presenter.sessionSync(userId);
        } else {
            // 退出登录应该清理Cookie
            synCookies(context, "http://app.portal.example", true);
        }
        ctssWebView.reload();
    }

    // ************************************** webview相关部分以及WebViewClient部分 ************************************
    private void configureWebSettings(WebSettings ws) {
        ws.setUserAgentString(ws.getUserAgentString() + " - appWebView");
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setBlockNetworkImage(false);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAppCacheEnabled(false);
    }

    /**
     * Reloads only when no refresh is in progress. onPageFinished clears the flag and stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        if (!isRefreshing) {
            isRefreshing = true;
            ctssWebView.reload();
        }
    }

    /**
     * Called by the presenter after sessionSync. It writes the stored session cookie
     * (isLogout=false) and then loads currentUrl.
     */
    @Override
    public void syncEnd() {
        synCookies(this, "http://app.portal.example", false);
        loadCurrentUrl();
    }

    /**
     * Partner pages report through the string code: "3" means now collected and "1" means removed.
     * They also post RefreshPageEvent so lists refresh. Other pages use getCollect(): 2 means
     * collected and 1 means removed. Any other value changes nothing.
     */
    @Override
    public void collectEnd(ResultCodeBean bean) {
        if (currentUrl.contains("/app/recommend/capital/capitalDetails.htm") || currentUrl.contains("/app/recommend/project/findById.htm") ||
                currentUrl.contains("/app/recommend/capitalHome/capitalDetails.htm") || currentUrl.contains("/app/recommend/projectHome/findById.htm")) {
            EventBus.getDefault().post(new RefreshPageEvent());
            if ("3".equals(bean.getCode())) {
                ivCollect.setImageResource(R.drawable.icon_collected_detail);
                ToastUtils.showToast("收藏成功.", 1);
            } else if ("1".equals(bean.getCode())) {
                ivCollect.setImageResource(R.drawable.icon_collect_detail);
                ToastUtils.showToast("取消成功.", 1);
            }
        } else {
            if (bean.getCollect() == 2) {
                ivCollect.setImageResource(R.drawable.icon_collected_detail);
                ToastUtils.showToast("收藏成功.", 1);
            } else if (bean.getCollect() == 1) {
                ivCollect.setImageResource(R.drawable.icon_collect_detail);
                ToastUtils.showToast("取消成功.", 1);
            }
        }
    }

    /**
     * "2" means promoted: set the icon and flag, and if the user came from the
     * promote-before-share dialog, open the share dialog once. "3" means promotion was cancelled.
     * RefreshPageEvent is posted whatever the code is.
     */
    @Override
    public void promoteEnd(ResultCodeBean bean) {
        EventBus.getDefault().post(new RefreshPageEvent());
        if ("2".equals(bean.getCode())) {
            ivPromote.setImageResource(R.drawable.icon_promoteed);
            isPromoted = true;
            ToastUtils.showToast("推广成功", 1);
            if (pendingShareAfterPromote) {
                pendingShareAfterPromote = false;
                showShareDialog();
            }
        } else if ("3".equals(bean.getCode())) {
            ivPromote.setImageResource(R.drawable.icon_promote);
            isPromoted = false;
            ToastUtils.showToast("取消成功.", 1);
        }
    }

    /**
     * Clears isFavouring first so the icon accepts taps again. "2" adds one to the displayed count
     * ("12" becomes "13") and plays the animation. "3" subtracts one but never goes below zero, so
     * "0" stays "0".
     */
    @Override
    public void favourWhether(ResultCodeBean bean) {
        isFavouring = false;
        if ("2".equals(bean.getCode())) {
            String favourNum = tvFavourNum.getText().toString();
            tvFavourNum.setText(Integer.valueOf(favourNum) + 1 + "");
            ivFavour.setImageResource(R.drawable.icon_favour_yes);
            showFavourAnimation();
        } else if ("3".equals(bean.getCode())) {
            String favourNum = tvFavourNum.getText().toString();
            if (Integer.valueOf(favourNum) - 1 >= 0)
                tvFavourNum.setText(Integer.valueOf(favourNum) - 1 + "");
            ivFavour.setImageResource(R.drawable.icon_favour_no);
        }
    }


    /**
     * type is the code passed to consumeResult in shouldOverrideUrlLoading: 4 investor, 5 deal
     * price, 7 similar projects, 8 investment report, 9 assess, 10 audit, 11 law. Other values are
     * ignored.
     */
    @Override
    public void consumeResultEnd(ResultCodeBean resultMsg, int type) {
        if (type == 4) {
            showViewInvestorDialog(resultMsg, type);
        } else if (type == 5) {
            showViewDealPriceDialog(resultMsg, type);
        } else if (type == 7) {
            showViewSimilarProjectDialog(resultMsg, type);
        } else if (type == 8) {
            showViewInvestmentReportDialog(resultMsg, type);
        } else if (type == 9) {
            showViewAssessReportDialog(resultMsg, type);
        } else if (type == 10) {
            showViewAuditReportDialog(resultMsg, type);
        } else if (type == 11) {
            showViewLawReportDialog(resultMsg, type);
        }
    }

    // 查看投资人
    private void showViewInvestorDialog(final ResultCodeBean resultMsg, final int type) {
        if ("1".equals(resultMsg.getCode())) {
            // First use builds the shared dialog with this type's texts. The else branch rebuilds
            // the listener and texts because the dialog may last have been set up for another
            // type.
            if (goldConsumeDialog == null) {
                goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                        .isCancelableOnTouchOutside(true).isCancelable(true)
                        .setTitle("查看投资人").setDesc("查看投资人,需要消耗20个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                        .withEffect(dialogEffect);
                // The cached balance is a string in SpUtils, parsed as an integer, with "0" when
                // nothing is stored.
                if (20 > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click compares the label text rather than the balance, so the action
                        // matches what the user saw. The free-beans path opens the bean mission
                        // screen; otherwise it charges.
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            // Charges 20 beans with return type 4. goldChangeEnd then lowers the
                            // cached balance by 20 and reloads so the page shows the investors.
                            presenter.goldChange(currentUserId, 2, 6, 20, projectId, orderSource, oneCompanyId, 4);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.show();
            } else {
                // Reused dialog: confirm text, listener, title and description are all rewritten
                // for the investor flow before showing.
                if (20 > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            presenter.goldChange(currentUserId, 2, 6, 20, projectId, orderSource, oneCompanyId, 4);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.setTitle("查看投资人").setDesc("查看投资人,需要消耗20个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                goldConsumeDialog.show();
            }
        } else {
            // 之前看过,重新加载页面
            ctssWebView.reload();
        }
    }

    // 查看成交价格
    private void showViewDealPriceDialog(final ResultCodeBean resultMsg, final int type) {
        if ("1".equals(resultMsg.getCode())) {
            if (goldConsumeDialog == null) {
                goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                        .isCancelableOnTouchOutside(true).isCancelable(true)
                        .setTitle("查看成交价格").setDesc("查看成交价格,需要消耗20个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                        .withEffect(dialogEffect);
                if (20 > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            // Same charge as the investor flow except for the second code and
                            // return type 5.
                            presenter.goldChange(currentUserId, 2, 5, 20, projectId, orderSource, oneCompanyId, 5);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.show();
            } else {
                // Reused dialog: every text and the listener are reset so a tap charges for the
                // deal price, not the previous type.
                if (20 > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            presenter.goldChange(currentUserId, 2, 5, 20, projectId, orderSource, oneCompanyId, 5);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.setTitle("查看成交价格").setDesc("查看成交价格,需要消耗20个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                goldConsumeDialog.show();
            }

        } else {
            // 之前看过,重新加载页面
            ctssWebView.reload();
        }
    }

    // 查看类似项目
    private void showViewSimilarProjectDialog(final ResultCodeBean resultMsg, final int type) {
        if ("1".equals(resultMsg.getCode())) {
            if (goldConsumeDialog == null) {
                goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                        .isCancelableOnTouchOutside(true).isCancelable(true)
                        .setTitle("查看类似项目").setDesc("查看类似项目,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                        .withEffect(dialogEffect);
                // With the default consumePoints of 10, a balance of "9" shows the free-beans
                // label and "10" shows "view".
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            // type is final and equals 7 here, so goldChangeEnd deducts
                            // consumePoints and reloads.
                            presenter.goldChange(currentUserId, 2, 11, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.show();
            } else {
                // Reused dialog: listener and texts are re-applied for similar projects.
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            presenter.goldChange(currentUserId, 2, 11, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.setTitle("查看类似项目").setDesc("查看类似项目,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                goldConsumeDialog.show();
            }

        } else {
            // 之前看过,重新加载页面
            ctssWebView.reload();
        }
    }

    // 投资分析报告
    private void showViewInvestmentReportDialog(final ResultCodeBean resultMsg, final int type) {
        if ("1".equals(resultMsg.getCode())) {
            if (goldConsumeDialog == null) {
                goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                        .isCancelableOnTouchOutside(true).isCancelable(true)
                        .setTitle("查看投资分析报告").setDesc("查看投资分析报告,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                        .withEffect(dialogEffect);
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            // The charge result (type 8) opens the report screen from
                            // goldChangeEnd, whether the server reports a new charge or an earlier
                            // one.
                            presenter.goldChange(currentUserId, 2, 4, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.show();
            } else {
                // Reused dialog: texts and listener are reset for the investment report.
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            presenter.goldChange(currentUserId, 2, 4, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.setTitle("查看投资分析报告").setDesc("查看投资分析报告,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                goldConsumeDialog.show();
            }

        } else {
            // Direct open without charging: action 0x01 goes with the investment report URL. The
            // assess, audit and law variants use 0x02, 0x03 and 0x04 with their own URLs.
            Bundle bundle = new Bundle();
            bundle.putInt("action", 0x01);
            bundle.putString("url", investmentReportUrl);
            startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);

        }
    }

    // 评估分析报告
    private void showViewAssessReportDialog(final ResultCodeBean resultMsg, final int type) {
        if ("1".equals(resultMsg.getCode())) {
            if (goldConsumeDialog == null) {
                goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                        .isCancelableOnTouchOutside(true).isCancelable(true)
                        .setTitle("查看评估报告").setDesc("查看评估报告,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                        .withEffect(dialogEffect);
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            // The second code differs per report type; the return type stays the
                            // caller's value, 9.
                            presenter.goldChange(currentUserId, 2, 1, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.show();
            } else {
                // Reused dialog: texts and listener are reset for the assess report.
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            presenter.goldChange(currentUserId, 2, 1, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.setTitle("查看评估报告").setDesc("查看评估报告,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                goldConsumeDialog.show();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("action", 0x02);
            bundle.putString("url", assessReportUrl);
            startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);

        }
    }

    // 审计分析报告
    private void showViewAuditReportDialog(final ResultCodeBean resultMsg, final int type) {
        if ("1".equals(resultMsg.getCode())) {
            if (goldConsumeDialog == null) {
                goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                        .isCancelableOnTouchOutside(true).isCancelable(true)
                        .setTitle("查看审计报告").setDesc("查看审计报告,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                        .withEffect(dialogEffect);
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            presenter.goldChange(currentUserId, 2, 3, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.show();
            } else {
                // Reused dialog: texts and listener are reset for the audit report.
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            presenter.goldChange(currentUserId, 2, 3, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.setTitle("查看审计报告").setDesc("查看审计报告,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                goldConsumeDialog.show();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("action", 0x03);
            bundle.putString("url", auditReportUrl);
            startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);

        }
    }

    // 法律分析报告
    private void showViewLawReportDialog(final ResultCodeBean resultMsg, final int type) {
        if ("1".equals(resultMsg.getCode())) {
            if (goldConsumeDialog == null) {
                goldConsumeDialog = QYGoldConsumeDialogBuilder.getInstance(this)
                        .isCancelableOnTouchOutside(true).isCancelable(true)
                        .setTitle("查看法律报告").setDesc("查看法律报告,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"))
                        .withEffect(dialogEffect);
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            presenter.goldChange(currentUserId, 2, 2, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.show();
            } else {
                // Reused dialog: texts and listener are reset for the law report.
                if (consumePoints > Integer.valueOf(SpUtils.getString("QYGoldNumber", "0"))) {
                    goldConsumeDialog.setConfirmText("免费获得权易豆");
                } else {
                    goldConsumeDialog.setConfirmText("查看");
                }
                goldConsumeDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("免费获得权易豆".equals(goldConsumeDialog.getTvConfirm().getText().toString())) {
                            startNewActivity(QYGoldMissionActivity.class);
                            overridePendingTransition(R.anim.activity_start_trans_up, R.anim.activity_start_trans_down);
                            goldConsumeDialog.dismiss();
                        } else {
                            presenter.goldChange(currentUserId, 2, 2, consumePoints, projectId, 1, 0, type);
                            goldConsumeDialog.dismiss();
                        }
                    }
                });
                goldConsumeDialog.setTitle("查看法律报告").setDesc("查看法律报告,需要消耗" + consumePoints + "个权易豆")
                        .setCurrent("当前权易豆余额：" + SpUtils.getString("QYGoldNumber", "0"));
                goldConsumeDialog.show();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("action", 0x04);
            bundle.putString("url", lawReportUrl);
            startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);

        }
    }


    /**
     * Code "0" means the charge or reward went through: the cached balance changes locally,
     * QYGoldNumberChangeEB tells other screens, then the page reloads (4, 5, 7) or the report
     * opens (8–11). Code "3" skips the deduction and only reloads or opens. Example: balance "30",
     * type 4 gives "10"; type 8 with the default cost gives "20".
     */
    @Override
    public void goldChangeEnd(ResultCodeBean resultCode, int type) {
        if (type == 4) {
            // 查看投资人
            if ("0".equals(resultCode.getCode())) {
                // Balance read, changed and written back as a string. It has to stay an integer
                // string for later reads to parse.
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - 20) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                ctssWebView.reload();
            } else if ("3".equals(resultCode.getCode())) {
                // 之前看过,重新加载页面
                ctssWebView.reload();
            }
        } else if (type == 5) {
            // 查看成交价格
            if ("0".equals(resultCode.getCode())) {
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - 20) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                ctssWebView.reload();
            } else if ("3".equals(resultCode.getCode())) {
                // 之前看过,重新加载页面
                ctssWebView.reload();
            }
        } else if (type == 6) {
            // 增加权易豆
            if ("0".equals(resultCode.getCode())) {
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) + 5) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
            }
        } else if (type == 7) {
            // 查看类似项目
            if ("0".equals(resultCode.getCode())) {
                // Uses consumePoints, matching the amount the similar-projects charge sent.
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - consumePoints) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                ctssWebView.reload();
            } else if ("3".equals(resultCode.getCode())) {
                // 之前看过,重新加载页面
                ctssWebView.reload();
            }
        } else if (type == 8) {
            // 查看投资分析
            if ("0".equals(resultCode.getCode())) {
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - consumePoints) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                Bundle bundle = new Bundle();
                bundle.putInt("action", 0x01);
                bundle.putString("url", investmentReportUrl);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            } else if ("3".equals(resultCode.getCode())) {
                // 之前看过
                Bundle bundle = new Bundle();
                bundle.putInt("action", 0x01);
                bundle.putString("url", investmentReportUrl);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            }
        } else if (type == 9) {
            // 评估分析报告
            if ("0".equals(resultCode.getCode())) {
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - consumePoints) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                Bundle bundle = new Bundle();
                bundle.putInt("action", 0x02);
                bundle.putString("url", assessReportUrl);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            } else if ("3".equals(resultCode.getCode())) {
                // 之前看过
                Bundle bundle = new Bundle();
                bundle.putInt("action", 0x02);
                bundle.putString("url", assessReportUrl);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            }
        } else if (type == 10) {
            // 审计分析报告
            if ("0".equals(resultCode.getCode())) {
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - consumePoints) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                Bundle bundle = new Bundle();
                bundle.putInt("action", 0x03);
                bundle.putString("url", auditReportUrl);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            } else if ("3".equals(resultCode.getCode())) {
                // 之前看过
                Bundle bundle = new Bundle();
                bundle.putInt("action", 0x03);
                bundle.putString("url", auditReportUrl);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            }
        } else if (type == 11) {
            // 法律分析报告
            if ("0".equals(resultCode.getCode())) {
                SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) - consumePoints) + "");
                EventBus.getDefault().post(new QYGoldNumberChangeEB());
                Bundle bundle = new Bundle();
                bundle.putInt("action", 0x04);
                bundle.putString("url", lawReportUrl);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            } else if ("3".equals(resultCode.getCode())) {
                // 之前看过
                Bundle bundle = new Bundle();
                bundle.putInt("action", 0x04);
                bundle.putString("url", lawReportUrl);
                startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * Closes the partner agency dialog if it is open, then, when params arrived, sets the poster's
     * QR link and shows the poster dialog. A null params object only closes the agency dialog.
     */
    @Override
    public void getPosterParamsEnd(PosterParamsBean posterParams) {
        if (partnerAgencyDialog != null) {
            partnerAgencyDialog.dismiss();
        }
        if (posterParams != null) {
            // The QR link carries projectId, an android flowSource and currentUserId as
            // shareUserId, so scans can be traced to the sharer.
            posterParams.setZxing("http://www.portal.example/home/requestTransponder/scanningProject.htm?id=" + projectId + "&flowSource=android" + "&shareUserId=" + currentUserId);
            if (posterDialog == null) {
                posterDialog = PosterDialogBuilder.getInstance(this)
                        .isCancelableOnTouchOutside(true).isCancelable(true)
                        .setData(posterParams).withEffect(dialogEffect);
                posterDialog.show();
            } else {
                posterDialog.show();
            }
        }
    }

    /**
     * whetherPopup == 1 shows the partner agency dialog, which offers to apply or to view partner
     * info. Any other value goes straight to fetching poster params, with the id taken from
     * currentUrl's query.
     */
    @Override
    public void getAgencyStatus(AgencyStatusBean status) {
        if (status.getWhetherPopup() == 1) {
            if (partnerAgencyDialog == null) {
                partnerAgencyDialog = PartnerAgencyDialogBuilder.getInstance(this)
                        .isCancelableOnTouchOutside(true).isCancelable(true)
                        .withEffect(dialogEffect);
                partnerAgencyDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Applying leads to applyPartnerEnd, which fetches the poster params.
                        presenter.applyPartner(currentUserId);
                    }
                });
                partnerAgencyDialog.getTvSelectPartnerInfo().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("hideApply", 1);
                        startNewActivity(PartnerSplashActivity.class, bundle);
                    }
                });
                partnerAgencyDialog.show();
            } else {
                partnerAgencyDialog.show();
            }
        } else {
            // Reads the id query parameter of the current page into a local variable, not the
            // projectId field. currentUrl must carry a numeric id.
            Map<String, String> map = StringUtils.URLRequest(currentUrl);
            int projectId = Integer.valueOf(map.get("id"));
            presenter.getPosterParams(projectId);
        }
    }

    /**
     * Presenter callback after a partner application. It continues to the poster using the current
     * page's id, as getAgencyStatus does.
     */
    @Override
    public void applyPartnerEnd() {
        Map<String, String> map = StringUtils.URLRequest(currentUrl);
        int projectId = Integer.valueOf(map.get("id"));
        presenter.getPosterParams(projectId);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return WebViewChildPresenter.newInstance();
    }

    /**
     * Opens the image browser with the tapped image URL under "arg_key_image_browse_url". Empty
     * URLs and the sellingOranges.jpg image are ignored.
     */
    public void gotoImageBrowse(String imgUrl) {
        if (StringUtils.isEmpty(imgUrl))
            return;
        if (imgUrl.contains("sellingOranges.jpg")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("arg_key_image_browse_url", imgUrl);
        startActivity(ImageBrowseActivity.class, bundle);
    }

    class FileWebChromeClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Stored so onActivityResult can return the picked Uri under FILECHOOSER_RESULTCODE.
            fileUploadCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        //For Android 5.0+
        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A chooser still waiting is answered with null first, so the earlier file input is
            // released before the new one takes over.
            if (fileUploadCallbackLollipop != null) {
                fileUploadCallbackLollipop.onReceiveValue(null);
                fileUploadCallbackLollipop = null;
            }
            fileUploadCallbackLollipop = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                fileUploadCallbackLollipop = null;
                return false;
            }
            return true;
        }
    }

    /**
     * Answers whichever file callback matches the request code, then clears it so it is used
     * exactly once. A missing callback means there is nothing to answer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (fileUploadCallback == null)
                return;
            // A cancelled pick or a null intent sends null, which the page treats as no file
            // chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            fileUploadCallback.onReceiveValue(result);
            fileUploadCallback = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (fileUploadCallbackLollipop == null) return;
            fileUploadCallbackLollipop.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            fileUploadCallbackLollipop = null;
        }
    }

    /**
     * Called on every loadCurrentUrl, so the bridge, both clients and the download listener are
     * reinstalled before each load. The bridge name "imagelistner" must match the
     * window.imagelistner calls in the injected scripts.
     */
    private void setupWebView() {
        ctssWebView.addJavascriptInterface(new SupportJavascriptInterface(), "imagelistner");
        ctssWebView.setWebChromeClient(new FileWebChromeClient());
        ctssWebView.setWebViewClient(new webviewClient());
        ctssWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Courseware links are downloaded through the system DownloadManager once storage
                // permission is granted. Any other download URL goes to an external ACTION_VIEW
                // handler.
                if (url.contains("meetingCoursewareDownload")) {
                    if (ContextCompat.checkSelfPermission(WebViewChildActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Asking for permission does not start the download. After granting, the
                        // user has to tap the link again, because onRequestPermissionsResult only
                        // reports a denial.
                        ActivityCompat.requestPermissions(WebViewChildActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
                    } else {
                        showWaitDialog("下载中...");
                        ToastUtils.showToast("开始下载...", 1);
                        startFileDownload(url, contentDisposition, mimetype);
                    }
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Queues the file into the public Downloads folder with a completion notification, over Wi-Fi
     * or mobile, including metered and roaming networks. DownloadCompleteReceiver opens it when
     * the system reports completion.
     */
    private void startFileDownload(String url, String contentDisposition, String mimetype) {
        android.app.DownloadManager downloadManager = (android.app.DownloadManager) WebViewChildActivity.this.getSystemService(DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI | android.app.DownloadManager.Request.NETWORK_MOBILE);
        // The file name comes from the Content-Disposition header, the URL and the MIME type, in
        // that order of preference.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadManager.enqueue(request);
    }

    /**
     * Handles only the courseware storage request. An empty result array (request cancelled) shows
     * nothing, and a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("对不起，示例平台没有获得相应权限，无法进行下载。");
            }
        }
    }

    /**
     * The single load path used by initView, syncEnd and the error-view retry. Settings and
     * clients are applied before loadUrl, and an exception thrown by loadUrl shows the error
     * overlay.
     */
    private void loadCurrentUrl() {
        configureWebSettings(ctssWebView.getSettings());
        setupWebView();
        try {
            ctssWebView.loadUrl(currentUrl);
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    private void postFlashEvent() {
        // 使用事件总线EventBus进行通信
        EventBus.getDefault().post(new FlashEB());
    }

    /**
     * A back key with history returns true after either going back or, in the authentication flow,
     * finishing. Without history it posts FlashEB when on the partner apply page, then falls
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && ctssWebView.canGoBack()) {
            if (isFromAuthentication) {
                finish();
            } else {
                ctssWebView.goBack();
            }
            return true;
        }
        if (currentUrl.contains("goPartnerApplyPage")) {
            postFlashEvent();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static so other code can call it without this activity. Logout removes every cookie;
     * otherwise the stored JSESSIONID string is set as the cookie for url. Both paths end with
     * sync() so the WebView sees the change.
     */
    @SuppressWarnings("deprecation")
    public static void synCookies(Context context, String url, boolean isLogout) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (!isLogout) {
            // Cookie信息从本地读取
            String cookie = SpUtils.getString("JSESSIONID", "");
            cookieManager.setCookie(url, cookie);
        } else {
            cookieManager.removeAllCookie();
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Replaces currentUrl with the targetUrl extra; initData calls it when goWebViewChild is set.
     */
    public void umengShowInfo(Intent intent) {
        currentUrl = intent.getStringExtra("targetUrl");
    }

    /**
     * Every branch of shouldOverrideUrlLoading returns true, so the WebView never follows a link
     * itself. The client either handles the link natively or calls view.loadUrl with a rewritten
     * URL. The pages-specific checks run in order and the first match wins.
     */
    class webviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Investor link: after a login check it asks the server whether this view must be paid
            // for. consumeResultEnd gets the answer with type 4, and the 20 here is the same cost
            // the dialog shows.
            if (url.contains("/app/task/touziren.htm")) {
                boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                if (!isLogin) {
                    startActivity(OneKeyLoginActivity.class);
                    return true;
                }
                currentUserId = SpUtils.getInt("userId", 0);
                presenter.consumeResult(currentUserId, 2, 6, 20,
                        projectId, orderSource, oneCompanyId, 4);
                return true;
            } else if (url.contains("/project/dealPrice.htm")) {
                boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                if (!isLogin) {
                    startActivity(OneKeyLoginActivity.class);
                    return true;
                }
                currentUserId = SpUtils.getInt("userId", 0);
                presenter.consumeResult(currentUserId, 2, 5, 20,
                        projectId, orderSource, oneCompanyId, 5);
                return true;
            } else if (url.contains("/app/userAgentProject/agent.htm")) {
                boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                if (!isLogin) {
                    startActivity(OneKeyLoginActivity.class);
                    return true;
                }
                currentUserId = SpUtils.getInt("userId", 0);
                presenter.getAgencyStatus(projectId, currentUserId);
                return true;
            } else if (url.contains("/app/refreshBean.htm")) {
                EventBus.getDefault().post(new QYGoldNumberChangeFlashEB());
                return true;
            } else if (url.contains("/report/xmfx.htm")) {
                boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                if (!isLogin) {
                    startActivity(OneKeyLoginActivity.class);
                    return true;
                }
                currentUserId = SpUtils.getInt("userId", 0);
                presenter.consumeResult(currentUserId, 2, 4, consumePoints,
                        projectId, 1, 0, 8);
                return true;
            } else if (url.contains("/report/pg.htm")) {
                boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                if (!isLogin) {
                    startActivity(OneKeyLoginActivity.class);
                    return true;
                }
                currentUserId = SpUtils.getInt("userId", 0);
                presenter.consumeResult(currentUserId, 2, 1, consumePoints,
                        projectId, 1, 0, 9);
                return true;
            } else if (url.contains("/report/sj.htm")) {
                boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                if (!isLogin) {
                    startActivity(OneKeyLoginActivity.class);
                    return true;
                }
                currentUserId = SpUtils.getInt("userId", 0);
                presenter.consumeResult(currentUserId, 2, 3, consumePoints,
                        projectId, 1, 0, 10);
                return true;
            } else if (url.contains("/report/fl.htm")) {
                boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                if (!isLogin) {
                    startActivity(OneKeyLoginActivity.class);
                    return true;
                }
                currentUserId = SpUtils.getInt("userId", 0);
                presenter.consumeResult(currentUserId, 2, 2, consumePoints,
                        projectId, 1, 0, 11);
                return true;
            } else if (url.contains("/app/leisi.htm")) {
                boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
                if (!isLogin) {
                    startActivity(OneKeyLoginActivity.class);
                    return true;
                }
                currentUserId = SpUtils.getInt("userId", 0);
                presenter.consumeResult(currentUserId, 2, 11, consumePoints,
                        projectId, 1, 0, 7);
                return true;
            } else if (url.equals("https://short.example/promo")) {
                view.stopLoading();
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } else if (url.contains("qyhl369:")) {
                String realUrl = url.replace("qyhl369:", "");
                view.stopLoading();
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(realUrl)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("/app/project/amplification.htm")) {
                if (StringUtils.isEmpty(iframeSrc)) {
                    ToastUtils.showToast("此页面不支持横屏观看.", 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("landscapeUrl", iframeSrc);
                    if (isTenderingPage) {
                        bundle.putBoolean("isTenderingLook", true);
                    }
                    startNewActivity(LandscapeWebViewActivity.class, bundle);
                }
                // 横屏观看
                return true;
            } else if (url.contains(".pdf")) {
                try {
                    File dir = new File(Environment.getExternalStorageDirectory(), "QYHProductFile");
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    // Keeps the leading slash. Example: a URL ending "/docs/b.pdf" gives "/b.pdf",
                    // so dir + fileName becomes "<dir>/b.pdf".
                    String fileName = url.substring(url.lastIndexOf("/"), url.length());
                    String filePath = dir + fileName;
                    File file = new File(filePath);
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(WebViewChildActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PDF_PERMISSION_REQUEST);
                    } else {
                        if (file.exists()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("filePath", filePath);
                            startNewActivity(PDFViewActivity.class, bundle);
                        } else {
                            // The app's downloader writes into dir under fileName. Each outcome
                            // except pause resets and dismisses the progress dialog; onSuccess
                            // only toasts.
                            downloadManager.startDownload(url, dir.getPath(), fileName, new OnDownloadListener() {
                                @Override
                                public void onException() {
                                    ToastUtils.showToast("网络错误,请稍后再试.");
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onProgress(int progress) {
                                    progressDialog.setProgress(progress);
                                }

                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast("文件下载完成.");
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onFailed() {
                                    ToastUtils.showToast("网络错误,请稍后再试.");
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onPaused() {

                                }

                                @Override
                                public void onCanceled() {
                                    dismissProgressDialog();
                                }
                            });
                            progressDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("/app/company/investmentLook.htm")) {
                try {
                    Map<String, String> map = StringUtils.URLRequest(url);
                    if (map != null && map.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("companyName", URLDecoder.decode(map.get("companyname"), "UTF-8"));
                        bundle.putInt("companyId", Integer.valueOf(map.get("companyid")));
                        startNewActivity(InvestmentNexusListActivity.class, bundle);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("dft.zoosnet.net")) {
                startNewActivity(StaffServiceActivity.class);
                return true;
            } else if (url.contains("goSendInvestmentFlash")) {
                Bundle bundle = new Bundle();
                bundle.putString("desc", shareDescTitlePart);
                startNewActivity(InvestmentThoughtActivity.class, bundle);
                return true;
            } else if (url.contains("/app/onlineService.htm")) {
                startNewActivity(StaffServiceActivity.class);
                return true;
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.contains("/jsp/app/appLogin.jsp") || url.contains("/app/login/goLoginPage.htm")) {
                startActivity(OneKeyLoginActivity.class);
                return true;
            } else if (url.contains("goSimilarProjectpage")) {
                Bundle bundle = new Bundle();
                bundle.putString("projectLabel", projectLabel);
                startNewActivity(SimilarProjectActivity.class, bundle);
                return true;
            } else if (url.contains("everydayPreferred")) {
                startNewActivity(PreferredProjectActivity.class);
                return true;
            } else if (url.contains("goPersonal")) {
                if (isFromAuthentication) {
                    AuthenticationEB authenticationEB = new AuthenticationEB();
                    authenticationEB.setApproveStatus(1);
                    EventBus.getDefault().post(authenticationEB);
                    finish();
                } else if (isFromPartnerApply) {
                    finish();
                }
                return true;
            } else if ("http://app.portal.example/".equals(url)) {
                // 首页
                finish();
                return true;
            }
            // 将站外页面地址转换为App内页面地址
            if (url.contains("www.portal.example/home/requestTransponder/project.htm")) {
                url = "http://app.portal.example/app/project/project/findById.htm" + url.substring(url.indexOf("?"));
            }
            if (url.contains("www.portal.example/home/requestTransponder/capital.htm")) {
                url = "http://app.portal.example/app/capital/capitalDetails.htm" + url.substring(url.indexOf("?"));
            }
            if (url.contains("www.portal.example/project/findById.htm")
                    || url.contains("m.portal.example/wesite/project/project/findById.htm")) {
                url = "http://app.portal.example/app/project/project/findById.htm" + url.substring(url.indexOf("?"));
            }
            if (url.contains("www.portal.example/Home/homeItemPoolLook.htm")
                    || url.contains("m.portal.example/wesite/project/itemPoolLook.htm")) {
                url = "http://app.portal.example/app/project/itemPoolLook.htm" + url.substring(url.indexOf("?"));
            }
            if (url.contains("www.portal.example/Home/homeProjectLook.htm")
                    || url.contains("m.portal.example/wesite/project/homeProjectLook.htm")) {
                url = "http://app.portal.example/app/project/homeProjectLook.htm" + url.substring(url.indexOf("?"));
            }
            // Generic swaps: the mobile and main site hosts become the app host, and /wesite/ or
            // /wechat/ paths become /app/. requestTransponder links keep the main host.
            if (url.contains("m.portal.example")) {
                url = url.replace("m.portal.example", "app.portal.example");
            }
            if (url.contains("www.portal.example") && !url.contains("www.portal.example/home/requestTransponder/")) {
                url = url.replace("www.portal.example", "app.portal.example");
            }
            if (url.contains("/wesite/")) {
                url = url.replace("/wesite/", "/app/");
            }
            if (url.contains("/wechat/")) {
                url = url.replace("/wechat/", "/app/");
            }
            // Any partner apply link is normalised to the app's apply page with facilityType=1.
            if (url.contains("goPartnerApplyPage")) {
                url = "http://app.portal.example/app/goPartnerApplyPage.htm?facilityType=1";
            }
            // 仅加载http和https开头的路径
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * Runs after every load. It always resets refresh state, the loading view and shareCardId,
         * and sets swipe availability. Only when no network error is pending does it record the
         * page as currentUrl, parse ids, set the share title and URL, inject the bridge scripts
         * and set toolbar visibility for that page type.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // JavaScript is re-enabled on every page so the injected javascript: scripts can run.
            view.getSettings().setJavaScriptEnabled(true);
            isRefreshing = false;
            shareCardId = "";
            mSwipeLayout.setRefreshing(false);
            vLoading.setVisibility(View.GONE);
            if (url.contains("/app/project/itemPoolLook.htm") || url.contains("/app/tendering/tenderingLook.htm") || url.contains("/app/company/project/findById.htm") ||
                    url.contains("/app/project/want/investment.htm")) {
                mSwipeLayout.setEnabled(false);
            } else {
                mSwipeLayout.setEnabled(true);
            }
            if (!hasNetworkError) {
                // currentUrl only moves forward on clean loads, so toolbar buttons act on the last
                // page that loaded without error.
                currentUrl = url;
                vNetworkError.setVisibility(View.GONE);
                ctssWebView.setVisibility(View.VISIBLE);
                if (url.contains("/app/project/homeProjectLook.htm")) {
                    shareTitle = "【示例平台-项目详情】";
                    // The page URL must carry a numeric id query parameter.
                    projectId = Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    injectCollectStatusScript(view);
                    injectPromoteStatusScript(view);
                    injectThumbnailScript(view);
                    injectShareDescToTitleScript(view);
                    injectRecommendReasonScript(view);
                    injectProjectLabelScript(view);
                    injectFavourNumberScript(view);
                    // Takes everything from "?id=" onward and renames it. Example: a page ending
                    // "?id=42&x=1" gives the project share page with
                    // "?orderId=42&x=1&flowSource=android".
                    shareUrl = "http://www.portal.example/jsp/weChat/projectDetail_oauth.jsp" + url.substring(url.indexOf("?id=")).replace("?id=", "?orderId=") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.GONE);
                    ivProjectPast.setVisibility(View.GONE);
                } else if (url.contains("/app/project/project/findById.htm")) {
                    projectId = Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    injectCollectStatusScript(view);
                    injectPromoteStatusScript(view);
                    injectThumbnailScript(view);
                    injectRecommendReasonScript(view);
                    injectProjectLabelScript(view);
                    injectFavourNumberScript(view);
                    injectInvestmentReportScript(view);
                    injectAssessReportScript(view);
                    injectAuditReportScript(view);
                    injectLawReportScript(view);
                    shareTitle = "【示例平台-项目详情】";
                    injectShareDescToTitleScript(view);
                    shareUrl = "http://www.portal.example/jsp/weChat/projectDetail_oauth.jsp" + url.substring(url.indexOf("?id=")).replace("?id=", "?orderId=") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.GONE);
                    ivProjectPast.setVisibility(View.GONE);
                } else if (url.contains("/app/businessCard/look")) {
                    // Business card page: getCardId sets shareCardId, so onClick shares the card
                    // link instead of shareUrl.
                    injectShareDescScript(view);
                    injectCardIdScript(view);
                    shareTitle = "【示例平台-名片分享】";
                    ivShare.setVisibility(View.VISIBLE);
                    ivProjectPast.setVisibility(View.GONE);
                    llFavour.setVisibility(View.GONE);
                    ivVR.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                } else if (url.contains("/app/capital/capitalDetails.htm")) {
                    isCapitalDetail = true;
                    // Capital pages keep capitalId for collect, favour, promote and the share
                    // reward.
                    capitalId = Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    injectCollectStatusScript(view);
                    injectPromoteStatusScript(view);
                    injectShareDescScript(view);
                    injectFavourNumberScript(view);
                    shareTitle = "【示例平台-投资详情】";
                    injectShareDescToTitleScript(view);
                    // Example: "?id=7&t=2" gives "capitalId=7&t=2&flowSource=android" on the
                    // capital share page.
                    shareUrl = "http://www.portal.example/jsp/weChat/capitalDetail_oauth.jsp?capitalId=" + url.substring(url.indexOf("?id=")).replace("?id=", "") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.GONE);
                } else if (url.contains("/app/articlelook.htm") && url.contains("newsInformation")) {
                    //新闻资讯
                    shareTitle = "【示例平台-新闻资讯】";
                    injectShareDescToTitleScript(view);
                    injectContentDescScript(view);
                    // Example: "?id=5&type=3" gives "artcelId=5&artcelType=3&flowSource=android"
                    // on the article share page.
                    shareUrl = "http://www.portal.example/jsp/weChat/articel_oauth.jsp?artcelId=" + url.substring(url.indexOf("?id=")).replace("?id=", "").replace("&type", "&artcelType") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    llFavour.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else if (url.contains("/app/articlelook.htm") && url.contains("enterpriseReform")) {
                    //混改专栏
                    shareTitle = "【示例平台-混改专栏】";
                    injectShareDescToTitleScript(view);
                    injectContentDescScript(view);
                    shareUrl = "http://www.portal.example/jsp/weChat/articel_oauth.jsp?artcelId=" + url.substring(url.indexOf("?id=")).replace("?id=", "").replace("&type", "&artcelType") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    llFavour.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else if (url.contains("/app/articlelook.htm") && url.contains("projectColumn")) {
                    //项目专栏
                    shareTitle = "【示例平台-新闻资讯】";
                    injectShareDescToTitleScript(view);
                    injectContentDescScript(view);
                    shareUrl = "http://www.portal.example/jsp/weChat/articel_oauth.jsp?artcelId=" + url.substring(url.indexOf("?id=")).replace("?id=", "").replace("&type", "&artcelType") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    llFavour.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                } else if (url.contains("/app/articlelook.htm") && url.contains("flowSource")) {
                    shareTitle = "【示例平台-权易公告】";
                    injectShareDescToTitleScript(view);
                    injectContentDescScript(view);
                    shareUrl = "http://www.portal.example/jsp/weChat/articel_oauth.jsp?artcelId=" + url.substring(url.indexOf("?id=")).replace("?id=", "").replace("&type", "&artcelType") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    llFavour.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else if (url.contains("/app/recommend/project/findById.htm") || url.contains("/app/recommend/projectHome/findById.htm")) {
                    projectId = Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    injectCollectStatusScript(view);
                    injectPromoteStatusScript(view);
                    injectThumbnailScript(view);
                    injectRecommendReasonScript(view);
                    injectProjectLabelScript(view);
                    injectFavourNumberScript(view);
                    shareTitle = "【示例平台-合伙人项目详情】";
                    injectShareDescToTitleScript(view);
                    // Partner pages share only the numeric id; onClick appends the sharing user
                    // and flowSource.
                    shareUrl = "http://www.portal.example/jsp/weChat/businessCard/partnerProject_oauth.jsp?id=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    ivShare.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.VISIBLE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                } else if (url.contains("/app/recommend/capital/capitalDetails.htm") || url.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                    isCapitalDetail = true;
                    capitalId = Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    injectCollectStatusScript(view);
                    injectPromoteStatusScript(view);
                    injectShareDescScript(view);
                    injectFavourNumberScript(view);
                    shareTitle = "【示例平台-合伙人需求详情】";
                    injectShareDescToTitleScript(view);
                    shareUrl = "http://www.portal.example/jsp/weChat/businessCard/partnercapitalDetail_oauth.jsp?capitalId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    ivShare.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.VISIBLE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                } else if (url.contains("tendering/tenderingLook")) {
                    // Tendering pages also supply the notice name and the iframe source used for
                    // landscape view.
                    isTenderingPage = true;
                    shareTitle = "【示例平台-招标公告】";
                    injectNoticeNameScript(view);
                    injectIframeSrcScript(view);
                    shareUrl = "http://www.portal.example/jsp/weChat/tendering_oauth.jsp?tenderingId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    llFavour.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else if (url.contains("/app/company/project/findById.htm")) {
                    // Company project pages must carry numeric ordersource and id parameters.
                    // onecompanyid is optional and, when present, adds oneCompanyId to the share
                    // URL.
                    orderSource = Integer.valueOf(StringUtils.URLRequest(url).get("ordersource"));
                    projectId = Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    Map<String, String> map = StringUtils.URLRequest(url);
                    if (!StringUtils.isEmpty(map.get("onecompanyid"))) {
                        oneCompanyId = Integer.valueOf(map.get("onecompanyid"));
                        shareUrl = "http://www.portal.example/jsp/weChat/companyProject_oauth.jsp" + "?oneCompanyId=" + oneCompanyId
                                + "&itemPoolId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    } else {
                        shareUrl = "http://www.portal.example/jsp/weChat/companyProject_oauth.jsp" + "?itemPoolId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    }
                    injectRecommendReasonScript(view);
                    shareTitle = "【示例平台-企业项目】";
                    injectShareDescToTitleScript(view);
                    injectFavourNumberScript(view);
                    injectCentralProjectTypeScript(view);
                    // Also asks the page for its project type, the expiry flag (shown by the
                    // handler) and its own oneCompanyId.
                    injectExpiresScript(view);
                    injectCentralOneCompanyIdScript(view);
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                    ivProjectPast.setVisibility(View.GONE);
                } else if (url.contains("/zct/project/look.htm")) {
                    // zct pages read ordersource, id and the optional onecompanyids parameters.
                    orderSource = Integer.valueOf(StringUtils.URLRequest(url).get("ordersource"));
                    projectId = Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    Map<String, String> map = StringUtils.URLRequest(url);
                    if (!StringUtils.isEmpty(map.get("onecompanyids"))) {
                        oneCompanyId = Integer.valueOf(map.get("onecompanyids"));
                        shareUrl = "http://www.portal.example/jsp/weChat/companyProject_oauth.jsp" + "?oneCompanyId=" + oneCompanyId
                                + "&itemPoolId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    } else {
                        shareUrl = "http://www.portal.example/jsp/weChat/companyProject_oauth.jsp" + "?itemPoolId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    }
                    injectRecommendReasonScript(view);
                    shareTitle = "【示例平台-项目详情】";
                    injectShareDescToTitleScript(view);
                    // These pages share the zct look page with the project id as orderId.
                    shareUrl = "http://www.portal.example/jsp/weChat/zct/zctProjectLook_oauth.jsp" + "?orderId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.VISIBLE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else if (url.contains("/app/project/itemPoolLook.htm")) {
                    // Item-pool pages show the VR icon, hide collect and promote, and supply
                    // iframeSrc for landscape view.
                    projectId = Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    injectRecommendReasonScript(view);
                    shareTitle = "【示例平台-项目详情】";
                    injectShareDescToTitleScript(view);
                    injectFavourNumberScript(view);
                    injectIframeSrcScript(view);
                    shareUrl = "http://www.portal.example/jsp/weChat/itempool_oauth.jsp?itemPoolId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.VISIBLE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else {
                    // Any other page shows no share, favour, VR, promote or collect icon.
                    ivShare.setVisibility(View.GONE);
                    llFavour.setVisibility(View.GONE);
                    ivVR.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                }
                // 为页面中的图片注入点击监听
                if (url.contains("homeProjectLook") || url.contains("findById") || url.contains("capitalDetails") || url.contains("itemPoolLook") ||
                        url.contains("sendInvestFlash") || url.contains("/app/businessCard/look") || url.contains("goMeetingUserEnrollSuccess")) {
                    injectImageClickScript(view);
                }
                // Entering these flows changes later back and goPersonal handling.
                if (url.contains("/app/login/goAuthentication")) {
                    isFromAuthentication = true;
                }
                if (url.contains("/app/goPartnerApplyPage")) {
                    isFromPartnerApply = true;
                }
            }
        }

        /**
         * Marks the error before onPageFinished runs, so that load does not replace currentUrl.
         * The WebView stays hidden until the user taps the error view.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hasNetworkError = true;
            ctssWebView.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.VISIBLE);
        }

        /**
         * Courseware download links start a download rather than a page, so the loading overlay
         * stays hidden for them.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
            if (!url.contains("meetingCoursewareDownload")) {
                vLoading.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Gives every img element an onclick that calls openImage with its src.
         */
        private void injectImageClickScript(WebView view) {
            view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
        }

        /**
         * Each script reads the value of one element by id and passes it to the bridge. If the
         * page has no such element, the script stops with an error before calling back, and the
         * Java field keeps its previous value.
         */
        private void injectShareDescScript(WebView view) {
            view.loadUrl("javascript:(function(){var shareDesc = document.getElementById(\"shareDesc\").value; window.imagelistner.getShareDesc(shareDesc)})()");
        }

        private void injectCollectStatusScript(WebView view) {
            view.loadUrl("javascript:(function(){var whetherCollect = document.getElementById(\"whetherCollect\").value; window.imagelistner.getCollectStatus(whetherCollect)})()");
        }

        private void injectPromoteStatusScript(WebView view) {
            view.loadUrl("javascript:(function(){var whetherPromote = document.getElementById(\"whetherPromote\").value; window.imagelistner.getPromoteStatus(whetherPromote)})()");
        }

        private void injectShareDescToTitleScript(WebView view) {
            view.loadUrl("javascript:(function(){var shareDesc = document.getElementById(\"shareDesc\").value; window.imagelistner.getShareDescToTitle(shareDesc)})()");
        }

        private void injectNoticeNameScript(WebView view) {
            view.loadUrl("javascript:(function(){var noticeName = document.getElementById(\"noticeName\").value; window.imagelistner.getNoticeNameToTitle(noticeName)})()");
        }

        private void injectContentDescScript(WebView view) {
            view.loadUrl("javascript:(function(){var contentDesc = document.getElementById(\"contentDesc\").value; window.imagelistner.getContentDesc(contentDesc)})()");
        }

        private void injectRecommendReasonScript(WebView view) {
            view.loadUrl("javascript:(function(){var recommendReason = document.getElementById(\"recommendReason\").value; window.imagelistner.getRecommendReason(recommendReason)})()");
        }

        private void injectThumbnailScript(WebView view) {
            view.loadUrl("javascript:(function(){var thumbnailPath = document.getElementById(\"thumbnailPath\").value; window.imagelistner.getThumbnailPath(thumbnailPath)})()");
        }

        /**
         * The business card page stores its card id in an element with id "id".
         */
        private void injectCardIdScript(WebView view) {
            view.loadUrl("javascript:(function(){var cardId = document.getElementById(\"id\").value; window.imagelistner.getCardId(cardId)})()");
        }

        private void injectProjectLabelScript(WebView view) {
            view.loadUrl("javascript:(function(){var projectLabel = document.getElementById(\"projectLabel\").value; window.imagelistner.getProjectLabel(projectLabel)})()");
        }

        private void injectWhetherFavourScript(WebView view) {
            view.loadUrl("javascript:(function(){var whetherFavour = document.getElementById(\"whetherFavour\").value; window.imagelistner.getWhetherFavour(whetherFavour)})()");
        }

        private void injectFavourNumberScript(WebView view) {
            view.loadUrl("javascript:(function(){var favourNumber = document.getElementById(\"favourNumber\").value;window.imagelistner.getFavourNumber(favourNumber);})()");
        }

        private void injectIframeSrcScript(WebView view) {
            view.loadUrl("javascript:(function(){var iframeSrc = document.getElementById(\"iframeSrc\").value; window.imagelistner.getIframeSrc(iframeSrc)})()");
        }

        /**
         * Always reports informationType; when it is 5, the script also reports iframeSrc so that
         * project can open in landscape.
         */
        private void injectCentralProjectTypeScript(WebView view) {
            view.loadUrl("javascript:(function(){var informationType = document.getElementById(\"informationType\").value; window.imagelistner.getCentralProjectType(informationType);" +
                    "if(informationType == 5){" +
                    "   var iframeSrc = document.getElementById(\"iframeSrc\").value;" +
                    "    window.imagelistner.getIframeSrc(iframeSrc);" +
                    "}" +
                    "})()");
        }

        private void injectCentralProjectIdScript(WebView view) {
            view.loadUrl("javascript:(function(){var projectId = document.getElementById(\"projectId\").value; window.imagelistner.getCentralProjectId(projectId)})()");
        }

        private void injectCentralOneCompanyIdScript(WebView view) {
            view.loadUrl("javascript:(function(){var oneCompanyId = document.getElementById(\"oneCompanyId\").value; window.imagelistner.getCentralOneCompanyId(oneCompanyId)})()");
        }

        private void injectExpiresScript(WebView view) {
            view.loadUrl("javascript:(function(){var expires = document.getElementById(\"expires\").value; window.imagelistner.getCentralProjectPast(expires)})()");
        }

        private void injectInvestmentReportScript(WebView view) {
            view.loadUrl("javascript:(function(){var xmfx = document.getElementById(\"xmfx\").value; window.imagelistner.getInvestmentReport(xmfx)})()");
        }

        private void injectAssessReportScript(WebView view) {
            view.loadUrl("javascript:(function(){var pg = document.getElementById(\"pg\").value; window.imagelistner.getAssessReport(pg)})()");
        }

        private void injectAuditReportScript(WebView view) {
            view.loadUrl("javascript:(function(){var sj = document.getElementById(\"sj\").value; window.imagelistner.getAuditReport(sj)})()");
        }

        private void injectLawReportScript(WebView view) {
            view.loadUrl("javascript:(function(){var fl = document.getElementById(\"fl\").value; window.imagelistner.getLawReport(fl)})()");
        }

    }

    /**
     * Static with a weak reference, so pending messages do not keep a finished activity alive.
     */
    private static class MHandler extends Handler {
        private WeakReference<WebViewChildActivity> activityRef;

        public MHandler(WebViewChildActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WebViewChildActivity activity = activityRef.get();
            // 根据网页回传的状态更新界面
            switch (msg.what) {
                case SET_COLLECT_SHOW:
                    activity.ivCollect.setImageResource(R.drawable.icon_collected_detail);
                    break;
                // Also sets isPromoted, which decides whether partner pages share directly and
                // whether the share title uses the user's name.
                case SET_PROMOTE_SHOW:
                    activity.ivPromote.setImageResource(R.drawable.icon_promoteed);
                    activity.isPromoted = true;
                    break;
                case SET_FAVOUR_SHOW:
                    activity.ivFavour.setImageResource(R.drawable.icon_favour_yes);
                    activity.llFavour.setVisibility(View.VISIBLE);
                    break;
                case SET_PROJECT_PAST_SHOW:
                    activity.ivProjectPast.setVisibility(View.VISIBLE);
                    break;
                // Shows the page-supplied count as-is; favourWhether later parses this text.
                case SET_FAVOUR_NUMBER:
                    activity.tvFavourNum.setText(activity.favourNumber);
                    break;
                case SET_COLLECT_HIDE:
                    activity.ivCollect.setImageResource(R.drawable.icon_collect_detail);
                    break;
                case SET_PROMOTE_HIDE:
                    activity.ivPromote.setImageResource(R.drawable.icon_promote);
                    activity.isPromoted = false;
                    break;
                case SET_FAVOUR_HIDE:
                    activity.ivFavour.setImageResource(R.drawable.icon_favour_no);
                    activity.llFavour.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Shared by every button of the promote-before-share dialog. Both cancel buttons only dismiss.
     * Confirm sets pendingShareAfterPromote before promoting, so promoteEnd opens the share dialog
     * on success.
     */
    private class PromoteOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    noteDialog.dismiss();
                    break;
                case R.id.bt_confirm:
                    pendingShareAfterPromote = true;
                    if (currentUrl.contains("/app/recommend/capital/capitalDetails.htm") || currentUrl.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                        presenter.promoteCapital(capitalId, SpUtils.getInt("userId", 0));
                    } else if (currentUrl.contains("/app/recommend/project/findById.htm") || currentUrl.contains("/app/recommend/projectHome/findById.htm")) {
                        presenter.promote(projectId, SpUtils.getInt("userId", 0));
                    }
                    noteDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Shows the bottom share sheet. Icon taps reach the activity's onClick, which handles the
     * WeChat friend and moments ids.
     */
    private void showShareDialog() {
        Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        ImageView qqIv = (ImageView) dialog.findViewById(R.id.qq);
        ImageView weixinIv = (ImageView) dialog.findViewById(R.id.weixin);
        ImageView weichatIv = (ImageView) dialog.findViewById(R.id.wechar_friend);
        qqIv.setOnClickListener(this);
        weixinIv.setOnClickListener(this);
        weichatIv.setOnClickListener(this);
    }

    /**
     * Builds ShareSDK web-page params; the two WeChat targets differ only in platform. A promoted
     * item's title keeps the text after the first "】" behind the user's name: "【X-项目详情】ABC" shared
     * by user N becomes "【N】ABC". The share reward is requested right after share() is called.
     */
    @Override
    public void onClick(View v) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // For announcement entries, the first news-category word in the title becomes the
        // announcement word before sharing.
        if ("announcement".equals(fromSource)) {
            shareTitle = shareTitle.replaceFirst("新闻资讯", "权易公告");
        }
        switch (v.getId()) {
            case R.id.wechar_friend:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // 如果是已经推广的项目就以【推荐人】姓名开头
                if (isPromoted) {
                    sp.setTitle("【" + userName + "】" + shareTitle.substring(shareTitle.indexOf("】") + 1));
                } else {
                    sp.setTitle(shareTitle);
                }
                sp.setText(shareText);
                // A promoted page with a thumbnail shares that image; otherwise a bundled bitmap
                // is used, the need icon on capital pages and the launcher icon elsewhere.
                if (isPromoted && !StringUtils.isEmpty(shareImageUrl)) {
                    if (shareImageUrl.startsWith("http") || shareImageUrl.startsWith("https")) {
                        sp.setImageUrl(shareImageUrl);
                    } else {
                        sp.setImageUrl("http://app.portal.example/files/" + shareImageUrl);
                    }
                } else {
                    if (isCapitalDetail) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_need));
                    } else {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    }
                }
                // The card link replaces shareUrl when shareCardId is set. shareUserId is left
                // empty when logged out, and flowSource=android is added either way.
                if (SpUtils.getBoolean(this, "isLogin", false)) {
                    int shareUserId = SpUtils.getInt("userId", 0);
                    shareUrl = (StringUtils.isEmpty(shareCardId) ? shareUrl : "http://www.portal.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=" + shareCardId)
                            + "&shareUserId=" + shareUserId + "&flowSource=android";
                } else {
                    shareUrl = (StringUtils.isEmpty(shareCardId) ? shareUrl : "http://www.portal.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=" + shareCardId)
                            + "&shareUserId=" + "&flowSource=android";
                }
                sp.setUrl(shareUrl);
                Platform weixinFaverite = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinFaverite.setPlatformActionListener(shareListener);
                weixinFaverite.share(sp);
                recordShareReward();
                break;
            // Same parameter building as the moments case, sent to the WeChat friend platform.
            case R.id.weixin:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // 如果是已经推广的项目就以【推荐人】姓名开头
                if (isPromoted) {
                    sp.setTitle("【" + userName + "】" + shareTitle.substring(shareTitle.indexOf("】") + 1));
                } else {
                    sp.setTitle(shareTitle);
                }
                sp.setText(shareText);
                if (isPromoted && !StringUtils.isEmpty(shareImageUrl)) {
                    if (shareImageUrl.startsWith("http") || shareImageUrl.startsWith("https")) {
                        sp.setImageUrl(shareImageUrl);
                    } else {
                        sp.setImageUrl("http://app.portal.example/files/" + shareImageUrl);
                    }
                } else {
                    if (isCapitalDetail) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_need));
                    } else {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    }
                }
                if (SpUtils.getBoolean(this, "isLogin", false)) {
                    int shareUserId = SpUtils.getInt("userId", 0);
                    shareUrl = (StringUtils.isEmpty(shareCardId) ? shareUrl : "http://www.portal.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=" + shareCardId)
                            + "&shareUserId=" + shareUserId + "&flowSource=android";
                } else {
                    shareUrl = (StringUtils.isEmpty(shareCardId) ? shareUrl : "http://www.portal.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=" + shareCardId)
                            + "&shareUserId=" + "&flowSource=android";
                }
                sp.setUrl(shareUrl);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(shareListener);
                wechat.share(sp);
                recordShareReward();
                break;
        }
    }

    /**
     * Reports the share outcome with a toast; an error shows the throwable's text.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            ToastUtils.showToast(arg2.toString());
        }

        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            ToastUtils.showToast("取消分享");
        }
    };

    /**
     * The dialog cannot be cancelled by back or an outside touch, so only the download listener's
     * dismissProgressDialog closes it.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.setTitle("文件下载");
        progressDialog.setMessage("正在下载, 请稍后...");
        progressDialog.setMax(100);
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);// 不能手动取消下载进度对话框
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Resets progress to 0 so the next download starts from an empty bar.
     */
    private void dismissProgressDialog() {
        progressDialog.setProgress(0);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Logged-in users only. Sends a 5-bean reward with return type 6, so goldChangeEnd adds 5 on
     * success. The orderSource depends on the page: 1 for project pages, the page's value for
     * company projects, 5 for the item pool, 6 for zct; capital pages send capitalId with 2.
     */
    private void recordShareReward() {
        boolean isLogin = SpUtils.getBoolean(context, "isLogin", false);
        if (isLogin) {
            int userId = SpUtils.getInt("userId", 0);
            if (currentUrl.contains("/app/project/homeProjectLook.htm") || currentUrl.contains("/app/project/project/findById.htm")
                    || currentUrl.contains("/app/recommend/project/findById.htm") || currentUrl.contains("/app/recommend/projectHome/findById.htm")) {
                presenter.goldChange(userId, 1, 2, 5, projectId, 1, 0, 6);
            } else if (currentUrl.contains("/app/company/project/findById.htm")) {
                presenter.goldChange(userId, 1, 2, 5, projectId, orderSource, 0, 6);
            } else if (currentUrl.contains("/app/project/itemPoolLook.htm")) { // 项目池
                presenter.goldChange(userId, 1, 2, 5, projectId, 5, 0, 6);
            } else if (currentUrl.contains("/zct/project/look.htm")) {
                presenter.goldChange(userId, 1, 2, 5, projectId, 6, 0, 6);
            } else if (currentUrl.contains("/app/capital/capitalDetails.htm") || currentUrl.contains("/app/recommend/capital/capitalDetails.htm")
                    || currentUrl.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                presenter.goldChange(userId, 1, 3, 5, capitalId, 2, 0, 6);
            }
        }
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            hideWaitDialog();
            if (null != intent && android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // -1 when the broadcast has no id. A null Uri from the manager means nothing is
                // opened.
                long downloadApkId = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                android.app.DownloadManager downloadManager = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                String type = downloadManager.getMimeTypeForDownloadedFile(downloadApkId);
                if (TextUtils.isEmpty(type)) {
                    type = "*/*";
                }
                Uri uri = downloadManager.getUriForDownloadedFile(downloadApkId);
                if (uri != null) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.setDataAndType(uri, type);
                    context.startActivity(intent1);
                }
            }
        }
    }

}
