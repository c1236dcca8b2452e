/*
 * Shows portal pages such as projects, capital needs, articles, tenders and business cards in an
 * in-app WebView, and adds native toolbar actions for sharing, collecting, favouring and promoting
 * them. Each finished page is matched by URL substring in onPageFinished. That step fixes ids and
 * share data, shows the matching toolbar icons, and injects small scripts that read hidden inputs
 * and report back through the SupportJavascriptInterface bridge; bridge results that touch views
 * go through MHandler on the main thread. Navigation is intercepted in shouldOverrideUrlLoading,
 * which opens native screens, downloads files, or rewrites links onto the app host before loading
 * them. Toolbar taps call the presenter, whose callbacks update the icons and the shared state:
 * url, promoted and the share fields.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.ImageView;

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
import com.renlelin.www.qyhmobile.entity.RefreshPageEvent;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.download.DownloadManager;
import com.renlelin.www.qyhmobile.listener.OnDownloadListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.WebViewChildPresenter;
import com.renlelin.www.qyhmobile.ui.activity.central.InvestmentNexusListActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.StaffServiceActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.InvestmentThoughtActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.PreferredProjectActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.SimilarProjectActivity;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.ui.widgets.WaitProgressDialog;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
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
 * The activity is the view side of WebViewChildContract and the click and refresh listener for its
 * own widgets. Nearly every action branches on substrings of url, so a page type added in
 * onPageFinished usually needs matching branches in favour, collect, promote, shareDetail and
 * shareListener.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewSecondActivity extends BaseMVPCompatActivity<WebViewChildContract.WebViewChildPresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, WebViewChildContract.IWebViewChildView
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Toggled between the collected and uncollected drawables by collectEnd after a tap, and by
     * MHandler when the page reports its initial state.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_promote)
    ImageView ivPromote;
    @BindView(R.id.iv_project_past)
    ImageView ivProjectPast;
    /**
     * Set once a page under the authentication path finishes and never cleared in this class.
     * While it is true, back navigation finishes the activity instead of stepping back in history,
     * and a goPersonal link posts an approved AuthenticationEB.
     */
    private boolean authenticationPending = false;
    /**
     * Set once the partner apply page finishes loading; afterwards a goPersonal link closes the
     * activity.
     */
    private boolean partnerApplyPending = false;
    /**
     * Message codes for MHandler. The show codes are in the 100s and the hide codes in the 200s.
     * Every value must stay distinct, because handleMessage switches on msg.what.
     */
    public static final int SET_COLLECT_SHOW = 100;
    public static final int SET_PROMOTE_SHOW = 101;
    public static final int SET_COLLECT_HIDE = 200;
    public static final int SET_PROMOTE_HIDE = 201;
    public static final int SET_FAVOUR_SHOW = 102;
    public static final int SET_FAVOUR_HIDE = 202;
    public static final int SET_PROJECT_PAST_SHOW = 103;
    /**
     * URL of the current page. It is seeded from the "url" or "targetUrl" intent extra and
     * overwritten by every onPageFinished, and all toolbar and share branches read it. If neither
     * extra is present it stays null.
     */
    private String url;
    /**
     * Created during field initialisation, so its no-argument Handler constructor binds it to the
     * looper of the thread that builds the activity, the main thread. JavaScript bridge methods
     * post here to reach the views.
     */
    private MHandler handler = new MHandler(this);


    /**
     * Horizontal 0–100 progress dialog shown while the in-app download helper fetches a PDF;
     * configured once in initProgressDialog.
     */
    private ProgressDialog progressDialog;
    /**
     * The app's own download helper, used only for PDF links. General file downloads go through
     * the system android.app.DownloadManager in downloadFile instead.
     */
    private DownloadManager downloadManager;
    /**
     * Built lazily on the first share of an unpromoted partner page and reused by later taps, so
     * its listeners are attached only once.
     */
    private NiftyDialogBuilder shareDialog;
    private Effectstype dialogEffect;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_favour)
    ImageView ivFavour;
    @BindView(R.id.iv_vr)
    ImageView ivVR;

    @BindView(R.id.ctss_wb)
    WebView ctssWebView;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    /**
     * Stops repeated swipe gestures from stacking reloads; onRefresh sets it and onPageFinished
     * clears it.
     */
    private boolean refreshing = false;
    /**
     * Set by onReceivedError. While it is true, onPageFinished leaves the error view up and skips
     * all per-page setup. Only a tap on the error view clears it before reloading.
     */
    private boolean networkError = false;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    private String userName;
    /**
     * Replaced in initData by the "fromSource" extra, which may be null. Only the value
     * "announcement" is checked, in onClick, so null behaves like any other source.
     */
    private String fromSource = "";
    //分享
    private String shareTitle;
    /**
     * Share text. Whichever bridge callback arrives last wins: getShareDesc, getContentDesc,
     * getRecommendReason or getNoticeNameToTitle.
     */
    private String shareContent;
    private String shareDesc;
    /**
     * Reported by the page. Values starting with "http" are used as the image URL; anything else
     * is treated as a path under the app host's files directory when sharing.
     */
    private String thumbnailPath;
    /**
     * Cleared on every finished page and filled only on business-card pages. When it is non-empty,
     * onClick shares the card link instead of shareUrl.
     */
    private String cardId;
    /**
     * The base link is built per page type in onPageFinished. onClick then appends the sharer id
     * and flow source before handing it to the share SDK.
     */
    private String shareUrl;
    /**
     * Parsed from the "id" query parameter on project pages. On company project pages it is then
     * overwritten by getCentralProjectId from the page.
     */
    private int projectId;
    /**
     * Filled by the page bridge and passed to SimilarProjectActivity when a goSimilarProjectpage
     * link is followed.
     */
    private String projectLabel;
    /**
     * Parsed from the "id" query parameter on capital pages and used for favour, collect, promote
     * and gold calls.
     */
    private int capitalId;

    //是否已经推广
    private boolean promoted = false;
    /**
     * Landscape viewer address reported by item pool pages, and by company pages whose
     * informationType is 5. Empty means the landscape link only shows a toast.
     */
    private String iframeSrc;
    //资金详情页分享时使用需求分享默认图
    private boolean needShareImage = false;

    // 确认推广后，推广成功时弹出分享框
    private boolean pendingPromote = false;
    /**
     * Read from the "orderSource" query parameter of company project pages and passed through to
     * goldChange after a share there.
     */
    private int orderSource;
    /**
     * Reported by company project pages through getCentralProjectType, and used as the favour type
     * for those pages.
     */
    private int centralProjectType;


    /**
     * 处理分享回调数据
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showToast(throwable.toString());
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showToast("分享成功");
            if (!SpUtils.getBoolean(context, "isLogin", false)) {
                return;
            }
            // These four project URL forms send the same goldChange call with projectId. The
            // company, item pool and third-party page forms below differ only in the sixth
            // argument. Capital pages send capitalId and change the third and sixth arguments. A
            // page matching none of them sends nothing.
            if (url.contains("/app/project/homeProjectLook.htm") || url.contains("/app/project/project/findById.htm") || url.contains("/app/recommend/project/findById.htm") || url.contains("/app/recommend/projectHome/findById.htm")) {
                presenter.goldChange(SpUtils.getInt("userId", 0), 1, 2, 5, projectId, 1, 0, 6);
            } else if (url.contains("/app/company/project/findById.htm")) {
                presenter.goldChange(SpUtils.getInt("userId", 0), 1, 2, 5, projectId, orderSource, 0, 6);
            } else if (url.contains("/app/project/itemPoolLook.htm")) {
                presenter.goldChange(SpUtils.getInt("userId", 0), 1, 2, 5, projectId, 5, 0, 6);
            } else if (url.contains("/zct/project/look.htm")) {
                presenter.goldChange(SpUtils.getInt("userId", 0), 1, 2, 5, projectId, 6, 0, 6);
            } else if (url.contains("/app/capital/capitalDetails.htm") || url.contains("/app/recommend/capital/capitalDetails.htm") || url.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                presenter.goldChange(SpUtils.getInt("userId", 0), 1, 3, 5, capitalId, 2, 0, 6);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast("取消分享");
        }
    };
    //处理上传文件
    public static final int FILECHOOSER_RESULTCODE = 5173;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    /**
     * Pending callbacks from the page's file input. Each one is answered exactly once in
     * onActivityResult and then nulled, so the next chooser call starts clean.
     */
    private ValueCallback<Uri> fileUploadCallback;
    private ValueCallback<Uri[]> fileUploadCallbacks;
    /**
     * Registered in initView and unregistered in onDestroy; it opens a downloaded file once the
     * system download finishes.
     */
    private DownloadCompleteReceiver downloadCompleteReceiver;
    /**
     * WRITE_STORAGE_REQUEST_CODE is checked in onRequestPermissionsResult;
     * PDF_PERMISSION_REQUEST_CODE is only passed when requesting.
     */
    private static final int WRITE_STORAGE_REQUEST_CODE = 111;
    private static final int PDF_PERMISSION_REQUEST_CODE = 103;

    /**
     * Always shows the not-supported toast, even on item pool pages where the VR icon is made
     * visible.
     */
    @OnClick(R.id.iv_vr)
    public void vr() {
        ToastUtils.showToast("该项目暂不支持VR!", 1);
    }

    /**
     * Favours require login; logged-out users are sent to OneKeyLoginActivity. The type passed to
     * the presenter depends on the page: 1 for project pages, 2 for capital pages, the
     * page-reported centralProjectType for company projects, and 5 for item pool pages. Other
     * pages make no call.
     */
    @OnClick(R.id.iv_favour)
    public void favour() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startActivity(OneKeyLoginActivity.class);
        } else {
            int userId = SpUtils.getInt("userId", 0);
            if (url.contains("/app/project/homeProjectLook.htm") || url.contains("/app/project/project/findById.htm") || url.contains("/app/recommend/project/findById.htm") || url.contains("/app/recommend/projectHome/findById.htm")) {
                presenter.favourWhether(userId, projectId, 1);
            } else if (url.contains("/app/capital/capitalDetails.htm") || url.contains("/app/recommend/capital/capitalDetails.htm") || url.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                presenter.favourWhether(userId, capitalId, 2);
            } else if (url.contains("/app/company/project/findById.htm")) {
                presenter.favourWhether(userId, projectId, centralProjectType);
            } else if (url.contains("/app/project/itemPoolLook.htm")) {
                presenter.favourWhether(userId, projectId, 5);
            }
        }
    }

    /**
     * Order matters. Plain capital pages are tested first, then recommended capital, then
     * recommended project. Every remaining page, including plain project pages, falls through to
     * collect(projectId).
     */
    @OnClick(R.id.iv_collect)
    public void collect() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startActivity(OneKeyLoginActivity.class);
        } else {
            if (url.contains("/app/capital/capitalDetails.htm")) {
                presenter.collectCapital(capitalId);
            } else {
                if (url.contains("/app/recommend/capital/capitalDetails.htm") || url.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                    presenter.collectPartnerCapital(capitalId, SpUtils.getInt("userId", 0));
                } else {
                    if (url.contains("/app/recommend/project/findById.htm") || url.contains("/app/recommend/projectHome/findById.htm")) {
                        presenter.collectPartner(projectId, SpUtils.getInt("userId", 0));
                    } else {
                        presenter.collect(projectId);
                    }
                }
            }
        }
    }

    /**
     * Both capital URL families call promoteCapital and both project families call promote with
     * the stored user id. Item pool, company and other pages do nothing.
     */
    @OnClick(R.id.iv_promote)
    public void promote() {
        if (!SpUtils.getBoolean(context, "isLogin", false)) {
            startActivity(OneKeyLoginActivity.class);
        } else {
            if (url.contains("/app/recommend/capital/capitalDetails.htm") || url.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                presenter.promoteCapital(capitalId, SpUtils.getInt("userId", 0));
            } else {
                if (url.contains("/app/capital/capitalDetails.htm")) {
                    presenter.promoteCapital(capitalId, SpUtils.getInt("userId", 0));
                } else {
                    if (url.contains("/app/project/project/findById.htm")) {
                        presenter.promote(projectId, SpUtils.getInt("userId", 0));
                    } else {
                        if (url.contains("/app/recommend/project/findById.htm") || url.contains("/app/recommend/projectHome/findById.htm")) {
                            presenter.promote(projectId, SpUtils.getInt("userId", 0));
                        }
                    }
                }
            }
        }
    }

    /**
     * On partner (recommend) pages that are not promoted yet, sharing first asks for confirmation.
     * Confirming promotes the item, and promoteEnd opens the share sheet once the server returns
     * code "2". All other pages open the share sheet directly.
     */
    @OnClick(R.id.iv_share)
    public void shareDetail() {

        if (url.contains("/app/recommend/capital/capitalDetails.htm") || url.contains("/app/recommend/capitalHome/capitalDetails.htm") || url.contains("/app/recommend/project/findById.htm") || url.contains("/app/recommend/projectHome/findById.htm")) {
            if (!promoted) {

                // The NiftyDialogBuilder chain is run only on first use; later taps reuse the
                // configured dialog and its PromoteOnClickListener.
                if (shareDialog == null) {
                    PromoteOnClickListener mPromoteOnClickListener = new PromoteOnClickListener();
                    shareDialog = NiftyDialogBuilder.getInstance(this);
                    shareDialog
                            .setTitle("温馨提示")
                            .setLLContentListener(mPromoteOnClickListener)
                            .setCancleBtListener(mPromoteOnClickListener)
                            .setBtCancleBtListener(mPromoteOnClickListener)
                            .setBtConfirm(mPromoteOnClickListener)
                            .setTitleColor(R.drawable.top_radio_qyhredbg)
                            .hideImage(true)
                            .setNoteMsg("非推广项目分享后，将自动设置为推广，是否继续？")
                            .isCancelableOnTouchOutside(true)
                            .withEffect(dialogEffect)
                            .show();
                } else {
                    shareDialog.show();
                }


            } else {
                showShareDialog();
            }
        } else {
            showShareDialog();
        }
    }


    /**
     * Same decision as the hardware back key in onKeyDown, for the toolbar back arrow. History is
     * walked only while the page can go back and authentication is not pending. Leaving from the
     * partner apply page also posts a FlashEB.
     */
    @OnClick(R.id.iv_back)
    public void ivBack() {
        if (ctssWebView.canGoBack()) {
            if (authenticationPending) {
                finish();
            } else {
                ctssWebView.goBack();
            }
        } else {
            if (url.contains("goPartnerApplyPage")) {
                sendFlashEvent();
            }
            onBackPressed();
        }
    }


    /**
     * Registering with EventBus also makes the sticky isLogin subscriber receive the most recent
     * LogInResultEB straight away. The isRegistered check keeps a second initData from registering
     * twice.
     */
    @Override
    protected void initData() {
        super.initData();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        dialogEffect = Effectstype.SlideBottom;
        downloadManager = DownloadManager.getInstance();
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("fromSource");
        userName = SpUtils.getString("userName", "");
        // The "url" extra is taken only when non-empty; otherwise url keeps its previous value.
        if (!StringUtils.isEmpty(intent.getStringExtra("url"))) {
            url = intent.getStringExtra("url");
        }

        // With the goWebViewChild flag set, umengShowInfo replaces url with the "targetUrl" extra,
        // overriding the "url" extra read above.
        if (intent.getBooleanExtra("goWebViewChild", false)) {
            umengShowInfo(intent);
        }

    }


    /**
     * Undoes both registrations made at startup. The null check covers a destroy that happens
     * before initView has created the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (downloadCompleteReceiver != null) {
            unregisterReceiver(downloadCompleteReceiver);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_child;
    }

    /**
     * Sets up the swipe layout and dialogs, syncs cookies and registers the download receiver,
     * then loads url. For a logged-in user the page is loaded here and loaded again by syncEnd
     * once the presenter has synced the session.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_850016));
        StatusBarUtils.setStatusBarTextColor(this, false);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Swipe distance in pixels that must be pulled before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        initProgressDialog();
        // Retry from the error view clears networkError first, so the next onPageFinished performs
        // normal page setup.
        vNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                networkError = false;
                vNetworkError.setVisibility(View.GONE);
                WebViewSecondActivity.this.loadPageUrl();
            }
        });

        // Logged-in users get their session synced by the presenter, which ends in syncEnd.
        // Logged-out users have every WebView cookie removed.
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            presenter.sessionSync(SpUtils.getInt("userId", 0));
        } else {
            WebViewSecondActivity.synCookies(WebViewSecondActivity.this.context, "http://app.portal.example", true);
        }
        // Used by showWaitDialog in the download listener and hidden again by
        // DownloadCompleteReceiver.
        waitProgressDialog = new WaitProgressDialog(this);
        downloadCompleteReceiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadCompleteReceiver, filter);
        loadPageUrl();
    }

    /**
     * The new intent only replaces what getIntent() returns. url is not re-read and the page is
     * not reloaded here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Runs on the main thread whenever a login result is posted, or on registration for a sticky
     * one. Code 1 triggers a session sync; anything else clears cookies. The reload then shows the
     * page under the new session state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLogin(LogInResultEB logInResultEB) {
        if (logInResultEB.getCode() == 1) {
            presenter.sessionSync(SpUtils.getInt("userId", 0));
        } else {
            WebViewSecondActivity.synCookies(WebViewSecondActivity.this.context, "http://app.portal.example", true);
        }
        ctssWebView.reload();
    }

    /**
     * Called after the presenter finishes the session sync. It writes the stored JSESSIONID into
     * the WebView cookie store with remove=false, then reloads url so the page sees the session.
     */
    @Override
    public void syncEnd() {
        WebViewSecondActivity.synCookies(WebViewSecondActivity.this, "http://app.portal.example", false);
        loadPageUrl();
    }

    /**
     * Partner (recommend) pages report the new state in getCode(): "3" means now collected and "1"
     * means removed; they also post a RefreshPageEvent for other screens. Other pages report it in
     * getCollect(): 2 for collected and 1 for removed. Any other value leaves the icon unchanged.
     */
    @Override
    public void collectEnd(ResultCodeBean bean) {
        if (url.contains("/app/recommend/capital/capitalDetails.htm") || url.contains("/app/recommend/project/findById.htm") || url.contains("/app/recommend/capitalHome/capitalDetails.htm") || url.contains("/app/recommend/projectHome/findById.htm")) {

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
     * Code "2" means promoted and code "3" means promotion removed. A pending share from the
     * confirm dialog is consumed only on "2", so a failed promote clears nothing and the next
     * success still opens the share sheet.
     */
    @Override
    public void promoteEnd(ResultCodeBean bean) {

        EventBus.getDefault().post(new RefreshPageEvent());

        if ("2".equals(bean.getCode())) {
            ivPromote.setImageResource(R.drawable.icon_promoteed);
            promoted = true;
            ToastUtils.showToast("推广成功", 1);
            if (pendingPromote) {
                pendingPromote = false;
                showShareDialog();
            }
        } else if ("3".equals(bean.getCode())) {
            ivPromote.setImageResource(R.drawable.icon_promote);
            promoted = false;
            ToastUtils.showToast("取消成功.", 1);
        }
    }

    /**
     * "2" shows the favoured icon and "3" the unfavoured one; other codes leave it as it is.
     */
    @Override
    public void favourWhether(ResultCodeBean bean) {
        if ("2".equals(bean.getCode())) {
            ivFavour.setImageResource(R.drawable.icon_favour_yes);
        } else if ("3".equals(bean.getCode())) {
            ivFavour.setImageResource(R.drawable.icon_favour_no);
        }
    }

    /**
     * Ignores the bean and adds 5 to the locally cached gold count, for example "12" becomes "17";
     * listeners of QYGoldNumberChangeEB then redraw it.
     */
    @Override
    public void goldChangeEnd(ResultCodeBean bean, int consumeType) {
        SpUtils.putString("QYGoldNumber", (Integer.valueOf(SpUtils.getString("QYGoldNumber", "0")) + 5) + "");
        EventBus.getDefault().post(new QYGoldNumberChangeEB());
    }

    @Override
    public void consumeResultEnd(ResultCodeBean bean, int consumeType) {

    }

    @Override
    public void getAgencyStatus(AgencyStatusBean bean) {

    }

    @Override
    public void applyPartnerEnd() {

    }

    @Override
    public void getPosterParamsEnd(PosterParamsBean bean) {

    }


    /**
     * Supplies the presenter that backs the presenter field used throughout this activity.
     */
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return WebViewChildPresenter.newInstance();
    }

    /**
     * Answers whichever chooser callback is pending. A cancelled pick or missing data sends null
     * to the single-Uri callback; parseResult builds the array for the newer path. Nulling
     * afterwards ensures a callback is never answered twice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == fileUploadCallback) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            fileUploadCallback.onReceiveValue(result);
            fileUploadCallback = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == fileUploadCallbacks) {
                return;
            }
            fileUploadCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            fileUploadCallbacks = null;
        }
    }

    /**
     * 点击查看大图
     *
     * @param url
     */
    public void gotoImageBrowse(String url) {

        // Empty addresses and the one placeholder image name below never open the viewer; any
        // other address is passed to ImageBrowseActivity under "arg_key_image_browse_url".
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (url.contains("sellingOranges.jpg")) { //传入的是地址是sellingOranges.jpg
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("arg_key_image_browse_url", url);
        startActivity(ImageBrowseActivity.class, bundle);
    }


    /**
     * Older WebView builds call one of the openFileChooser overloads, and newer ones call
     * onShowFileChooser. Both routes store the page's callback and start a chooser whose result
     * comes back through onActivityResult.
     */
    class FileWebChromeClient extends WebChromeClient {
        /**
         * The shorter overloads only fill in defaults and delegate, so every legacy call ends in
         * the three-argument version.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            openFileChooser(uploadFile, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            openFileChooser(uploadFile, acceptType, null);
        }

        /**
         * The requested acceptType and capture are ignored; the chooser always offers any openable
         * file type.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            fileUploadCallback = uploadFile;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            WebViewSecondActivity.this.startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        /**
         * A chooser still waiting is first answered with null so its page isn't left hanging.
         * Returning false when no activity can handle the intent tells the WebView that no chooser
         * was shown, and the stored callback is dropped.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (fileUploadCallbacks != null) {
                fileUploadCallbacks.onReceiveValue(null);
                fileUploadCallbacks = null;
            }
            fileUploadCallbacks = filePathCallback;
            Intent intent = null;
            intent = fileChooserParams.createIntent();
            try {
                WebViewSecondActivity.this.startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                fileUploadCallbacks = null;
                return false;
            }
            return true;
        }

    }

    /**
     * Exposed to page scripts as window.imagelistner by initWebView. The WebView calls these
     * methods on a background bridge thread, so view changes go through runOnUIThread or MHandler,
     * while plain field writes are read later when the user shares.
     */
    public class SupportJavascriptInterface {
        @JavascriptInterface
        public void openImage(final String imageUrl) {

            // 切换到主线程执行
            AppUtils.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    gotoImageBrowse(imageUrl);
                }
            });
        }

        /**
         * Stores the page's share description as share text; it is injected on business card and
         * capital pages.
         */
        @JavascriptInterface
        public void getShareDesc(String desc) {
            shareContent = desc;
        }

        /**
         * Only the exact string "true" counts as promoted. The resulting message also updates the
         * promoted flag that shareDetail checks.
         */
        @JavascriptInterface
        public void getPromoteStatus(String status) {
            if ("true".equals(status)) {
                handler.sendEmptyMessage(SET_PROMOTE_SHOW);
            } else {
                handler.sendEmptyMessage(SET_PROMOTE_HIDE);
            }
        }

        @JavascriptInterface
        public void getCollectStatus(String status) {
            if ("true".equals(status)) {
                handler.sendEmptyMessage(SET_COLLECT_SHOW);
            } else {
                handler.sendEmptyMessage(SET_COLLECT_HIDE);
            }
        }

        /**
         * Appends the description to the bracketed prefix that onPageFinished set just before
         * injecting the script. For example, prefix "【P】" and desc "Mine" give "【P】Mine". A second
         * delivery on the same page would append again.
         */
        @JavascriptInterface
        public void getShareDescToTitle(String desc) {
            shareTitle = shareTitle + desc;
            shareDesc = desc;
        }

        /**
         * Tender pages use the notice name both as the title suffix and as the share text.
         */
        @JavascriptInterface
        public void getNoticeNameToTitle(String desc) {
            shareTitle = shareTitle + desc;
            shareContent = desc;
        }

        @JavascriptInterface
        public void getContentDesc(String desc) {
            shareContent = desc;
        }

        @JavascriptInterface
        public void getRecommendReason(String reason) {
            shareContent = reason;
        }

        @JavascriptInterface
        public void getThumbnailPath(String reason) {
            thumbnailPath = reason;
        }

        @JavascriptInterface
        public void getCardId(String cardId2) {
            cardId = cardId2;
        }

        @JavascriptInterface
        public void getProjectLabel(String label) {
            projectLabel = label;
        }

        @JavascriptInterface
        public void getWhetherFavour(String whether) {
            if ("true".equals(whether)) {
                handler.sendEmptyMessage(SET_FAVOUR_SHOW);
            } else {
                handler.sendEmptyMessage(SET_FAVOUR_HIDE);
            }
        }


        @JavascriptInterface
        public void getIframeSrc(String iframeUrl) {
            iframeSrc = iframeUrl;
        }

        /**
         * The page value must be a decimal integer string, because Integer.valueOf throws on
         * anything else.
         */
        @JavascriptInterface
        public void getCentralProjectType(String projectType) {
            centralProjectType = Integer.valueOf(projectType);
        }

        /**
         * Overrides the projectId parsed from the URL, so favour and gold calls on company project
         * pages use the id the page reports.
         */
        @JavascriptInterface
        public void getCentralProjectId(String id) {
            projectId = Integer.valueOf(id);
        }


        /**
         * Only "1" shows the expired marker. No message hides it again, so it stays visible for
         * later pages in this activity.
         */
        @JavascriptInterface
        public void getCentralProjectPast(String expires) {
            if ("1".equals(expires)) {
                handler.sendEmptyMessage(SET_PROJECT_PAST_SHOW);
            }

        }

    }


    /**
     * Holds the activity only weakly, so messages still queued after the activity is finished
     * don't keep it in memory.
     */
    private static class MHandler extends Handler {


        private WeakReference<WebViewSecondActivity> activityRef;

        public MHandler(WebViewSecondActivity activity) {
            super();
            activityRef = new WeakReference<WebViewSecondActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each case swaps one toolbar drawable. The two promote cases also keep the promoted
            // flag in step with the icon, because shareDetail relies on that flag.
            WebViewSecondActivity activity = activityRef.get();
            switch (msg.what) {

                case SET_COLLECT_SHOW:
                    activity.ivCollect.setImageResource(R.drawable.icon_collected_detail);
                    break;
                case SET_PROMOTE_SHOW:
                    activity.ivPromote.setImageResource(R.drawable.icon_promoteed);
                    activity.promoted = true;
                    break;
                case SET_COLLECT_HIDE:
                    activity.ivCollect.setImageResource(R.drawable.icon_collect_detail);
                    break;
                case SET_PROMOTE_HIDE:
                    activity.ivPromote.setImageResource(R.drawable.icon_promote);
                    activity.promoted = false;
                    break;
                case SET_FAVOUR_SHOW:
                    activity.ivFavour.setImageResource(R.drawable.icon_favour_yes);
                    break;
                case SET_FAVOUR_HIDE:
                    activity.ivFavour.setImageResource(R.drawable.icon_favour_no);
                    break;
                case SET_PROJECT_PAST_SHOW:
                    activity.ivProjectPast.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * shouldOverrideUrlLoading always returns true, so the WebView never follows a link by itself.
     * Each branch either opens a native screen or handles the link, and anything left over is
     * rewritten and loaded explicitly when it is http or https. The branches are checked in order
     * and the first match returns.
     */
    class webviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // This single exact address is handed to an external viewer through ACTION_VIEW
            // instead of loading in the WebView.
            if (url.equals("https://k.ruyu.com/o48ZI9pG")) {
                webView.stopLoading();
                Context context = webView.getContext();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // The landscape link only works after the page has reported iframeSrc; otherwise a
            // toast explains it.
            if (url.contains("/app/project/amplification.htm")) {
                if (StringUtils.isEmpty(iframeSrc)) {
                    ToastUtils.showToast("此页面不支持横屏观看.", 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("landscapeUrl", iframeSrc);
                    startNewActivity(LandscapeWebViewActivity.class, bundle);
                }
                return true;
            }
            // PDFs are cached in a folder on external storage. The file name keeps its leading
            // slash, so "…/docs/a.pdf" gives "/a.pdf", which is appended directly to the folder
            // path. Without read permission the request is made and nothing else happens;
            // onRequestPermissionsResult does not react to this request code, so the link must be
            // followed again.
            if (url.contains(".pdf")) {
                try {
                    File file = new File(Environment.getExternalStorageDirectory(), "QYHProductFile");
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String fileName = url.substring(url.lastIndexOf("/"), url.length());
                    String filePath = file + fileName;
                    File mFile = new File(filePath);
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(WebViewSecondActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PDF_PERMISSION_REQUEST_CODE);
                    } else {
                        // A cached copy opens immediately in PDFViewActivity; otherwise the helper
                        // downloads into the folder while the progress dialog tracks 0–100.
                        if (mFile.exists()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("filePath", filePath);
                            startNewActivity(PDFViewActivity.class, bundle);
                        } else {
                            downloadManager.startDownload(url, file.getPath(), fileName, new OnDownloadListener() {
                                @Override
                                public void onProgress(int progress) {
                                    progressDialog.setProgress(progress);
                                }

                                @Override
                                public void onException() {
                                    ToastUtils.showToast("网络错误,请稍后再试.");
                                    dismissProgressDialog();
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
                                public void onCanceled() {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onPaused() {
                                }
                            });
                            // Shown after the download starts; every terminal callback except
                            // pause dismisses it and resets its bar.
                            progressDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }

            // Query keys are read in lower case. The company name is URL-decoded as UTF-8, and
            // companyid must be numeric. Without query parameters nothing opens, and the link is
            // still swallowed.
            if (url.contains("/app/company/investmentLook.htm")) {
                try {
                    Map<String, String> mapRequest = StringUtils.URLRequest(url);
                    if (mapRequest != null && mapRequest.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("companyName", URLDecoder.decode(mapRequest.get("companyname"), "UTF-8"));
                        bundle.putInt("companyId", Integer.valueOf(mapRequest.get("companyid")));
                        startNewActivity(InvestmentNexusListActivity.class, bundle);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Links to the external chat service open the native customer-service screen instead.
            if (url.contains("dft.zoosnet.net")) {//在线客服
                startNewActivity(StaffServiceActivity.class);
                return true;
            }

            // Uses the shareDesc last reported by the page as the draft text for the investment
            // thought screen.
            if (url.contains("goSendInvestmentFlash")) {
                Bundle bundle = new Bundle();
                bundle.putString("desc", shareDesc);
                startNewActivity(InvestmentThoughtActivity.class, bundle);
                return true;
            }

            if (url.contains("/app/onlineService.htm")) {//在线客服
                startNewActivity(StaffServiceActivity.class);
                return true;
            }

            // Phone links open the dialer with the number filled in; no call is placed
            // automatically.
            if (url.startsWith("tel:")) {//进入系统电话界面
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            // Both login page forms are replaced by the native one-key login screen; the login
            // result comes back through the sticky isLogin event.
            if (url.contains("/jsp/app/appLogin.jsp") || url.contains("/app/login/goLoginPage.htm")) {//进入登录界面
                startActivity(OneKeyLoginActivity.class);
                return true;
            }

            //查看相似项目详情
            if (url.contains("goSimilarProjectpage")) {
                Bundle bundle = new Bundle();
                bundle.putString("projectLabel", projectLabel);
                startNewActivity(SimilarProjectActivity.class, bundle);
                return true;
            }
            //逛逛推荐项目页面
            if (url.contains("everydayPreferred")) {
                startNewActivity(PreferredProjectActivity.class);
                return true;
            }

            // Returning to the personal page ends the flow. After authentication it posts an
            // approved status and closes. After a partner application it only closes. Otherwise
            // the link is ignored.
            if (url.contains("goPersonal")) {
                if (authenticationPending) {
                    AuthenticationEB authenticationEB = new AuthenticationEB();
                    authenticationEB.setApproveStatus(1);
                    EventBus.getDefault().post(authenticationEB);
                    finish();
                } else {
                    //合伙人入驻
                    if (partnerApplyPending) {
                        finish();
                    }
                }
                return true;
            }

            // Only the exact app root address, including its trailing slash, closes the activity.
            if ("http://app.portal.example/".equals(url)) {
                finish();
                return true;
            }
            // The steps below map links from the www and mobile sites onto the app host. Each
            // keeps everything from the first "?" on. For example, the www requestTransponder
            // project link "…/project.htm?id=7" becomes the app project findById page with
            // "?id=7".
            if (url.contains("www.portal.example/home/requestTransponder/project.htm")) {
                url = "http://app.portal.example/app/project/project/findById.htm" + url.substring(url.indexOf("?"));
            }
            if (url.contains("www.portal.example/home/requestTransponder/capital.htm")) {
                url = "http://app.portal.example/app/capital/capitalDetails.htm" + url.substring(url.indexOf("?"));
            }
            if (url.contains("www.portal.example/project/findById.htm") || url.contains("m.portal.example/wesite/project/project/findById.htm")) {
                url = "http://app.portal.example/app/project/project/findById.htm" + url.substring(url.indexOf("?"));
            }
            if (url.contains("www.portal.example/Home/homeItemPoolLook.htm") || url.contains("m.portal.example/wesite/project/itemPoolLook.htm")) {
                url = "http://app.portal.example/app/project/itemPoolLook.htm" + url.substring(url.indexOf("?"));
            }
            if (url.contains("www.portal.example/Home/homeProjectLook.htm") || url.contains("m.portal.example/wesite/project/homeProjectLook.htm")) {
                url = "http://app.portal.example/app/project/homeProjectLook.htm" + url.substring(url.indexOf("?"));
            }
            // Remaining mobile-host links keep their path and change host. The /wesite/ segment is
            // mapped to /app/ a few steps later.
            if (url.contains("m.portal.example")) {
                url = url.replace("m.portal.example", "app.portal.example");
            }

            // Other www links change host too; requestTransponder paths are excluded because the
            // branches above have already rewritten them.
            if (url.contains("www.portal.example") && !url.contains("www.portal.example/home/requestTransponder/")) {
                url = url.replace("www.portal.example", "app.portal.example");
            }
            if (url.contains("/wesite/")) {
                url = url.replace("/wesite/", "/app/");
            }
            if (url.contains("/wechat/")) {
                url = url.replace("/wechat/", "/app/");
            }
            // Any partner-apply link is replaced by the fixed app apply page with facilityType=1.
            if (url.contains("goPartnerApplyPage")) {
                url = "http://app.portal.example/app/goPartnerApplyPage.htm?facilityType=1";
            }

            // Schemes other than http and https that reach this point are dropped, because true
            // has already been decided.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                webView.loadUrl(url);
            }
            return true;
        }

        /**
         * Records the finished page as url, then clears the refresh state and card id and sets
         * swipe-to-refresh. Unless a load error was flagged, it picks the page type by the else-if
         * chain below. The first matching branch sets the ids, share title, shareUrl and toolbar
         * icons and injects the scripts whose bridge callbacks fill in the rest.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            WebViewSecondActivity.this.url = url;

            webView.getSettings().setJavaScriptEnabled(true);
            refreshing = false;
            // Cleared so that a page other than a business card never shares the card seen before
            // it.
            cardId = "";
            mSwipeLayout.setRefreshing(false);
            vLoading.setVisibility(View.GONE);

            // 部分页面禁用下拉刷新
            if (url.contains("/app/project/itemPoolLook.htm") || url.contains("/app/tendering/tenderingLook.htm") || url.contains("/app/company/project/findById.htm")) {
                mSwipeLayout.setEnabled(false);
            } else {
                mSwipeLayout.setEnabled(true);
            }

            // After a load error the error view stays up and every per-page step, including the
            // pending-flag checks, is skipped.
            if (!networkError) {
                vNetworkError.setVisibility(View.GONE);

                ctssWebView.setVisibility(View.VISIBLE);

                // The "id" query parameter must be numeric. The title prefix is set before the
                // title script is injected, because the scripts' callbacks arrive later and append
                // to it.
                if (url.contains("/app/project/homeProjectLook.htm")) {
                    shareTitle = "【星桥-项目详情】";
                    Map<String, String> mapRequest = StringUtils.URLRequest(url);
                    projectId = Integer.valueOf(mapRequest.get("id"));
                    injectCollectStatusScript(webView);
                    injectPromoteStatusScript(webView);
                    injectThumbnailScript(webView);
                    injectShareDescToTitleScript(webView);
                    injectRecommendReasonScript(webView);
                    injectProjectLabelScript(webView);
                    injectWhetherFavourScript(webView);

                    // Renames the id parameter and keeps the rest of the query. For example,
                    // "?id=42&t=1" becomes "?orderId=42&t=1&flowSource=android" after the share
                    // page address.
                    shareUrl = "http://www.portal.example/jsp/weChat/projectDetail_oauth.jsp" + url.substring(url.indexOf("?id=")).replace("?id=", "?orderId=") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivFavour.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.GONE);

                } else if (url.contains("/app/project/project/findById.htm")) {
                    shareTitle = "【星桥-项目详情】";
                    Map<String, String> mapRequest = StringUtils.URLRequest(url);
                    projectId = Integer.valueOf(mapRequest.get("id"));
                    injectCollectStatusScript(webView);
                    injectPromoteStatusScript(webView);
                    injectThumbnailScript(webView);
                    injectRecommendReasonScript(webView);
                    injectProjectLabelScript(webView);
                    injectWhetherFavourScript(webView);
                    injectShareDescToTitleScript(webView);

                    shareUrl = "http://www.portal.example/jsp/weChat/projectDetail_oauth.jsp" + url.substring(url.indexOf("?id=")).replace("?id=", "?orderId=") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivFavour.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.GONE);

                } else if (url.contains("/app/businessCard/look")) {
                    injectShareDescScript(webView);
                    injectCardIdScript(webView);
                    shareTitle = "【星桥-名片分享】";
                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                } else if (url.contains("/app/capital/capitalDetails.htm")) {
                    needShareImage = true;
                    Map<String, String> mapRequest = StringUtils.URLRequest(url);
                    capitalId = Integer.valueOf(mapRequest.get("id"));
                    injectCollectStatusScript(webView);
                    injectPromoteStatusScript(webView);
                    injectShareDescScript(webView);
                    injectWhetherFavourScript(webView);
                    shareTitle = "【星桥-投资详情】";
                    injectShareDescToTitleScript(webView);

                    shareUrl = "http://www.portal.example/jsp/weChat/capitalDetail_oauth.jsp?capitalId=" + url.substring(url.indexOf("?id=")).replace("?id=", "") + "&flowSource=android";
                    ivShare.setVisibility(View.VISIBLE);
                    ivFavour.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.GONE);

                } else if (url.contains("/app/articlelook.htm") && url.contains("newsInformation")) {//新闻资讯列表页
                    shareTitle = "【星桥-新闻资讯】";

                    injectShareDescToTitleScript(webView);
                    injectContentDescScript(webView);
                    shareUrl = "http://www.portal.example/jsp/weChat/articel_oauth.jsp?artcelId=" + url.substring(url.indexOf("?id=")).replace("?id=", "").replace("&type", "&artcelType") + "&flowSource=android";

                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);

                } else if (url.contains("/app/articlelook.htm") && url.contains("enterpriseReform")) {//企业混改
                    shareTitle = "【星桥-混改专栏】";

                    injectShareDescToTitleScript(webView);
                    injectContentDescScript(webView);
                    shareUrl = "http://www.portal.example/jsp/weChat/articel_oauth.jsp?artcelId=" + url.substring(url.indexOf("?id=")).replace("?id=", "").replace("&type", "&artcelType") + "&flowSource=android";

                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else if (url.contains("/app/articlelook.htm") && url.contains("projectColumn")) {//新闻资讯详情页
                    shareTitle = "【星桥-新闻资讯】";

                    injectShareDescToTitleScript(webView);
                    injectContentDescScript(webView);
                    shareUrl = "http://www.portal.example/jsp/weChat/articel_oauth.jsp?artcelId=" + url.substring(url.indexOf("?id=")).replace("?id=", "").replace("&type", "&artcelType") + "&flowSource=android";

                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                } else if (url.contains("/app/articlelook.htm") && url.contains("flowSource")) {//公告详情页
                    shareTitle = "【星桥-星桥公告】";

                    injectShareDescToTitleScript(webView);
                    injectContentDescScript(webView);
                    shareUrl = "http://www.portal.example/jsp/weChat/articel_oauth.jsp?artcelId=" + url.substring(url.indexOf("?id=")).replace("?id=", "").replace("&type", "&artcelType") + "&flowSource=android";

                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);

                } else if (url.contains("/app/recommend/project/findById.htm") || url.contains("/app/recommend/projectHome/findById.htm")) {//合伙人页面
                    Map<String, String> mapRequest = StringUtils.URLRequest(url);
                    projectId = Integer.valueOf(mapRequest.get("id"));
                    injectCollectStatusScript(webView);
                    injectPromoteStatusScript(webView);
                    injectThumbnailScript(webView);
                    injectRecommendReasonScript(webView);
                    injectProjectLabelScript(webView);
                    injectWhetherFavourScript(webView);
                    shareTitle = "【星桥-合伙人项目详情】";
                    injectShareDescToTitleScript(webView);

                    shareUrl = "http://www.portal.example/jsp/weChat/businessCard/partnerProject_oauth.jsp?id=" + Integer.valueOf(mapRequest.get("id"));
                    ivShare.setVisibility(View.VISIBLE);
                    ivFavour.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.VISIBLE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                } else if (url.contains("/app/recommend/capital/capitalDetails.htm") || url.contains("/app/recommend/capitalHome/capitalDetails.htm")) {//合伙人页面
                    needShareImage = true;
                    Map<String, String> mapRequest = StringUtils.URLRequest(url);
                    capitalId = Integer.valueOf(mapRequest.get("id"));
                    injectCollectStatusScript(webView);
                    injectPromoteStatusScript(webView);
                    injectShareDescScript(webView);
                    injectWhetherFavourScript(webView);
                    shareTitle = "【星桥-合伙人需求详情】";
                    injectShareDescToTitleScript(webView);

                    shareUrl = "http://www.portal.example/jsp/weChat/businessCard/partnercapitalDetail_oauth.jsp?capitalId=" + Integer.valueOf(mapRequest.get("id"));
                    ivShare.setVisibility(View.VISIBLE);
                    ivFavour.setVisibility(View.VISIBLE);
                    ivPromote.setVisibility(View.VISIBLE);
                    ivCollect.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                } else if (url.contains("tendering/tenderingLook")) {
                    shareTitle = "【星桥-招标公告】";
                    injectNoticeNameScript(webView);
                    Map<String, String> mapRequest = StringUtils.URLRequest(url);
                    shareUrl = "http://www.portal.example/jsp/weChat/tendering_oauth.jsp?tenderingId=" + Integer.valueOf(mapRequest.get("id"));

                    ivShare.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else if (url.contains("/app/company/project/findById.htm")) {//央企项目
                    Map<String, String> mapRequest = StringUtils.URLRequest(url);
                    orderSource = Integer.valueOf(mapRequest.get("orderSource"));
                    projectId = Integer.valueOf(mapRequest.get("id"));
                    if (!StringUtils.isEmpty(mapRequest.get("onecompanyid"))) {
                        int oneCompanyId = Integer.valueOf(mapRequest.get("onecompanyid"));
                        shareUrl = "http://www.portal.example/jsp/weChat/companyProject_oauth.jsp?oneCompanyId=" + oneCompanyId + "&itemPoolId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    } else {
                        shareUrl = "http://www.portal.example/jsp/weChat/companyProject_oauth.jsp?itemPoolId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    }

                    injectRecommendReasonScript(webView);
                    shareTitle = "【星桥-企业项目】";
                    injectShareDescToTitleScript(webView);
                    injectWhetherFavourScript(webView);
                    injectCentralProjectTypeScript(webView);
                    injectCentralProjectIdScript(webView);
                    injectExpiresScript(webView);
                    ivShare.setVisibility(View.VISIBLE);
                    ivFavour.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else if (url.contains("/app/project/itemPoolLook.htm")) {//平台项目
                    Map<String, String> mapRequest = StringUtils.URLRequest(url);
                    projectId = Integer.valueOf(mapRequest.get("id"));
                    injectRecommendReasonScript(webView);
                    shareTitle = "【星桥-项目详情】";
                    injectShareDescToTitleScript(webView);
                    injectWhetherFavourScript(webView);
                    injectIframeSrcScript(webView);
                    shareUrl = "http://www.portal.example/jsp/weChat/itempool_oauth.jsp?itemPoolId=" + Integer.valueOf(StringUtils.URLRequest(url).get("id"));
                    ivShare.setVisibility(View.VISIBLE);
                    ivFavour.setVisibility(View.VISIBLE);
                    ivVR.setVisibility(View.VISIBLE);
                    ivCollect.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                } else {
                    ivShare.setVisibility(View.GONE);
                    ivFavour.setVisibility(View.GONE);
                    ivVR.setVisibility(View.GONE);
                    ivPromote.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.GONE);
                }

                // Substring tests, so these also match the recommend and company variants of the
                // detail pages. Only images already in the document when the page finishes become
                // clickable.
                if (url.contains("homeProjectLook") || url.contains("findById") || url.contains("capitalDetails") || url.contains("itemPoolLook") || url.contains("sendInvestFlash") || url.contains("/app/businessCard/look") || url.contains("goMeetingUserEnrollSuccess")) {
                    injectImageClickScript(webView);
                }


                // Both flags are only ever set here, so the behaviour they switch on lasts for the
                // rest of the activity.
                if (url.contains("/app/login/goAuthentication")) {
                    authenticationPending = true;
                }

                // 进入合伙人申请页后，记录状态
                if (url.contains("/app/goPartnerApplyPage")) {
                    partnerApplyPending = true;
                }
            }
        }

        /**
         * 加载错误的时候回调
         *
         * @param view
         * @param errorCode
         * @param description
         * @param failingUrl
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The flag outlives this callback: onPageFinished, which also runs for failed loads,
            // sees it and leaves the error view up instead of showing the WebView.
            networkError = true;
            ctssWebView.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Hides the loading view only for courseware download links, which the download
            // listener handles instead of rendering a page.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
            if (!url.contains("meetingCoursewareDownload")) {
                vLoading.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 注入点击图片放大的js代码
         *
         * @param webView
         */
        private void injectImageClickScript(WebView webView) {
            // Attaches a click handler to every img element present when the script runs. Each tap
            // passes the image src to openImage on the bridge.
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    objs[i].onclick=function()      " +
                    "{          window.imagelistner.openImage(this.src);      }  }" +
                    "})()");
        }


        /**
         * 注入获取分享描述
         *
         * @param webView
         */
        private void injectShareDescScript(WebView webView) {
            // Reads the value of the hidden input with id "shareDesc". If the element does not
            // exist, the script stops with an error in the page and no callback arrives, so the
            // field keeps its old value.
            webView.loadUrl("javascript:(function(){" +
                    "var shareDesc = document.getElementById(\"shareDesc\").value; " +
                    "window.imagelistner.getShareDesc(shareDesc)" +
                    "})()");
        }

        /**
         * 注入获取收藏状态
         *
         * @param webView
         */
        private void injectCollectStatusScript(WebView webView) {
            // Sends the page's whetherCollect value; only "true" shows the collected icon.
            webView.loadUrl("javascript:(function(){" +
                    "var whetherCollect = document.getElementById(\"whetherCollect\").value; " +
                    "window.imagelistner.getCollectStatus(whetherCollect)" +
                    "})()");
        }

        /**
         * 注入获取推广状态
         *
         * @param webView
         */
        private void injectPromoteStatusScript(WebView webView) {
            // Sends the page's whetherPromote value, which also sets the promoted flag through
            // MHandler.
            webView.loadUrl("javascript:(function(){" +
                    "var whetherPromote = document.getElementById(\"whetherPromote\").value; " +
                    "window.imagelistner.getPromoteStatus(whetherPromote)" +
                    "})()");
        }

        /**
         * 注入获取分享title标题
         *
         * @param webView
         */
        private void injectShareDescToTitleScript(WebView webView) {
            // Same input as injectShareDescScript, but the callback appends the value to the title
            // and stores it in shareDesc.
            webView.loadUrl("javascript:(function(){" +
                    "var shareDesc = document.getElementById(\"shareDesc\").value; " +
                    "window.imagelistner.getShareDescToTitle(shareDesc)" +
                    "})()");
        }

        /**
         * 注入获取分享招标公告的标题
         *
         * @param webView
         */
        private void injectNoticeNameScript(WebView webView) {
            // Tender pages expose their title as noticeName; the callback uses it for both the
            // title and the text.
            webView.loadUrl("javascript:(function(){" +
                    "var noticeName = document.getElementById(\"noticeName\").value; " +
                    "window.imagelistner.getNoticeNameToTitle(noticeName)" +
                    "})()");
        }

        /**
         * 新闻资讯内容
         *
         * @param webView
         */
        private void injectContentDescScript(WebView webView) {
            // Reads contentDesc, which becomes the share text on article pages.
            webView.loadUrl("javascript:(function(){" +
                    "var contentDesc = document.getElementById(\"contentDesc\").value; " +
                    "window.imagelistner.getContentDesc(contentDesc)" +
                    "})()");
        }

        private void injectRecommendReasonScript(WebView webView) {
            // Reads recommendReason, which becomes the share text on project pages.
            webView.loadUrl("javascript:(function(){" +
                    "var recommendReason = document.getElementById(\"recommendReason\").value; " +
                    "window.imagelistner.getRecommendReason(recommendReason)" +
                    "})()");
        }

        private void injectThumbnailScript(WebView webView) {
            // Reads thumbnailPath, which supplies the share image once the item is promoted.
            webView.loadUrl("javascript:(function(){" +
                    "var thumbnailPath = document.getElementById(\"thumbnailPath\").value; " +
                    "window.imagelistner.getThumbnailPath(thumbnailPath)" +
                    "})()");
        }

        private void injectCardIdScript(WebView webView) {
            // Reads the input with id "id", which the business card page uses for the card id.
            webView.loadUrl("javascript:(function(){" +
                    "var cardId = document.getElementById(\"id\").value; " +
                    "window.imagelistner.getCardId(cardId)" +
                    "})()");
        }

        private void injectProjectLabelScript(WebView webView) {
            // Reads projectLabel, which is passed on when opening similar projects.
            webView.loadUrl("javascript:(function(){" +
                    "var projectLabel = document.getElementById(\"projectLabel\").value; " +
                    "window.imagelistner.getProjectLabel(projectLabel)" +
                    "})()");
        }

        private void injectWhetherFavourScript(WebView webView) {
            // Reads whetherFavour; only "true" shows the favoured icon.
            webView.loadUrl("javascript:(function(){" +
                    "var whetherFavour = document.getElementById(\"whetherFavour\").value; " +
                    "window.imagelistner.getWhetherFavour(whetherFavour)" +
                    "})()");
        }

        /**
         * 只获取iframeSrc
         *
         * @param webView
         */
        private void injectIframeSrcScript(WebView webView) {
            // Reads iframeSrc, which the landscape link needs.
            webView.loadUrl("javascript:(function(){" +
                    "var iframeSrc = document.getElementById(\"iframeSrc\").value; " +
                    "window.imagelistner.getIframeSrc(iframeSrc)" +
                    "})()");
        }


        private void injectCentralProjectTypeScript(WebView webView) {
            // Reports informationType first. When it equals 5 (loose comparison, so the string "5"
            // matches), it also reports iframeSrc in the same run.
            webView.loadUrl("javascript:(function(){"
                    + "var informationType = document.getElementById(\"informationType\").value; " +
                    "window.imagelistner.getCentralProjectType(informationType);"
                    + "if(informationType == 5){ " +
                    "  var iframeSrc = document.getElementById(\"iframeSrc\").value;  " +
                    "  window.imagelistner.getIframeSrc(iframeSrc);" +
                    "}" +
                    "})()");
        }


        private void injectCentralProjectIdScript(WebView webView) {
            // The value must be a numeric string for getCentralProjectId to parse.
            webView.loadUrl("javascript:(function(){" +
                    "var projectId = document.getElementById(\"projectId\").value; " +
                    "window.imagelistner.getCentralProjectId(projectId)" +
                    "})()");
        }


        private void injectExpiresScript(WebView webView) {
            // Only the value "1" has any effect, through getCentralProjectPast.
            webView.loadUrl("javascript:(function(){" +
                    "var expires = document.getElementById(\"expires\").value; " +
                    "window.imagelistner.getCentralProjectPast(expires)" +
                    "})()");
        }
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideWaitDialog();
            if (intent != null && android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                android.app.DownloadManager downloadManager = (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId);
                mimeType = TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
                Uri downloadUri = downloadManager.getUriForDownloadedFile(downloadId);
                if (downloadUri != null) {
                    Intent handlerIntent = new Intent(Intent.ACTION_VIEW);
                    handlerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    handlerIntent.setDataAndType(downloadUri, mimeType);
                    context.startActivity(handlerIntent);
                }
            }
        }
    }


    /**
     * Run on every loadPageUrl, so the bridge, clients and download listener are reinstalled
     * before each load. The bridge name must match the window.imagelistner calls in the injected
     * scripts.
     */
    private void initWebView() {
        ctssWebView.addJavascriptInterface(new SupportJavascriptInterface(), "imagelistner");
        ctssWebView.setWebChromeClient(new FileWebChromeClient());
        ctssWebView.setWebViewClient(new webviewClient());
        ctssWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Courseware downloads need write permission. Without it the request is made, and
                // the listener must fire again after the grant before the download runs. Every
                // other download URL is handed to an external app through ACTION_VIEW.
                if (url.contains("meetingCoursewareDownload")) {
                    if (ContextCompat.checkSelfPermission(WebViewSecondActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(WebViewSecondActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                WRITE_STORAGE_REQUEST_CODE);
                    } else {
                        showWaitDialog("下载中...");
                        ToastUtils.showToast("开始下载...", 1);
                        downloadFile(url, contentDisposition, mimetype);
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
     * Enqueues the file with the system download service into the public Downloads folder, under a
     * name guessed from the URL, content disposition and mime type. It is allowed on mobile and
     * Wi-Fi, including metered and roaming networks. Completion arrives in
     * DownloadCompleteReceiver.
     */
    private void downloadFile(String url, String contentDisposition, String mimetype) {
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_MOBILE|android.app.DownloadManager.Request.NETWORK_WIFI);
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        android.app.DownloadManager dm = (android.app.DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
    }

    /**
     * Only the write-storage request is answered, with a toast when it is refused. A grant does
     * not restart anything.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == WRITE_STORAGE_REQUEST_CODE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("对不起，星桥没有获得相应权限，无法进行下载。");
            }
        }
    }

    /**
     * 加载页面地址
     */
    @SuppressLint("AddJavascriptInterface")
    private void loadPageUrl() {
        // Settings and clients are applied before the load so the first page already has
        // JavaScript and the bridge. A thrown exception shows the error view instead of crashing.
        WebSettings webSettings = ctssWebView.getSettings();

        configureWebSettings(webSettings);

        initWebView();
        try {
            ctssWebView.loadUrl(url);
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * webView 面板通用配置
     *
     * @param webSettings
     */
    private void configureWebSettings(WebSettings webSettings) {
        // The suffix lets the server tell in-app requests apart. It is appended to whatever user
        // agent the settings already hold.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " - appWebView");
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 关闭缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBlockNetworkImage(false); // 不阻止加载网络图片
    }

    /**
     * Posted when leaving the partner apply page by either back route.
     */
    private void sendFlashEvent() {
        EventBus.getDefault().post(new FlashEB());
    }

    /**
     * Only the back key is consumed while history exists. After authentication it finishes instead
     * of stepping back. All other keys go to the default handling, and leaving from the partner
     * apply page posts a FlashEB first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && ctssWebView.canGoBack()) {
            if (authenticationPending) {
                finish();
            } else {
                ctssWebView.goBack();
            }
            return true;
        }
        if (url.contains("goPartnerApplyPage")) {
            sendFlashEvent();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 同步一下cookie
     */
    public static void synCookies(Context context, String url, boolean remove) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (remove) {
            cookieManager.removeAllCookie();
        } else {
            cookieManager.setCookie(url, SpUtils.getString("JSESSIONID", ""));
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Only one reload is issued per pull until onPageFinished clears refreshing.
     */
    @Override
    public void onRefresh() {
        if (!refreshing) {
            refreshing = true;
            ctssWebView.reload();
        }
    }

    /**
     * Replaces url with the targetUrl extra, even if that extra is missing.
     */
    public void umengShowInfo(Intent intent) {
        url = intent.getStringExtra("targetUrl");
    }

    /**
     * Handles taps in the share sheet. Both platform branches build the same parameters: title,
     * text, image and link with the sharer id. They differ only in the target platform.
     * Announcement sources first change the title wording.
     */
    @Override
    public void onClick(View v) {
        Platform.ShareParams sp = new Platform.ShareParams();
        //处理资讯标题
        if ("announcement".equals(fromSource)) {//公告
            shareTitle = shareTitle.replaceFirst("新闻资讯", "星桥公告");
        }
        switch (v.getId()) {
            case R.id.qq:// QQ

                break;

            case R.id.weixin: // 微信
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // A promoted title swaps the bracketed prefix for the user's name. For example,
                // "【P】Mine" with userName "N" becomes "【N】Mine".
                if (promoted) {
                    sp.setTitle("【" + userName + "】" + shareTitle.substring(shareTitle.indexOf("】") + 1));
                } else {
                    sp.setTitle(shareTitle);
                }

                sp.setText(shareContent);

                // A promoted item with a thumbnail uses it as the image. Otherwise a bundled
                // bitmap is used: the needs image on capital pages, or the launcher icon.
                if (promoted && !StringUtils.isEmpty(thumbnailPath)) {
                    if (thumbnailPath.startsWith("http") || thumbnailPath.startsWith("https")) {
                        sp.setImageUrl(thumbnailPath);
                    } else {
                        sp.setImageUrl("http://app.portal.example/files/" + thumbnailPath);
                    }
                } else {
                    if (needShareImage) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_need));
                    } else {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    }
                }

                // Uses the card link when a card id is known and shareUrl otherwise, then adds the
                // sharer id; logged-out users send an empty one.
                if (SpUtils.getBoolean(WebViewSecondActivity.this, "isLogin", false)) {
                    int userId = SpUtils.getInt("userId", 0);
                    shareUrl = (StringUtils.isEmpty(cardId) ? this.shareUrl : "http://www.portal.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=" + cardId) + "&shareUserId=" + userId + "&flowSource=android";
                } else {
                    shareUrl = (StringUtils.isEmpty(cardId) ? this.shareUrl : "http://www.portal.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=" + cardId) + "&shareUserId=&flowSource=android";
                }
                sp.setUrl(shareUrl);
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                weixin.setPlatformActionListener(shareListener);
                weixin.share(sp);
                break;
            case R.id.wechar_friend: // 朋友圈
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // Same title rule as the chat branch: promoted items lead with the user's name.
                if (promoted) {
                    sp.setTitle("【" + userName + "】" + shareTitle.substring(shareTitle.indexOf("】") + 1));
                } else {
                    sp.setTitle(shareTitle);
                }

                sp.setText(shareContent);

                // Same image choice as the chat branch.
                if (promoted && !StringUtils.isEmpty(thumbnailPath)) {
                    if (thumbnailPath.startsWith("http") || thumbnailPath.startsWith("https")) {
                        sp.setImageUrl(thumbnailPath);
                    } else {
                        sp.setImageUrl("http://app.portal.example/files/" + thumbnailPath);
                    }
                } else {
                    if (needShareImage) {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_need));
                    } else {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    }
                }

                // Same link rule as the chat branch, with the sharer id or an empty value.
                if (SpUtils.getBoolean(WebViewSecondActivity.this, "isLogin", false)) {
                    int userId = SpUtils.getInt("userId", 0);
                    shareUrl = (StringUtils.isEmpty(cardId) ? this.shareUrl : "http://www.portal.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=" + cardId) + "&shareUserId=" + userId + "&flowSource=android";
                } else {
                    shareUrl = (StringUtils.isEmpty(cardId) ? this.shareUrl : "http://www.portal.example/jsp/weChat/businessCard/businessCard_oauth.jsp?cardId=" + cardId) + "&shareUserId=&flowSource=android";
                }
                sp.setUrl(shareUrl);
                Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                wechatMoments.setPlatformActionListener(shareListener);
                wechatMoments.share(sp);
                break;
        }
    }

    /**
     * Binds the three icons of the bottom share layout to this activity, so a tap lands in onClick
     * with the icon's id.
     */
    private void showShareDialog() {
        final Dialog btmDialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        ImageView qq = (ImageView) btmDialog.findViewById(R.id.qq);
        ImageView weixin = (ImageView) btmDialog.findViewById(R.id.weixin);
        ImageView wehcat = (ImageView) btmDialog.findViewById(R.id.wechar_friend);

        qq.setOnClickListener(this);
        weixin.setOnClickListener(this);
        wehcat.setOnClickListener(this);
    }

    /**
     * Runs once from initView. It is not cancelable, so only the download callbacks close it; max
     * 100 matches the percentages that onProgress reports.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.setTitle("文件下载");
        progressDialog.setMessage("正在下载, 请稍后...");
        progressDialog.setMax(100);
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Resets the bar so the next download starts from zero, and dismisses only if the dialog is
     * showing.
     */
    private void dismissProgressDialog() {
        progressDialog.setProgress(0);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Both cancel buttons just close the confirm dialog. Confirm sets pendingPromote before
     * sending the promote request, so that promoteEnd can open the share sheet. Taps on any other
     * id in the dialog fall through without effect.
     */
    private class PromoteOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    shareDialog.dismiss();
                    break;
                case R.id.bt_confirm:
                    pendingPromote = true;
                    if (url.contains("/app/recommend/capital/capitalDetails.htm") || url.contains("/app/recommend/capitalHome/capitalDetails.htm")) {
                        presenter.promoteCapital(capitalId, SpUtils.getInt("userId", 0));
                    } else {
                        if (url.contains("/app/recommend/project/findById.htm") || url.contains("/app/recommend/projectHome/findById.htm")) {
                            presenter.promote(projectId, SpUtils.getInt("userId", 0));
                        }
                    }

                    shareDialog.dismiss();

            }
        }
    }
}
