/*
 * Drives a paged list of partner sign files plus an audit action for one screen.
 * loadPartnerSignFile resets paging and fetches the first page. loadMorePartnerSignFile makes the
 * same model call with the shared pageIndex, which successful responses advance, so the first load
 * must run before load-more for pages to line up. The loading flag keeps at most one load-more
 * request in flight. Every subscription is registered with rxManager, and each callback rechecks
 * view because it may be gone when the response arrives.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerSignMoreContract;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.PartnerSignMoreModel;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class PartnerSignMorePresenter extends PartnerSignMoreContract.PartnerSignMorePresenter {
    /**
     * Set when a load-more request starts and cleared in both its success and error callbacks; the
     * first-page load neither reads nor sets it.
     */
    private boolean loading; //加载中标志
    /**
     * Page the next request asks for; both load methods send it and advance it after a response.
     * It starts at 1 and loadPartnerSignFile resets it to 1.
     */
    private int pageIndex = 1; //默认加载第1页
    /**
     * Rows per request; a first page with fewer rows than this is treated as the last page.
     */
    private int pageSize = 10; //默认每页10条

    @Override
    protected PartnerSignMoreContract.IPartnerSignMoreModel createModel() {
        return PartnerSignMoreModel.newInstance();
    }

    @NonNull
    public static PartnerSignMorePresenter newInstance() {
        return new PartnerSignMorePresenter();
    }

    @Override
    public void onStart() {
    }

    //加载伙伴签约协议
    @Override
    public void loadPartnerSignFile(int id, String type) {
        // Without a model nothing can be requested, and without a view no result could be shown,
        // so the call is dropped.
        if (model == null || view == null)
            return;
        // A fresh load always restarts from page 1, so a new id or type drops the old paging
        // position.
        pageIndex = 1;
        rxManager.register(
                model.loadPartnerSignFile(id, type, pageIndex, pageSize)
                        .subscribe(new Consumer<PartnerSignFileBean>() {
                            @Override
                            public void accept(PartnerSignFileBean partnerSignFileBean) throws Exception {
                                if (view == null)
                                    return;
                                // On the first load pageIndex advances on any successful response,
                                // even an empty one, so after page 1 the next load-more asks for
                                // page 2.
                                pageIndex++;
                                // A non-empty first page sends the whole bean to getSignStatus and
                                // its rows to the list. Example: with pageSize 10, 7 rows are
                                // shown and then showNoMoreData is called; exactly 10 rows leave
                                // load-more possible.
                                if (partnerSignFileBean.getFileList().getResults() != null
                                        && partnerSignFileBean.getFileList().getResults().size() > 0){
                                    view.getSignStatus(partnerSignFileBean);
                                    view.updateContentList(partnerSignFileBean.getFileList().getResults());
                                    if (partnerSignFileBean.getFileList().getResults().size() < pageSize){
                                        view.showNoMoreData();
                                    }
                                } else {
                                    // A null or empty result list shows the empty state instead of
                                    // the list.
                                    view.showNoData();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view == null)
                                    return;
                                // A failure shows a toast and the network error state, and
                                // pageIndex is left unchanged.
                                view.showToast("网络异常.请稍后重试..."); //请求异常
                                view.showNetworkError();
                            }
                        })
        );
    }

    //加载伙伴签约协议更多
    @Override
    public void loadMorePartnerSignFile(int id, String type) {
        // A second load-more while one is pending returns at once, so the same page is never
        // requested twice in parallel.
        if (loading)
            return;
        loading = true; //加载开始
        rxManager.register(
                model.loadPartnerSignFile(id, type, pageIndex, pageSize)
                        .subscribe(new Consumer<PartnerSignFileBean>() {
                            @Override
                            public void accept(PartnerSignFileBean partnerSignFileBean) throws Exception {
                                // Cleared before the view check so that a request finishing after
                                // the view has gone does not block later load-more calls.
                                loading = false; //加载结束
                                if (view == null)
                                    return;
                                if (partnerSignFileBean != null
                                        && partnerSignFileBean.getFileList().getResults() != null
                                        && partnerSignFileBean.getFileList().getResults().size() > 0){
                                    // Here pageIndex advances only when rows came back, so after
                                    // an empty page the next load-more asks for the same page
                                    // again. Example: page 3 returns 4 rows, pageIndex becomes 4,
                                    // and the 4 rows go to updateContentList.
                                    pageIndex++;
                                    view.updateContentList(partnerSignFileBean.getFileList().getResults());
                                } else {
                                    // A null bean or an empty list ends paging with showNoMoreData
                                    // rather than the empty state used by the first load.
                                    view.showNoMoreData();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loading = false; //加载结束
                                if (view == null)
                                    return;
                                // A failure only reports a load-more error; pageIndex stays, so a
                                // retry asks for the same page.
                                view.showLoadMoreError();
                            }
                        })
        );
    }

    //审核伙伴签约
    @Override
    public void auditSignFile(int id, String type, int userId) {
        if (model == null || view == null)
            return;
        // The wait dialog opens before the request, and each callback closes it.
        view.showWaitDialog("");
        rxManager.register(
                model.auditSignFile(id, type, userId)
                        .subscribe(new Consumer<ResultCodeBean>() {
                            @Override
                            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                                if (view == null)
                                    return;
                                // The response goes to the view before the dialog closes; its
                                // result code is not checked here.
                                view.auditSignFileEnd(resultCodeBean);
                                view.hideWaitDialog();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view == null)
                                    return;
                                view.hideWaitDialog();
                                // This error toast goes through ToastUtils rather than
                                // view.showToast as in the first-page load.
                                ToastUtils.showToast("网络异常.请稍后重试...");
                            }
                        })
        );
    }
}
