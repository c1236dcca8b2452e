/*
 * Loads a paged list of reform-column entries for a given type and hands each page to the view.
 * Type 8 uses its own endpoint, which also returns banner articles and a separate item type.
 * loadReformColumn restarts from page 1 and loadMoreReformColumn appends the next page. Both share
 * pageNumber, isLoadingMore and loadGeneration, so paging starts from a known page only after a
 * refresh has run. Each request's subscription is registered with rxManager, and item clicks open
 * a web page for the entry's id in WebViewChildActivity.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ReformColumnListContract;
import com.renlelin.www.qyhmobile.entity.ReformColumnBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnItemBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ReformColumnListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class ReformColumnListPresenter extends ReformColumnListContract.ReformColumnListPresenter{

    /**
     * The next page to request, counted from 1; a refresh resets it to 1 and each page that
     * returns entries moves it on by one.
     */
    private int pageNumber = 1;
    private int pageSize = 10; //每页加载条数
    private boolean isLoadingMore; //是否正在加载更多 true:正在加载 false:不是
    private int loadGeneration; // bumped by each refresh, so an older load-more reply is ignored


    @Override
    public void onStart() {
    }

    @NonNull
    public static ReformColumnListPresenter newInstance() {
        return new ReformColumnListPresenter();
    }

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    protected ReformColumnListContract.IReformColumnListModel createTypedModel() {
        return ReformColumnListModel.newInstance();
    }

    @Override
    public void loadReformColumn(int type) {
        if (model == null || view == null)
            return;

        pageNumber = 1; //每次刷新始终加载第一页的数据
        loadGeneration++;
        // Cleared so a load-more can start again at once, because the in-flight reply dropped by
        // the generation check never clears the flag itself.
        isLoadingMore = false;
        // Type 8 goes through loadReformColumn, whose bean also carries banner articles; every
        // other type goes through loadReformColumnOther and the Other list callbacks.
        if (type != 8) {
            rxManager.register(model.loadReformColumnOther(type,pageNumber,pageSize)
                    .subscribe(new Consumer<ReformColumnOtherBean>() {
                        @Override
                        public void accept(ReformColumnOtherBean bean) throws Exception {
                            if (view == null) {
                                return;
                            }

                            // Incremented on any successful reply, even an empty one, so after a
                            // refresh of page 1 the next load-more asks for page 2.
                            ++pageNumber; //自增页数
                            if (bean.getPageResults() != null && bean.getPageResults().getResults().size() > 0) {
                                view.updateContentListOther(bean.getPageResults().getResults());
                                // A short page ends the list: with pageSize 10, a first page of 7
                                // entries is shown and then showNoMoreData is called.
                                if (bean.getPageResults().getResults().size() < pageSize) {
                                    view.showNoMoreData();
                                }
                            } else {
                                // A null page wrapper or an empty result list shows the empty
                                // state instead of an empty list.
                                view.showNoData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) {
                                return;
                            }

                            // On failure pageNumber stays at the 1 that the refresh set, so the
                            // next refresh or load-more asks for page 1 again.
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        } else {
            rxManager.register(model.loadReformColumn(type,pageNumber,pageSize)
                    .subscribe(new Consumer<ReformColumnBean>() {
                        @Override
                        public void accept(ReformColumnBean bean) throws Exception {
                            if (view == null) {
                                return;
                            }

                            ++pageNumber; //自增页数
                            // The banner is hidden when there are no articles and filled
                            // otherwise, whether or not the page list below is empty.
                            if (bean.getArticleList() == null || bean.getArticleList().size() == 0) {
                                view.hideBannerView();
                            } else {
                                view.showXBannerData(bean.getArticleList());
                            }

                            if (bean.getPageResults() != null && bean.getPageResults().getResults().size() > 0) {
                                view.updateContentList(bean.getPageResults().getResults());
                                if (bean.getPageResults().getResults().size() < pageSize) {
                                    view.showNoMoreData();
                                }
                            } else {
                                view.showNoData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) {
                                return;
                            }

                            throwable.printStackTrace();
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }

    @Override
    public void loadMoreReformColumn(int type) {
        // Only one load-more runs at a time; a repeated trigger while one is pending is ignored
        // until its reply or error clears the flag.
        if (isLoadingMore) {
            return;
        }

        isLoadingMore = true;
        // Captures the generation at request time. For example, a load-more starts at generation 3
        // and a refresh bumps it to 4; when the old reply arrives, 3 != 4, so it returns without
        // touching pageNumber, the list or isLoadingMore.
        final int generation = loadGeneration;
        // Takes the same type split as a refresh and requests whatever page pageNumber points at
        // now.
        if (type != 8) {
            rxManager.register(model.loadReformColumnOther(type,pageNumber, pageSize)
                    .subscribe(new Consumer<ReformColumnOtherBean>() {
                        @Override
                        public void accept(ReformColumnOtherBean bean) throws Exception {
                            if (generation != loadGeneration) {
                                return;
                            }
                            // Cleared before the view check, so a detached view cannot leave
                            // load-more blocked.
                            isLoadingMore = false;
                            if (view == null) {
                                return;
                            }

                            // Unlike a refresh, pageNumber advances only when entries arrive, so
                            // after a short last page the next load-more asks for the following
                            // page and, finding it empty, ends the list.
                            if (bean == null || bean.getPageResults() == null || bean.getPageResults().getResults().size() <= 0) {
                                view.showNoMoreData();
                            } else {
                                ++pageNumber;
                                view.updateContentListOther(bean.getPageResults().getResults());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (generation != loadGeneration) {
                                return;
                            }
                            isLoadingMore = false;
                            if (view == null) {
                                return;
                            }

                            // pageNumber is unchanged, so the next load-more retries the same
                            // page.
                            view.showLoadMoreError();
                        }
                    }));
        } else {
            rxManager.register(model.loadReformColumn(type,pageNumber, pageSize)
                    .subscribe(new Consumer<ReformColumnBean>() {
                        @Override
                        public void accept(ReformColumnBean bean) throws Exception {
                            if (generation != loadGeneration) {
                                return;
                            }
                            isLoadingMore = false;
                            if (view == null) {
                                return;
                            }

                            // Same page handling as the other branch, but with the type-8 bean and
                            // updateContentList.
                            if (bean == null || bean.getPageResults() == null || bean.getPageResults().getResults().size() <= 0) {
                                view.showNoMoreData();
                            } else {
                                ++pageNumber;
                                view.updateContentList(bean.getPageResults().getResults());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (generation != loadGeneration) {
                                return;
                            }
                            isLoadingMore = false;
                            if (view == null) {
                                return;
                            }

                            view.showLoadMoreError();
                        }
                    }));
        }
    }

    @Override
    public void onItemClick(int position, ReformColumnItemBean reformColumnItemBean, ImageView ivSecond, int systemType) {
        // Passes the view a Bundle holding, under the key "url", a page address built from the
        // entry id, and opens it in WebViewChildActivity.
        Bundle bundle = new Bundle();
        String url = "http://app.portal.example/app/project/project/findById.htm?id="+reformColumnItemBean.getId()+"&facilityType="+0+"&show="+2;
        bundle.putString("url", url);
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }

    @Override
    public void onOtherItemClick(int position, ReformColumnOtherItemBean reformColumnItemBean, ImageView ivSecond, int systemType) {
        // Same as onItemClick, but for the items of non-8 types, whose address also carries a
        // fixed type parameter.
        Bundle bundle = new Bundle();
        String url = "http://app.portal.example/app/articlelook.htm?id="+reformColumnItemBean.getId() +"&type=enterpriseReform";
        bundle.putString("url", url);
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
