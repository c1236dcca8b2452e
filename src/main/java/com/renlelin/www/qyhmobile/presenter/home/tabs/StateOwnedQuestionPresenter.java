/*
 * Pages questions matching a keyword from the model, ten at a time, into the view's list. Here the
 * refresh reply is also checked against loadGeneration, so a reply to an earlier refresh, such as
 * one for an older keyword, is dropped. Load-more appends the page held in pageIndex and clears
 * loadingMore only for replies from the current generation. Tapping an item opens the
 * customer-service help screen for that question.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedQuestionContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedQuestionBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedQuestionItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedQuestionModel;
import com.renlelin.www.qyhmobile.ui.activity.customservice.tabs.CustomerServiceHelpActivity;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the paged question list, filtered by keyword. It uses the same paging rules as
 * the person list.
 */
public class StateOwnedQuestionPresenter extends StateOwnedQuestionContract.StateOwnedQuestionPresenter {
    /**
     * Next page to request. Only a refresh sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Page length, and also the end-of-list test for the first page.
     */
    private int pageSize = 10;
    /**
     * Blocks a second load-more while one is pending.
     */
    private boolean loadingMore;
    /**
     * Bumped by each refresh. Refresh and load-more replies both compare their captured value
     * against it.
     */
    private int loadGeneration;


    protected StateOwnedQuestionContract.IStateOwnedQuestionModel createModel() {
        return StateOwnedQuestionModel.newInstance();
    }

    @NonNull
    public static StateOwnedQuestionPresenter newInstance(){
        return new StateOwnedQuestionPresenter();
    }

    protected Object createTypedModel() {
        return createModel();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadStateOwnedQuestion(String keyword) {
        if(model == null || view == null){
            return;
        }
        // A refresh restarts at page 1. Only this method resets pageIndex, so a change of keyword
        // has to go through a refresh.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        // Example: a search for one keyword (generation 1) is followed quickly by another
        // (generation 2). When the first reply arrives, 1 no longer equals 2, so it is dropped and
        // its rows never appear under the second search.
        final int generation = loadGeneration;
        rxManager.register(model.loadStateOwnedQuestion(keyword,pageIndex,pageSize)
                .subscribe(new Consumer<StateOwnedQuestionBean>() {
                    @Override
                    public void accept(StateOwnedQuestionBean stateOwnedQuestionBean) throws Exception {
                        if(view == null || generation != loadGeneration){
                            return;
                        }
                        // The page advances on any current reply, even an empty one.
                        pageIndex ++;
                        if(stateOwnedQuestionBean.getPageResults().getResults()!=null && stateOwnedQuestionBean.getPageResults().getResults().size()>0){
                            view.updateContentList(stateOwnedQuestionBean.getPageResults().getResults());
                            // A first page shorter than pageSize, for example 4 rows, also shows
                            // the no-more-data footer.
                            if(stateOwnedQuestionBean.getPageResults().getResults().size() < pageSize){
                                view.showNoMoreData();
                            }
                        }else{
                            // No matches for the keyword shows the empty state.
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(view == null || generation != loadGeneration){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadMoreStateOwnedQuestion(String keyword) {
        // A call made while another load-more is pending is dropped.
        if(!loadingMore){
            loadingMore = true;
            final int generation = loadGeneration;
            // Pass the same keyword used for the refresh. Otherwise a later page of one search is
            // appended to another's.
            rxManager.register(model.loadStateOwnedQuestion(keyword,pageIndex,pageSize)
                    .subscribe(new Consumer<StateOwnedQuestionBean>() {
                        @Override
                        public void accept(StateOwnedQuestionBean stateOwnedQuestionBean) throws Exception {
                            // A stale reply leaves loadingMore alone, because the refresh already
                            // reset it.
                            if(generation != loadGeneration){
                                return;
                            }
                            loadingMore = false;
                            if(view == null){
                                return;
                            }
                            if(stateOwnedQuestionBean!=null && stateOwnedQuestionBean.getPageResults().getResults()!=null && stateOwnedQuestionBean.getPageResults().getResults().size()>0){
                                // Only a non-empty page advances pageIndex. A null or empty page
                                // shows the end-of-list footer.
                                pageIndex ++;
                                view.updateContentList(stateOwnedQuestionBean.getPageResults().getResults());
                            }else{
                                view.showNoMoreData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if(generation != loadGeneration){
                                return;
                            }
                            loadingMore = false;
                            if(view != null){
                                // pageIndex stays put, so a retry asks for the same page.
                                view.showLoadMoreError();
                            }
                        }
                    }));
        }
    }

    @Override
    public void onItemClick(int position, StateOwnedQuestionItemBean bean, ImageView imageView) {
        Bundle bundle = new Bundle();
        // The help screen receives the question's id and a fixed title.
        bundle.putInt("id",bean.getId());
        bundle.putString("title","常见问题");
        view.startNewActivity(CustomerServiceHelpActivity.class,bundle);
    }
}
