/*
 * Pages a list of people from the model, ten at a time, into the view's content list.
 * loadStateOwnedPerson starts again from page 1, and loadMoreStateOwnedPerson requests whatever
 * page pageIndex holds and appends it. The loadingMore flag lets only one load-more run at a time.
 * loadGeneration ties each load-more reply to the refresh it followed, so a load-more reply that
 * arrives after a newer refresh is dropped. Tapping an item opens the release screen for that
 * person.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedPersonContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedPersonBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPersonItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedPersonModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedReleaseActivity;

import io.reactivex.functions.Consumer;

public class StateOwnedPersonPresenter extends StateOwnedPersonContract.StateOwnedPersonPresenter {
    /**
     * Next page to request. Each refresh sets it back to 1. A successful refresh reply moves it to
     * 2, and each load-more reply that has results moves it one further, so the next value is 3,
     * then 4.
     */
    private int pageIndex = 1;
    /**
     * Page length sent to the model. It also serves as the end-of-list test: a first page holding
     * fewer rows than this means there are no further pages.
     */
    private int pageSize = 10;
    /**
     * True from the start of a load-more until a reply or error from the same generation is
     * handled. While it is set, further load-more calls do nothing.
     */
    private boolean loadingMore;
    /**
     * Bumped by every fresh load, which also clears loadingMore, so a load-more reply started
     * before it is ignored.
     */
    private int loadGeneration;


    protected StateOwnedPersonContract.IStateOwnedPersonModel createModel() {
        return StateOwnedPersonModel.newInstance();
    }

    @NonNull
    public static StateOwnedPersonPresenter newInstance(){
        return new StateOwnedPersonPresenter();
    }

    protected Object createTypedModel() {
        return createModel();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadStateOwnedPerson() {
        if(model == null || view == null){
            return;
        }
        // A refresh resets paging and bumps the generation, so any load-more still in flight is
        // ignored when it answers. Clearing loadingMore here lets a new load-more start at once.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadStateOwnedPerson(pageIndex,pageSize)
                .subscribe(new Consumer<StateOwnedPersonBean>() {
                    @Override
                    public void accept(StateOwnedPersonBean stateOwnedPersonBean) throws Exception {
                        if(view == null){
                            return;
                        }
                        // This increments on any successful reply, even an empty one, so the next
                        // load-more asks for page 2.
                        pageIndex ++;
                        if(stateOwnedPersonBean.getPageResults().getResults()!=null && stateOwnedPersonBean.getPageResults().getResults().size()>0){
                            view.updateContentList(stateOwnedPersonBean.getPageResults().getResults());
                            // For example, a first page of 7 rows is shown and then the
                            // no-more-data footer appears. A page of exactly 10 leaves load-more
                            // enabled.
                            if(stateOwnedPersonBean.getPageResults().getResults().size() < pageSize){
                                view.showNoMoreData();
                            }
                        }else{
                            // A null or empty result list shows the empty state instead of the
                            // list.
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(view == null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadMoreStateOwnedPerson() {
        // A call made while another load-more is pending is dropped without queueing.
        if(!loadingMore){
            loadingMore = true;
            // Captured so the callbacks can tell whether a refresh has happened since this request
            // was sent.
            final int generation = loadGeneration;

            rxManager.register(model.loadStateOwnedPerson(pageIndex,pageSize)
                    .subscribe(new Consumer<StateOwnedPersonBean>() {
                        @Override
                        public void accept(StateOwnedPersonBean stateOwnedPersonBean) throws Exception {
                            // A stale reply returns without touching loadingMore, because the
                            // refresh has already cleared it and a newer load-more may now own it.
                            if(generation != loadGeneration){
                                return;
                            }
                            loadingMore = false;
                            if(view == null){
                                return;
                            }
                            if(stateOwnedPersonBean!=null && stateOwnedPersonBean.getPageResults().getResults()!=null && stateOwnedPersonBean.getPageResults().getResults().size()>0){
                                // The page only advances on a non-empty page. A null bean or an
                                // empty page ends paging instead.
                                pageIndex ++;
                                view.updateContentList(stateOwnedPersonBean.getPageResults().getResults());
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
                                // pageIndex is left unchanged, so the next load-more requests the
                                // same page again.
                                view.showLoadMoreError();
                            }
                        }
                    })
            );
        }
    }

    @Override
    public void onItemClick(int position, StateOwnedPersonItemBean bean, ImageView imageView) {
        Bundle bundle = new Bundle();
        // The target activity receives the item's id and user name under these two keys.
        bundle.putInt("stateOwnedUserId",bean.getId());
        bundle.putString("stateOwnedName",bean.getUserName());
        view.startNewActivity(StateOwnedReleaseActivity.class,bundle);

    }
}
