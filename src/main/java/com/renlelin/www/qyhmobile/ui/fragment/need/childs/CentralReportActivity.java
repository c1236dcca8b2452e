/*
 * Shows a company report in a WebView, built from the companyId extra and, when the user is logged
 * in, the stored userId. After each page finishes without error, it injects two scripts. These
 * read hidden fields from the page and call back into the Java bridge, which fills the
 * recommendation text and extends the share title. The share dialog posts a webpage link to WeChat
 * friends or Moments. The loading, error and progress views are driven by two flags that the
 * WebView clients and the retry click read and reset.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need.childs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * WebView加载H5页面
 */

public class CentralReportActivity extends BaseCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pb_web)
    ProgressBar pvWeb;
    @BindView(R.id.ctss_wb)
    WebView ctssWebView;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;

    /**
     * Stays true until the first onPageFinished. While it is true, the full-screen loading view is
     * used and the thin progress bar is suppressed. A retry click sets it back to true.
     */
    private boolean isFirstLoad = true;// 是否第一次加载页面
    /**
     * Set by onReceivedError and cleared only by the retry click. While it is set, a finished page
     * does not reveal the WebView or inject scripts.
     */
    private boolean hasLoadError = false;// 是否有页面加载错误
    /**
     * Null until the page's script reports a value. It is used only as the text of a share to
     * WeChat friends.
     */
    private String recommendReason;
    /**
     * Stays 0 when the intent carries no extras.
     */
    private int companyId;
    /**
     * Stays 0 unless the isLogin flag is set. A value of 0 makes both the report URL and the share
     * URL use their forms without a user.
     */
    private int userId = 0;
    /**
     * Fixed prefix that getShareDescToTitle appends the page's share description to.
     */
    private String shareTitle = "【示例平台-企业报告分享】";

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_central_report;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            companyId = bundle.getInt("companyId", 0);
        }
        // The userId is read only after the login flag is confirmed, so a stale stored id is
        // ignored after logout.
        if (SpUtils.getBoolean(context, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        vNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are reset before reloading, so the retry shows the full loading view
                // again and the earlier error does not keep the WebView hidden.
                isFirstLoad = true;
                hasLoadError = false;
                vNetworkError.setVisibility(View.GONE);
                loadReport();
            }
        });

        loadReport();
    }

    @OnClick(R.id.iv_share)
    public void shared() {
        showShareDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 配置webview参数
     *
     * @param settings
     */
    private void configWebSettings(WebSettings settings) {
        // The bridge name must match the window.imagelistner calls in the injected scripts, or
        // those calls fail inside the page.
        ctssWebView.addJavascriptInterface(new SupportJavascriptInterface(), "imagelistner");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许JS打开窗口
        // JavaScript must be on for the javascript: URLs in fetchRecommendReason and
        // fetchShareDesc to run.
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);// 不使用缓存
    }

    // 注入一段JS,获取用户推荐理由
    private void fetchRecommendReason(WebView webView) {
        // The script reads the value of the element with id recommendReason and passes it to the
        // bridge. If the page has no such element, the script fails in the page and
        // recommendReason keeps its earlier value.
        webView.loadUrl("javascript:(function(){"
                + "var recommendReason = document.getElementById(\"recommendReason\").value; "
                + "window.imagelistner.getRecommendReason(recommendReason)"
                + "})()");
    }

    // 注入一段JS,获取分享信息
    private void fetchShareDesc(WebView webView) {
        // The script passes the value of the element with id shareDesc to getShareDescToTitle,
        // which appends it to shareTitle.
        webView.loadUrl("javascript:(function(){"
                + "var shareDesc = document.getElementById(\"shareDesc\").value; "
                + "window.imagelistner.getShareDescToTitle(shareDesc)"
                + "})()");
    }

    // 显示分享底部图标dialog
    private void showShareDialog() {
        // All three icons use the activity as their listener. onClick only has cases for weixin
        // and wechar_friend, so any other id falls to default.
        Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);
        ImageView qqIv = dialog.findViewById(R.id.qq);
        qqIv.setOnClickListener(this);
        ImageView weixinIv = dialog.findViewById(R.id.weixin);
        weixinIv.setOnClickListener(this);
        ImageView circleIv = dialog.findViewById(R.id.wechar_friend);
        circleIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // New share parameters are built on every tap, so nothing carries over between shares.
        Platform.ShareParams sp = new Platform.ShareParams();
        switch (view.getId()) {
            // Only the friend share sets text, taken from recommendReason. The Moments share below
            // sends a title, an image and a URL only.
            case R.id.weixin: {// 微信
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareTitle);
                sp.setText(recommendReason);
                sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                // userId 0 means logged out, so the query carries only the company. For example,
                // companyId 12 gives oneCompanyId=12&flowSource=android, while userId 7 gives
                // userId=7&oneCompanyId=12&flowSource=android.
                if (userId == 0) {
                    sp.setUrl("http://www.reportshare.example/jsp/weChat/companyReport_oauth.jsp?oneCompanyId=" + companyId + "&flowSource=android");
                } else {
                    sp.setUrl("http://www.reportshare.example/jsp/weChat/companyReport_oauth.jsp?userId=" + userId + "&oneCompanyId=" + companyId + "&flowSource=android");
                }
                Platform weChart = ShareSDK.getPlatform(Wechat.NAME);
                // The listener is attached before share is called, so the toast callbacks cover
                // this share.
                weChart.setPlatformActionListener(shareListener);
                weChart.share(sp);
            }
            break;
            case R.id.wechar_friend: {//微信朋友圈
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareTitle);
                sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                if (userId == 0) {
                    sp.setUrl("http://www.reportshare.example/jsp/weChat/companyReport_oauth.jsp?oneCompanyId=" + companyId + "&flowSource=android");
                } else {
                    sp.setUrl("http://www.reportshare.example/jsp/weChat/companyReport_oauth.jsp?userId=" + userId + "&oneCompanyId=" + companyId + "&flowSource=android");
                }
                Platform weChart = ShareSDK.getPlatform(WechatMoments.NAME);
                weChart.setPlatformActionListener(shareListener);
                weChart.share(sp);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 分享回调方法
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

    // 加载报告
    private void loadReport() {
        // The settings, bridge and both clients are applied again on every call, so the retry path
        // goes through the same setup as the first load.
        WebSettings setting = ctssWebView.getSettings();
        configWebSettings(setting);
        ctssWebView.setWebChromeClient(new MyWebChromeClient());// 进度条
        ctssWebView.setWebViewClient(new webviewClient());// 不跳转，由webview完成
        try {
            // The query always includes userId, which is 0 when logged out, and facilityType=0. If
            // loadUrl throws, the error view is shown instead.
            ctssWebView.loadUrl("http://app.reportshare.example/app/company/companyReport.htm?companyId=" + companyId + "&userId=" + userId + "&facilityType=0");
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * JS回调接口
     */
    public class SupportJavascriptInterface {

        @JavascriptInterface
        public void getShareDescToTitle(String desc) {
            // Appends rather than replaces, so the title grows by desc on every call.
            // fetchShareDesc runs after each page finish that had no error.
            shareTitle = shareTitle + desc;
        }

        @JavascriptInterface
        public void getRecommendReason(String reason) {
            recommendReason = reason;
        }
    }


    // WebView监听类
    class webviewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            // The loading view is hidden even after an error. isFirstLoad is cleared on every
            // finish, so later navigations use the progress bar instead.
            if (isFirstLoad) {
                vLoading.setVisibility(View.GONE);
            }
            isFirstLoad = false;
            // The scripts are injected only after an error-free load, because they read elements
            // from the page's DOM.
            if (!hasLoadError) {
                vNetworkError.setVisibility(View.GONE);
                ctssWebView.setVisibility(View.VISIBLE);
                fetchRecommendReason(webView);
                fetchShareDesc(webView);
            }
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                if (isFirstLoad) {
                    vLoading.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block makes sure the superclass callback runs even if toggling the
                // view throws.
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The flag outlives this callback, so the later onPageFinished for the same load keeps
            // the WebView hidden behind the error view.
            hasLoadError = true;
            ctssWebView.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // During the first load the full-screen loading view is showing, so the bar is
            // skipped. Afterwards, progress 40 shows the bar at 40, and 100 hides it.
            if (isFirstLoad) {
                return;
            }
            if (newProgress == 100) {
                pvWeb.setVisibility(View.GONE);
            } else {
                pvWeb.setVisibility(View.VISIBLE);
                pvWeb.setProgress(newProgress);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back moves through the WebView's history first and closes the activity only when there
        // is no page to go back to.
        if (ctssWebView.canGoBack()) {
            ctssWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
