/*
 * Shows a help article or question detail in a WebView, and can offer a button that opens
 * StaffServiceActivity for human service. initData builds the url and title from the intent
 * extras; initView reads title and loadPage reads url, so initData must run first. The loading
 * view, error view, progress bar and retry tap follow the same isFirstLoad and hasLoadError flags
 * as StaffServiceActivity, shared between the activity and its two clients. Links the user taps
 * load inside the same WebView, so they go through the same callbacks.
 */
package com.renlelin.www.qyhmobile.ui.activity.customservice.tabs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.StaffServiceActivity;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CustomerServiceHelpActivity extends BaseCompatActivity {
    @BindView(R.id.pb_web)
    ProgressBar pvWeb;
    @BindView(R.id.ctss_wb)
    WebView ctssWb;


    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_custom)
    Button btCustom;

    private boolean isFirstLoad = true;
    private boolean hasLoadError = false;
    /**
     * Both stay null when the intent carries no extras.
     */
    private String url, title;
    private String action;

    @OnClick({R.id.bt_custom})
    public void customService() {
        Intent intent = new Intent(CustomerServiceHelpActivity.this, StaffServiceActivity.class);
        startActivity(intent);

        //为Activity添加动画效果
        overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to an empty string, so any action other than "rights", including a missing
            // one, gets the question-detail address.
            action = bundle.getString("action", "");
            if ("rights".equals(action)) {
                // getInt returns 0 when "id" is absent, so the address then ends in id=0; with id
                // 12 it ends in id=12.
                url = "http://app.example/app/encyclopedias/goDetailsById.htm?id=" + bundle.getInt("id");
            } else {
                url = "http://app.example/appOnlineServiceQuestion/goDetailsById.htm?id=" + bundle.getInt("id");
            }
            title = bundle.getString("title");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolBar, "", false);

        tvTitle.setText(title);
        // The button to reach human service is made visible only when the title is exactly this
        // text. For any other title, its visibility is whatever the layout sets.
        if ("常见问题".equals(title)) {
            btCustom.setVisibility(View.VISIBLE);
        }

        vNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFirstLoad = true;
                // Resetting both flags makes the retry act as a first load, so the loading view
                // returns and the WebView can be shown again.
                hasLoadError = false;

                vNetworkError.setVisibility(View.GONE);

                loadPage();
            }
        });

        loadPage();
    }

    private void initWebSettings(WebSettings webSettings) {
        webSettings.setLoadWithOverviewMode(true);//内容缩放至适应屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
    }

    private void loadPage() {
        WebSettings webSettings = ctssWb.getSettings();
        initWebSettings(webSettings);

        ctssWb.setWebChromeClient(new CustomerServiceHelpActivity.MyWebChromeClient());
        ctssWb.setWebViewClient(new CustomerServiceHelpActivity.webviewClient());

        try {
            ctssWb.loadUrl(url);
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service_help;
    }

    class webviewClient extends WebViewClient {
        /**
         * Every link loads in this same WebView and true is returned, so navigation never leaves
         * the activity. Each such load runs onPageStarted and onPageFinished again with
         * isFirstLoad already false, so it shows the progress bar rather than the loading view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (isFirstLoad) {
                vLoading.setVisibility(View.GONE);
            }

            // Cleared after the first finish, so later pages never show the loading view again
            // until a retry.
            isFirstLoad = false;

            if (!hasLoadError) {
                vNetworkError.setVisibility(View.GONE);
                ctssWb.setVisibility(View.VISIBLE);
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The try/finally makes sure the superclass callback runs even if changing the view's
            // visibility throws.
            try {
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

            // Stays set until a retry tap, so a later onPageFinished won't bring the WebView back
            // over the error view.
            hasLoadError = true;
            ctssWb.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // While the first load is under way the loading view covers the page, so the bar is
            // not touched. Afterwards, 100 hides it and, for example, 55 shows it at 55.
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
