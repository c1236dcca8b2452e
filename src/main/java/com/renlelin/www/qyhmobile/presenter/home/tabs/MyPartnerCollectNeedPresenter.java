/*
 * Presenter for a paged list of collected partner needs, plus cancelling an item and opening its
 * detail page. loadMyPartnerCollectNeed starts over at page 1, and loadMoreMyPartnerCollectNeed
 * asks for the page in pageIndex, moving it forward on a non-empty reply. The fields pageIndex,
 * loadingMore and loadGeneration are shared by both loaders. They keep load-more calls from
 * overlapping and let a refresh cancel the effect of a load-more that is already pending.
 * cancleCollect and onItemClick act on single rows, using the position or the item bean the view
 * passes in.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.MyPartnerCollectNeedContract;
import com.renlelin.www.qyhmobile.entity.PartnerCollectNeedBean;
import com.renlelin.www.qyhmobile.entity.PartnerCollectNeedItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.MyPartnerCollectNeedModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class MyPartnerCollectNeedPresenter extends MyPartnerCollectNeedContract.MyPartnerCollectNeedPresenter {

    /**
     * Page number for the next request, counted from 1. A refresh resets it, and only successful
     * replies move it forward.
     */
    private int pageIndex = 1;
    /**
     * Number of items asked for per page. A first page with fewer items than this ends the list.
     */
    private int pageSize = 10;
    /**
     * True while a load-more request is pending, which blocks a second one.
     */
    private boolean loadingMore;
    /**
     * Bumped by each refresh, so a load-more reply that was started before it is ignored.
     */
    private int loadGeneration;

    @NonNull
    public static MyPartnerCollectNeedPresenter newInstance() {
        return new MyPartnerCollectNeedPresenter();
    }

    @Override
    protected MyPartnerCollectNeedContract.IMyPartnerCollectNeedModel createModel() {
        return MyPartnerCollectNeedModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 加载我的合作收藏
     */
    @Override
    public void loadMyPartnerCollectNeed(int id) {
        if (null == model || null == view) {
            return;
        }
        // The refresh resets the page and increments the generation. Say a load-more started under
        // generation 3 is still pending: after this step the generation is 4, so its reply is
        // dropped. Clearing loadingMore lets a new load-more start right away.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadMyPartnerCollectNeed(id, pageIndex, pageSize).subscribe(new Consumer<PartnerCollectNeedBean>() {
            @Override
            public void accept(PartnerCollectNeedBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // The page number moves forward on any successful first-page reply, so the next
                // load-more asks for page 2.
                pageIndex += 1;
                if (null != bean.getPageResults().getResults() && bean.getPageResults().getResults().size() > 0) {
                    view.updateContentList(bean.getPageResults().getResults());
                    // Example: 7 results are fewer than 10, so the list is shown along with the
                    // no-more state. With exactly 10 results, a further page may exist.
                    if (bean.getPageResults().getResults().size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                e.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * 加载更多我的合作收藏
     */
    @Override
    public void loadMoreMyPartnerCollectNeed(int id) {
        // A call made while a load-more is pending returns at once. The flag is cleared by the
        // reply or error of the same generation, or by a refresh.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // The generation is captured at request time, so the callbacks can tell whether a refresh
        // has happened since.
        final int generation = loadGeneration;

        rxManager.register(model.loadMyPartnerCollectNeed(id, pageIndex, pageSize)
                .subscribe(new Consumer<PartnerCollectNeedBean>() {
                    @Override
                    public void accept(PartnerCollectNeedBean bean) throws Exception {
                        // A stale reply returns before touching loadingMore, because the refresh
                        // already reset it and a newer load-more may now hold it.
                        if (generation != loadGeneration) {
                            return;
                        }
                        loadingMore = false;
                        if (null == view) {
                            return;
                        }
                        if (null != bean && null != bean.getPageResults().getResults() && bean.getPageResults().getResults().size() > 0) {
                            // The page number moves only on a non-empty page, so after an empty
                            // page or an error the same index is requested next time.
                            pageIndex += 1;
                            view.updateContentList(bean.getPageResults().getResults());
                        } else {
                            // Here only an empty page shows the no-more state; a short page that
                            // is not empty does not.
                            view.showNoMoreData();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (generation != loadGeneration) {
                            return;
                        }
                        loadingMore = false;
                        if (null != view) {
                            // A failed load-more shows the load-more error and not the
                            // network-error state, so rows already loaded stay in place.
                            view.showLoadMoreError();
                        }
                    }
                }));
    }

    /**
     * 取消我的合作收藏
     */
    @Override
    public void cancleCollect(int id, int position) {
        if (null == model || view == null) {
            return;
        }
        // The position is kept unchanged until the reply, and cancleCollectEnd receives it only
        // when the result code is "2".
        view.showWaitDialog("");
        rxManager.register(model.cancleCollect(id).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                if ("2".equals(bean.getCode())) {
                    view.cancleCollectEnd(position);
                } else {
                    view.showToast("网络异常.请稍后重试...");
                }
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (null == view) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    @Override
    public void onItemClick(int position, PartnerCollectNeedItemBean mBeanList, ImageView view) {
        Bundle bundle = new Bundle();
        // The detail address gets the item's id and facilityType=0 as query parameters.
        bundle.putString("url", "http://app.company.example/app/recommend/capital/capitalDetails.htm?id=" + mBeanList.getId() + "&facilityType=0");
        // The ImageView parameter named view hides the field, so the field is reached through
        // this.view.
        this.view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
