/*
 * Shows the project list page in a Tencent WebView inside a swipe-to-refresh layout, swapping
 * between a full-screen loading view, a network-error view and the page itself. Link clicks are
 * intercepted by the WebView client: login links open the one-key login screen, list links load in
 * place, bidding links open an auction detail screen, and anything else opens a child WebView
 * activity. The fragment and its two client classes share three flags (refreshing, firstLoad and
 * loadError), which decide which overlay is visible and whether a reload may start. The saved
 * session cookie is written before the first load, and is re-set or cleared when a sticky login
 * event arrives. A sticky event can also replace the URL being shown.
 */
package com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.entity.ProjectLibAllEB;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectLibFragment extends BaseCompatFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ctss_wb)
    WebView ctssWebView;
    @BindView(R.id.pb_web)
    ProgressBar pvWeb;
    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.v_loading)
    View vLoading;
    /**
     * One intent is reused for every external link, and its "url" extra is overwritten before each
     * start.
     */
    private Intent webIntent;
    /**
     * Set by onRefresh and cleared in onPageFinished, so a second pull cannot stack another reload
     * on one that is still pending.
     */
    private boolean refreshing = false;
    /**
     * True until the first page finishes. While it is true the full-screen loading view is used
     * and the progress bar stays hidden. Tapping the error view sets it again.
     */
    private boolean firstLoad = true;
    /**
     * Set by onReceivedError and cleared at every page start. onPageFinished leaves the error view
     * up while it is set.
     */
    private boolean loadError = false;
    /**
     * Default page to show. projectLibAll replaces it, and later retries from the error view load
     * the replacement.
     */
    private String projectListUrl = "http://app.company.example/app/project/projectList.htm";

    public static ProjectLibFragment newInstance() {
        Bundle args = new Bundle();
        ProjectLibFragment fragment = new ProjectLibFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Built once here because every external link reuses it and it needs the host activity.
        webIntent = new Intent(activity, WebViewChildActivity.class);
    }

    @Override
    public void initUI(View v, @Nullable Bundle savedInstanceState) {
        // The check is needed because EventBus throws on a second registration of the same
        // subscriber. Both subscribers are sticky, so a pending login or URL event is delivered
        // during this call and uses the WebView bound to the layout.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light
        );
        // The user must pull 200 pixels before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

        // A retry resets both flags, so the next load shows the full loading view again. It then
        // rebuilds the WebView clients and reloads the current URL.
        vNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstLoad = true;
                loadError = false;
                vNetworkError.setVisibility(View.GONE);
                initWebView();
            }
        });

        // The cookie is written before the first load so that the first page request already
        // carries the saved session.
        synCookies(context, "http://app.company.example", false);
        initWebView();

        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A login result with code 1 writes the saved session cookie, and any other code removes all
     * cookies. The page reloads either way so that it reflects the new login state. It runs on the
     * main thread because it touches the WebView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLogin(LogInResultEB logInResultEB) {
        if (logInResultEB.getCode() == 1) {
            synCookies(context, "http://app.company.example", false);
            ctssWebView.reload();
        } else {
            synCookies(context, "http://app.company.example", true);
            ctssWebView.reload();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_projectlib;
    }

    @Override
    public void onRefresh() {
        // A pull while a reload is pending is ignored. Only onPageFinished clears the flag again.
        if (!refreshing) {
            refreshing = true;
            ctssWebView.reload();
        }
    }

    /**
     * Turns JavaScript on and lets it open windows, fits pages to a single column in overview
     * mode, and disables the app cache.
     */
    private void configureWebSettings(WebSettings settings) {
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
    }

    /**
     * Because shouldOverrideUrlLoading always returns true, the WebView never follows a link by
     * itself. Only the projectList branch navigates in place, through an explicit loadUrl.
     */
    class webviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The checks run in order, so a URL containing both "Login" and "projectList" goes to
            // the login screen.
            if (url.contains("Login")) {
                ((BaseCompatActivity) activity).startActivity(OneKeyLoginActivity.class);
            } else if (url.contains("projectList")) {
                view.loadUrl(url);
            } else if (url.contains("isJoinBidding=1")) {
                // The "id" value from the parsed query string becomes the int extra "projectId"
                // for the auction detail screen.
                Map<String, String> map = StringUtils.URLRequest(url);
                Intent intent = new Intent(activity, AuctionDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", Integer.valueOf(map.get("id")));
                intent.putExtras(bundle);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_start_trans_in,R.anim.activity_start_trans_out);
            } else {
                // The shared intent is started with the new URL, replacing the one from any
                // earlier click.
                webIntent.putExtra("url", url);
                startActivity(webIntent);
                activity.overridePendingTransition(R.anim.activity_start_trans_in,R.anim.activity_start_trans_out);
            }
            return true;
        }


        /**
         * Ends the pull spinner and hides the loading view only after the first load, then clears
         * firstLoad so later loads use the progress bar instead. The page is shown only if no
         * error was recorded since this load started.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            refreshing = false;
            mSwipeLayout.setRefreshing(false);
            if (firstLoad) vLoading.setVisibility(View.GONE);
            firstLoad = false;
            if (!loadError) {
                vNetworkError.setVisibility(View.GONE);
                ctssWebView.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // The flag is cleared at every start so that an earlier failure does not keep the
                // error view over a retry that succeeds.
                loadError = false;
                if (firstLoad) {

                    vLoading.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                super.onPageStarted(view, url, favicon);
            }
        }

        /**
         * Hides the WebView and shows the error view. The flag set here stops the following
         * onPageFinished from undoing this.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
            super.onReceivedError(webView, errorCode, s, s1);
            loadError = true;
            ctssWebView.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Progress is ignored during the first load because the full loading view already covers it.
     * From then on, the bar shows partial progress and hides at 100.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (firstLoad) {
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

    /**
     * Synchronizing cookies.
     *
     * @param context    the context
     * @param url        the url
     * @param clearToken true to remove all cookies instead of setting the session cookie
     */
    public static void synCookies(Context context, String url, boolean clearToken) {
        // createInstance must run before getInstance at the end. The stored session string is set
        // as the cookie for the given URL, and sync flushes the change so the WebView sees it.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (!clearToken) {
            cookieManager.setCookie(url, SpUtils.getString("JSESSIONID", ""));//指定要修改的cookies
        } else {
            cookieManager.removeAllCookie();
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * The URL is stored as well as loaded, so later retries from the error view and
     * pull-to-refresh reloads stay on this page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void projectLibAll(ProjectLibAllEB projectLibAllEB) {
        projectListUrl = projectLibAllEB.getUrl();
        ctssWebView.loadUrl(projectListUrl);
    }

    /**
     * Installs fresh client instances on every call. If loadUrl throws, the error view is shown
     * instead of the page.
     */
    private void initWebView() {
        WebSettings settings = ctssWebView.getSettings();
        configureWebSettings(settings);
        ctssWebView.setWebChromeClient(new MyWebChromeClient());
        ctssWebView.setWebViewClient(new webviewClient());
        try {
            ctssWebView.loadUrl(projectListUrl);
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }

    }
}
