/*
 * Feeds a paged tendering list: a fresh load restarts at page 1, each load-more asks for the next
 * page, and the view receives each page's items plus a no-more-data signal. It also fetches the
 * user info, the count of new entries and the industry filter, and opens an item's detail page in
 * a web view. Paging state lives in page, loadingMore and loadGeneration. A fresh load resets them
 * before sending, so load-more replies from before it are dropped. Every request is subscribed
 * through rxManager, and its callbacks skip the view if it has gone.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingListContract;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingNewNumberBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.home.tabs.TenderingListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class TenderingListPresenter extends TenderingListContract.TenderingListPresenter {
    @Override
    protected Object createModel() {
        return createTenderingListModel();
    }


    /**
     * 构建方法
     *
     * @return TenderingListPresenter
     */
    @NonNull
    public static TenderingListPresenter newInstance() {
        return new TenderingListPresenter();
    }

    protected TenderingListContract.ITenderingListModel createTenderingListModel() {
        return TenderingListModel.newInstance();
    }

    @Override
    public void onStart() {
        // Presenter初始化的时候
    }

    /**
     * Next page to request, counted from 1. It advances only after a page arrives, so a failed
     * request asks for the same page again.
     */
    private int page = 1;
    /**
     * Sent with every list request; a fresh load also uses it to detect the last page.
     */
    private int pageSize = 10;
    /**
     * True while a load-more request is in flight. It blocks a second one so the same page is not
     * fetched twice.
     */
    private boolean loadingMore;
    /**
     * Bumped by every fresh load, which also clears loadingMore, so a load-more reply started
     * before it is ignored.
     */
    private int loadGeneration;

    @Override
    public void getUserInfoByUserId(int id) {
        if (model == null || view == null) return;
        rxManager.register(
                model.getUserInfoByUserId(id).subscribe(new Consumer<SelUserInfoBean>() {
                    @Override
                    public void accept(SelUserInfoBean selUserInfoBean) throws Exception {
                        if (view == null) return;
                        // Only a reply with code 1 reaches the view; any other code is dropped
                        // without a message.
                        if (selUserInfoBean.getCode() == 1) {
                            view.getUserInfoEnd(selUserInfoBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请检查网络...");
                        // The error view also ends a pull-to-refresh, which waits for this answer.
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void loadTenderingNewNumber() {
        if (model == null || view == null) return;

        rxManager.register(
                model.loadTenderingNewNumber().subscribe(new Consumer<TenderingNewNumberBean>() {
                    @Override
                    public void accept(TenderingNewNumberBean bean) throws Exception {
                        if (view == null) return;

                        view.setNewNumber(bean.getAddNumber());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // An error leaves the new-entry count unchanged and shows nothing.
                        if (view == null) return;
                    }
                }));
    }

    @Override
    public void loadTenderingList(int userId, int enterpriseId, String keyword, String businessType, String clickSource) {
        if (model == null || view == null) return;

        // The reset happens before the request is sent. A load-more already in flight still
        // carries the old generation, so its reply is thrown away.
        page = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register(
                model.loadTenderingList(userId, enterpriseId, keyword, businessType, page, pageSize, clickSource).subscribe(new Consumer<TenderingBean>() {
                    @Override
                    public void accept(TenderingBean bean) throws Exception {
                        if (view == null) return;

                        // Page advances before the items are shown, so after a fresh load the next
                        // load-more asks for page 2.
                        page++;
                        view.showTenderingList(bean.getPageResults().getResults());
                        // A short first page ends paging at once. For example, 7 items with
                        // pageSize 10 are shown and then the no-more-data state follows.
                        if (bean.getPageResults().getResults().size() < pageSize) {
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (view == null) return;

                        e.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void loadInduustry() {
        if (model == null || view == null) return;

        rxManager.register(model.loadIndustry().subscribe(new Consumer<TenderingScreeningBean>() {
            @Override
            public void accept(TenderingScreeningBean bean) throws Exception {
                if (view == null) return;
                view.setIndustry(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (view == null) return;
                e.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadTenderingListMore(int userId, int enterpriseId, String keyword, String businessType, String clickSource) {
        // A second call while one is pending is ignored rather than queued.
        if (loadingMore) return;

        loadingMore = true;
        // Captures the generation at send time; the callbacks compare it with the current one to
        // detect a fresh load that started since.
        final int generation = loadGeneration;
        rxManager.register(
                model.loadTenderingList(userId, enterpriseId, keyword, businessType, page, pageSize, clickSource).subscribe(new Consumer<TenderingBean>() {
                    @Override
                    public void accept(TenderingBean bean) throws Exception {
                        // A stale reply returns before clearing loadingMore, because the fresh
                        // load already cleared it and a newer load-more may now own the flag.
                        if (generation != loadGeneration) return;
                        loadingMore = false;
                        if (view == null) return;

                        // An empty or missing page ends paging and leaves page unchanged. Any
                        // non-empty page, even a partial one, is shown and advances page. For
                        // example, after two full pages of 10, a reply of 0 items for page 3 shows
                        // no more data.
                        if (bean == null || bean.getPageResults() == null || bean.getPageResults().getResults().size() <= 0) {
                            view.showNoMoreData();
                        } else {
                            page += 1;
                            view.showTenderingList(bean.getPageResults().getResults());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (generation != loadGeneration) return;
                        // Cleared on error too, so a retry asks for the same page again.
                        loadingMore = false;
                        if (view == null) return;
                        view.showLoadMoreError();
                    }
                }));
    }

    @Override
    public void onItemClick(int position, TenderingItemBean bean, ImageView imageView) {
        // The detail page opens in a web view, passed under the "url" key. The URL carries the
        // item's id and a fixed android source marker.
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://app.example/app/tendering/tenderingLook.htm?id=" + bean.getId() + "&visitSoucre=android");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
