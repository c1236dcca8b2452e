/*
 * Drives a paged approval-certificate list for one id, 10 rows per page, and opens the details
 * screen for a tapped row. loadApprovalCertificateList restarts at page 1, and
 * loadMoreApprovalCertificateList then asks for currentPage. The caller must pass the same id to
 * both methods, because the presenter does not store it. The two methods share currentPage,
 * isLoadingMore and loadGeneration, and each reply is checked against the generation it started
 * under before it touches that state.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ApprovalCertificateListContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateBean;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ApprovalCertificateListModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ApprovalCertificateDetailsActivity;

import io.reactivex.functions.Consumer;

public class ApprovalCertificateListPresenter extends ApprovalCertificateListContract
        .ApprovalCertificateListPresenter {
    /**
     * Set while a load-more request is in flight, so further load-more calls are ignored until its
     * reply or error clears it.
     */
    private boolean isLoadingMore;
    /**
     * Bumped by each fresh load, so a reply to a load that was started before it is ignored.
     */
    private int loadGeneration;
    /**
     * The next page to request. It starts at 1 and advances on an accepted fresh reply and on a
     * non-empty load-more reply.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static ApprovalCertificateListPresenter newInstance() {
        ApprovalCertificateListPresenter presenter = new
                ApprovalCertificateListPresenter();
        return presenter;
    }

    protected ApprovalCertificateListContract.IApprovalCertificateListModel newModel() {
        return ApprovalCertificateListModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadApprovalCertificateList(int id) {
        if (model == null || view == null) return;
        currentPage = 1;
        loadGeneration++;
        isLoadingMore = false;
        // Captured so the callbacks can tell whether a newer fresh load has started since; a stale
        // reply must not move currentPage or replace the list.
        final int generation = loadGeneration;
        rxManager.register(model.loadApprovalCertificateList
                (id, currentPage, pageSize).subscribe(new Consumer<ApprovalCertificateBean>() {
            @Override
            public void accept(ApprovalCertificateBean bean) throws Exception {
                if (view == null || generation != loadGeneration) return;
                // Advanced before the empty check, so an empty first page still moves to page 2.
                // Example: page 1 returns 7 rows, currentPage becomes 2, the rows are shown and,
                // since 7 is below 10, showNoMoreData follows.
                currentPage++;
                if (bean.getPageResults().getResults() == null || bean.getPageResults().getResults().size() <= 0) {
                    view.showNoData();
                    return;
                }
                view.updateContentList(bean.getPageResults().getResults());
                if(bean.getPageResults().getResults().size() < pageSize)
                    view.showNoMoreData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null || generation != loadGeneration) return;
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreApprovalCertificateList(int id) {
        if(isLoadingMore) return;
        isLoadingMore=true;
        final int generation=loadGeneration;
        rxManager.register(model.loadApprovalCertificateList
                (id, currentPage, pageSize).subscribe(new Consumer<ApprovalCertificateBean>() {
            @Override
            public void accept(ApprovalCertificateBean bean) throws Exception {
                // A stale reply returns before clearing isLoadingMore, because the fresh load
                // already reset the flag and a newer load-more may now hold it.
                if(generation!=loadGeneration) return;
                isLoadingMore=false;
                if(view==null) return;
                if (bean == null || bean.getPageResults().getResults() == null
                        || bean.getPageResults().getResults().size() <= 0) {
                    view.showNoMoreData();
                    return;
                }
                // currentPage moves only when rows are received, so an empty or failed page is
                // asked for again on the next load-more.
                currentPage++;
                view.updateContentList(bean.getPageResults().getResults());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(generation!=loadGeneration) return;
                isLoadingMore=false;
                if(view!=null) (view).showLoadMoreError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, ApprovalCertificateItemBean bean, ImageView imageView) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", bean.getId());
        view.startNewActivity(ApprovalCertificateDetailsActivity.class, bundle);
    }
}
