/*
 * Drives the collected-product list: it pages through the user's collected products from the
 * model, pushes each page to the view, cancels single collections, and opens a product's web page
 * on tap. loadCollectProduct restarts at page 1 and loadMoreCollectProduct continues from
 * pageIndex, so paging starts correctly only after a fresh load. The two share pageIndex,
 * loadingMore and loadGeneration. Every reply arrives through Consumers registered with rxManager,
 * and each checks the view before it touches it.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.CollectProductContract;
import com.renlelin.www.qyhmobile.entity.CollectProductBean;
import com.renlelin.www.qyhmobile.entity.CollectProductItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.CollectProductModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class CollectProductPresenter extends CollectProductContract.CollectProductPresenter {

    /**
     * Next page to request, counted from 1; it goes up by one after each accepted reply, so after
     * the first load it holds 2.
     */
    private int pageIndex = 1;
    /**
     * Sent to the model as the page size, and also the test for the last page: a first page
     * shorter than this ends paging.
     */
    private int pageSize = 10;
    /**
     * True while a load-more request is in flight, which stops a second load-more from asking for
     * the same page.
     */
    private boolean loadingMore;
    /**
     * Bumped by every fresh load, which also clears loadingMore, so a load-more reply started
     * before it is ignored.
     */
    private int loadGeneration;

    @Override
    public void onStart() {

    }

    @Override
    protected Object createModel() {
        return createCollectProductModel();
    }

    @NonNull
    public static CollectProductPresenter newInstance() {
        return new CollectProductPresenter();
    }

    protected CollectProductContract.ICollectProductModel createCollectProductModel() {
        return CollectProductModel.newInstance();
    }

    @Override
    public void loadCollectProduct(int userId) {
        // Without an attached model and view there is nothing to load into or show, so the call is
        // dropped before any state changes.
        if (model == null || view == null) {
            return;
        }

        // Resetting the page, bumping the generation and clearing loadingMore together restart
        // paging. A load-more still in flight from before is then ignored by its generation check
        // and no longer blocks new load-mores.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;

        rxManager.register(model.loadCollectProduct(userId, pageIndex, pageSize)
                .subscribe(new Consumer<CollectProductBean>() {
                    @Override
                    public void accept(CollectProductBean collectProductBean) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // pageIndex advances on every first-page reply, empty or not, so the next
                        // load-more asks for page 2.
                        pageIndex++;

                        if (collectProductBean.getCollectProjectList().getResults() != null && collectProductBean.getCollectProjectList().getResults().size() > 0) {
                            view.updateContentList(collectProductBean.getCollectProjectList().getResults());

                            // Example: 7 results with pageSize 10 is less than a full page, so
                            // there is no further page to offer.
                            if (collectProductBean.getCollectProjectList().getResults().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            // An empty or missing result list shows the empty state instead of a
                            // list.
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
    
    @Override
    public void loadMoreCollectProduct(int userId) {
        // Only one load-more runs at a time; repeated triggers while one is pending are dropped.
        if (loadingMore) {
            return;
        }

        loadingMore = true;
        // Captured so the reply can tell whether a refresh happened in the meantime. Example: 3 is
        // captured, a refresh moves loadGeneration to 4, and the late reply returns without
        // touching pageIndex, loadingMore or the view.
        final int generation = loadGeneration;

        rxManager.register(model.loadCollectProduct(userId, pageIndex, pageSize)
                .subscribe(new Consumer<CollectProductBean>() {
                    @Override
                    public void accept(CollectProductBean collectProductBean) throws Exception {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Cleared before the view check, so paging does not stay blocked when the
                        // view has gone.
                        loadingMore = false;
                        if (view == null) {
                            return;
                        }

                        // A null bean or an empty or missing list marks the end of the list.
                        // pageIndex is left as it is, so a later load-more asks for the same page
                        // again.
                        if (collectProductBean == null || collectProductBean.getCollectProjectList().getResults() == null || collectProductBean.getCollectProjectList().getResults().size() <= 0) {
                            view.showNoMoreData();
                            return;
                        }
                        // Advanced only after a non-empty page, so the page just shown is not
                        // requested again.
                        pageIndex ++;

                        view.updateContentList(collectProductBean.getCollectProjectList().getResults());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors that started before a refresh are ignored, for the same reason as
                        // stale results.
                        if (generation != loadGeneration) {
                            return;
                        }
                        loadingMore = false;
                        if (view != null) {
                            view.showLoadMoreError();
                        }
                    }
                }));
    }

    @Override
    public void cancleCollect(int collectId, int position) {
        if (model == null || view == null) {
            return;
        }

        // The wait dialog is hidden on both the success and error paths below, but only if the
        // view is still attached when the reply arrives.
        view.showWaitDialog("");

        rxManager.register(model.cancleCollect(collectId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // Only result code "1" counts as a removed collection. cancleCollectEnd
                        // receives the list position so the view can drop that row; any other code
                        // shows the retry toast.
                        if ("1".equals(resultCodeBean.getCode())) {
                            view.cancleCollectEnd(position);
                        } else {
                            view.showToast("网络异常.请稍后重试...");
                        }

                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    @Override
    public void onItemClick(int position, CollectProductItemBean itemBean, ImageView collectBtn) {
        // The page address is built from the item's project id plus fixed query parameters and
        // handed to WebViewChildActivity under the "url" key; position and collectBtn are not
        // used.
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://app.example/app/project/project/findById.htm?id=" + itemBean.getProjectId() + "&facilityType=0&show= 2");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }

}
