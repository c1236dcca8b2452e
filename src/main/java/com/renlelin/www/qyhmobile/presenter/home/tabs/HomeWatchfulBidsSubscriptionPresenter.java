/*
 * Loads a paged list of tender entries, along with classify, company and subscribe counts for the
 * page header, and opens a clicked entry in a web view. loadHomeWatchfulBidsSubscription resets
 * page to 1 and loads the first page. loadHomeMoreWatchfulBidsSubscription requests the current
 * page, guarded by loading so that only one request runs at a time. Both raise page after a
 * non-empty response and pass the results to the view.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.HomeWatchfulBidsSubscriptionContract;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.HomeWatchfulBidsSubscriptionModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class HomeWatchfulBidsSubscriptionPresenter extends HomeWatchfulBidsSubscriptionContract.HomeWatchfulBidsSubscriptionPresenter {
    /**
     * Next page to request; starts at 1, is reset by the first-page load, and is raised after each
     * response.
     */
    private   int page     = 1;
    private   int pageSize = 10;
    /**
     * Set while a load-more request is in flight; cleared by both of its callbacks.
     */
    private   boolean loading;

    @Override
    protected Object createModel() {
        return createBidsModel();
    }

    @NonNull
    public static HomeWatchfulBidsSubscriptionPresenter newInstance(){
        return new HomeWatchfulBidsSubscriptionPresenter();
    }

    protected HomeWatchfulBidsSubscriptionContract.IHomeWatchfulBidsSubscriptionModel createBidsModel(){
        return HomeWatchfulBidsSubscriptionModel.newInstance();
    }

    /**
     * First-page load with the given search key and the three tender filters, sent along with page
     * and pageSize.
     */
    @Override
    public void loadHomeWatchfulBidsSubscription(int userId, String searchKey, int classifyTendering, int companyTendering,
                                                 int subscribeTendering) {
        page = 1;

        rxManager.register(model.loadHomeWatchfulBidsSubscription(userId,page,pageSize,searchKey,classifyTendering,companyTendering,subscribeTendering)
                .subscribe(new Consumer<TenderingBean>() {
            @Override
            public void accept(TenderingBean tenderings) throws Exception {
                if (view == null) {
                    return;
                }
                // Raised before the empty check, so an empty first page still moves page to 2.
                page ++;

                // An empty first page shows the no-data state and leaves the header counts
                // untouched.
                if (tenderings.getPageResults()== null || tenderings.getPageResults().getResults().size() <= 0){
                    view.showNoData();
                }else {
                    view.setPageInfomation(tenderings.getClassifyTendering(),tenderings.getConpanyTendering()
                            ,tenderings.getSubscribeTendering());

                    view.showHomeWatchfulInfo(tenderings.getPageResults().getResults());

                    // With pageSize 10, 4 results show no-more-data at once, and a full page of 10
                    // keeps loading more enabled.
                    if (tenderings.getPageResults().getResults().size() < pageSize){
                        view.showNoMoreData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * Requests the current page with the same filters as the first load; ignored while a previous
     * request is still pending.
     */
    @Override
    public void loadHomeMoreWatchfulBidsSubscription(int userId, String searchKey, int classifyTendering,
                                                     int companyTendering, int subscribeTendering) {
        if (!loading){
            loading = true;
            rxManager.register(model.loadHomeWatchfulBidsSubscription(userId,page,pageSize,searchKey,classifyTendering,companyTendering,subscribeTendering)
                    .subscribe(new Consumer<TenderingBean>() {
                @Override
                public void accept(TenderingBean tenderings) throws Exception {
                    // Cleared before the view check so the flag cannot stay set after the screen
                    // goes away.
                    loading = false;
                    if (view == null) {
                        return;
                    }

                    // An empty page shows no-more-data and leaves page unchanged, so retrying asks
                    // for the same page again.
                    if (tenderings == null || tenderings.getPageResults()== null ||
                            tenderings.getPageResults().getResults().size() <= 0){
                        view.showNoMoreData();
                    }else {
                        page ++;
                        // The header counts are refreshed from every page, not only from the first
                        // one.
                        view.setPageInfomation(tenderings.getClassifyTendering(),tenderings.getConpanyTendering()
                                ,tenderings.getSubscribeTendering());

                        view.showHomeWatchfulInfo(tenderings.getPageResults().getResults());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    loading = false;
                    if (view == null) {
                        return;
                    }
                    view.showLoadMoreError();
                }
            }));
        }
    }

    /**
     * Builds a tenderingLook URL that carries the tender's id and visitSoucre=android, and opens
     * it in WebViewChildActivity under the bundle key "url".
     */
    @Override
    public void onItemClick(int position, TenderingItemBean tender, ImageView view) {
        Bundle bundle = new Bundle();
        StringBuilder url = new StringBuilder();
        url.append("http://app.tendering.example").append("/app/tendering/tenderingLook.htm?")
                .append("id=").append(tender.getId())
                .append("&visitSoucre=android");

        bundle.putString("url",url.toString());
        // this.view is needed because the ImageView parameter named view hides the presenter's
        // view field.
        this.view.startNewActivity(WebViewChildActivity.class,bundle);
    }

    @Override
    public void onStart() {

    }
}
