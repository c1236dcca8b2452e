/*
 * Manages a paged list of preferred projects for a view. loadPreferredProject restarts at page 1.
 * loadMorePreferredProject requests the page at pageIndex. Both pass non-empty pages to the view's
 * updateContentList and otherwise switch it to a no-data, no-more-data or error state. The two
 * share pageIndex, loadingMore and loadGeneration: each fresh load bumps loadGeneration, so a
 * load-more reply that began before it is discarded. Tapping an item opens a web page for that
 * item's id in WebViewSecondActivity.
 */
package com.renlelin.www.qyhmobile.presenter.projectlib.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.projectlib.tabs.PreferredProjectContract;
import com.renlelin.www.qyhmobile.entity.PreferredProjectBean;
import com.renlelin.www.qyhmobile.entity.PreferredProjectItemBean;
import com.renlelin.www.qyhmobile.model.projectlib.tabs.PreferredProjectModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewSecondActivity;

import io.reactivex.functions.Consumer;

public class PreferredProjectPresenter extends PreferredProjectContract.PreferredProjectPresenter {

    /**
     * The next page to request. It starts at 1 and moves on only after a reply arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean loadingMore;
    /**
     * Counts fresh loads. Each load-more captures this value, so replies from before a newer fresh
     * load can be recognised and ignored.
     */
    private int loadGeneration;

    @Override
    protected PreferredProjectContract.IPreferredProjectModel createModel() {
        return PreferredProjectModel.newInstance();
    }

    @NonNull
    public static PreferredProjectPresenter newInstance() {
        return new PreferredProjectPresenter();
    }

    @Override
    public void loadPreferredProject() {
        if (model == null || view == null) {
            return;
        }

        // Resetting the page, bumping the generation and clearing loadingMore together make any
        // in-flight load-more stale, and let the next load-more start for the new list.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadPreferredProject(pageIndex,  pageSize).subscribe(new Consumer<PreferredProjectBean>() {
            @Override
            public void accept(PreferredProjectBean bean) throws Exception {
                if (view == null) {
                    return;
                }
                // After page 1 arrives, pageIndex becomes 2, so the next load-more asks for page
                // 2. It advances even when the page is empty.
                pageIndex++;

                if (bean.getPageResults().getResults() == null || bean.getPageResults().getResults().size() <= 0) {
                    view.showNoData();
                } else {
                    view.updateContentList(bean.getPageResults().getResults());
                    // A short first page, e.g. 7 items with pageSize 10, means nothing follows, so
                    // the view is told up front.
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

    @Override
    public void loadMorePreferredProject() {
        if (loadingMore) {
            return;
        }

        loadingMore = true;
        final int generation = loadGeneration;
        rxManager.register(model.loadPreferredProject(pageIndex, pageSize).subscribe(new Consumer<PreferredProjectBean>() {
            @Override
            public void accept(PreferredProjectBean bean) throws Exception {
                // This reply belongs to a load-more started before a later fresh load. Dropping it
                // keeps an old page out of the new list, and leaves loadingMore as the fresh load
                // set it.
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;
                if (view == null) {
                    return;
                }

                if (bean == null || bean.getPageResults().getResults() == null || bean.getPageResults().getResults().size() <= 0) {
                    view.showNoMoreData();
                } else {
                    // The page advances only on a non-empty page, so after an empty reply the same
                    // page is requested again.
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
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, PreferredProjectItemBean item, ImageView icon) {
        Bundle bundle = new Bundle();
        // The item's id goes into the query of the page address that the web activity receives
        // under the key "url".
        bundle.putString("url", "http://app.projects.example/app/project/project/findById.htm?id=" + item.getId() + "&facilityType=0&show=2");
        view.startNewActivity(WebViewSecondActivity.class, bundle);
    }

    @Override
    public void onStart() {

    }
}
