/*
 * Pages through the user's property ask-rental records, ten rows per request, filtered by
 * information way and business status. A tapped record opens either an input form or a web page,
 * depending on its business status. A refresh sets pageIndex back to 1 and raises loadGeneration.
 * Refresh and load-more both record that generation and drop any reply that a later refresh has
 * superseded. The loadingMore flag blocks overlapping load-more calls until the current one
 * answers or a refresh clears it. pageIndex, the next page to request, is shared by both load
 * paths.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.MyPropertyAskRentalListContract;
import com.renlelin.www.qyhmobile.entity.MyPropertyAskRentalBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyAskRentalItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.MyPropertyAskRentalListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyAskInformationInputActivity;

import io.reactivex.functions.Consumer;

public class MyPropertyAskRentalListPresenter extends MyPropertyAskRentalListContract.MyPropertyAskRentalListPresenter {

    /**
     * Reset to 1 on refresh and raised by one after each current refresh reply and each non-empty
     * load-more page.
     */
    private int pageIndex = 1;
    /**
     * Rows per request. Any page with fewer rows than this marks the end of the list.
     */
    private int pageSize = 10;
    /**
     * Set while a load-more request is pending. Cleared by its own current-generation reply or
     * error, or by a refresh.
     */
    private boolean loadingMore;
    /**
     * Raised by each refresh so that replies to older requests can be recognised and dropped.
     */
    private int loadGeneration;

    @NonNull
    public static MyPropertyAskRentalListPresenter newInstance() {
        return new MyPropertyAskRentalListPresenter();
    }

    @Override
    protected MyPropertyAskRentalListContract.IMyPropertyAskRentalListModel createModel() {
        return MyPropertyAskRentalListModel.newInstance();
    }

    @Override
    public void loadProjectPropertyLeasingData(int userId, int informationWay, int businessStatus) {
        if (model == null || view == null) {
            return;
        }
        pageIndex = 1;
        // Raising the generation before sending makes every reply to earlier refreshes and
        // load-mores stale.
        loadGeneration++;
        loadingMore = false;
        // Captured so this refresh's callbacks can tell whether a newer refresh has started since.
        final int generation = loadGeneration;
        rxManager.register(model.loadProjectPropertyLeasingData(userId, informationWay, businessStatus, pageIndex, pageSize)
                .subscribe(
                        new Consumer<MyPropertyAskRentalBean>() {
                            @Override
                            public void accept(final MyPropertyAskRentalBean bean) throws Exception {
                                // Dropping a superseded reply stops an older page 1 from replacing
                                // the list. It also stops pageIndex being raised twice, which
                                // would take it to 3 instead of 2.
                                if (view == null || generation != loadGeneration) {
                                    return;
                                }
                                // Advanced before the results are used: page 1 was requested, so
                                // the next load-more asks for page 2.
                                pageIndex++;
                                //获取数据成功
                                view.updateContentList(bean.getPageResults().getResults());
                                // The list is passed on even when empty. A page of 0 or 6 rows,
                                // against pageSize 10, also marks the end.
                                if (bean.getPageResults().getResults().size() < pageSize) {
                                    view.showNoMoreData();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable e) throws Exception {
                                if (view == null || generation != loadGeneration) {
                                    return;
                                }
                                // Only errors from the current refresh reach this point; they
                                // print the trace, show the network-error toast and switch the
                                // view to its error state.
                                e.printStackTrace();
                                view.showToast("网络异常.请稍后重试...");
                                view.showNetworkError();
                            }
                        }
                ));
    }

    @Override
    public void loadMoreProjectPropertyLeasingData(int userId, int informationWay, int businessStatus) {
        // Calls made while a request is pending are ignored, so the same pageIndex is not
        // requested twice in parallel.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Compared in both callbacks; a refresh in between makes this request's outcome
        // irrelevant.
        final int generation = loadGeneration;
        rxManager.register(model.loadProjectPropertyLeasingData(userId, informationWay, businessStatus, pageIndex, pageSize)
                .subscribe(
                        new Consumer<MyPropertyAskRentalBean>() {
                            @Override
                            public void accept(final MyPropertyAskRentalBean bean) throws Exception {
                                // A stale reply leaves loadingMore alone because the refresh has
                                // already reset it.
                                if (generation != loadGeneration) {
                                    return;
                                }
                                // Cleared before the view check so the flag is released even after
                                // the view is gone.
                                loadingMore = false;
                                if (view == null) {
                                    return;
                                }
                                // A full page advances pageIndex and is appended. A short page,
                                // say 4 rows for page 3, is appended, moves pageIndex to 4 and
                                // also ends the list. A null bean or an empty list only ends the
                                // list.
                                if (bean != null && bean.getPageResults().getResults() != null
                                        && bean.getPageResults().getResults().size() > 0) {
                                    //获取数据成功
                                    pageIndex++;
                                    view.updateContentList(bean.getPageResults().getResults());
                                    if (bean.getPageResults().getResults().size() < pageSize) {
                                        view.showNoMoreData();
                                    }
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
                                // pageIndex is not changed on error, so a retry asks for the same
                                // page.
                                view.showLoadMoreError();
                            }
                        })
        );
    }


    /**
     * Item点击回调
     *
     * @param position                  点击的Item条目
     * @param myPropertyAskRentalItemBean Item条目的数据
     * @param imageView                 点击的控件
     */
    @Override
    public void onItemClick(final int position, final MyPropertyAskRentalItemBean myPropertyAskRentalItemBean, final ImageView imageView, final int fromInfo) {

        Bundle bundle = new Bundle();
        // Status 1, 2 or 4 opens the input form with fromInfo, the item id and the status. Status
        // 3 or 5 opens a web page addressed by the item id. Any other status matches no case, and
        // nothing is opened.
        switch (myPropertyAskRentalItemBean.getBusinessStatus()) {
            case 1:
            case 2:
            case 4:
                bundle.putInt("fromInfo", fromInfo);
                bundle.putInt("id", myPropertyAskRentalItemBean.getId());
                bundle.putInt("businessStatus", myPropertyAskRentalItemBean.getBusinessStatus());
                view.startNewActivity(PropertyAskInformationInputActivity.class, bundle);
                break;
            case 3:
            case 5:
                bundle.putString("url", "http://portal.example/app/capital/capitalDetails.htm?id=" + myPropertyAskRentalItemBean.getId() + "&facilityType=0");
                view.startNewActivity(WebViewChildActivity.class, bundle);
                break;
        }
    }

    /**
     * Empty body; nothing happens on start.
     */
    @Override
    public void onStart() {

    }
}
