/*
 * Lists tender notices for a company, filtered by a notice name, in pages of ten, and opens a
 * tapped notice in a web view. A full load restarts at page 1 and increments loadGeneration. Its
 * callbacks compare their captured value with it, so if a second search starts before the first
 * answers, only the newest reply reaches the view. Load-more uses the current pageIndex, and the
 * loadingMore flag, cleared by either of its callbacks, blocks overlapping requests. Load-more
 * takes companyId and noticeName from the caller again rather than storing them.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.CompanyTenderingListContract;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.CompanyTenderingListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class CompanyTenderingListPresenter extends CompanyTenderingListContract.CompanyTenderingListPresenter {

    /**
     * Next page to request, 1-based; reset by each full load.
     */
    private int pageIndex = 1;
    /**
     * Page size; a first page shorter than this ends paging.
     */
    private int pageSize = 10;

    /**
     * Guards load-more against running twice at once.
     */
    private boolean loadingMore;
    // bumped on every full load so a reply overtaken by a newer search is ignored
    private int loadGeneration;

    @NonNull
    public static CompanyTenderingListPresenter newInstance() {
        return new CompanyTenderingListPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    protected CompanyTenderingListContract.ICompanyTenderingListModel createModel() {
        return CompanyTenderingListModel.newInstance();
    }

    @Override
    public void loadTenderingList(int companyId, String noticeName) {
        if (null == model || null == view) return;

        pageIndex = 1;
        // Pre-increment makes the snapshot equal the counter right after the bump. Example: a
        // second search moves it from 1 to 2, so a late reply to the first search sees 1 != 2 and
        // returns.
        final int generation = ++loadGeneration;
        rxManager.register(
                model
                        .loadTenderingList(companyId,noticeName, pageIndex, pageSize)
                        .subscribe(new Consumer<TenderingBean>() {
                            @Override
                            public void accept(TenderingBean tenderingBean) throws Exception {

                                if (null == view || generation != loadGeneration) return;

                                // Advanced even for an empty result, so the next load-more asks
                                // for page 2.
                                pageIndex++;

                                if (null != tenderingBean.getPageResults().getResults() && tenderingBean.getPageResults().getResults().size() > 0) {
                                    view.showTenderingList(tenderingBean.getPageResults().getResults());
                                    // Fewer than ten notices on page 1 means the search is
                                    // exhausted, so paging ends right after the list is shown.
                                    if (tenderingBean.getPageResults().getResults().size() < pageSize)
                                        view.showNoMoreData();
                                } else {
                                    // An empty first page shows the empty state for this filter.
                                    view.showNoData();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null == view || generation != loadGeneration) return;
                                throwable.printStackTrace();
                                view.showToast("网络异常.请稍后重试...");
                                view.showNetworkError();
                            }
                        })
        );

    }

    @Override
    public void loadTenderingListMore(int companyId, String noticeName) {
        // Repeat calls while a request is pending return at once.
        if (loadingMore) return;

        loadingMore = true;

        rxManager.register(
                model
                        .loadTenderingList(companyId,noticeName, pageIndex, pageSize)
                        .subscribe(new Consumer<TenderingBean>() {
                            @Override
                            public void accept(TenderingBean tenderingBean) throws Exception {
                                // Cleared before the view check so that a detached view does not
                                // leave load-more blocked.
                                loadingMore = false;
                                if (null == view) return;

                                // Each level of the reply is checked, and any null or an empty
                                // result counts as the end of the list rather than an error.
                                if (null != tenderingBean && null != tenderingBean.getPageResults() && null != tenderingBean.getPageResults().getResults() && tenderingBean.getPageResults().getResults().size() > 0) {
                                    pageIndex++;
                                    view.showTenderingList(tenderingBean.getPageResults().getResults());
                                } else {
                                    view.showNoMoreData();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingMore = false;
                                if (null == view) return;
                                // pageIndex is unchanged, so the next load-more retries the same
                                // page.
                                view.showLoadMoreError();
                            }
                        })
        );

    }

    @Override
    public void onItemClick(int position, TenderingItemBean item, ImageView ivLogo) {
        Bundle bundle = new Bundle();
        bundle.putString("url","http://app.portal.example/app/tendering/tenderingLook.htm?id="+item.getId()+"&visitSoucre=android");
        view.startNewActivity(WebViewChildActivity.class,bundle);
    }
}
