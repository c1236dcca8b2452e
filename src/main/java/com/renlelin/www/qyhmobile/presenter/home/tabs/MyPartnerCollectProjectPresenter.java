/*
 * Loads the user's collected partner projects ten rows per request, appends each page to the view,
 * cancels a collection on request and opens a tapped item's detail page in a web view. A refresh
 * sets pageIndex back to 1 and raises loadGeneration. A load-more records that generation when it
 * is sent and throws away its reply if a refresh came in between. The loadingMore flag blocks a
 * second load-more while one is pending; it is cleared by a refresh or by the current load-more's
 * own reply. Every subscription is handed to rxManager, and every callback returns early once the
 * view is null.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.MyPartnerCollectProjectContract;
import com.renlelin.www.qyhmobile.entity.PartnerCollectProjectBean;
import com.renlelin.www.qyhmobile.entity.PartnerCollectProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.MyPartnerCollectProjectModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

/**
 * Pages through collected partner projects for one userId. pageIndex always holds the next page
 * to request, and refresh and load-more share it.
 */
public class MyPartnerCollectProjectPresenter extends MyPartnerCollectProjectContract.MyPartnerCollectProjectPresenter {

    /**
     * Reset to 1 on refresh and raised by one after each refresh reply and each non-empty
     * load-more page. For example, a refresh asks for page 1 and leaves 2; two non-empty load-more
     * pages then leave 4.
     */
    private int pageIndex = 1;
    /**
     * Rows per request. A refresh reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 10;
    /**
     * Set when a load-more request is sent. Cleared by that request's current-generation reply or
     * error, or by a refresh.
     */
    private boolean loadingMore;
    /**
     * Raised by each refresh so that a load-more reply carrying an older value can be recognised
     * and ignored.
     */
    private int loadGeneration;

    @NonNull
    public static MyPartnerCollectProjectPresenter newInstance() {
        return new MyPartnerCollectProjectPresenter();
    }

    @Override
    protected MyPartnerCollectProjectContract.IMyPartnerCollectProjectModel createModel() {
        // Supplies the model whose request streams the load and cancel methods below subscribe to.
        return MyPartnerCollectProjectModel.newInstance();
    }

    @Override
    public void loadMyPartnerCollectProject(int userId) {
        if (model == null || view == null) {
            return;
        }
        // Refresh restarts at page 1 no matter how far load-more got. It does not wait for a
        // pending load-more but clears loadingMore.
        pageIndex = 1;
        // Raising the generation makes any load-more still in flight drop its reply, so an older
        // page cannot be appended after the fresh page 1.
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadMyPartnerCollectProject(userId, pageIndex, pageSize)
                .subscribe(
                        new Consumer<PartnerCollectProjectBean>() {
                            @Override
                            public void accept(final PartnerCollectProjectBean bean) throws Exception {
                                if (view == null) {
                                    return;
                                }
                                // Advanced before the results are checked. Even an empty refresh
                                // therefore leaves pageIndex at 2, and the next load-more asks for
                                // page 2.
                                pageIndex++;
                                // A null results list and an empty one are handled alike: the view
                                // shows its empty state instead of a list.
                                if (bean.getPageResults().getResults() != null
                                        && bean.getPageResults().getResults().size() > 0) {
                                    //获取数据成功
                                    view.updateContentList(bean.getPageResults().getResults());
                                    // A short first page ends the list. For example, 7 rows with
                                    // pageSize 10 are appended and then marked as having no more
                                    // data.
                                    if (bean.getPageResults().getResults().size() < pageSize) {
                                        view.showNoMoreData();
                                    }
                                } else {
                                    //暂无数据
                                    view.showNoData();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable e) throws Exception {
                                if (view == null) {
                                    return;
                                }
                                // On failure the trace is printed, the network-error toast is
                                // shown and the view switches to its error state. pageIndex stays
                                // at the 1 set above.
                                e.printStackTrace();
                                view.showToast("网络异常.请稍后重试...");
                                view.showNetworkError();
                            }
                        }
                ));
    }

    @Override
    public void loadMoreMyPartnerCollectProject(int userId) {
        // Calls made while a reply is pending are ignored rather than queued, so the same
        // pageIndex is not requested again in parallel.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Snapshot taken at send time. Both callbacks compare it with the current value to detect
        // a refresh that happened in between.
        final int generation = loadGeneration;
        rxManager.register(model.loadMyPartnerCollectProject(userId, pageIndex, pageSize)
                .subscribe(
                        new Consumer<PartnerCollectProjectBean>() {
                            @Override
                            public void accept(final PartnerCollectProjectBean bean) throws Exception {
                                // A stale reply leaves loadingMore and pageIndex untouched; the
                                // refresh has already cleared loadingMore.
                                if (generation != loadGeneration) {
                                    return;
                                }
                                // Cleared before the view check, so a reply that arrives after the
                                // view is gone still releases the flag for later calls.
                                loadingMore = false;
                                if (view == null) {
                                    return;
                                }
                                // pageIndex advances only for a non-empty page, so a later call
                                // asks for the same page again. Unlike refresh, a short non-empty
                                // page is appended without ending the list. The end is shown only
                                // when a following request returns nothing.
                                if (bean != null && bean.getPageResults().getResults() != null
                                        && bean.getPageResults().getResults().size() > 0) {
                                    //获取数据成功
                                    pageIndex++;
                                    view.updateContentList(bean.getPageResults().getResults());
                                } else {
                                    //暂无更多数据
                                    view.showNoMoreData();
                                }

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable e) throws Exception {
                                if (generation != loadGeneration) {
                                    return;
                                }
                                loadingMore = false;
                                if (view == null) {
                                    return;
                                }
                                // pageIndex is not changed on error, so the next load-more retries
                                // the same page.
                                view.showLoadMoreError();
                            }
                        })
        );
    }

    @Override
    public void cancleCollect(final int id, final int position) {
        if (model == null || view == null) {
            return;
        }
        // The wait dialog opened here is closed in both the success and the error callback.
        view.showWaitDialog("");
        rxManager.register(model.cancleCollect(id)
                .subscribe(
                        new Consumer<ResultCodeBean>() {
                            @Override
                            public void accept(final ResultCodeBean bean) throws Exception {
                                if (view == null) {
                                    return;
                                }
                                // Only a code equal to the string "2" counts as success, and
                                // position is passed back through cancleCollectEnd. Any other
                                // code, null included, shows the network-error toast instead.
                                if ("2".equals(bean.getCode())) {
                                    view.cancleCollectEnd(position);
                                } else {
                                    view.showToast("网络异常.请稍后重试...");
                                }
                                view.hideWaitDialog();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable e) throws Exception {
                                if (view == null) {
                                    return;
                                }
                                view.showToast("网络异常.请稍后重试...");
                                view.hideWaitDialog();
                            }
                        }
                ));

    }


    /**
     * Item点击回调
     *
     * @param position          点击的Item条目
     * @param partnerCollectProjectItemBean Item条目的数据
     * @param imageView         点击的控件
     */
    @Override
    public void onItemClick(final int position, final PartnerCollectProjectItemBean partnerCollectProjectItemBean, final ImageView imageView) {
        // Opens WebViewChildActivity with an address under the key "url". The address is built
        // from the item id, with facilityType fixed at 0.
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://portal.example/app/recommend/project/findById.htm?id=" + partnerCollectProjectItemBean.getId() + "&facilityType=0");
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }

    /**
     * Empty body; the presenter does nothing of its own on start.
     */
    @Override
    public void onStart() {

    }
}
