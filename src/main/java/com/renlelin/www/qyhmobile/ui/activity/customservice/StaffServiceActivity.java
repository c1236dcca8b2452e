/*
 * Shows a human customer-service chat page in a WebView, with a full-screen loading view on the
 * first load, an error view when loading fails and a progress bar for later loads. initView styles
 * the status bar, makes the error view a retry button and calls loadPage, which applies the web
 * settings, installs both clients and starts the load. The clients share isFirstLoad and
 * hasLoadError with the activity to decide which of the loading view, error view and WebView is
 * visible. After every finished page, injected script hides some page elements.
 */
package com.renlelin.www.qyhmobile.ui.activity.customservice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 主题：人工客服
 */
public class StaffServiceActivity extends BaseCompatActivity {
    @BindView(R.id.pb_web)
    ProgressBar pvWeb;
    @BindView(R.id.ctss_wb)
    WebView ctssWebView;

    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;

    /**
     * True until the first onPageFinished; while true, the loading view is shown and progress-bar
     * updates are skipped. A retry tap sets it back to true.
     */
    private boolean isFirstLoad = true;
    /**
     * Set only by onReceivedError and cleared only by a retry tap; while set, onPageFinished and
     * remove leave the WebView hidden, so a page that finishes after a failure still shows the
     * error view.
     */
    private boolean hasLoadError = false;


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(StaffServiceActivity.this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(StaffServiceActivity.this, false);

        vNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting both flags makes the retry behave like a first load: the loading view
                // returns and a stale error no longer keeps the WebView hidden.
                isFirstLoad = true;
                hasLoadError = false;

                vNetworkError.setVisibility(View.GONE);

                loadPage();
            }
        });

        loadPage();

    }

    /**
     * JavaScript must be enabled for the injected hideOther script to run, and page script may
     * open windows on its own.
     */
    private void initWebSettings(WebSettings webSettings) {
        webSettings.setLoadWithOverviewMode(true);//内容缩放至适应屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript,则webView必须设置支持Javascript
        webSettings.setAppCacheEnabled(false);
    }

    /**
     * Called from initView and from every retry; each call reapplies the settings and installs new
     * client instances, which is harmless because the clients keep no state of their own and all
     * state lives in the activity's flags.
     */
    private void loadPage() {
        WebSettings webSettings = ctssWebView.getSettings();
        //开启js
        initWebSettings(webSettings);

        ctssWebView.setWebChromeClient(new MyWebChromeClient());
        ctssWebView.setWebViewClient(new StaffServiceActivity.webviewClient());

        try {
            ctssWebView.loadUrl("http://dft.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn");
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_service;
    }

    class webviewClient extends WebViewClient {
        /**
         * 移除客服页面中不需要显示的元素
         */
        public void remove(@NonNull WebView view) {
            // The first loadUrl defines hideOther in the page and the second calls it; swapping
            // them would call a function that does not exist yet. If closeWindow or headerBox is
            // missing, getElementById returns null and the script stops at that statement.
            String css = "function hideOther() {" +
                    "document.getElementById(\"closeWindow\").remove();" +
                    "document.getElementById(\"headerBox\").remove();" +
                    "document.getElementById(\"td_prompt2\").style.display=\"none\";" +
                    "}";
            view.loadUrl("javascript:" + css);
            view.loadUrl("javascript:hideOther();");
            if (!hasLoadError) {
                ctssWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs on every finished page, not just the first, so the elements are hidden again
            // after each navigation.
            remove(view);

            if (isFirstLoad) {
                vLoading.setVisibility(View.GONE);
            }

            // Cleared after the first finish, so later loads use the progress bar instead of the
            // loading view.
            isFirstLoad = false;

            if (!hasLoadError) {
                vNetworkError.setVisibility(View.GONE);
                ctssWebView.setVisibility(View.VISIBLE);
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // The try/finally makes sure the superclass callback still runs even if changing
                // the view's visibility throws.
                if (isFirstLoad) {
                    vLoading.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            hasLoadError = true;
            ctssWebView.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // During the first load the loading view already covers the page, so the bar is left
            // alone. Afterwards, 100 hides the bar and any other value such as 40 shows it at 40.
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
}
