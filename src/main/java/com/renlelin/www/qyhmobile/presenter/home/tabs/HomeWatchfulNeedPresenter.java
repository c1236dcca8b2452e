/*
 * Loads the watched needs for a user and keyword one page at a time, and opens a web detail page
 * for a tapped item. loadHomeWatchfulNeed starts over from page 1, and loadHomeMoreWatchfulNeed
 * appends the next page; both advance the shared pageNum. A first-page load increments
 * loadGeneration. Every callback compares that counter with the value it captured, so results from
 * a superseded request never reach the view or change the paging state. loadingMore allows only
 * one append request at a time, and a new first-page load clears it.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.HomeWatchfulNeedContract;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulNeedBean;
import com.renlelin.www.qyhmobile.model.home.tabs.HomeWatchfulNeedModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class HomeWatchfulNeedPresenter extends HomeWatchfulNeedContract.HomeWatchfulNeedPresenter{
    /**
     * Next page to request. It starts at 1, a first-page load resets it, and it advances only in
     * success callbacks that are still current.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request; a first page shorter than this means there are no further
     * pages.
     */
    private int pageSize = 10;
    /**
     * Set while an append request is in flight, so repeated scroll triggers do not fetch the same
     * page twice.
     */
    private boolean loadingMore;
    /**
     * Incremented by every first-page load; callbacks that captured an older value return without
     * acting.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createWatchfulNeedModel();
    }

    @NonNull
    public static HomeWatchfulNeedPresenter newInstance() {
        return new HomeWatchfulNeedPresenter();
    }

    protected HomeWatchfulNeedContract.IHomeWatchfulNeedModel createWatchfulNeedModel() {
        return HomeWatchfulNeedModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadHomeWatchfulNeed(int userId, String keyword) {
        pageNum = 1;
        // Bumping the generation makes any earlier request drop its result. Clearing loadingMore
        // lets an append start even if a superseded one never reported back.
        loadGeneration++;
        loadingMore = false;
        final int generation = loadGeneration;
        rxManager.register(model.loadHomeWatchfulNeed(userId,pageNum,pageSize,keyword)
                .subscribe(new Consumer<WatchfulNeedBean>() {
                    @Override
                    public void accept(WatchfulNeedBean bean) throws Exception {
                        // Returns if the view was detached, or if a newer first-page load started
                        // after this request was sent.
                        if (view == null || generation != loadGeneration) return;
                        // Advances even when the page is empty. Example: 10 items arrive, pageNum
                        // goes from 1 to 2, and the next append asks for page 2.
                        pageNum++;
                        if (bean.getPageResults() != null &&bean.getPageResults().getResults().size() > 0){
                            view.showHomeWatchfulInfo(bean.getPageResults().getResults());
                            // Example: 7 items with pageSize 10 show the list and the no-more-data
                            // state together.
                            if (bean.getPageResults().getResults().size() < pageSize){
                                view.showNoMoreData();
                            }
                        }else {
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null || generation != loadGeneration) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));

    }

    @Override
    public void loadHomeMoreWatchfulNeed(int userId, String keyword) {
        // Ignored while an append is pending, so at most one append request is outstanding at a
        // time.
        if (!loadingMore){
            loadingMore = true;
            final int generation = loadGeneration;
            rxManager.register(model.loadHomeWatchfulNeed(userId,pageNum,pageSize,keyword)
                    .subscribe(new Consumer<WatchfulNeedBean>() {
                        @Override
                        public void accept(WatchfulNeedBean result) throws Exception {
                            // The stale check comes before clearing the flag, so a superseded
                            // request cannot clear loadingMore for an append started after a
                            // reload.
                            if (generation != loadGeneration) return;
                            loadingMore = false;
                            // The flag is cleared even when the view is gone, so later appends are
                            // not blocked.
                            if (view == null) return;
                            if (result != null && result.getPageResults() != null &&result.getPageResults().getResults().size() > 0){
                                // Advances only when the page had items, so a null or empty reply
                                // leaves pageNum on the same page.
                                pageNum++;
                                view.showHomeWatchfulInfo(result.getPageResults().getResults());
                            }else {
                                view.showNoMoreData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (generation != loadGeneration) return;
                            // A failure leaves pageNum unchanged, so the next append retries the
                            // same page.
                            loadingMore = false;
                            if (view != null){
                                view.showLoadMoreError();
                            }
                        }
                    }));
        }
    }

    @Override
    public void onItemClick(int position, NewNeedItemBean datas, ImageView imageView) {
        Bundle bundle = new Bundle();
        // The item id goes into the detail page address, and the address is passed under the key
        // "url" to the web view activity.
        bundle.putString("url", "http://app.company.example/app/capital/capitalDetails.htm?id="
                +datas.getId()+"&facilityType=0");
        view.startNewActivity(WebViewChildActivity.class,bundle);

    }
}
