/*
 * Pages through classic cases ten at a time and opens a tapped case in a web view screen.
 * loadClassicCase restarts from page 1 and bumps loadGeneration. loadMoreClassicCase asks for the
 * current pageIndex, and loadingMore lets only one such request run at a time. Load-more callbacks
 * keep the generation from when they started and drop their reply if a full reload happened
 * meanwhile. Every reply reaches the view through updateContentList together with an end marker,
 * an empty state or an error state.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.home.tabs.ClassicCaseListContract;
import com.renlelin.www.qyhmobile.entity.ClassicCaseBean;
import com.renlelin.www.qyhmobile.entity.ClassicCaseItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ClassicCaseListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class ClassicCaseListPresenter extends ClassicCaseListContract.ClassicCaseListPresenter {

    /**
     * Next page to fetch, 1-based.
     */
    private int pageIndex = 1;
    /**
     * A first page with fewer rows than this ends paging at once.
     */
    private int pageSize = 10;

    /**
     * Set while a load-more is pending; blocks further load-more calls.
     */
    private boolean loadingMore;
    /**
     * Incremented by each full load so that older load-more replies can be recognised and ignored.
     */
    private int loadGeneration;

    @NonNull
    public static ClassicCaseListPresenter newInstance() {
        return new ClassicCaseListPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    protected ClassicCaseListContract.IClassicCaseListModel createModel() {
        return ClassicCaseListModel.newInstance();
    }

    @Override
    public void loadClassicCase() {
        if (null == model || null == view) return;

        // Resetting all three before the request keeps a load-more pending from before the reload
        // from appending to the new list or keeping load-more blocked.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register(
                model
                        .loadClassicCase(pageIndex, pageSize)
                        .subscribe(new Consumer<ClassicCaseBean>() {
                            @Override
                            public void accept(ClassicCaseBean classicCaseBean) throws Exception {

                                if (null == view) return;

                                // Moves to page 2 whatever the reply holds, so the first load-more
                                // never asks for page 1 again.
                                pageIndex++;

                                if (null != classicCaseBean.getClassicCaseList() && classicCaseBean.getClassicCaseList().size() > 0) {
                                    view.updateContentList(classicCaseBean.getClassicCaseList());
                                    // Example: 7 rows out of 10 are shown, and paging is marked as
                                    // finished straight away.
                                    if (classicCaseBean.getClassicCaseList().size() < pageSize)
                                        view.showNoMoreData();
                                } else {
                                    // No cases at all switches the view to its empty state rather
                                    // than the end-of-list marker.
                                    view.showNoData();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null == view) return;
                                view.showToast("网络异常.请稍后重试...");
                                view.showNetworkError();
                            }
                        })
        );

    }

    @Override
    public void loadMoreClassicCase() {
        // A call during a pending load-more is ignored.
        if (loadingMore) return;

        loadingMore = true;
        // Captured before the request, so a reload that starts while it is in flight makes both
        // callbacks below return early.
        final int generation = loadGeneration;

        rxManager.register(
                model
                        .loadClassicCase(pageIndex, pageSize)
                        .subscribe(new Consumer<ClassicCaseBean>() {
                            @Override
                            public void accept(ClassicCaseBean classicCaseBean) throws Exception {
                                // A stale reply returns here before it can clear the flag, so it
                                // cannot unblock load-more while a newer request may be running.
                                if (generation != loadGeneration) return;
                                loadingMore = false;
                                if (null == view) return;


                                // Example: pageIndex 2 with 10 cases returned becomes 3; an empty
                                // or null reply keeps 2 and marks the end.
                                if (null != classicCaseBean && null != classicCaseBean.getClassicCaseList() && classicCaseBean.getClassicCaseList().size() > 0) {
                                    pageIndex++;
                                    view.updateContentList(classicCaseBean.getClassicCaseList());
                                } else {
                                    view.showNoMoreData();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (generation != loadGeneration) return;
                                loadingMore = false;
                                if (null == view) return;
                                // On error pageIndex stays, so another load-more retries the same
                                // page.
                                view.showLoadMoreError();
                            }
                        })
        );

    }

    @Override
    public void onItemClick(int position, ClassicCaseItemBean item, ImageView ivLogo) {
        Intent intent = new Intent(view.getActivity(),WebViewChildActivity.class);
        intent.putExtra("url","http://app.portal.example/app/caseLook.htm?id="+item.getId());
        view.getActivity().startActivity(intent);
        view.getActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
