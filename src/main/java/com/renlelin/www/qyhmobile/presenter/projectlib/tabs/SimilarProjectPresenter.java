/*
 * Requests pages of projects for a label from SimilarProjectModel. Non-empty pages go to the
 * view's updateContentList; otherwise the view is switched to a no-data, no-more-data or error
 * state. loadSimilarProject and loadMoreSimilarProject share pageIndex, loadingMore and
 * loadGeneration. The presenter keeps no copy of the label, so callers pass the same one to both.
 * Each fresh load bumps loadGeneration, and a load-more compares the value it captured, so replies
 * that began before a newer fresh load are discarded. Tapping an item opens a web page for the
 * item's id.
 */
package com.renlelin.www.qyhmobile.presenter.projectlib.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.projectlib.tabs.SimilarProjectContract;
import com.renlelin.www.qyhmobile.entity.SimilarProjectBean;
import com.renlelin.www.qyhmobile.entity.SimilarProjectItemBean;
import com.renlelin.www.qyhmobile.model.projectlib.tabs.SimilarProjectModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewSecondActivity;

import io.reactivex.functions.Consumer;

/**
 * Presenter for projects similar to a given project label. It pages pageSize at a time, and
 * pageIndex is the next page to request.
 */
public class SimilarProjectPresenter extends SimilarProjectContract.SimilarProjectPresenter {

    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean loadingMore;
    /**
     * Incremented by every fresh load. A load-more whose captured copy no longer matches it is
     * stale.
     */
    private int loadGeneration;

    @Override
    protected SimilarProjectContract.ISimilarProjectModel createModel() {
        return SimilarProjectModel.newInstance();
    }

    @NonNull
    public static SimilarProjectPresenter newInstance() {
        return new SimilarProjectPresenter();
    }

    /**
     * Restarts at page 1 for this projectLabel. It does nothing until both model and view are
     * attached.
     */
    @Override
    public void loadSimilarProject(String projectLabel) {
        if (model == null || view == null) {
            return;
        }

        // Bumping the generation makes any load-more still in flight stale. Clearing loadingMore
        // lets a load-more for the new label start right away instead of waiting for that stale
        // reply.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadSimilarProject(projectLabel, pageIndex,  pageSize).subscribe(new Consumer<SimilarProjectBean>() {
            @Override
            public void accept(SimilarProjectBean bean) throws Exception {
                if (view == null) {
                    return;
                }
                // Page 1 has arrived, so pageIndex becomes 2 and the next load-more asks for page
                // 2. This happens even if the page was empty.
                pageIndex++;

                if (bean.getPageResults().getResults() == null || bean.getPageResults().getResults().size() <= 0) {
                    view.showNoData();
                } else {
                    view.updateContentList(bean.getPageResults().getResults());
                    // With pageSize 10, a first page of, say, 4 results is the whole list, so
                    // no-more-data is shown immediately.
                    if (bean.getPageResults().getResults().size() < pageSize) {
                        view.showNoMoreData();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (view == null) {
                    return;
                }
                e.printStackTrace();
                view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * Appends the next page for the same projectLabel. loadingMore keeps a second request from starting
     * until this one succeeds or fails.
     */
    @Override
    public void loadMoreSimilarProject(String projectLabel) {
        if (loadingMore) {
            return;
        }

        loadingMore = true;
        final int generation = loadGeneration;
        rxManager.register(model.loadSimilarProject(projectLabel, pageIndex, pageSize).subscribe(new Consumer<SimilarProjectBean>() {
            @Override
            public void accept(SimilarProjectBean bean) throws Exception {
                // A fresh load ran after this request started. The reply is ignored so an old page
                // is never added to the new list, and loadingMore stays as that fresh load left
                // it.
                if (generation != loadGeneration) {
                    return;
                }
                // Cleared before the view check, so a detached view cannot leave further loads
                // blocked.
                loadingMore = false;
                if (view == null) {
                    return;
                }

                // In the load-more path, a null bean counts the same as an empty page and ends
                // paging.
                if (bean == null || bean.getPageResults().getResults() == null || bean.getPageResults().getResults().size() <= 0) {
                    view.showNoMoreData();
                } else {
                    // The page advances only on a non-empty result, so an empty reply leaves the
                    // same page to be requested next time.
                    pageIndex++;
                    view.updateContentList(bean.getPageResults().getResults());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;
                if (view == null) {
                    return;
                }
                // Unlike a failed fresh load, this shows no toast and leaves pageIndex unchanged,
                // so a retry asks for the same page.
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, SimilarProjectItemBean item, ImageView icon) {
        Bundle bundle = new Bundle();
        // The item's id is placed in the query of the page address passed to the web activity
        // under the key "url".
        bundle.putString("url", "http://app.projects.example/app/project/project/findById.htm?id=" + item.getId() + "&facilityType=0&show=2");
        view.startNewActivity(WebViewSecondActivity.class, bundle);
    }

    @Override
    public void onStart() {

    }
}
