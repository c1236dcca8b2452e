/*
 * Drives a paged list of needs filtered by project kind: a fresh load, load-more pages, and
 * opening a tapped item in a web view screen. Paging state is shared across calls. page is the
 * next page to fetch, loadingMore blocks overlapping load-more requests, and searchGeneration lets
 * a load-more reply tell whether a fresh load started after it was sent. Every subscription is
 * registered with rxManager, and each reply reaches the view only while one is attached.
 */
package com.renlelin.www.qyhmobile.presenter.need.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.need.tabs.LookingForInvestmentChildsContract;
import com.renlelin.www.qyhmobile.contract.need.tabs.LookingForInvestmentChildsContract.ILookingForInvestmentChildsModel;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.model.need.tabs.LookingForInvestmentChildsModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class LookingForInvestmentChildsPresenter extends
        LookingForInvestmentChildsContract.LookingForInvestmentChildsPresenter {
    private int page=1;
    /**
     * Page size for each request; a first page with fewer than 10 items also triggers
     * showNoMoreData.
     */
    private int pageSize=10;
    private boolean loadingMore;
    /**
     * Bumped by each fresh load. Load-more captures the value and drops any reply whose captured
     * value no longer matches.
     */
    private int searchGeneration;

    @Override
    protected Object createModel() {
        return createModelInstance();
    }

    @NonNull
    public static LookingForInvestmentChildsPresenter newInstance() {
        return new LookingForInvestmentChildsPresenter();
    }

    protected ILookingForInvestmentChildsModel createModelInstance() {
        return LookingForInvestmentChildsModel.newInstance();
    }

    @Override
    public void loadNeedData(String projectKind) {
        if (null==model||null==view){
            return;
        }
        page=1;
        // Clearing loadingMore here lets a load-more start right after a new search instead of
        // waiting on the superseded request.
        searchGeneration++;
        loadingMore=false;
        rxManager.register(model.loadNeedData(projectKind,page,pageSize).subscribe(new Consumer<NewNeedBean>() {
            @Override
            public void accept(NewNeedBean newNeedBean) throws Exception {
                if (null==view){
                    return;
                }
                page++;
                // The page count is passed to the view before the emptiness check, so it is
                // reported even when the page is empty.
                view.setPageCount(newNeedBean.getPageResults().getPageCount());
                // A null or empty first page shows the no-data state and returns before
                // updateContentList, by which point page has already moved to 2.
                if (newNeedBean.getPageResults().getResults() == null || newNeedBean.getPageResults().getResults().size() <= 0) {
                    view.showNoData();
                    return;
                }
                view.updateContentList(newNeedBean.getPageResults().getResults());
                if (newNeedBean.getPageResults().getResults().size() < pageSize) {
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null==view){
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));

    }

    @Override
    public void loadMoreNeedData(String projectKind) {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        final int generation = searchGeneration;
        rxManager.register(model.loadNeedData(projectKind,page,pageSize).subscribe(new Consumer<NewNeedBean>() {
            @Override
            public void accept(NewNeedBean newNeedBean) throws Exception {
                // A reply from before a new search is dropped; otherwise cleared first so paging is
                // never left blocked, even when the view is gone.
                if (generation != searchGeneration) return;
                loadingMore = false;
                if (null == view) return;
                // No bean, a null list or an empty list ends paging without advancing page.
                if (newNeedBean == null || newNeedBean.getPageResults().getResults() == null || newNeedBean.getPageResults().getResults().size() <= 0) {
                    view.showNoMoreData();
                    return;
                }
                page++;
                view.updateContentList(newNeedBean.getPageResults().getResults());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (generation != searchGeneration) return;
                // On failure page is unchanged, so the next load-more retries the same page.
                loadingMore = false;
                if (null != view){
                    view.showLoadMoreError();
                }
            }
        }));

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onItemClick(int position, NewNeedItemBean bean, ImageView imgRefresh) {
        // The detail address is built from the item id, with facilityType fixed at 0, and passed
        // to the web view screen under the key "url".
        String mUrl = "http://app.company.example/app/capital/capitalDetails.htm?id=" + bean.getId() + "&facilityType=" + 0;
        Bundle bundle = new Bundle();
        bundle.putString("url", mUrl);
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
