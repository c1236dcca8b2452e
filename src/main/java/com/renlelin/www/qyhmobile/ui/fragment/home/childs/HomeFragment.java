/*
 * Hosts the app's home page in an embedded WebView and turns its links into native navigation.
 * initUI wires pull-to-refresh and the retry view, syncs the session cookie and calls
 * loadHomePage, which installs the clients below and loads the page. The inner client owns the
 * shared flags: firstLoad chooses between the full-screen loading view and the progress bar,
 * networkError keeps the error view up, and refreshing blocks repeat pulls. Login, avatar and
 * cache events arrive through EventBus while the fragment is registered, between initUI and
 * onDestroy.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.entity.ClearWebViewCacheEB;
import com.renlelin.www.qyhmobile.entity.HeadImgPathEB;
import com.renlelin.www.qyhmobile.entity.LogInResultEB;
import com.renlelin.www.qyhmobile.listener.ButtomMenuSelectedListener;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.GuideActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;
import com.renlelin.www.qyhmobile.ui.widgets.VSwipeToRefresh;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also the swipe listener; onRefresh reloads the current page rather than the home URL.
 */
public class HomeFragment extends BaseCompatFragment implements SwipeRefreshLayout.OnRefreshListener {

    //下拉刷新
    @BindView(R.id.swipe_container)
    VSwipeToRefresh mSwipeLayout;
    //加载网页进度
    @BindView(R.id.pb_web)
    ProgressBar pvWeb;
    @BindView(R.id.ctss_wb)
    WebView ctssWebView;
    @BindView(R.id.v_network_error)
    View vNetworkError;//网络错误
    @BindView(R.id.v_loading)
    View vLoading;//网络发起加载

    /**
     * Always set in onAttach, and the link handler checks it for null before use because onDestroy
     * clears it.
     */
    private ButtomMenuSelectedListener menuListener;//菜单按钮被点击的接口
    protected OnOpenDrawerLayoutListener openDrawerListener;//侧边栏打开接口
    /**
     * Set by onRefresh and cleared only in onPageFinished, so a pull made before the reload
     * finishes is ignored.
     */
    private boolean refreshing = false;//刷新中
    private Intent childIntent;
    /**
     * True until the first page finishes; while true, vLoading covers the page and the progress
     * bar stays hidden.
     */
    private boolean firstLoad = true;
    /**
     * Set by onReceivedError and reset only by tapping the retry view, so later reloads still
     * leave the error view showing.
     */
    private boolean networkError = false;//是否网络错误

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast needs the host to be MainActivity and throws otherwise; the drawer listener
        // below is optional.
        menuListener = (MainActivity) context;
        if (context instanceof OnOpenDrawerLayoutListener) {
            openDrawerListener = (OnOpenDrawerLayoutListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        menuListener = null;
        openDrawerListener = null;
        // The guard pairs with the one in initUI, so unregistering is skipped when registration
        // never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Built once and reused for every link opened in the child screen; only its "url" extra
        // changes between launches.
        childIntent = new Intent(activity, WebViewChildActivity.class);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // The sticky login handler can run during this register call, so its reload may come
        // before loadHomePage below.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // A pull must travel 200 pixels before it triggers onRefresh.
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        //网络重新加载
        vNetworkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting both flags makes the retry act like a first load, so vLoading shows
                // again and the error view can clear.
                firstLoad = true;
                networkError = false;
                vNetworkError.setVisibility(View.GONE);
                loadHomePage();
            }
        });

        synCookies(context, "http://app.company.example", false);//同步Cookies

        loadHomePage();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLogin(LogInResultEB logInResultEB) {
        // Code 1 means a login and writes the stored session cookie; any other code deletes all
        // cookies. Both cases then reload so the page reflects the new session.
        if (logInResultEB.getCode() == 1) {//登陆
            synCookies(context, "http://app.company.example", false);//同步Cookies
            ctssWebView.reload();
        } else {//登出
            synCookies(context, "http://app.company.example", true);//删除Cookies
            ctssWebView.reload();
        }
    }

    //更换头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeHead(HeadImgPathEB hiep) {
        ctssWebView.reload();
    }

    //清除缓存
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearWebViewCache(ClearWebViewCacheEB eb) {
        // The null check covers events that arrive after the bindings have been cleared.
        if (eb.isClear() && ctssWebView != null) {
            ctssWebView.clearCache(true);
        }
    }

    /**
     * 配置WebView
     */
    private void configureWebSettings(com.tencent.smtt.sdk.WebSettings settings) {
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);//关闭缓存
    }


    @Override
    public void onRefresh() {
        // A pull made while a reload is still running does nothing.
        if (!refreshing) {//刷新中禁止下拉
            refreshing = true;
            ctssWebView.reload();
        }
    }

    /**
     * 加载首页
     */
    private void loadHomePage() {
        com.tencent.smtt.sdk.WebSettings settings = ctssWebView.getSettings();
        configureWebSettings(settings);
        // New client objects are made on every call, including each retry from the error view.
        ctssWebView.setWebViewClient(new webviewClient());
        ctssWebView.setWebChromeClient(new MyWebChromeClient());
        ctssWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // Downloads are not handled in the app; the URL goes to any activity that can view
                // it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Only an exception from loadUrl itself is caught here; load failures reach
        // onReceivedError instead.
        try {
            ctssWebView.loadUrl("http://app.company.example/app/goHomePage.htm");
        } catch (Exception e) {
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    //新建一个类继承WebChromeClient,用来获取加载网页的进度
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // During the first load the full-screen loading view stands in for the bar.
            if (firstLoad) return;
            if (newProgress == 100) {
                pvWeb.setVisibility(View.GONE);
            } else {
                pvWeb.setVisibility(View.VISIBLE);
                pvWeb.setProgress(newProgress);
            }
        }
    }

    class webviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true for every URL, so the home view never navigates on its own. The checks
            // run in order: a URL containing both "projectList" and "isJoinBidding=1" selects menu
            // item 2 and never opens the auction screen.
            if (url.contains("/jsp/app/appLogin.jsp") || url.contains("/app/login/goLoginPage.htm")) {
                ((BaseCompatActivity) activity).startActivity(OneKeyLoginActivity.class);
            } else if (url.contains("projectList")) {//竞价项目选中底部菜单
                if (menuListener != null) menuListener.selectMenuItem(2, url);
            } else if (url.contains("goPersonal")) {//个人中心选中底部菜单
                if (menuListener != null) menuListener.selectMenuItem(3, url);
            } else if (url.contains("stockManual.pdf") || url.contains("estateManual.pdf")) {
                // The two manuals are the only links loaded inside this view.
                view.loadUrl(url);
            } else {
                if (url.contains("isJoinBidding=1")) {//欲参加竞标
                    Map<String, String> map = StringUtils.URLRequest(url);
                    Intent intent = new Intent(activity, AuctionDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Needs an "id" entry in the map that StringUtils.URLRequest builds from the
                    // URL, and it must parse as an int.
                    bundle.putInt("projectId", Integer.valueOf(map.get("id")));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                } else {
                    childIntent.putExtra("url", url);
                    startActivity(childIntent);
                    activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Ends both the pull gesture and the guard in onRefresh.
            refreshing = false;
            mSwipeLayout.setRefreshing(false);
            if (firstLoad) vLoading.setVisibility(View.GONE);
            // From now on, loads show the progress bar instead of vLoading.
            firstLoad = false;
            if (!networkError) {
                vNetworkError.setVisibility(View.GONE);
                ctssWebView.setVisibility(View.VISIBLE);
                //第一次启动APP,展示侧滑菜单引导
                if (!SpUtils.getBoolean(context, "firstSlidGuide", false)) {
                    Intent intent = new Intent(activity, GuideActivity.class);
                    intent.putExtra("showGuide", "slidingGuide");
                    startActivity(intent);
                    SpUtils.putBoolean(context, "firstSlidGuide", true);
                }
            }
            super.onPageFinished(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            try {
                if (firstLoad) vLoading.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                super.onPageStarted(webView, url, bitmap);
            }
        }

        //网络错误时回调
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            // Hides the page and shows the retry view; onPageFinished then leaves both alone until
            // the user taps retry.
            networkError = true;
            ctssWebView.setVisibility(View.GONE);
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressedSupport() {//返回事件
        // Back steps through the WebView history first; returning false lets the host handle it
        // once no history is left.
        if (ctssWebView.canGoBack()) {
            ctssWebView.goBack();
            return true;
        }
        return false;
    }


    /**
     * 同步Cookie
     */
    public static void synCookies(Context context, String url, boolean clear) {
        // The sync manager has to exist before getInstance().sync() below is called.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (!clear) {
            // Writes the value saved under "JSESSIONID" as the cookie string for url.
            cookieManager.setCookie(url, SpUtils.getString("JSESSIONID", ""));
        } else {
            // Removes every cookie, not only those for url.
            cookieManager.removeAllCookie();
        }
        CookieSyncManager.getInstance().sync();
    }

    public interface OnOpenDrawerLayoutListener {
        void onOpen();
    }
}
