/*
 * Shows the user agreement page in a WebView. initView sets up the toolbar and the WebView's
 * settings and client. It then loads the fixed agreement address after passing it through
 * RetrofitCreateHelper.serverUrl. Back presses walk the page's own history before closing the
 * activity, and onDestroy tears the WebView down.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 用户协议界面
 * Shows the user agreement (the same clause page the one-key login page links to) in an smtt
 * WebView, from the register page's agreement link.
 */
public class QYHAgreementActivity extends BaseCompatActivity {

    /**
     * Fixed agreement address; it is loaded only after RetrofitCreateHelper.serverUrl has been
     * applied to it.
     */
    private static final String AGREEMENT_URL = "http://app.example/app/appPrivacyClauseLook.htm?id=17";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctss_wb)
    WebView ctssWb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qyh_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "用户协议", false);

        WebSettings webSettings = ctssWb.getSettings();
        // Keeps the default agent text and appends " - appWebView" to the end.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " - appWebView");
        // Overview mode together with a wide viewport fits the page to the screen width, while
        // zoom stays available.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        // Links stay inside this page.
        ctssWb.setWebViewClient(new WebViewClient());

        ctssWb.loadUrl(RetrofitCreateHelper.serverUrl(AGREEMENT_URL));
    }

    @Override
    public void onBackPressedSupport() {
        // Steps back one page in the web history first; only when no history is left does back
        // close the activity.
        if (ctssWb.canGoBack()) {
            ctssWb.goBack();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the base class does its own teardown.
        ctssWb.destroy();
        super.onDestroy();
    }
}
