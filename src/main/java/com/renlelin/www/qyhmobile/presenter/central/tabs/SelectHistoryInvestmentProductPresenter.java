/*
 * Drives a paged list of history investment products and two gold-related requests, and sends each
 * result to the view. loadProjectData starts over at page 1 and bumps a generation counter.
 * loadMoreProjectData asks for the current pageIndex and drops any reply whose generation no
 * longer matches, so a late load-more reply from before a reset is ignored. pageIndex only moves
 * forward after a page arrives, and loadingMore stops load-more requests from overlapping. Every
 * subscription is registered with rxManager, and every callback checks view for null before using
 * it.
 */
package com.renlelin.www.qyhmobile.presenter.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.central.tabs.SelectHistoryInvestmentProductContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelectHistoryInvestmentProductBean;
import com.renlelin.www.qyhmobile.model.central.tabs.SelectHistoryInvestmentProductModel;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the history investment product list. It pages through results and forwards gold
 * requests, giving the caller's consumeType back to the view.
 */
public class SelectHistoryInvestmentProductPresenter extends SelectHistoryInvestmentProductContract.SelectHistoryInvestmentProductPresenter {



    /**
     * Next page number to request; a fresh load resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request, and also used as a threshold: a first page with fewer than 10 items
     * means there is no more data.
     */
    private int pageSize = 10;
    /**
     * True while a load-more request is outstanding. It is cleared when that request answers for
     * the current generation, or when a fresh load starts.
     */
    private boolean loadingMore;
    /**
     * Incremented by every fresh load; load-more callbacks compare against it to spot replies that
     * belong to an older list.
     */
    private int loadGeneration;

    @NonNull
    public static SelectHistoryInvestmentProductPresenter newInstance() {
        return new SelectHistoryInvestmentProductPresenter();
    }

    @Override
    protected SelectHistoryInvestmentProductContract.ISelectHistoryInvestmentProductModel createModel() {
        return SelectHistoryInvestmentProductModel.newInstance();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void loadProjectData(int companyId, String keyword) {
        if (model == null || view == null) return;

        pageIndex = 1;
        // Bumping the generation makes any load-more still in flight discard its reply.
        loadGeneration++;
        // A stale reply returns before it clears loadingMore, so without this reset further
        // load-more calls would stay blocked forever.
        loadingMore = false;
        rxManager.register(model.loadProjectData(companyId,keyword,pageIndex,pageSize).subscribe(new Consumer<SelectHistoryInvestmentProductBean>() {
            @Override
            public void accept(SelectHistoryInvestmentProductBean bean) throws Exception {
                if (view == null) return;
                // Advances even when the page is empty. Example: a first page of 10 items leaves
                // pageIndex at 2, so the next load-more asks for page 2.
                pageIndex++;

                if (null != bean.getPageResults().getResults()&&bean.getPageResults().getResults().size()>0){
                    view.updateContentList(bean.getPageResults().getResults());
                    // A short first page, such as 7 of 10, is shown and also marked as the end of
                    // the list.
                    if (bean.getPageResults().getResults().size() < pageSize){
                        view.showNoMoreData();
                    }
                }else {
                    // A null or empty result list shows the empty state instead.
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreProjectData(int companyId, String keyword) {
        // Ignores a second load-more while one is still pending.
        if (loadingMore) return;
        loadingMore = true;
        // Captured so the callbacks can tell whether a fresh load has happened since this request
        // went out.
        final int generation = loadGeneration;

        rxManager.register(model.loadProjectData(companyId,keyword,pageIndex,pageSize).subscribe(new Consumer<SelectHistoryInvestmentProductBean>() {
            @Override
            public void accept(SelectHistoryInvestmentProductBean bean) throws Exception {
                // The reply belongs to an older list. loadProjectData has already cleared
                // loadingMore, so it is left alone.
                if (generation != loadGeneration) return;
                // Cleared before the view check, so a detached view cannot leave load-more
                // blocked.
                loadingMore = false;
                if (view == null) return;
                if (bean != null && null != bean.getPageResults() && null != bean.getPageResults().getResults() && bean.getPageResults().getResults().size()>0){
                    // Advances only on a non-empty page. Example: pageIndex 3 with 10 items
                    // becomes 4; an empty or null result leaves it at 3.
                    pageIndex++;
                    view.updateContentList(bean.getPageResults().getResults());
                }else {
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (generation != loadGeneration) return;
                loadingMore = false;
                if (view == null) return;
                // pageIndex is unchanged, so the next load-more retries the same page.
                view.showLoadMoreError();
            }
        }));
    }


    @Override
    public void consumeResult(int userId,int changeType,int businessType,int changeNumber,int informationId,int source,int oneCompanyId,int investmentCompanyId,int consumeType) {
        if (model == null || view == null) return;
        // The wait dialog is hidden in both callbacks, but only while a view is still attached.
        view.showWaitDialog("");
       rxManager.register(model.consumeResult(userId,changeType,businessType,changeNumber,informationId,source,oneCompanyId,investmentCompanyId).subscribe(new Consumer<ResultCodeBean>() {
           @Override
           public void accept(ResultCodeBean resultCodeBean) throws Exception {
               if (view == null) return;
               // consumeType is never sent to the model. It only tells the view which flow the
               // result belongs to.
               view.consumeResultEnd(resultCodeBean,consumeType);
               // Hidden after the result has been delivered, so the view handles consumeResultEnd
               // while the dialog is still up.
               view.hideWaitDialog();

           }
       }, new Consumer<Throwable>() {
           @Override
           public void accept(Throwable throwable) throws Exception {
               if (view == null) return;
               throwable.printStackTrace();
               view.showToast("网络异常.请稍后重试...");
               // Unlike the list loads, a failure here does not call showNetworkError.
               view.hideWaitDialog();
           }
       }));

    }

    @Override
    public void goldChange(int userId,int changeType,int businessType,int changeNumber,int informationId,int source,int oneCompanyId,int investmentCompanyId,int consumeType) {
        if (model == null || view == null) return;
        view.showWaitDialog("");
       rxManager.register(model.goldChange(userId,changeType,businessType,changeNumber,informationId,source,oneCompanyId,investmentCompanyId).subscribe(new Consumer<ResultCodeBean>() {
           @Override
           public void accept(ResultCodeBean resultCodeBean) throws Exception {
               if (view == null) return;
               // consumeType stays local, as in consumeResult, and comes back with the result.
               view.goldChangeEnd(resultCodeBean,consumeType);
               view.hideWaitDialog();

           }
       }, new Consumer<Throwable>() {
           @Override
           public void accept(Throwable throwable) throws Exception {
               if (view == null) return;
               throwable.printStackTrace();
               view.showToast("网络异常.请稍后重试...");
               view.hideWaitDialog();
           }
       }));

    }
}
