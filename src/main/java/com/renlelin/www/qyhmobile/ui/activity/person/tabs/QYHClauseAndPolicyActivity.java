/*
 * Shows the clause and privacy-policy page in the SDK's WebView beneath a toolbar, with a white
 * status bar. initView sets up the status bar and toolbar first. It then configures the web
 * settings through configureWebSettings, installs a plain WebViewClient and loads a fixed page
 * address.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class QYHClauseAndPolicyActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctss_wb)
    WebView ctssWb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clause_policy;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);

        WebSettings webSettings = ctssWb.getSettings();
        configureWebSettings(webSettings);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        ctssWb.setWebViewClient(new WebViewClient());

        ctssWb.loadUrl("http://portal.example/app/appPrivacyClauseLook.htm?id=17");
    }

    private void configureWebSettings(WebSettings webSettings) {
        // Appends " - appWebView" to the existing user agent string rather than replacing it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " - appWebView");
        webSettings.setLoadWithOverviewMode(true);
        // Single-column layout with overview mode and a wide viewport fits the page to the screen
        // width, and zoom remains available.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
    }
}
