/*
 * Drives a paged list of user account records through two entry points that share the same paging
 * state. loadWalletDetail restarts from page one, and loadMoreWalletDetail requests currentPage
 * through the same model call. A first load bumps loadGeneration, so load-more replies started
 * before it are ignored. loadingMore keeps at most one load-more in flight. Results, end-of-list
 * and error states are pushed to the view, with every subscription registered in rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.WalletDetailsListContract;
import com.renlelin.www.qyhmobile.entity.WalletDetailsBean;
import com.renlelin.www.qyhmobile.model.person.tabs.WalletDetailsListModel;

import io.reactivex.functions.Consumer;

public class WalletDetailsListPresenter extends WalletDetailsListContract.WalletDetailsListPresenter {
    /**
     * Next page to request, starting at 1; it only ever increases within one first-load cycle.
     */
    private int currentPage = 1;
    /**
     * A first page with fewer rows than this is treated as the whole list.
     */
    private int pageSize = 10;
    /**
     * Guards against overlapping load-more requests.
     */
    private boolean loadingMore;
    /**
     * Generation of the latest first load, captured by each load-more to detect stale replies.
     */
    private int loadGeneration;

    @NonNull
    public static WalletDetailsListPresenter newInstance() {
        return new WalletDetailsListPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    protected WalletDetailsListContract.IWalletDetailsListModel createModel() {
        return createDetailsListModel();
    }

    protected WalletDetailsListContract.IWalletDetailsListModel createDetailsListModel() {
        return WalletDetailsListModel.newInstance();
    }

    @Override
    public void loadWalletDetail(int userId, int type) {
        if (model == null || view == null) {
            return;
        }

        // A reload must invalidate any load-more already in flight and reopen the load-more path,
        // otherwise a stale reply could append old rows or leave the flag stuck.
        currentPage = 1;
        loadGeneration++;
        loadingMore = false;

        rxManager.register(model.loadWalletDetail(userId, currentPage, pageSize, type).subscribe(new Consumer<WalletDetailsBean>() {
            @Override
            public void accept(WalletDetailsBean walletDetailsBean) throws Exception {
                if(view == null){
                    return;
                }

                // Any first-page reply moves the cursor to page 2, including an empty one.
                currentPage++;
                if(walletDetailsBean.getUserAccountList().getResults()!=null && walletDetailsBean.getUserAccountList().getResults().size()>0){
                    view.updateContentList(walletDetailsBean.getUserAccountList().getResults());
                    // A short page, such as 3 rows out of 10, is shown and also marked as the end
                    // of the list.
                    if(walletDetailsBean.getUserAccountList().getResults().size()<pageSize){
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

                // A failed first load shows a toast and the network-error state and keeps the page
                // at 1.
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreWalletDetail(int userId, int type) {
        // A second call while one is pending returns at once and does not queue.
        if(loadingMore){
            return;
        }

        loadingMore = true;
        // Snapshot compared in both callbacks against the field, which a reload may have bumped.
        final int generation = loadGeneration;

        rxManager.register(model.loadWalletDetail(userId, currentPage, pageSize, type).subscribe(new Consumer<WalletDetailsBean>() {
            @Override
            public void accept(WalletDetailsBean walletDetailsBean) throws Exception {
                // Stale replies are dropped whole, leaving the flag to the newer load cycle.
                if(generation != loadGeneration){
                    return;
                }
                loadingMore = false;

                if(view == null){
                    return;
                }

                // An empty page shows the end footer without advancing, so the same page is
                // retried if load-more fires again.
                if(walletDetailsBean==null || walletDetailsBean.getUserAccountList().getResults()==null || walletDetailsBean.getUserAccountList().getResults().size()<=0){
                    view.showNoMoreData();
                    return;
                }

                currentPage++;
                view.updateContentList(walletDetailsBean.getUserAccountList().getResults());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(generation != loadGeneration){
                    return;
                }
                // An error reopens load-more and leaves currentPage unchanged for a retry.
                loadingMore = false;

                if(view == null){
                    return;
                }

                view.showLoadMoreError();
            }
        }));
    }
}
