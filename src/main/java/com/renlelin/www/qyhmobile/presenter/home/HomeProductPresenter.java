/*
 * Loads a paged list of recommended products for a project label and hands each page to the view.
 * pageIndex and pageSize are shared between the first load and load-more. loadProduct restarts at
 * page 1 and bumps loadGeneration. loadMoreProduct then asks for the page after the last one
 * received, keeps one request in flight at a time and drops replies started before the latest
 * fresh load. Item taps open a web detail page.
 */
package com.renlelin.www.qyhmobile.presenter.home;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.HomeProductContract;
import com.renlelin.www.qyhmobile.entity.ProductRecommendItemBean;
import com.renlelin.www.qyhmobile.entity.ProductRecommendListBean;
import com.renlelin.www.qyhmobile.model.home.HomeProductModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class HomeProductPresenter extends HomeProductContract.HomeProductPresenter {
    /**
     * pageIndex is the next page to request and advances after each accepted page; pageSize stays
     * 12 for every request.
     */
    private int pageIndex = 1, pageSize = 12;
    /**
     * True while a load-more request is outstanding; a stale reply never clears it, so loadProduct
     * resets it itself.
     */
    private boolean loadingMore;
    /**
     * Bumped by each fresh load, so a load-more reply that was started before it is ignored.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createProductModel();
    }

    @NonNull
    public static HomeProductPresenter newInstance() {
        return new HomeProductPresenter();
    }

    protected HomeProductContract.IHomeProductModel createProductModel() {
        return HomeProductModel.newInstance();
    }

    @Override
    public void loadProduct(String projectLabel) {
        // Without a model or view nothing is requested and the paging state is left as it was.
        if (model == null || view == null) {
            return;
        }
        // Order matters here. Bumping loadGeneration makes any in-flight load-more reply return
        // early, and such a reply never clears loadingMore, so the flag is cleared here to let
        // load-more run again after the refresh.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadProduct(
                projectLabel, pageIndex, pageSize).subscribe(new Consumer<ProductRecommendListBean>() {
            @Override
            public void accept(ProductRecommendListBean productRecommendListBean) throws Exception {
                if (view == null) {
                    return;
                }
                // Advances even for an empty reply, so after page 1 arrives the next load-more
                // asks for page 2.
                pageIndex++;
                if (productRecommendListBean.getPageResults().getResults() != null && productRecommendListBean.getPageResults().getResults().size() > 0) {
                    view.updateContentList(productRecommendListBean.getPageResults().getResults());
                } else {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                throwable.printStackTrace();
                view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreProduct(String projectLabel) {
        // A second call while a request is outstanding returns at once, so the same page is never
        // requested twice in parallel.
        if (!loadingMore) {
            loadingMore = true;
        } else {
            return;
        }
        final int generation = loadGeneration;
        rxManager.register(model.loadProduct(projectLabel,
                pageIndex, pageSize).subscribe(new Consumer<ProductRecommendListBean>() {
            @Override
            public void accept(ProductRecommendListBean productRecommendListBean) throws Exception {
                // The stale check comes before clearing loadingMore because loadProduct already
                // reset the flag, and a newer load-more may hold it now.
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;
                if (view == null) {
                    return;
                }
                if (productRecommendListBean == null || productRecommendListBean.getPageResults().getResults() == null || productRecommendListBean.getPageResults().getResults().size() <= 0) {
                    view.showNoMoreData();
                    return;
                }
                // Only a non-empty page advances the index: with pageIndex 3, an empty reply keeps
                // 3 and shows no-more-data, while a full reply moves it to 4.
                pageIndex++;
                view.updateContentList(productRecommendListBean.getPageResults().getResults());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                // Clearing the flag allows a retry, and because pageIndex did not move, the retry
                // asks for the same page.
                loadingMore = false;
                if (view == null) {
                    return;
                }
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, ProductRecommendItemBean item, ImageView imageView) {
        String url;
        Bundle bundle = new Bundle();
        // The detail page address is built from the item's id alone and passed to the web view
        // activity under the key url.
        url = "http://app.portal.example/app/project/project/findById.htm?id=" + item.getId() + "&facilityType=0&show=2";
        bundle.putString("url", url);
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }

    @Override
    public void onStart() {
    }
}
