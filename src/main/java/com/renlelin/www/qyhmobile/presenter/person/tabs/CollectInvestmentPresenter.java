/*
 * Pages through the user's collected capital entries and lets the user remove one.
 * loadCollectInvestment fetches page 1, and loadMoreCollectInvestment appends later pages, reading
 * rows from getCollectCapitalList().getResults(). cancleCollect asks the model to drop one
 * collection and tells the view which row to remove. A fresh load resets pageIndex and bumps
 * loadGeneration, so a load-more that was still pending is discarded. Tapping a row opens
 * WebViewChildActivity on that entry's detail page.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.CollectInvestmentContract;
import com.renlelin.www.qyhmobile.entity.CollectInvestmentBean;
import com.renlelin.www.qyhmobile.entity.CollectInvestmentItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.CollectInvestmentModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class CollectInvestmentPresenter extends CollectInvestmentContract.CollectInvestmentPresenter {

    /**
     * Next page to request. It restarts at 1 on every fresh load and moves on by one per accepted
     * page.
     */
    private int pageIndex = 1;
    /**
     * Page size sent to the model, and also the threshold for deciding that the first page was the
     * last.
     */
    private int pageSize = 10;
    private boolean loadingMore;
    /**
     * Bumped by every fresh load, which also clears loadingMore, so a load-more reply started
     * before it is ignored.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createCollectInvestmentModel();
    }

    @NonNull
    public static CollectInvestmentPresenter newInstance() {
        return new CollectInvestmentPresenter();
    }

    @Override
    public void onStart() {

    }

    /**
     * Protected factory, so a subclass can return another model implementation; createModel
     * delegates here.
     */
    protected CollectInvestmentContract.ICollectInvestmentModel createCollectInvestmentModel() {
        return CollectInvestmentModel.newInstance();
    }

    @Override
    public void loadCollectInvestment(int userId) {
        if (model == null || view == null) {
            return;
        }
        // For example, after two pages pageIndex is 3; a refresh sets it back to 1 so page 1 is
        // requested again.
        pageIndex = 1;
        loadGeneration++;
        // Cleared so a new load-more can start at once instead of waiting on one whose reply will
        // now be discarded.
        loadingMore = false;
        rxManager.register(model.loadCollectInvestment(userId, pageIndex, pageSize).subscribe(new Consumer<CollectInvestmentBean>() {
            @Override
            public void accept(CollectInvestmentBean collectInvestmentBean) throws Exception {
                if (view == null) {
                    return;
                }
                // Moves to 2 whether or not the first page had rows.
                ++pageIndex;
                if (collectInvestmentBean.getCollectCapitalList().getResults() != null
                        && collectInvestmentBean.getCollectCapitalList().getResults().size() > 0) {
                    view.updateContentList(collectInvestmentBean.getCollectCapitalList().getResults());
                    // For example, 4 results against a page size of 10 means no further page
                    // exists, so load-more is closed immediately.
                    if (collectInvestmentBean.getCollectCapitalList().getResults().size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    // An empty first page shows the empty state rather than the end-of-list state.
                    view.showNoData();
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

    @Override
    public void loadMoreCollectInvestment(int userId) {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Snapshot of the generation. If a refresh runs before the reply, the counters differ and
        // both callbacks return early, leaving the new load's state alone.
        final int generation = loadGeneration;
        rxManager.register(model.loadCollectInvestment(userId, pageIndex, pageSize).subscribe(new Consumer<CollectInvestmentBean>() {
            @Override
            public void accept(CollectInvestmentBean collectInvestmentBean) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;
                if (view == null) {
                    return;
                }
                // A null bean, null results or zero results all end paging, and pageIndex is left
                // unchanged for those cases.
                if (collectInvestmentBean == null || collectInvestmentBean.getCollectCapitalList().getResults() == null
                        || collectInvestmentBean.getCollectCapitalList().getResults().size() < 1) {
                    view.showNoMoreData();
                } else {
                    ++pageIndex;
                    view.updateContentList(collectInvestmentBean.getCollectCapitalList().getResults());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                // Reset before the view check so a failed page never leaves load-more locked.
                loadingMore = false;
                if (view == null) {
                    return;
                }
                view.showLoadMoreError();
            }
        }));
    }

    /**
     * Shows a wait dialog while the model removes collection collectId. The dialog is hidden on
     * both the success and error callbacks when a view is attached.
     */
    @Override
    public void cancleCollect(int collectId, int position) {
        if (model == null || view == null) {
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.cancleCollect(collectId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null) {
                    return;
                }
                // Only code "1" counts as success and tells the view to drop the row at position.
                // Any other code shows the same toast as a network failure.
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
    public void onItemClick(int position, CollectInvestmentItemBean collectInvestmentItemBean, ImageView imageView) {
        Bundle bundle = new Bundle();
        // The detail page address carries the entry's capital id as its id query parameter, and
        // the page opens in the app's web view activity.
        bundle.putString("url", "http://app.mobile.example/app/capital/capitalDetails.htm?id=" + collectInvestmentItemBean.getCapitalId());
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }

}
