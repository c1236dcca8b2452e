/*
 * Presenter for a paged list of partner-exclusive needs. loadPartnerExclusiveNeed restarts from
 * page 1 and bumps loadGeneration. loadMorePartnerExclusiveNeed requests the page held in
 * pageIndex and advances it only when that page returns items. The loadingMore flag allows one
 * load-more at a time. Every reply compares its captured generation with loadGeneration, so
 * results from before the latest refresh are dropped. Clicking an item opens its details page in a
 * web view activity.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveNeedListContract;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveNeedBean;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PartnerExclusiveNeedListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 合作伙伴专享列表|MVP的P层
 */

public class PartnerExclusiveNeedListPresenter extends PartnerExclusiveNeedListContract.PartnerExclusiveNeedListPresenter {
    /**
     * pageIndex is the next page to request, starting at 1. pageSize sets the request size and is
     * also the threshold below which a first page counts as the last one.
     */
    private int pageIndex = 1,
            pageSize = 10;
    /**
     * True while a load-more request is outstanding; cleared by that request's reply or by a
     * refresh.
     */
    private boolean loadingMore;
    /**
     * Bumped by each refresh, so a reply to a load that was started before it is ignored.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static PartnerExclusiveNeedListPresenter newInstance() {
        return new PartnerExclusiveNeedListPresenter();
    }

    protected PartnerExclusiveNeedListContract.IPartnerExclusiveNeedListModel newModel() {
        return PartnerExclusiveNeedListModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadPartnerExclusiveNeed(int userId, int type, String projectKind, String orderBy, Map<String, List<String>> otherParams) {
        if(null == model || null == view)
            return;
        pageIndex = 1;
        // The generation is bumped and loadingMore cleared before subscribing. A load-more already
        // in flight then has its reply ignored, and a new load-more is not blocked by it.
        loadGeneration++;
        loadingMore = false;
        final int generation = loadGeneration;
        rxManager.register(model.loadPartnerExclusiveNeed(userId, pageIndex, pageSize, type, projectKind, orderBy, otherParams).subscribe(new Consumer<PartnerExclusiveNeedBean>() {
            @Override
            public void accept(PartnerExclusiveNeedBean partnerExclusiveNeedBean) throws Exception {
                if(null == view || generation != loadGeneration)
                    return;
                // pageIndex becomes 2 once the first page arrives, even when that page is empty,
                // so the next load-more asks for page 2.
                pageIndex ++;
                if(null != partnerExclusiveNeedBean.getPageResults().getResults() && partnerExclusiveNeedBean.getPageResults().getResults().size() > 0){
                    view.updateContentList(partnerExclusiveNeedBean.getPageResults().getResults());
                    // Example with pageSize 10: 10 items fills the list and leaves load-more open;
                    // 7 items fills the list and then shows the no-more-data state; 0 items or a
                    // null list shows the empty state instead.
                    if(partnerExclusiveNeedBean.getPageResults().getResults().size() < pageSize)
                        view.showNoMoreData();
                }else{
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(null == view || generation != loadGeneration)
                    return;
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMorePartnerExclusiveNeed(int userId, int type, String projectKind, String orderBy, Map<String, List<String>> otherParams) {
        // A call made while another load-more is pending returns at once, so at most one is in
        // flight.
        if(loadingMore)
            return;
        loadingMore = true;
        final int generation = loadGeneration;
        rxManager.register(model.loadPartnerExclusiveNeed(userId, pageIndex, pageSize, type, projectKind, orderBy, otherParams).subscribe(new Consumer<PartnerExclusiveNeedBean>() {
            @Override
            public void accept(PartnerExclusiveNeedBean partnerExclusiveNeedBean) throws Exception {
                // A stale reply returns without touching loadingMore, because the refresh has
                // already reset it and a newer load-more may now own it.
                if(generation != loadGeneration)
                    return;
                loadingMore = false;
                if(null == view)
                    return;
                // Unlike the first page, an empty or null reply here means the end of the list
                // rather than no data. pageIndex stays the same, so the next load-more asks for
                // that page again.
                if(null != partnerExclusiveNeedBean && null != partnerExclusiveNeedBean.getPageResults().getResults()
                        && partnerExclusiveNeedBean.getPageResults().getResults().size() > 0){
                    pageIndex ++;
                    view.updateContentList(partnerExclusiveNeedBean.getPageResults().getResults());
                }else{
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(generation != loadGeneration)
                    return;
                // pageIndex is unchanged on failure, so a retry requests the same page.
                loadingMore = false;
                if(null != view)
                    view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, PartnerNeedItemBean itemBean, ImageView imageView) {
        Bundle bundle = new Bundle();
        // The item's id is appended as a query parameter to a fixed details address, which is
        // passed to the activity under the key "url".
        bundle.putString("url", "http://app.company.example/app/recommend/capital/capitalDetails.htm?id=" + itemBean.getId() + "&facilityType=0");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
