/*
 * Drives the collected-videos list: it pages through the user's collected videos from the model,
 * updates the view with each page, cancels a collection, and starts a player screen that depends
 * on the tapped item's type. Fresh load and load-more share pageIndex. loadingMore limits
 * load-more to one request at a time, and loadGeneration marks load-more replies that a later
 * refresh has overtaken. Results come back through Consumers registered with rxManager, and every
 * callback first checks the view.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.person.tabs.CollectVideoContract;
import com.renlelin.www.qyhmobile.entity.CollectVideoBean;
import com.renlelin.www.qyhmobile.entity.CollectVideoItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.CollectVideoModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertVideoPlayerActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowPlayerActivity;

import io.reactivex.functions.Consumer;

public class CollectVideoPresenter extends CollectVideoContract.CollectVideoPresenter {

    /**
     * Page to ask for next, counted from 1; it is reset by a fresh load and advanced after each
     * accepted page.
     */
    private int pageIndex = 1;
    /**
     * Requested page size, also used to detect a short final first page.
     */
    private int pageSize = 10;
    /**
     * Set while a load-more request is pending, so scroll events do not fire duplicate page
     * requests.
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
        return createCollectVideoModel();
    }

    @NonNull
    public static CollectVideoPresenter newInstance() {
        return new CollectVideoPresenter();
    }

    protected CollectVideoContract.ICollectVideoModel createCollectVideoModel() {
        return CollectVideoModel.newInstance();
    }

    @Override
    public void loadCollectVideo(int userId) {
        // With no model or view bound, nothing is requested and the paging state is left
        // untouched.
        if (model == null || view == null) {
            return;
        }

        // Restarts paging from page 1. The generation bump makes any pending load-more reply
        // stale, and clearing loadingMore lets the next load-more start at once.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;

        rxManager.register(model.loadCollectVideo(userId, pageIndex, pageSize)
                .subscribe(new Consumer<CollectVideoBean>() {
                    @Override
                    public void accept(CollectVideoBean collectVideoBean) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // Advanced on every first-page reply, so the next load-more requests page
                        // 2 even when this page was empty.
                        pageIndex++;

                        if (collectVideoBean.getPageResults().getResults() != null && collectVideoBean.getPageResults().getResults().size() > 0) {
                            view.updateContentList(collectVideoBean.getPageResults().getResults());

                            // Example: 10 results equal pageSize, so more may exist; 6 results are
                            // fewer, so the view shows that no more data remains.
                            if (collectVideoBean.getPageResults().getResults().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            // A null or empty result list shows the empty state.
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
    public void loadMoreCollectVideo(int userId) {
        // Drops the call while an earlier load-more is still waiting for its reply.
        if (loadingMore) {
            return;
        }

        loadingMore = true;
        // Remembered so that a reply arriving after a refresh can recognise it is stale. Example:
        // 5 is captured, a refresh moves the counter to 6, and the reply then returns early.
        final int generation = loadGeneration;

        rxManager.register(model.loadCollectVideo(userId, pageIndex, pageSize)
                .subscribe(new Consumer<CollectVideoBean>() {
                    @Override
                    public void accept(CollectVideoBean collectVideoBean) throws Exception {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Reset before checking the view, so a detached view does not leave
                        // load-more permanently blocked.
                        loadingMore = false;
                        if (view == null) {
                            return;
                        }

                        // A null bean or an empty or missing list ends paging without advancing
                        // pageIndex, so a later load-more retries the same page.
                        if (collectVideoBean == null || collectVideoBean.getPageResults().getResults() == null || collectVideoBean.getPageResults().getResults().size() <= 0) {
                            view.showNoMoreData();
                            return;
                        }
                        // Only a page that actually held videos moves paging forward.
                        pageIndex ++;

                        view.updateContentList(collectVideoBean.getPageResults().getResults());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stale errors are discarded like stale results, leaving any newer
                        // request's flag intact.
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

        // The dialog closes on both reply paths, provided the view is still attached.
        view.showWaitDialog("");

        rxManager.register(model.cancleCollect(collectId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // Result code "1" means the collection was removed, and the view then
                        // removes the row at position; any other code shows the retry toast.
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
    public void onItemClick(int position, CollectVideoItemBean itemBean, ImageView collectBtn) {
        Intent intent;
        // Type 29 opens ExpertVideoPlayerActivity through the view's helper with the id in a
        // Bundle. Type 33 builds an Intent on the bound activity itself and applies a custom
        // transition. Any other type does nothing.
        switch (itemBean.getInformationType()) {
            case 29:
                Bundle bundle = new Bundle();
                bundle.putInt("id", itemBean.getId());
                view.startNewActivity(ExpertVideoPlayerActivity.class, bundle);
                break;
            case 33:
                intent = new Intent(this.view.getBindActivity(), ProjectRoadshowPlayerActivity.class);
                intent.putExtra("id", itemBean.getId());
                this.view.getBindActivity().startActivity(intent);
                // Applied right after startActivity, so the player opens with the app's start
                // animations instead of the default one.
                this.view.getBindActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                break;
        }
    }

}
