/*
 * Pages the recommended-project tab. A fresh load resets to page 1 and bumps a generation counter,
 * and load-more continues from the shared pageIndex with the same filters, including
 * projectNature. Every callback first compares its captured generation with the live one, so
 * responses from an earlier query change no state. Load-more checks neither model nor view and
 * relies on a prior fresh load. A click opens the item's page in WebViewChildActivity.
 */
package com.renlelin.www.qyhmobile.presenter.projectlib.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.projectlib.tabs.NewProjectLibRecommendContract;
import com.renlelin.www.qyhmobile.entity.ProductRecommendItemBean;
import com.renlelin.www.qyhmobile.entity.ProductRecommendListBean;
import com.renlelin.www.qyhmobile.model.projectlib.tabs.NewProjectLibRecommendModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class NewProjectLibRecommendPresenter extends NewProjectLibRecommendContract.NewProjectLibRecommendPresenter {
    /**
     * The 1-based page to request next. A successful fresh load moves it to 2, and each non-empty
     * load-more page moves it up by one.
     */
    private int pageIndex = 1;
    /**
     * Page size, and the threshold below which a fresh page counts as the last.
     */
    private int pageSize = 10;
    /**
     * Guards against overlapping load-more requests while one is in flight.
     */
    private boolean loadingMore;
    /**
     * Tags each fresh load so that callbacks from an older query can recognise themselves and
     * return early.
     */
    private int loadGeneration;

    @NonNull
    public static NewProjectLibRecommendPresenter newInstance() {
        return new NewProjectLibRecommendPresenter();
    }

    protected NewProjectLibRecommendContract.INewProjectLibRecommendModel newModel() {
        return NewProjectLibRecommendModel.newInstance();
    }

    @Override
    protected Object createModel() {
        return newModel();
    }

    @Override
    public void onStart() {

    }

    /**
     * Fresh load from page 1. projectNature is passed to the model along with the other filters. It
     * is skipped while the model or view is missing.
     */
    @Override
    public void loadProjectLibData(String keywords, String categoryId, String orderBy, String projectNature, Map<String, List<String>> paramsFiltrate) {
        if (model != null && view != null) {
            // Resetting loadingMore here matters: a load-more that became stale through the bump
            // returns without clearing it, and would otherwise block paging for good.
            pageIndex = 1;
            loadGeneration++;
            loadingMore = false;
            final int generation = loadGeneration;

            rxManager.register(model.loadProjectLibData(
                    keywords, categoryId, orderBy, projectNature, paramsFiltrate, pageIndex, pageSize)
                    .subscribe(new Consumer<ProductRecommendListBean>() {
                        @Override
                        public void accept(ProductRecommendListBean bean) throws Exception {
                            if (view == null || generation != loadGeneration) {
                                return;
                            }

                            // Advanced even when the first page comes back empty.
                            pageIndex++;
                            view.setPageCount(bean.getPageResults().getPageCount());

                            // Example with pageSize 10: 7 results are shown and the no-more marker
                            // appears at once, while 0 results or a null list show the empty state
                            // instead.
                            if (bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                                view.updateContentList(bean.getPageResults().getResults());
                                if (bean.getPageResults().getResults().size() < pageSize) {
                                    view.showNoMoreData();
                                }
                            } else {
                                view.showNoData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null || generation != loadGeneration) {
                                return;
                            }

                            throwable.printStackTrace();
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }

    @Override
    public void loadMoreProjectLibData(String keywords, String categoryId, String orderBy, String projectNature, Map<String, List<String>> paramsFiltrate) {
        // Repeat calls during a pending request do nothing, so pages are never requested twice at
        // once.
        if (!loadingMore) {
            loadingMore = true;
            final int generation = loadGeneration;

            rxManager.register(model.loadProjectLibData(
                    keywords, categoryId, orderBy, projectNature, paramsFiltrate, pageIndex, pageSize)
                    .subscribe(new Consumer<ProductRecommendListBean>() {
                        @Override
                        public void accept(ProductRecommendListBean bean) throws Exception {
                            // Stale answers leave both the flag and pageIndex untouched.
                            if (generation != loadGeneration) {
                                return;
                            }
                            // The flag is cleared before the view check, so it is reset even when
                            // the view is gone.
                            loadingMore = false;

                            if (view == null) {
                                return;
                            }

                            // An empty or null page shows the end of the list without advancing
                            // pageIndex.
                            if (bean != null && bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                                pageIndex++;
                                view.updateContentList(bean.getPageResults().getResults());
                            } else {
                                view.showNoMoreData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (generation != loadGeneration) {
                                return;
                            }
                            loadingMore = false;

                            if (view == null) {
                                return;
                            }

                            // pageIndex is kept, so a retry asks for the same page.
                            view.showLoadMoreError();
                        }
                    }));
        }
    }

    /**
     * @param position    点击位置
     * @param projectItem item对象
     * @param imageView   图片
     */
    @Override
    public void onItemClick(int position, ProductRecommendItemBean projectItem, ImageView imageView) {
        // Unlike the other tabs, every item goes to the same detail page, keyed by the item's own
        // id.
        Bundle mBundle = new Bundle();
        mBundle.putString("url",
                "http://app.mobile-portal.example/app/project/project/findById.htm?id=" + projectItem.getId() + "&facilityType=0&show=2");

        view.startNewActivity(WebViewChildActivity.class, mBundle);
    }
}
