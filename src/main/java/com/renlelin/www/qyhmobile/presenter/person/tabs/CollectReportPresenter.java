/*
 * Drives the collected-reports list: it loads the user's collected reports page by page, hands
 * each page to the view, cancels a collection on request, and opens a report's detail screen on
 * tap. A fresh load resets paging, and each load-more continues from the shared pageIndex.
 * loadingMore allows one load-more at a time, and loadGeneration lets replies from before a
 * refresh discard themselves. All network work goes through the model, with Consumers registered
 * on rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.CollectReportContract;
import com.renlelin.www.qyhmobile.entity.CollectReportBean;
import com.renlelin.www.qyhmobile.entity.CollectReportItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.CollectReportModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchReportDetailsActivity;

import io.reactivex.functions.Consumer;

public class CollectReportPresenter extends CollectReportContract.CollectReportPresenter {

    /**
     * Next page to fetch, counted from 1; a fresh load sets it back to 1 and its reply moves it to
     * 2.
     */
    private int pageIndex = 1;
    /**
     * Both the requested page size and the cutoff for deciding that the first page was also the
     * last.
     */
    private int pageSize = 10;
    /**
     * Guards load-more so that only one page request is outstanding at a time.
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
        return createCollectReportModel();
    }

    @NonNull
    public static CollectReportPresenter newInstance() {
        return new CollectReportPresenter();
    }

    protected CollectReportContract.ICollectReportModel createCollectReportModel() {
        return CollectReportModel.newInstance();
    }

    @Override
    public void loadCollectReport(int userId) {
        // Returns before touching paging state if the model or view is not attached.
        if (model == null || view == null) {
            return;
        }

        // These three lines must run together: the new generation makes any earlier load-more
        // reply stale, and clearing loadingMore lets new load-mores proceed without waiting for
        // it.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;

        rxManager.register(model.loadCollectReport(userId, pageIndex, pageSize)
                .subscribe(new Consumer<CollectReportBean>() {
                    @Override
                    public void accept(CollectReportBean collectReportBean) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // Counts the first page as consumed even when it comes back empty.
                        pageIndex++;

                        if (collectReportBean.getReportVOs() != null && collectReportBean.getReportVOs().size() > 0) {
                            view.updateContentList(collectReportBean.getReportVOs());

                            // Example: 4 reports against a page size of 10 means the list is
                            // complete, so the view is told there is nothing more.
                            if (collectReportBean.getReportVOs().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            // A null or empty report list shows the empty state.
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
    public void loadMoreCollectReport(int userId) {
        // A load-more already pending makes this call a no-op.
        if (loadingMore) {
            return;
        }

        loadingMore = true;
        // Snapshot of the generation at request time. If a refresh bumps loadGeneration before the
        // reply, the two no longer match and the reply is dropped.
        final int generation = loadGeneration;

        rxManager.register(model.loadCollectReport(userId, pageIndex, pageSize)
                .subscribe(new Consumer<CollectReportBean>() {
                    @Override
                    public void accept(CollectReportBean collectReportBean) throws Exception {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Cleared even if the view has detached, so a later load-more is not
                        // blocked forever.
                        loadingMore = false;
                        if (view == null) {
                            return;
                        }

                        // No reports, or a null bean, is treated as the end of the list; pageIndex
                        // stays put.
                        if (collectReportBean == null || collectReportBean.getReportVOs() == null || collectReportBean.getReportVOs().size() <= 0) {
                            view.showNoMoreData();
                            return;
                        }
                        // Moves to the next page only after reports were actually received.
                        pageIndex ++;

                        view.updateContentList(collectReportBean.getReportVOs());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stale failures are ignored so that they neither clear the flag of a
                        // newer request nor show an error for it.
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

        // Shown before the request and hidden in both reply paths while the view is attached.
        view.showWaitDialog("");

        rxManager.register(model.cancleCollect(collectId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // Here result code "2" is the success value that lets the view drop the
                        // row at position; any other code shows the retry toast.
                        if ("2".equals(resultCodeBean.getCode())) {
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
    public void onItemClick(int position, CollectReportItemBean itemBean, ImageView collectBtn) {
        // Only the report's id is passed on to the detail activity; position and collectBtn are
        // not used.
        Bundle bundle = new Bundle();
        bundle.putInt("id", itemBean.getId());
        view.startNewActivity(GoverningResearchReportDetailsActivity.class, bundle);
    }

}
