/*
 * Presents the property-question list: it searches by keyword and loads the results page by page,
 * and a tapped question opens the help screen. `loadQuestion` starts a new search at page 1, and
 * `loadMoreQuestion` continues from `pageIndex`, with `isLoading` preventing overlapping load-more
 * requests. `loadGeneration` is increased by each new search and captured by every request, so
 * callbacks from an earlier search drop their result without touching the list or the paging
 * state.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyQuestionContract;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionBean;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyQuestionModel;
import com.renlelin.www.qyhmobile.ui.activity.customservice.tabs.CustomerServiceHelpActivity;

import io.reactivex.functions.Consumer;

public class PropertyQuestionPresenter extends PropertyQuestionContract.PropertyQuestionPresenter {
    private int pageIndex = 1, pageSize = 10;
    private boolean isLoading;
    /**
     * Counts new searches; each request compares the count it captured with this value when its
     * response arrives.
     */
    private int loadGeneration;

    @NonNull
    public static PropertyQuestionPresenter newInstance() {
        return new PropertyQuestionPresenter();
    }

    @Override
    protected PropertyQuestionContract.IPropertyQuestionModel createModel() {
        return PropertyQuestionModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadQuestion(String keyword) {
        if (model == null || view == null) return;
        pageIndex = 1;
        // Increasing the count makes every in-flight request stale. Clearing `isLoading` matters
        // because a stale load-more callback returns before resetting the flag, which would
        // otherwise block load-more for the new search.
        loadGeneration++;
        isLoading = false;
        // The anonymous callbacks compare against this captured copy, not the live field.
        final int generation = loadGeneration;
        rxManager.register(model.loadQuestion(keyword, pageIndex, pageSize)
                .subscribe(new Consumer<PropertyQuestionBean>() {
                    @Override
                    public void accept(PropertyQuestionBean propertyQuestionBean) throws Exception {
                        // For example, after a search for "a" (generation 1) is followed by one
                        // for "b" (generation 2), the late response for "a" is dropped, so it
                        // neither appends to b's list nor advances `pageIndex`.
                        if (view == null || generation != loadGeneration) return;
                        pageIndex++;
                        if (propertyQuestionBean.getPageResults().getResults() != null && propertyQuestionBean.getPageResults().getResults().size() > 0) {
                            view.updateContentList(propertyQuestionBean.getPageResults().getResults());
                            if (propertyQuestionBean.getPageResults().getResults().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null || generation != loadGeneration) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void loadMoreQuestion(String keyword) {
        if (isLoading) return;
        isLoading = true;
        // Load-more keeps the current generation, so only a new search can make it stale.
        final int generation = loadGeneration;
        rxManager.register(model.loadQuestion(keyword, pageIndex, pageSize)
                .subscribe(new Consumer<PropertyQuestionBean>() {
                    @Override
                    public void accept(PropertyQuestionBean propertyQuestionBean) throws Exception {
                        // Staleness is checked before clearing `isLoading`, so a stale response
                        // cannot clear the flag that belongs to a newer request.
                        if (generation != loadGeneration) return;
                        isLoading = false;
                        if (view == null) return;
                        if (propertyQuestionBean != null && propertyQuestionBean.getPageResults().getResults() != null && propertyQuestionBean.getPageResults().getResults().size() > 0) {
                            // Here a short page does not end the list: the end is shown only when
                            // a page comes back empty.
                            pageIndex++;
                            view.updateContentList(propertyQuestionBean.getPageResults().getResults());
                        } else {
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (generation != loadGeneration) return;
                        isLoading = false;
                        if (view == null)
                            return;
                        view.showLoadMoreError();
                    }
                }));
    }

    @Override
    public void onItemClick(int position, PropertyQuestionItemBean item, ImageView image) {
        Bundle bundle = new Bundle();
        // The help screen receives the question id and a fixed title string.
        bundle.putInt("id", item.getId());
        bundle.putString("title", "常见问题");
        view.startNewActivity(CustomerServiceHelpActivity.class, bundle);
    }
}
