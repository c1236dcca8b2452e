/*
 * Pages the warehouse tab's project list. loadProjectLibData restarts at page 1 and bumps
 * loadGeneration, and loadMoreProjectLibData continues from the shared pageIndex, guarded by
 * loadingMore. Here only the load-more callbacks compare generations. The fresh-load callbacks
 * check just that a view is attached, so they apply whichever fresh response arrives. Load-more
 * checks neither model nor view and expects a fresh load to have run first.
 */
package com.renlelin.www.qyhmobile.presenter.projectlib.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.projectlib.tabs.NewProjectLibWarehouseContract;
import com.renlelin.www.qyhmobile.entity.ProductWarehouseItemBean;
import com.renlelin.www.qyhmobile.entity.ProductWarehouseListBean;
import com.renlelin.www.qyhmobile.model.projectlib.tabs.NewProjectLibWarehouseModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class NewProjectLibWarehousePresenter extends NewProjectLibWarehouseContract.NewProjectLibWarehousePresenter {
    /**
     * Next 1-based page. It moves to 2 after any fresh answer and by one after each non-empty
     * load-more page.
     */
    private int pageIndex = 1;
    /**
     * Page size, and the cutoff for deciding that a fresh page was the last.
     */
    private int pageSize = 10;
    /**
     * Set while a load-more is pending, so a second trigger starts nothing.
     */
    private boolean loadingMore;
    /**
     * Changed by each fresh load. A load-more answer whose captured value no longer matches is
     * discarded.
     */
    private int loadGeneration;

    @NonNull
    public static NewProjectLibWarehousePresenter newInstance() {
        return new NewProjectLibWarehousePresenter();
    }

    protected NewProjectLibWarehouseContract.INewProjectLibWarehouseModel newModel() {
        return NewProjectLibWarehouseModel.newInstance();
    }

    @Override
    protected Object createModel() {
        return newModel();
    }

    @Override
    public void onStart() {

    }

    /**
     * Fresh load from page 1 using keyword, categoryId, orderByField and the filter map. It is
     * skipped while the model or view is missing.
     */
    @Override
    public void loadProjectLibData(String keyword, String categoryId, String orderByField, Map<String, List<String>> paramsFiltrate) {
        if (model != null && view != null) {
            // The bump invalidates a pending load-more, which would then never clear loadingMore,
            // so the flag is reset here as well.
            pageIndex = 1;
            loadGeneration++;
            loadingMore = false;

            rxManager.register(model.loadProjectLibData(keyword, categoryId,
                    orderByField, paramsFiltrate, pageIndex, pageSize)
                    .subscribe(new Consumer<ProductWarehouseListBean>() {
                        @Override
                        public void accept(ProductWarehouseListBean bean) throws Exception {
                            if (view == null) {
                                return;
                            }

                            // Advances after every fresh answer, whether or not it held rows.
                            pageIndex++;
                            view.setPageCount(bean.getPageResults().getPageCount());

                            // Example with pageSize 10: 3 rows are shown with the end marker, 10
                            // rows leave load-more open, and none shows the empty state.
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
                            if (view == null) {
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
    public void loadMoreProjectLibData(String keyword, String categoryId, String orderByField, Map<String, List<String>> paramsFiltrate) {
        // The request carries the current pageIndex, for example 2 right after the first fresh
        // page.
        if (!loadingMore) {
            loadingMore = true;
            final int generation = loadGeneration;

            rxManager.register(model.loadProjectLibData(keyword, categoryId,
                    orderByField, paramsFiltrate, pageIndex, pageSize)
                    .subscribe(new Consumer<ProductWarehouseListBean>() {
                        @Override
                        public void accept(ProductWarehouseListBean bean) throws Exception {
                            // A stale answer returns before clearing the flag, since the fresh
                            // load already did that.
                            if (generation != loadGeneration) {
                                return;
                            }
                            // The flag is cleared before the view check, so it is reset even when
                            // the view is gone.
                            loadingMore = false;

                            if (view == null) {
                                return;
                            }

                            // Only a non-empty page moves pageIndex forward. Otherwise the list is
                            // marked finished.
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

                            // pageIndex stays the same, so retrying fetches the same page.
                            view.showLoadMoreError();
                        }
                    }));
        }
    }

    /**
     * @param position        点击位置
     * @param contentItemBean item对象
     * @param imageView       图片
     */
    @Override
    public void onItemClick(int position, ProductWarehouseItemBean contentItemBean, ImageView imageView) {
        // Opens the warehouse detail page for the item's id, passed in the "url" entry that
        // WebViewChildActivity reads.
        Bundle mBundle = new Bundle();
        mBundle.putString("url",
                "http://app.mobile-portal.example/app/project/itemPoolLook.htm?id=" + contentItemBean.getId() + "&visitSoucre=android&facilityType=0");

        view.startNewActivity(WebViewChildActivity.class, mBundle);
    }
}
