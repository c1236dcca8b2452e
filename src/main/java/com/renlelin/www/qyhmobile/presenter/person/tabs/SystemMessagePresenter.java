/*
 * Loads a user's system messages page by page and marks single messages as read. loadMyMessage
 * resets paging to page 1 and shows content, content with an end-of-list marker, or an empty
 * state. loadMoreMyMessage continues from the shared pageIndex, and isLoading keeps a second call
 * from starting while one is pending. readMessage is independent of paging: it wraps the model
 * call in a wait dialog and reports the list position back on success. All subscriptions are
 * registered with rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.SystemMessageContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SystemMessageBean;
import com.renlelin.www.qyhmobile.model.person.tabs.SystemMessageModel;

import io.reactivex.functions.Consumer;

public class SystemMessagePresenter extends SystemMessageContract.SystemMessagePresenter{


    /**
     * Page to request next. loadMyMessage sets it to 1; it grows after any first-page reply and
     * after each non-empty later page.
     */
    private int pageIndex = 1;
    /**
     * Rows per page. A first page shorter than this, such as 4 of 10, is shown and immediately
     * marked as the last.
     */
    private int pageSize = 10;
    /**
     * True while a loadMoreMyMessage request is pending. Both of its callbacks reset it.
     */
    private boolean isLoading;

    @Override
    public void onStart() {

    }

    @Override
    protected SystemMessageContract.ISystemMessageModel createModel() {
        return SystemMessageModel.newInstance();
    }

    @NonNull
    public static SystemMessagePresenter newInstance() {
        return new SystemMessagePresenter();
    }

    @Override
    public void loadMyMessage(int userId) {
        // Returns early, with no request and no view change, while model or view is null.
        if(null == model || null == view) return;

        // Resetting here means loadMyMessage always refreshes from the first page.
        pageIndex = 1;

        rxManager.register(model.loadMyMessage(userId,pageIndex,pageSize)
                .subscribe(new Consumer<SystemMessageBean>() {
                    @Override
                    public void accept(SystemMessageBean bean) throws Exception {
                        if(null == view) return;
                        // Raised before the results are checked, so even an empty first page moves
                        // the next load to page 2.
                        pageIndex++;

                        // A null or empty result list switches the view to its empty state instead
                        // of updating the list.
                        if(null != bean.getPageResults().getResults() && bean.getPageResults().getResults().size() > 0){
                            view.updateContentList(bean.getPageResults().getResults());
                            // Fewer rows than pageSize means no further page exists, so loading
                            // more is stopped right away.
                            if(bean.getPageResults().getResults().size() < pageSize){
                                view.showNoMoreData();
                            }
                        }else{
                            view.showNoData();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(null == view) return;

                        // Any failure of the first-page request shows the retry toast plus the
                        // network-error state.
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadMoreMyMessage(int userId) {
        // Further calls are ignored until the pending request finishes either way.
        if(!isLoading){
            isLoading = true;
            rxManager.register(
                    model.loadMyMessage(userId,pageIndex,pageSize)
                            .subscribe(new Consumer<SystemMessageBean>() {
                                @Override
                                public void accept(SystemMessageBean bean) throws Exception {
                                    // Reset before the view check, so a reply that arrives after
                                    // the view is gone does not block later loads.
                                    isLoading = false;
                                    if(null == view) return;

                                    if(null != bean && null != bean.getPageResults().getResults() && bean.getPageResults().getResults().size() > 0){
                                        // pageIndex moves only when rows came back, so an empty
                                        // reply leaves it on the same page.
                                        pageIndex++;
                                        view.updateContentList(bean.getPageResults().getResults());
                                    }else{
                                        // An empty later page is treated as the end of the list,
                                        // not as an error.
                                        view.showNoMoreData();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On failure pageIndex is unchanged, and the view shows its
                                    // load-more error so the same page can be retried.
                                    isLoading = false;
                                    if(null != view) view.showLoadMoreError();
                                }
                            })
            );
        }
    }

    @Override
    public void readMessage(int id, final int position) {
        // Without model or view, no dialog is shown and nothing is sent.
        if(null == model ||null == view) return;
        view.showWaitDialog("");
        rxManager.register(
                model.readMessage(id).subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if(null == view) return;

                        // A code string of "1" means the message was marked read. The position
                        // goes back so the view can update that row.
                        if("1".equals(bean.getCode())){
                            view.readMessageEnd(position);
                        }else{
                            view.showToast("网络异常.请稍后重试...");
                        }
                        // Hidden after either outcome of a reply, so the dialog does not stay open
                        // on a non-"1" code.
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(null == view) return;

                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                })
        );
    }
}
