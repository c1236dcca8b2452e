/*
 * Drives a paged list of partner-exclusive projects. A fresh load resets to page 1, and a
 * load-more fetches the next page with the same filters; both push the rows to the view. The two
 * calls share pageIndex, loadingMore and loadGeneration. Each request captures the generation when
 * it starts, and its callbacks drop the answer if a later fresh load has bumped it. Subscriptions
 * are registered with rxManager, and item clicks open the project in a web page.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveProjectListContract;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveProjectBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PartnerExclusiveProjectListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class PartnerExclusiveProjectListPresenter extends PartnerExclusiveProjectListContract.PartnerExclusiveProjectListPresenter {

    /**
     * Page number the next request asks for. A fresh load resets it to 1, and it is incremented
     * after a page is handled, so after the first page arrives it is 2.
     */
    private int pageIndex = 1; //当前页
    private int pageSize = 10;
    /**
     * True while a load-more request is pending, so a second load-more call returns at once. A
     * fresh load clears it, and so does the pending request when it finishes.
     */
    private boolean loadingMore; //加载状态
    /**
     * Incremented by every fresh load. Callbacks compare their captured copy with it to recognise
     * answers that belong to a superseded load.
     */
    private int loadGeneration;

    @NonNull
    public static PartnerExclusiveProjectListPresenter newInstance() {
        return new PartnerExclusiveProjectListPresenter();
    }

    @Override
    protected PartnerExclusiveProjectListContract.IPartnerExclusiveProjectListModel createModel() {
        return PartnerExclusiveProjectListModel.newInstance();
    }

    @Override
    public void loadPartnerExclusiveProject(int userId, int type, String projectLabel, String orderBy, Map<String, List<String>> morefiltrateList) {
        if (model == null || view == null) {
            return;
        }
        this.pageIndex = 1;
        loadGeneration++;
        // Clearing the flag here lets a load-more start right after a refresh even if an older one
        // is still pending; that older answer is then discarded by its generation check.
        loadingMore = false;
        final int generation = loadGeneration;
        rxManager.register(model.loadPartnerExclusiveProject(userId, pageIndex, pageSize, type, projectLabel, orderBy, morefiltrateList).subscribe(new Consumer<PartnerExclusiveProjectBean>() {
            @Override
            public void accept(PartnerExclusiveProjectBean partnerExclusiveProjectBean) throws Exception {
                // Stale answers are dropped. For example, a refresh captures generation 3 and the
                // user refreshes again, making it 4; when the first response arrives, 3 != 4, so
                // the list is not overwritten with older rows and pageIndex is not advanced twice.
                if (view == null || generation != loadGeneration) {
                    return;
                }

                // Advanced even when the page turns out empty, so the following load-more asks for
                // page 2 either way.
                pageIndex++;

                if (partnerExclusiveProjectBean.getPageResults().getResults() != null && partnerExclusiveProjectBean.getPageResults().getResults().size() > 0) {
                    view.updateContentList(partnerExclusiveProjectBean.getPageResults().getResults());
                    // 当返回条数小于请求页数发送无更多提示
                    if (partnerExclusiveProjectBean.getPageResults().getResults().size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    // A null or empty result list shows the no-data state instead of content.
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

    @Override
    public void loadMorePartnerExclusiveProject(int userId, int type, String projectLabel, String orderBy, Map<String, List<String>> morefiltrateList) {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Captured so that a fresh load started while this request is pending causes its answer to
        // be ignored.
        final int generation = loadGeneration;

        rxManager.register(model.loadPartnerExclusiveProject(userId, pageIndex, pageSize, type, projectLabel, orderBy, morefiltrateList).subscribe(new Consumer<PartnerExclusiveProjectBean>() {
            @Override
            public void accept(PartnerExclusiveProjectBean partnerExclusiveProjectBean) throws Exception {
                // A stale answer returns without touching loadingMore, because the fresh load
                // already reset it and a newer load-more may now own the flag.
                if (generation != loadGeneration) {
                    return;
                }
                // Cleared before the view check, so paging does not stay blocked if the view
                // detached while the request was pending.
                loadingMore = false;

                if (view == null) {
                    return;
                }
                if (partnerExclusiveProjectBean != null && partnerExclusiveProjectBean.getPageResults().getResults() != null && partnerExclusiveProjectBean.getPageResults().getResults().size() > 0) {
                    // The page only advances on a non-empty answer; an empty one shows
                    // no-more-data, and a later load-more would ask for the same page again.
                    pageIndex++;
                    view.updateContentList(partnerExclusiveProjectBean.getPageResults().getResults());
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
                // Cleared on failure, so a retry requests the same pageIndex again.
                loadingMore = false;

                if (view == null) {
                    return;
                }
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onItemClick(int position, PartnerProjectItemBean data, ImageView sharedView) {
        Bundle bundle = new Bundle();
        // The URL is built from the clicked item's id with facilityType fixed at 0; position and
        // sharedView are not used.
        bundle.putString("url", "http://app.mobile-portal.example/app/recommend/project/findById.htm?id=" + data.getId() + "&facilityType=0");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
