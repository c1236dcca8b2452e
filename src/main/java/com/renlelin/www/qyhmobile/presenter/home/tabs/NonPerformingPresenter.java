/*
 * Pages through a non-performing list ten rows per request, without any user or status filter, and
 * opens a tapped item's detail page in a web view. A refresh resets pageIndex to 1, raises
 * loadGeneration and clears loadingMore. A load-more records the generation when sent and discards
 * its reply if a refresh happened in between; the refresh callbacks themselves do not compare
 * generations. loadingMore stops a second load-more while one is pending, and pageIndex is shared
 * between the two load paths.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.NonPerformingContract;
import com.renlelin.www.qyhmobile.entity.NonPerformingBean;
import com.renlelin.www.qyhmobile.entity.NonPerformingItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.NonPerformingModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class NonPerformingPresenter extends NonPerformingContract.NonPerformingPresenter {

    /**
     * Next page to request. Set to 1 by refresh and raised after each refresh reply and each
     * non-empty load-more page.
     */
    private int pageIndex = 1;
    /**
     * Rows per request. A refresh reply shorter than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * True while a load-more is pending. Cleared by its current-generation reply or error, or by a
     * refresh.
     */
    private boolean loadingMore;
    /**
     * Raised by each refresh; load-more callbacks holding an older value ignore their reply.
     */
    private int loadGeneration;

    @NonNull
    public static NonPerformingPresenter newInstance() {
        return new NonPerformingPresenter();
    }

    @Override
    protected NonPerformingContract.INonPerformingModel createModel() {
        return NonPerformingModel.newInstance();
    }

    @Override
    public void loadNonPerforming() {
        if (model == null || view == null) {
            return;
        }
        pageIndex = 1;
        // Raising the generation makes a load-more still in flight drop its reply, so an older
        // page is not appended after the new page 1.
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadNonPerforming(pageIndex, pageSize)
                .subscribe(
                        new Consumer<NonPerformingBean>() {
                            @Override
                            public void accept(final NonPerformingBean bean) throws Exception {
                                if (view == null) {
                                    return;
                                }
                                // Advanced before the results are checked, so even an empty
                                // refresh leaves pageIndex at 2.
                                pageIndex++;
                                // Null or empty results show the empty state. For a non-empty
                                // page, fewer than 10 rows, e.g. 4, also ends the list.
                                if (bean.getPageResults().getResults() != null
                                        && bean.getPageResults().getResults().size() > 0) {
                                    //获取数据成功
                                    view.updateContentList(bean.getPageResults().getResults());
                                    if (bean.getPageResults().getResults().size() < pageSize) {
                                        view.showNoMoreData();
                                    }
                                } else {
                                    //暂无数据
                                    view.showNoData();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable e) throws Exception {
                                if (view == null) {
                                    return;
                                }
                                // On failure the network-error toast is shown and the view
                                // switches to its error state; pageIndex stays at 1.
                                view.showToast("网络异常.请稍后重试...");
                                view.showNetworkError();
                            }
                        }
                ));
    }

    @Override
    public void loadMoreNonPerforming() {
        // Calls made while a reply is pending are ignored, so the same page is not fetched twice
        // in parallel.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Snapshot checked by both callbacks to detect a refresh made while this request was out.
        final int generation = loadGeneration;
        rxManager.register(model.loadNonPerforming(pageIndex, pageSize)
                .subscribe(
                        new Consumer<NonPerformingBean>() {
                            @Override
                            public void accept(final NonPerformingBean bean) throws Exception {
                                // A stale reply leaves loadingMore alone because the refresh
                                // already reset it.
                                if (generation != loadGeneration) {
                                    return;
                                }
                                // Released before the view check so the flag does not stay set
                                // after the view is gone.
                                loadingMore = false;
                                if (view == null) {
                                    return;
                                }
                                // Only a non-empty page advances pageIndex and is appended; a
                                // short page does not end the list here. A null bean or empty list
                                // marks the end instead, and pageIndex stays put.
                                if (bean != null && bean.getPageResults().getResults() != null
                                        && bean.getPageResults().getResults().size() > 0) {
                                    //获取数据成功
                                    pageIndex++;
                                    view.updateContentList(bean.getPageResults().getResults());
                                } else {
                                    //暂无更多数据
                                    view.showNoMoreData();
                                }

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable e) throws Exception {
                                if (generation != loadGeneration) {
                                    return;
                                }
                                loadingMore = false;
                                if (view == null) {
                                    return;
                                }
                                // pageIndex is unchanged on error, so a retry asks for the same
                                // page.
                                view.showLoadMoreError();
                            }
                        })
        );
    }


    /**
     * Item点击回调
     *
     * @param position          点击的Item条目
     * @param nonPerformingItemBean Item条目的数据
     * @param imageView         点击的控件
     */
    @Override
    public void onItemClick(final int position, final NonPerformingItemBean nonPerformingItemBean, final ImageView imageView) {
        // Opens WebViewChildActivity with an address under "url", built from the item id with
        // facilityType 0 and show 2.
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://portal.example/app/project/project/findById.htm?id=" + nonPerformingItemBean.getId() + "&facilityType=0&show=2");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }

    /**
     * Empty body; the presenter does nothing on start.
     */
    @Override
    public void onStart() {

    }
}
