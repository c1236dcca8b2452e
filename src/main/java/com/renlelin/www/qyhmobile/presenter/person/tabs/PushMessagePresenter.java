/*
 * Loads a user's push messages page by page and opens a web page when an item is clicked.
 * loadMyMessage restarts from page 1 and bumps a generation counter. loadMoreMyMessage requests
 * the current pageIndex, allows only one request at a time through isLoadingMore, and drops any
 * reply whose captured generation no longer matches, so a late load-more cannot interfere after a
 * refresh.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PushMessageContract;
import com.renlelin.www.qyhmobile.entity.PushMessageBean;
import com.renlelin.www.qyhmobile.entity.PushMessageItemBean;
import com.renlelin.www.qyhmobile.model.person.tabs.PushMessageModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

/**
 * 推送消息 presenter
 */
public class PushMessagePresenter extends PushMessageContract.PushMessagePresenter {

    /**
     * Next page to request. It is reset to 1 by loadMyMessage and becomes 2 after the first
     * successful response.
     */
    private int pageIndex = 1;

    private int pageSize = 10;

    /**
     * True while a load-more request is outstanding. It is cleared by that request's callbacks or
     * by a refresh.
     */
    private boolean isLoadingMore;
    /**
     * Incremented on each refresh. For example, a load-more that captured 3 and replies after a
     * refresh raised it to 4 is ignored entirely, leaving pageIndex and isLoadingMore untouched.
     */
    private int loadGeneration;


    @NonNull
    public static PushMessagePresenter newInstance(){
        return new PushMessagePresenter();
    }

    @Override
    protected PushMessageContract.IPushMessageModel createModel() {
        return PushMessageModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadMyMessage(int userId) {
        if (model == null || view == null){
            return;
        }
        pageIndex = 1;
        loadGeneration++;
        isLoadingMore = false;
        rxManager.register(model.loadMyMessage(userId, pageIndex, pageSize)
                .subscribe(new Consumer<PushMessageBean>() {
                    @Override
                    public void accept(PushMessageBean bean) throws Exception {
                        if (view == null){
                            return;
                        }
                        // The page advances even when the list is empty, so a following load-more
                        // asks for page 2.
                        pageIndex++;
                        if (bean.getPushMessageList() != null && bean.getPushMessageList().size() > 0){
                            view.updateContentList(bean.getPushMessageList());
                            // Fewer items than pageSize, e.g. 7 of 10, marks this first page as
                            // the last.
                            if (bean.getPushMessageList().size() < pageSize){
                                view.showNoMoreData();
                            }
                        } else {
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();

                    }
                }));
    }

    @Override
    public void loadMoreMyMessage(int userId) {
        // Calls made while a request is outstanding are ignored, so pages are never requested
        // twice in parallel.
        if (!isLoadingMore){
            isLoadingMore = true;
            final int generation = loadGeneration;
            rxManager.register(model.loadMyMessage(userId, pageIndex, pageSize)
                    .subscribe(new Consumer<PushMessageBean>() {
                        @Override
                        public void accept(PushMessageBean bean) throws Exception {
                            if (generation != loadGeneration){
                                return;
                            }
                            // The flag is cleared before the view check, so a detached view does
                            // not leave load-more blocked.
                            isLoadingMore = false;
                            if (view == null){
                                return;
                            }
                            // pageIndex advances only when items arrive; an empty reply shows "no
                            // more" and keeps the same page for any later attempt.
                            if (bean != null && bean.getPushMessageList() != null && bean.getPushMessageList().size() > 0){
                                pageIndex++;
                                view.updateContentList(bean.getPushMessageList());
                            } else {
                                view.showNoMoreData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (generation != loadGeneration){
                                return;
                            }
                            isLoadingMore = false;
                            if (view == null){
                                return;
                            }
                            view.showLoadMoreError();

                        }
                    }));
        }
    }

    @Override
    public void onItemClick(int position, PushMessageItemBean item, ImageView imageView) {
        //把url（一般为网页的链接地址）传递到下个页面webView
        Bundle bundle = new Bundle();
        // The item's link is passed under the key "url" for the web view screen to load.
        bundle.putString("url", item.getLinkAddress());
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
