/*
 * Pages through the user's collected business cards and lets the user remove one.
 * loadCollectNameCard fetches page 1, and loadMoreCollectNameCard appends later pages, reading
 * rows from getCollectCardList().getResults(). cancleCollect asks the model to drop one collection
 * and reports the row position back to the view. pageIndex, loadingMore and loadGeneration
 * coordinate paging, so a refresh discards any load-more still in flight. Tapping a card opens
 * WebViewChildActivity on a page for that card's id.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.CollectNameCardContract;
import com.renlelin.www.qyhmobile.entity.CollectNameCardBean;
import com.renlelin.www.qyhmobile.entity.CollectNameCardItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.CollectNameCardModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class CollectNameCardPresenter extends CollectNameCardContract.CollectNameCardPresenter {

    /**
     * Number of the next page to fetch; set to 1 by a fresh load and raised after each accepted
     * page.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size, and compared with the first page's length to detect the end of the
     * list.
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
        return createCollectNameCardModel();
    }

    @NonNull
    public static CollectNameCardPresenter newInstance() {
        return new CollectNameCardPresenter();
    }

    @Override
    public void onStart() {

    }

    /**
     * Overridable model factory; createModel returns its result.
     */
    protected CollectNameCardContract.ICollectNameCardModel createCollectNameCardModel() {
        return CollectNameCardModel.newInstance();
    }

    @Override
    public void loadCollectNameCard(int userId) {
        if (model == null || view == null) {
            return;
        }
        // Restarting here means a refresh after, say, three loaded pages (pageIndex 4) asks for
        // page 1 again.
        pageIndex = 1;
        loadGeneration++;
        // Lets the next load-more start immediately, since any older one will be ignored by the
        // generation check.
        loadingMore = false;
        rxManager.register(model.loadCollectNameCard(userId, pageIndex, pageSize).subscribe(new Consumer<CollectNameCardBean>() {
            @Override
            public void accept(CollectNameCardBean collectNameCardBean) throws Exception {
                if (view == null) {
                    return;
                }
                // Incremented before checking for rows, so even an empty first page leaves
                // pageIndex at 2.
                ++pageIndex;
                if (collectNameCardBean.getCollectCardList().getResults() != null
                        && collectNameCardBean.getCollectCardList().getResults().size() > 0) {
                    view.updateContentList(collectNameCardBean.getCollectCardList().getResults());
                    // A first page of, say, 9 cards against a page size of 10 is the whole list,
                    // so load-more is closed at once.
                    if (collectNameCardBean.getCollectCardList().getResults().size() < pageSize) {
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
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreCollectNameCard(int userId) {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Held for comparison in the callbacks. A captured 5 against a current 6 means a refresh
        // happened, and the reply is dropped.
        final int generation = loadGeneration;
        rxManager.register(model.loadCollectNameCard(userId, pageIndex, pageSize).subscribe(new Consumer<CollectNameCardBean>() {
            @Override
            public void accept(CollectNameCardBean collectNameCardBean) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;
                if (view == null) {
                    return;
                }
                // A null bean or an empty or missing results list marks the end. pageIndex stays
                // put, so a retry would re-request the same page.
                if (collectNameCardBean == null || collectNameCardBean.getCollectCardList().getResults() == null
                        || collectNameCardBean.getCollectCardList().getResults().size() < 1) {
                    view.showNoMoreData();
                } else {
                    ++pageIndex;
                    view.updateContentList(collectNameCardBean.getCollectCardList().getResults());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                // Unlocked even when the view is gone, so the next load-more is not blocked.
                loadingMore = false;
                if (view == null) {
                    return;
                }
                view.showLoadMoreError();
            }
        }));
    }

    /**
     * Wraps the removal in a wait dialog. A result code of "1" tells the view to drop the row at
     * position; anything else, or an error, shows a toast, and the dialog is hidden in each case
     * where a view is attached.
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
    public void onItemClick(int position, CollectNameCardItemBean collectNameCardItemBean, ImageView imageView) {
        Bundle bundle = new Bundle();
        // The card's id goes in as the id query parameter of the page loaded in the in-app web
        // view.
        bundle.putString("url", "http://app.mobile.example/app/businessCard/look.htm?id=" + collectNameCardItemBean.getId());
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }

}
