/*
 * Shows a paged auction list in a RecyclerView below a web page that serves as a filter panel, and
 * turns clicks on that page into new list queries. Each request sends the JSON string held in
 * queryParams to the presenter. Results come back through the EventBus subscriber, which either
 * shows them or, on the last page, routes them through the handler so that load-more is also
 * ended. Web page callbacks and the periodic refresh both pass through MHandler, which re-queries
 * every 2 seconds with the current queryParams once the first list has been shown. Load-more only
 * edits queryParams, so the next fetch picks up the change.
 */
package com.renlelin.www.qyhmobile.ui.fragment.auction.childs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.AuctionAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.auction.AuctionContract;
import com.renlelin.www.qyhmobile.entity.AuctionItemBean;
import com.renlelin.www.qyhmobile.entity.AuctionListBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.auction.AuctionPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AuctionFragment extends BaseMVPCompatFragment<AuctionContract.AuctionPresenter> implements AuctionContract.IAuctionView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These are the message codes handled by MHandler.handleMessage. Codes 1 to 3 come from the
     * page's script callbacks, and 100 is the refresh message that reschedules itself.
     */
    private static final int msgNoMoreData = 0;
    private static final int msgExpandWeb = 1;
    private static final int msgCollapseWeb = 2;
    private static final int msgReloadDone = 3;
    private static final int msgPeriodicRefresh = 100;


    @BindView(R.id.rv_auction_product)
    RecyclerView rvAuctionProduct;
    @BindView(R.id.ctss_wb)
    WebView ctssWb;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    private AuctionAdapter productAdapter;
    /**
     * Holds the JSON body sent with every list request. It starts as an empty object, gains a
     * "current" page key on load-more, and is replaced wholesale by the page's filter parameters
     * in completeClick.
     */
    private String queryParams = "{}";
    /**
     * The handler holds the fragment only weakly, so pending messages do not keep it alive.
     */
    private MHandler handler = new MHandler(this);
    /**
     * Holds the 1-based page number that is written into queryParams as "current". It is compared
     * against pageCount, which stays 0 until the first result arrives.
     */
    private int currentPage = 1;
    private int pageCount = 0;

    /**
     * Stays true until the first updateContentList call. While it is true no periodic refresh is
     * scheduled, and a filter change from the page fetches immediately.
     */
    private boolean firstUpdate = true;
    //缓存数据
    private List<AuctionItemBean> auctionItems;
    //标记数据是否正在加载更多
    private boolean loadingMore = false;

    //动态改变布局，展开和关闭网页
    private ViewGroup.LayoutParams webLayoutParams;

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadAuction() {
        // Shows the loading view and hides both placeholders before querying with the current
        // queryParams. The list stays as it was until updateContentList runs.
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.getAuctionList(queryParams);
    }

    private void expandWebView() {
        // The value -1 is MATCH_PARENT, so the web page fills its parent while the filter panel is
        // open.
        webLayoutParams.height = -1;
        ctssWb.setLayoutParams(webLayoutParams);
    }

    private void collapseWebView() {
        // The value -2 is WRAP_CONTENT, which shrinks the page back to the height of its own
        // content.
        webLayoutParams.height = -2;
        ctssWb.setLayoutParams(webLayoutParams);
    }

    @NonNull
    public static AuctionFragment newInstance() {
        Bundle args = new Bundle();
        AuctionFragment fragment = new AuctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return AuctionPresenter.newInstance();
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // Keeps the existing params object so expandWebView and collapseWebView can change only
        // its height. Both methods rely on this having run first.
        webLayoutParams = ctssWb.getLayoutParams();
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        configureWebSettings(ctssWb.getSettings());
        initWebClient();
        ctssWb.loadUrl("https://app.auction-site.example/app/bidding/biddingCondition.htm");
        initAdapter();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch happens when the fragment is first lazily displayed, using the initial
        // "{}" query.
        showLoading();
        mPresenter.getAuctionList(queryParams);
    }

    @Override
    public void onDestroy() {
        // After the superclass call, every pending handler message is dropped. Without this,
        // msgPeriodicRefresh would keep rescheduling itself and calling the presenter.
        super.onDestroy();
        //停止周期性刷新
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread for each AuctionListBean posted to the default bus. A null bean, a
     * null result or an empty result shows the empty view; otherwise the bean's pageCount and
     * items are stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initAuctionData(AuctionListBean auctionListBean) {
        //判断当前是否有数据
        if (auctionListBean == null || auctionListBean.getResult() == null || auctionListBean.getResult().size() <= 0) {
            showNoData();
        } else {
            pageCount = auctionListBean.getPageCount();
            auctionItems = auctionListBean.getResult();
            // For example, with currentPage 1 and pageCount 3 the items are shown directly. With
            // currentPage 3 and pageCount 3, or any pageCount at or below currentPage, the update
            // goes through msgNoMoreData, which shows the cached auctionItems and then ends
            // load-more.
            if (currentPage >= pageCount) {
                //如果是最后一页，通过handler显示数据并提示无更多数据
                handler.sendEmptyMessage(msgNoMoreData);
            } else {
                updateContentList(auctionListBean.getResult());
            }
        }

    }

    private void initAdapter() {
        productAdapter = new AuctionAdapter(R.layout.adapter_auction_item);
        // Load-more is attached to rvAuctionProduct. An item click passes the position and the
        // item to the presenter, with null as the third argument.
        productAdapter.setOnLoadMoreListener(this, rvAuctionProduct);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                mPresenter.onItemClick(i, (AuctionItemBean) adapter.getItem(i), null);
            }
        });
        rvAuctionProduct.setAdapter(productAdapter);
        // A zero duration makes the adapter's item animations instant.
        productAdapter.setDuration(0);
        rvAuctionProduct.setLayoutManager(new LinearLayoutManager(activity));
    }


    protected void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        rvAuctionProduct.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Makes the list the only visible view and puts the given items into it.
     */
    @Override
    public void updateContentList(List<AuctionItemBean> contents) {
        rvAuctionProduct.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // setNewData replaces the whole adapter list with this result rather than appending to it.
        productAdapter.setNewData(contents);

        // Runs only after a load-more request: it ends the adapter's load-more state and, on the
        // last page, also marks that there is no more data.
        if (loadingMore) {
            if (currentPage >= pageCount) {
                showNoMoreData();
            }

            productAdapter.loadMoreComplete();
            loadingMore = false;

        }

        // Starts the 2-second refresh loop once, when the first list is shown. Later refreshes are
        // re-posted by MHandler itself.
        if (firstUpdate) {
            firstUpdate = false;
            //首次进入页面需要启动周期性刷新数据的任务
            handler.sendEmptyMessageDelayed(msgPeriodicRefresh, 2000);
        }
    }

    @Override
    public void showNetworkError() {

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // Clears the adapter's items so no earlier results remain in the list while the error view
        // shows.
        productAdapter.setNewData(null);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreError() {
        productAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Passing false to loadMoreEnd keeps the end footer shown rather than hiding it.
        productAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNoData() {
        // Leaves the list's visibility unchanged and only swaps the placeholders.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Does not fetch by itself. It bumps currentPage and writes it into queryParams as
        // "current", and the next fetch, usually the periodic refresh, sends it. For example, from
        // page 1 the string "{}" becomes {"current":2}. If queryParams cannot be parsed,
        // loadingMore and currentPage have still changed but queryParams stays as it was.
        try {
            loadingMore = true;
            currentPage++;
            JSONObject jsonObject = new JSONObject(queryParams);
            jsonObject.put("current", currentPage);
            queryParams = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void configureWebSettings(WebSettings webSettings) {
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //使用单列显示
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //加载图片
        webSettings.setBlockNetworkImage(false);
        //可以使用Js
        webSettings.setJavaScriptEnabled(true);
        //允许javascript自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        webSettings.setAppCacheEnabled(false);
    }

    private void initWebClient() {
        // Exposes SupportJavascriptInterface to page scripts as window.clienEvent, the name the
        // injected scripts call.
        ctssWb.addJavascriptInterface(new SupportJavascriptInterface(), "clienEvent");
        ctssWb.setWebViewClient(new webviewClient());
    }

    class webviewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            // After each page load, hooks are attached in this order: filter-type items, the
            // cancel and complete buttons, the query button, and then the form submit.
            super.onPageFinished(webView, s);
            injectItemClickScript(webView);
            injectButtonScript(webView);
            injectQueryScript(webView);
            injectFormSubmitScript(webView);
        }

    }

    /**
     * Holds the methods that page JavaScript can call. Each one posts to MHandler instead of
     * touching views, so all view changes run on the handler's looper thread.
     */
    public class SupportJavascriptInterface {

        @JavascriptInterface
        public void typeClick() {
            handler.sendEmptyMessage(msgExpandWeb);
        }

        @JavascriptInterface
        public void cancelClick() {
            handler.sendEmptyMessage(msgCollapseWeb);
        }

        @JavascriptInterface
        public void completeClick(String paramStr) {
            try {
                // The page's joined parameters become the new queryParams with "current" set to
                // the present currentPage, which is not reset. Malformed JSON leaves queryParams
                // unchanged and sends no message.
                JSONObject jsonObject = new JSONObject(paramStr);
                jsonObject.put("current", currentPage);
                queryParams = jsonObject.toString();
                handler.sendEmptyMessage(msgReloadDone);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    private void injectItemClickScript(WebView webView) {
        // Gives every element with the class project_list1bs an onclick that calls typeClick,
        // which expands the web view.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByClassName(\"project_list1bs\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()      " +
                "{          window.clienEvent.typeClick();      }  " +
                "}})()");
    }

    private void injectButtonScript(WebView webView) {
        // The complete button runs the page's jointParameters(), reads the value of
        // #jointParameter and passes it to completeClick. The cancel button only collapses the web
        // view.
        webView.loadUrl("javascript:(function(){" +
                "var cancel = document.getElementById(\"cancel\"); " +
                "var complete = document.getElementById(\"complete\");  " +
                "complete.onclick=function()      {      " +
                "jointParameters();      var params = document.getElementById(\"jointParameter\").value;      " +
                "window.clienEvent.completeClick(params);      };  " +
                "cancel.onclick=function()      " +
                "{     window.clienEvent.cancelClick();      }  })()");
    }

    private void injectQueryScript(WebView webView) {
        // The #query button runs the page's search() and then passes #jointParameter the same way
        // the complete button does.
        webView.loadUrl("javascript:(function(){var queryObj = document.getElementById(\"query\");   " +
                "queryObj.onclick=function()      " +
                "{     search();     var params = document.getElementById(\"jointParameter\").value;       " +
                "window.clienEvent.completeClick(params);    }  " +
                "})()");
    }

    private void injectFormSubmitScript(WebView webView) {
        // Applies the same search-and-report step when #queryForm is submitted.
        webView.loadUrl("javascript:(function(){" +
                "var queryForm = document.getElementById(\"queryForm\"); " +
                "queryForm.onsubmit = function()      " +
                "{     search();     var params = document.getElementById(\"jointParameter\").value;       " +
                "window.clienEvent.completeClick(params);    }  " +
                "})()");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auction;
    }

    //处理网页事件与周期性刷新的消息
    private static class MHandler extends Handler {

        /**
         * Once the fragment has been collected, handleMessage drops every message without acting
         * on it.
         */
        private WeakReference<AuctionFragment> fragmentRef;

        public MHandler(AuctionFragment auctionFragment) {
            fragmentRef = new WeakReference<>(auctionFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            AuctionFragment auctionFragment = fragmentRef.get();
            if (auctionFragment == null) {
                return;
            }
            switch (msg.what) {
                case msgNoMoreData:
                    // Shows the cached last-page items, which also starts the refresh loop on a
                    // first update, and then ends load-more.
                    auctionFragment.updateContentList(auctionFragment.auctionItems);
                    auctionFragment.showNoMoreData();
                    break;
                case msgExpandWeb:
                    auctionFragment.expandWebView();
                    break;
                case msgCollapseWeb:
                    auctionFragment.collapseWebView();
                    break;
                case msgReloadDone:
                    auctionFragment.collapseWebView();
                    // Fetches here only if the periodic refresh has not started; otherwise the new
                    // queryParams are picked up by the next periodic refresh, up to 2 seconds later.
                    auctionFragment.showLoading();
                    if (auctionFragment.firstUpdate) {
                        auctionFragment.mPresenter.getAuctionList(auctionFragment.queryParams);
                    }
                    break;
                case msgPeriodicRefresh:
                    // Fetches with whatever queryParams holds now and then re-posts itself 2000 ms
                    // later. The loop runs until onDestroy clears the handler's messages.
                    auctionFragment.mPresenter.getAuctionList(auctionFragment.queryParams);
                    this.sendEmptyMessageDelayed(msgPeriodicRefresh, 2000);
                    break;
            }
        }
    }
}
