/*
 * Fetches a user's sent-product list page by page from the model, drives the view's list states,
 * and opens a web page when an item is tapped. loadSendProduct resets paging to page 1 and shows
 * content, content with an end-of-list marker, or an empty state. loadMoreSendProduct then asks
 * for the current pageIndex, which each accepted reply advances. pageIndex, pageSize and isLoading
 * are the paging state shared by the two calls, so loadSendProduct must run first. Every
 * subscription goes to rxManager, and every callback checks view before using it.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.SendProductContract;
import com.renlelin.www.qyhmobile.entity.SendProductBean;
import com.renlelin.www.qyhmobile.entity.SendProductItemBean;
import com.renlelin.www.qyhmobile.model.person.tabs.SendProductModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class SendProductPresenter extends SendProductContract.SendProductPresenter{

    /**
     * Next page to request. loadSendProduct resets it to 1; it goes up by one after any first-page
     * reply and after each non-empty further page.
     */
    private int pageIndex = 1;
    /**
     * Rows per page. A first page shorter than this means the list is already complete: for
     * example, 7 results with size 10 show the content and then the end-of-list marker.
     */
    private int pageSize = 10;
    /**
     * Lets only one further-page request run at a time. It is set before subscribing and cleared
     * in both the success and the error callback.
     */
    private boolean isLoading;

    @Override
    public void onStart() {

    }

    @Override
    protected SendProductContract.ISendProductModel createModel() {
        return SendProductModel.newInstance();
    }

    @Override
    public void loadSendProduct(int userId) {
        // Nothing is requested while model or view is null.
        if(null == model || null == view) return;
        // Restarting at page 1 makes this a refresh, whatever pages were loaded before.
        pageIndex = 1;
        rxManager.register(model.loadSendProduct(userId,pageIndex,pageSize)
                .subscribe(new Consumer<SendProductBean>() {
                    @Override
                    public void accept(SendProductBean bean) throws Exception {
                        if(null == view) return;

                        // Advanced even when the page is empty, so the next loadMoreSendProduct
                        // asks for page 2 whatever this reply held.
                        pageIndex++;
                        // A null or empty results list shows the empty state; otherwise the rows
                        // go to the view.
                        if(null != bean.getFindProjectPageList().getResults() && bean.getFindProjectPageList().getResults().size() > 0){
                            view.updateContentList(bean.getFindProjectPageList().getResults());
                            if(bean.getFindProjectPageList().getResults().size() < pageSize){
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
                        // Any failure of the request shows the retry toast plus the view's
                        // network-error state.
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    @NonNull
    public static SendProductPresenter newInstance() {
        return new SendProductPresenter();
    }

    @Override
    public void loadMoreSendProduct(int userId) {

        // A call made while an earlier one is still pending is dropped, not queued.
        if(!isLoading){
            isLoading = true;
            rxManager.register(
                    model.loadSendProduct(userId,pageIndex,pageSize)
                            .subscribe(new Consumer<SendProductBean>() {
                                @Override
                                public void accept(SendProductBean bean) throws Exception {
                                    // Cleared before the view check so that a reply arriving after
                                    // the view is gone still unblocks later loads.
                                    isLoading = false;
                                    if(null == view) return;
                                    if(null != bean && null != bean.getFindProjectPageList().getResults() && bean.getFindProjectPageList().getResults().size() > 0){
                                        // Only a non-empty page moves pageIndex forward, so after
                                        // an empty reply the same page is asked for again on the
                                        // next call.
                                        pageIndex++;
                                        view.updateContentList(bean.getFindProjectPageList().getResults());
                                    }else{
                                        // On a later page, a missing or empty result means end of
                                        // list, while on the first page it means no data at all.
                                        view.showNoMoreData();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failure leaves pageIndex unchanged, so a retry requests
                                    // the same page.
                                    isLoading = false;
                                    if(null != view) view.showLoadMoreError();
                                }
                            })
            );
        }

    }

    @Override
    public void onItemClick(int position, SendProductItemBean data, ImageView itemView) {
        // The detail address is built from the item's id and passed to WebViewChildActivity under
        // the "url" key.
        Bundle bundle = new Bundle();
        bundle.putString("url","http://portal.example/app/project/homeProjectLook.htm?id=" +data.getId());
        view.startNewActivity(WebViewChildActivity.class,bundle);
    }
}
