/*
 * Drives a paged list of wallet apply-detail records through two entry points that share the same
 * paging state. A first load resets paging and fetches page one; each later load-more fetches
 * currentPage through the same model call. loadGeneration is bumped by every first load, and a
 * load-more reply that arrives after a newer first load is discarded. loadingMore allows only one
 * load-more request at a time. Results, empty states and errors go to the view, and every
 * subscription is registered with rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.WalletApplyDetailsListContract;
import com.renlelin.www.qyhmobile.entity.WalletApplyDetailsBean;
import com.renlelin.www.qyhmobile.model.person.tabs.WalletApplyDetailsListModel;

import io.reactivex.functions.Consumer;

public class WalletApplyDetailsListPresenter extends WalletApplyDetailsListContract.WalletApplyDetailsListPresenter {
    /**
     * Next page to request, starting at 1; the first-load reply always advances it, and a
     * load-more reply advances it only when it brings results.
     */
    private int currentPage = 1;
    /**
     * Also marks the last page: a first page shorter than this shows the no-more-data state.
     */
    private int pageSize = 10;
    /**
     * True while a load-more request is outstanding; cleared by its reply, its error, or a new
     * first load.
     */
    private boolean loadingMore;
    /**
     * Counts first loads, so a load-more can tell whether a reload happened while it was in
     * flight.
     */
    private int loadGeneration;

    @NonNull
    public static WalletApplyDetailsListPresenter newInstance() {
        return new WalletApplyDetailsListPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    protected WalletApplyDetailsListContract.IWalletApplyDetailsListModel createModel() {
        return createApplyDetailsListModel();
    }

    protected WalletApplyDetailsListContract.IWalletApplyDetailsListModel createApplyDetailsListModel() {
        return WalletApplyDetailsListModel.newInstance();
    }

    @Override
    public void loadWalletApplyDetail(int userId, int type) {
        if (model == null || view == null) {
            return;
        }

        // The reset order matters: the page returns to 1, the bumped generation makes any pending
        // load-more reply stale, and clearing loadingMore lets a new load-more start without
        // waiting for that stale reply.
        currentPage = 1;
        loadGeneration++;
        loadingMore = false;

        rxManager.register(model.loadWalletApplyDetail(userId, currentPage, pageSize, type).subscribe(new Consumer<WalletApplyDetailsBean>() {
            @Override
            public void accept(WalletApplyDetailsBean walletApplyDetailsBean) throws Exception {
                if(view == null){
                    return;
                }

                // Advanced before the empty check, so a next load-more asks for page 2 even when
                // page 1 was empty.
                currentPage++;
                if(walletApplyDetailsBean.getAccoutApplyPOList().getResults()!=null && walletApplyDetailsBean.getAccoutApplyPOList().getResults().size()>0){
                    view.updateContentList(walletApplyDetailsBean.getAccoutApplyPOList().getResults());
                    // For example, 7 results with pageSize 10 show the list and also the
                    // no-more-data footer.
                    if(walletApplyDetailsBean.getAccoutApplyPOList().getResults().size()<pageSize){
                        view.showNoMoreData();
                    }
                }else {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null){
                    return;
                }

                // The error path leaves currentPage at 1, so a retry starts again from the first
                // page.
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreWalletApplyDetail(int userId, int type) {
        // Ignores repeated triggers, so the same page is never requested twice at once.
        if(loadingMore){
            return;
        }

        loadingMore = true;
        final int generation = loadGeneration;

        rxManager.register(model.loadWalletApplyDetail(userId, currentPage, pageSize, type).subscribe(new Consumer<WalletApplyDetailsBean>() {
            @Override
            public void accept(WalletApplyDetailsBean walletApplyDetailsBean) throws Exception {
                // Stale replies return before touching loadingMore, because the reload already
                // cleared it and a newer load-more may be using it.
                if(generation != loadGeneration){
                    return;
                }
                loadingMore = false;

                if(view == null){
                    return;
                }

                // An empty or missing page means the end; currentPage is not advanced, so a later
                // load-more asks for the same page again.
                if(walletApplyDetailsBean==null || walletApplyDetailsBean.getAccoutApplyPOList().getResults()==null || walletApplyDetailsBean.getAccoutApplyPOList().getResults().size()<=0){
                    view.showNoMoreData();
                    return;
                }

                currentPage++;
                view.updateContentList(walletApplyDetailsBean.getAccoutApplyPOList().getResults());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(generation != loadGeneration){
                    return;
                }
                // Clearing the flag without changing the page lets the user retry the same page
                // after the error state.
                loadingMore = false;

                if(view == null){
                    return;
                }

                view.showLoadMoreError();
            }
        }));
    }
}
