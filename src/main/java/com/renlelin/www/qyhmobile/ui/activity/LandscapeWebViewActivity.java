/*
 * Shows a web page in the SDK WebView with the orientation locked to landscape, along with loading
 * and network-error overlays and a one-time animated gesture hint. initData builds pageUrl from
 * the intent extras before initView calls loadPage, so the URL is set before the first load. The
 * inner client then drives the overlays through the shared loadFailed flag and intercepts every
 * link the page tries to follow. Special links either hand off to an external app or open an
 * enterprise screen and finish this one.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.widgets.GestureImageView;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class LandscapeWebViewActivity extends BaseCompatActivity {

    @BindView(R.id.ctss_wb)
    WebView ctssWb;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.iv_guide)
    GestureImageView ivGuide;
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;

    private String pageUrl;
    /**
     * Set by onReceivedError and cleared only by the retry tap; while it is true, onPageFinished
     * leaves the error overlay up and the WebView hidden.
     */
    private boolean loadFailed = false;
    /**
     * Selects which preference key records that the gesture hint was shown, so the two page kinds
     * each show it once.
     */
    private boolean tenderingLook;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With centralImg set, landscapeUrl is a full URL used as is. Otherwise it is a path
            // appended to a fixed host plus one more query pair, and because the suffix starts
            // with '&' the path is expected to already carry a query string.
            if (bundle.getBoolean("centralImg", false)) {
                pageUrl = bundle.getString("landscapeUrl");
            } else {
                pageUrl = "http://app.portal.example" + bundle.getString("landscapeUrl") + "&onclik=1";
            }
            tenderingLook = bundle.getBoolean("isTenderingLook", false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.tran));
        StatusBarUtils.setStatusBarTextColor(this, true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Retry clears the failure flag first so the next onPageFinished shows the page, then
        // hides the overlay and loads again.
        vNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFailed = false;
                vNetworkError.setVisibility(View.GONE);
                loadPage();
            }
        });

        loadPage();
    }

    private void loadPage() {
        // Settings and client are reapplied on every load, including retries. The try only catches
        // exceptions thrown directly by loadUrl; network failures arrive later through
        // onReceivedError.
        configureWebSettings(ctssWb.getSettings());
        ctssWb.setWebViewClient(new webviewClient());
        try {
            ctssWb.loadUrl(pageUrl);
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    private void configureWebSettings(WebSettings webSettings) {
        String settings = webSettings.getUserAgentString();
        // Appends a marker to the user agent string, which the server sees in each request.
        webSettings.setUserAgentString(settings + " - appWebView");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //如果页面中图片，可以用此方法解决],阻塞网络图片 true: 阻塞
        webSettings.setBlockNetworkImage(false);
        //如果是支持js的的网页  一定要加上这样的一句代码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(false);
        //设置使用内置的缩放机制
        webSettings.setSupportZoom(true);    //设置具有支持缩放效果
        webSettings.setBuiltInZoomControls(true);    //可以手动缩放
        webSettings.setUseWideViewPort(true);
    }

    class webviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView v, String url) {
            // Links carrying the custom prefix have it stripped and are opened by whatever app
            // handles the remaining URI; if no app can, the error is only logged.
            if (url.contains("qyhl369:")) {
                String realUrl = url.replace("qyhl369:", "");
                v.stopLoading();
                try {
                    v.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(realUrl)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("/app/company/jumpCompanyDetails")) {
                Map<String, String> params = StringUtils.URLRequest(url);
                int companyId = Integer.valueOf(params.get("companyid"));
                if (companyId == SpUtils.getInt("companyId", 0) && SpUtils.getInt("whetherApply", 1) == 3) {
                    LandscapeWebViewActivity.this.startActivity(MyEnterpriseActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("companyId", companyId);
                    LandscapeWebViewActivity.this.startActivity(CentralEnterpriseActivity.class, bundle);
                }
                finish();
                return true;
            } else {
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            vLoading.setVisibility(View.GONE);

            //如果加载失败则不显示页面
            if (!loadFailed) {
                vNetworkError.setVisibility(View.GONE);
                showGestureGuideOnce();
                ctssWb.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            webView.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(webView, s, bitmap);
            vLoading.setVisibility(View.VISIBLE);

        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            loadFailed = true;
            ctssWb.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_close)
    public void closePage() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landscape_web_view;
    }

    //第一次打开显示手势引导
    private void showGestureGuideOnce() {
        // Each branch reads and then sets its own preference flag before playing, so the hint
        // plays only on the first successful load of each kind.
        if (tenderingLook) {
            boolean onceGuide = SpUtils.getBoolean(context, "showTenderingLookGestureGuide", false);
            if (!onceGuide) {
                SpUtils.putBoolean(context, "showTenderingLookGestureGuide", true);
                playGestureGuide();
            }
        } else {
            boolean onceGuide = SpUtils.getBoolean(context, "showGestureGuide", false);
            if (!onceGuide) {
                SpUtils.putBoolean(context, "showGestureGuide", true);
                playGestureGuide();
            }
        }
    }

    private void playGestureGuide() {
        flGuide.setVisibility(View.VISIBLE);
        ivGuide.startGif(R.drawable.gesture_guide);
        // Fades the guide overlay from fully opaque to transparent over 5000 ms, and the GIF is
        // stopped only once the fade ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(flGuide, "alpha", 1, 0).setDuration(5000);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivGuide.endGif();
            }
        });
        animator.start();
    }
}
