/*
 * Drives one tab's paged project list. A fresh load starts again from page 1, load-more fetches
 * the next page with the same filters, and a click opens the item's web page. Both loads share
 * pageIndex, loadingMore and loadGeneration. Each fresh load bumps the generation, and every
 * callback compares the value it captured, so answers to an older query are ignored. Load-more
 * reads the page index that the fresh load advanced and checks neither model nor view, so
 * loadProjectLibData is expected to run first.
 */
package com.renlelin.www.qyhmobile.presenter.projectlib.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.projectlib.tabs.NewProjectLibAllContract;
import com.renlelin.www.qyhmobile.entity.ProductAllItemBean;
import com.renlelin.www.qyhmobile.entity.ProductAllListBean;
import com.renlelin.www.qyhmobile.model.projectlib.tabs.NewProjectLibAllModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class NewProjectLibAllPresenter extends NewProjectLibAllContract.NewProjectLibAllPresenter {
    private int pageIndex = 1;
    /**
     * Sent with every request, and also the threshold below which a fresh page counts as the last
     * one.
     */
    private int pageSize = 10;
    /**
     * True while a load-more request is pending, so repeated triggers start no second request.
     */
    private boolean loadingMore;
    /**
     * Bumped by each fresh load. Example: a load-more starts while this is 1, then a new fresh
     * load makes it 2, so the old response sees 1 != 2 and returns without touching pageIndex or
     * the list.
     */
    private int loadGeneration;

    @NonNull
    public static NewProjectLibAllPresenter newInstance() {
        return new NewProjectLibAllPresenter();
    }

    protected NewProjectLibAllContract.INewProjectLibAllModel newModel() {
        return NewProjectLibAllModel.newInstance();
    }

    @Override
    protected Object createModel() {
        return newModel();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadProjectLibData(String keyword, String categoryId, String orderByField, Map<String, List<String>> paramsFiltrate) {
        if (model != null && view != null) {
            // The generation bump invalidates anything still pending, and loadingMore is cleared
            // here because a stale load-more will never clear it itself.
            pageIndex = 1;
            loadGeneration++;
            loadingMore = false;
            final int generation = loadGeneration;

            rxManager.register(model.loadProjectLibData(
                    keyword, categoryId, orderByField, paramsFiltrate, pageIndex, pageSize)
                    .subscribe(new Consumer<ProductAllListBean>() {
                        @Override
                        public void accept(ProductAllListBean bean) throws Exception {
                            if (view == null || generation != loadGeneration) {
                                return;
                            }

                            // Always advances to page 2 after a fresh answer, even an empty one.
                            pageIndex++;
                            view.setPageCount(bean.getPageResults().getPageCount());

                            // With pageSize 10: 10 results fill the list and leave load-more open,
                            // 4 results also show the end marker, and null or zero results show
                            // the empty state.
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
    public void loadMoreProjectLibData(String keyword, String categoryId, String orderByField, Map<String, List<String>> paramsFiltrate) {
        // A call made while another is pending does nothing. The request uses the current
        // pageIndex, for example 2 after the first fresh page.
        if (!loadingMore) {
            loadingMore = true;
            final int generation = loadGeneration;

            rxManager.register(model.loadProjectLibData(
                    keyword, categoryId, orderByField, paramsFiltrate, pageIndex, pageSize)
                    .subscribe(new Consumer<ProductAllListBean>() {
                        @Override
                        public void accept(ProductAllListBean bean) throws Exception {
                            // A stale answer returns before the flag is touched, because the newer
                            // fresh load already reset it.
                            if (generation != loadGeneration) {
                                return;
                            }
                            // The flag is cleared before the view check, so it is reset even when
                            // the view is gone.
                            loadingMore = false;

                            if (view == null) {
                                return;
                            }

                            // Only a non-empty page advances pageIndex, so an empty answer leaves
                            // the index unchanged and marks the end of the list.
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

                            // pageIndex stays unchanged, so the next attempt requests the same
                            // page again.
                            view.showLoadMoreError();
                        }
                    }));
        }
    }

    /**
     * @param position        点击位置
     * @param projectItemBean item对象
     * @param imageView       图片
     */
    @Override
    public void onItemClick(int position, ProductAllItemBean projectItemBean, ImageView imageView) {
        // Order sources 5 and 6 each get their own detail page, and every other value uses the
        // general project page. The order id goes into the "url" entry that WebViewChildActivity
        // receives.
        if (projectItemBean.getOrderSource() == 5) {
            Bundle mBundle = new Bundle();
            mBundle.putString("url",
                    "http://app.mobile-portal.example/app/project/itemPoolLook.htm?id=" + projectItemBean.getOrderId() + "&visitSoucre=android&facilityType=0");

            view.startNewActivity(WebViewChildActivity.class, mBundle);
        } else if (projectItemBean.getOrderSource() == 6) {
            Bundle mBundle = new Bundle();
            mBundle.putString("url",
                    "http://app.mobile-portal.example/zct/project/look.htm?id=" + projectItemBean.getOrderId() + "&facilityType=0&show=2");

            view.startNewActivity(WebViewChildActivity.class, mBundle);
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("url",
                    "http://app.mobile-portal.example/app/project/project/findById.htm?id=" + projectItemBean.getOrderId() + "&facilityType=0&show=2");

            view.startNewActivity(WebViewChildActivity.class, mBundle);
        }
    }
}
