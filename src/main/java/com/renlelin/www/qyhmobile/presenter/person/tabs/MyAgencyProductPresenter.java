/*
 * Loads the user's agency products page by page and opens a chosen product in a web page screen.
 * loadAgencyProduct starts again from page 1 and bumps loadGeneration. loadMoreAgencyProduct asks
 * for the current pageIndex, and isLoadingMore lets only one such request run at a time. Load-more
 * replies check the generation they captured and are dropped once a newer fresh load has begun.
 * pageIndex always names the next page to fetch.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.MyAgencyProductContract;
import com.renlelin.www.qyhmobile.entity.AgencyProductItemBean;
import com.renlelin.www.qyhmobile.model.person.tabs.MyAgencyProductModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

public class MyAgencyProductPresenter extends MyAgencyProductContract.MyAgencyProductPresenter {


    /**
     * 1-based, and reset to 1 by each fresh load.
     */
    private int pageIndex = 1;
    /**
     * A fresh page shorter than this means no more pages.
     */
    private int pageSize = 10;

    /**
     * True while a load-more request is in flight, so a second request cannot start.
     */
    private boolean isLoadingMore;
    /**
     * Bumped by every fresh load, which also clears isLoadingMore, so a load-more reply started
     * before it is ignored.
     */
    private int loadGeneration;

    @NonNull
    public static MyAgencyProductPresenter newInstance() {
        return new MyAgencyProductPresenter();
    }

    @Override
    protected Object createModel() {
        return createMyAgencyProductModel();
    }


    protected MyAgencyProductContract.IMyAgencyProductModel createMyAgencyProductModel() {
        return MyAgencyProductModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadAgencyProduct(int userId) {
        if (model == null || view == null) {
            return;
        }
        pageIndex = 1;
        // Bumping here makes any load-more reply still pending from the previous list return
        // without touching state.
        loadGeneration++;
        isLoadingMore = false;
        rxManager.register(model.loadAgencyProduct(userId, pageIndex, pageSize).subscribe(agencyProductBean -> {
            if (view == null) {
                return;
            }
            // Advanced before the empty check, so pageIndex is 2 after any fresh reply, even an
            // empty one.
            pageIndex++;
            if (agencyProductBean.getAgentProjectList().getResults() == null
                    || agencyProductBean.getAgentProjectList().getResults().size() <= 0) {
                view.showNoData();
                return;
            }

            view.updateContentList(agencyProductBean.getAgentProjectList().getResults());

            // With pageSize 10, a first page of 4 results marks the end at once.
            if (agencyProductBean.getAgentProjectList().getResults().size() < pageSize) {
                view.showNoMoreData();
            }
        }, throwable -> {
            if (view == null) {
                return;
            }
            throwable.printStackTrace();
            view.showToast("网络异常.请稍后重试...");
            view.showNetworkError();
        }));
    }

    @Override
    public void loadMoreAgencyProduct(int userId) {
        // If a load-more is already running, the new call is dropped, not queued.
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        final int generation = loadGeneration;
        rxManager.register(model.loadAgencyProduct(userId, pageIndex, pageSize).subscribe(agencyProductBean -> {
            // A stale reply leaves isLoadingMore alone, because the fresh load already reset it.
            if (generation != loadGeneration) {
                return;
            }
            // Reset before the view check, so the guard is freed even if the screen has gone.
            isLoadingMore = false;
            if (view == null) {
                return;
            }

            // An empty or missing page ends the list without advancing pageIndex.
            if (agencyProductBean == null || agencyProductBean.getAgentProjectList().getResults() == null
                    || agencyProductBean.getAgentProjectList().getResults().size() <= 0) {
                view.showNoMoreData();
                return;
            }
            // With pageIndex at 2, a non-empty second page moves it to 3.
            pageIndex++;
            view.updateContentList(agencyProductBean.getAgentProjectList().getResults());
        }, throwable -> {
            if (generation != loadGeneration) {
                return;
            }
            isLoadingMore = false;
            if (view == null) {
                return;
            }
            view.showLoadMoreError();
        }));
    }

    @Override
    public void onItemClick(int position, AgencyProductItemBean item, ImageView shareView) {
        Bundle bundle = new Bundle();
        // Builds the page address from the item's project id plus fixed query parameters, and
        // passes it to WebViewChildActivity under the key "url".
        bundle.putString("url", "http://app.example/app/project/project/findById.htm?id=" + item.getProjectId() + "&facilityType=0&show=2");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
