/*
 * Loads the watched products for a user and keyword one page at a time, and opens a web page for a
 * tapped product that depends on its project source. loadHomeWatchfulProduct resets paging to page
 * 1, and loadHomeMoreWatchfulProduct appends the page that pageNum points to. Each first-page load
 * increments loadGeneration, and every callback checks its captured generation before acting, so
 * responses from superseded requests are dropped. loadingMore limits appends to one in flight and
 * is cleared by each reload.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.HomeWatchfulProductContract;
import com.renlelin.www.qyhmobile.entity.RecommendAndWarehouseProductItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulProductBean;
import com.renlelin.www.qyhmobile.model.home.tabs.HomeWatchfulProductModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class HomeWatchfulProductPresenter extends HomeWatchfulProductContract.HomeWatchfulProductPresenter {
    /**
     * Next page to request; reset by a first-page load and advanced only by current, successful
     * responses.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request; a shorter first page is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * True while an append request is pending; it blocks further appends until that request
     * succeeds, fails or is superseded.
     */
    private boolean loadingMore;
    /**
     * Counter compared against the value captured by each callback; a mismatch means a newer
     * first-page load has replaced that request.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createWatchfulProductModel();
    }

    @NonNull
    public static HomeWatchfulProductPresenter newInstance() {
        return new HomeWatchfulProductPresenter();
    }

    protected HomeWatchfulProductContract.IHomeWatchfulProductModel createWatchfulProductModel() {
        return HomeWatchfulProductModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadHomeWatchfulProduct(int userId, String keyWord) {
        pageNum = 1;
        // Invalidates every outstanding request. The flag is cleared as well, because a superseded
        // append's callback will return before it can clear the flag itself.
        loadGeneration++;
        loadingMore = false;
        final int generation = loadGeneration;
        rxManager.register(model.loadHomeWatchfulProduct(userId,pageNum,pageSize,keyWord)
                .subscribe(new Consumer<WatchfulProductBean>() {
                    @Override
                    public void accept(WatchfulProductBean bean) throws Exception {
                        // Returns without touching paging or the view if the view is detached or
                        // the request is stale.
                        if (view == null || generation != loadGeneration) return;
                        // Incremented before the result is examined, so after an empty first page
                        // the next append requests page 2.
                        pageNum++;
                        if (bean.getPageResults() != null &&bean.getPageResults().getResults().size() > 0){
                            view.showHomeWatchfulInfo(bean.getPageResults().getResults());
                            // Example: 4 results with pageSize 10 display those 4 and immediately
                            // mark the list as finished.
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
    public void loadHomeMoreWatchfulProduct(int userId, String keyWord) {
        // A second call while one append is pending does nothing, which avoids duplicate requests
        // for the same pageNum.
        if (!loadingMore){
            loadingMore = true;
            final int generation = loadGeneration;
            rxManager.register(model.loadHomeWatchfulProduct(userId,pageNum,pageSize,keyWord)
                    .subscribe(new Consumer<WatchfulProductBean>() {
                        @Override
                        public void accept(WatchfulProductBean result) throws Exception {
                            // Checked before clearing the flag, because after a reload the flag
                            // may belong to a newer append.
                            if (generation != loadGeneration) return;
                            loadingMore = false;
                            // Clearing the flag before this check keeps a detached view from
                            // blocking later appends.
                            if (view == null) return;
                            if (result != null && result.getPageResults() != null &&result.getPageResults().getResults().size() > 0){
                                // Only a non-empty page moves the cursor forward; a null or empty
                                // reply shows the end of the list and keeps pageNum as it is.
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
                            // On failure, pageNum is not advanced, so a later append requests the
                            // same page again.
                            loadingMore = false;
                            if (view != null){
                                view.showLoadMoreError();
                            }
                        }
                    }));
        }
    }

    @Override
    public void onItemClick(int position, RecommendAndWarehouseProductItemBean datas, ImageView imageView) {
        // Sources 1 and 2 share one detail page that takes the id and two fixed query parameters.
        if (datas.getProjectSource() == 1 || datas.getProjectSource() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.company.example/app/project/project/findById.htm?id="
                    +datas.getId()+"&facilityType=0&show=2");
            view.startNewActivity(WebViewChildActivity.class,bundle);
        } else if (datas.getProjectSource() == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.company.example/"+
                    "app/company/project/findById.htm?id="
                    +datas.getId()+"&flowSource=android" + "&facilityType=0" + "&visitSoucre=android");
            view.startNewActivity(WebViewChildActivity.class,bundle);
        } else if (datas.getProjectSource() == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.company.example/"+
                    "zct/project/look.htm?id="
                    +datas.getId() + "&facilityType=0"+"&show=2");
            view.startNewActivity(WebViewChildActivity.class,bundle);
        }
    }
}
