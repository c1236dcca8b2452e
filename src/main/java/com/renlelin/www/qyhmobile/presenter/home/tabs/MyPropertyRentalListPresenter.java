/*
 * Pages through the user's property rental records, ten rows per request, filtered by information
 * way and business status. A tapped record opens the property update screen or a web page, chosen
 * by its business status. A refresh resets pageIndex to 1 and raises loadGeneration. Refresh and
 * load-more each record that generation when sent and ignore replies once a newer refresh exists.
 * loadingMore prevents overlapping load-more requests and is released by the current reply, the
 * current error or a refresh. pageIndex always names the next page, whichever path asks for it.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.MyPropertyRentalListContract;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.MyPropertyRentalListModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyInformationUpdateActivity;

import io.reactivex.functions.Consumer;

public class MyPropertyRentalListPresenter extends MyPropertyRentalListContract.MyPropertyRentalListPresenter {

    /**
     * Next page to request. A refresh resets it to 1; each current refresh reply and each
     * non-empty load-more page add one.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every request. A reply with fewer rows than this is treated as the final
     * page.
     */
    private int pageSize = 10;
    /**
     * Guards against a second load-more while one is pending.
     */
    private boolean loadingMore;
    /**
     * Incremented by each refresh so callbacks can tell whether their request has been superseded.
     */
    private int loadGeneration;

    @NonNull
    public static MyPropertyRentalListPresenter newInstance() {
        return new MyPropertyRentalListPresenter();
    }

    @Override
    protected MyPropertyRentalListContract.IMyPropertyRentalListModel createModel() {
        return MyPropertyRentalListModel.newInstance();
    }

    @Override
    public void loadProjectPropertyLeasingData(int userId, int informationWay, int businessStatus) {
        if (model == null || view == null) {
            return;
        }
        pageIndex = 1;
        // Incrementing first makes replies to every earlier request stale before the new page 1 is
        // requested.
        loadGeneration++;
        loadingMore = false;
        // This refresh's own snapshot, checked by both of its callbacks.
        final int generation = loadGeneration;
        rxManager.register(model.loadProjectPropertyLeasingData(userId, informationWay, businessStatus, pageIndex, pageSize)
                .subscribe(
                        new Consumer<MyPropertyRentalBean>() {
                            @Override
                            public void accept(final MyPropertyRentalBean bean) throws Exception {
                                // Ignoring an outdated page 1 keeps it from overwriting the newer
                                // list. It also stops pageIndex being bumped a second time.
                                if (view == null || generation != loadGeneration) {
                                    return;
                                }
                                pageIndex++;
                                //获取数据成功
                                view.updateContentList(bean.getPageResults().getResults());
                                // The end is marked whenever fewer than pageSize rows come back; 0
                                // rows counts, so an empty result shows no-more-data rather than a
                                // separate empty state.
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
                                // Reached only for the current refresh: prints the trace, shows
                                // the network-error toast and puts the view in its error state.
                                e.printStackTrace();
                                view.showToast("网络异常.请稍后重试...");
                                view.showNetworkError();
                            }
                        }
                ));
    }

    @Override
    public void loadMoreProjectPropertyLeasingData(int userId, int informationWay, int businessStatus) {
        // Repeated calls before the reply arrives are dropped, not queued.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Taken at send time so the callbacks can detect a refresh that happened while this
        // request was out.
        final int generation = loadGeneration;
        rxManager.register(model.loadProjectPropertyLeasingData(userId, informationWay, businessStatus, pageIndex, pageSize)
                .subscribe(
                        new Consumer<MyPropertyRentalBean>() {
                            @Override
                            public void accept(final MyPropertyRentalBean bean) throws Exception {
                                // A reply from before a refresh is discarded whole; loadingMore
                                // was already cleared by that refresh.
                                if (generation != loadGeneration) {
                                    return;
                                }
                                // Released before the view check so a detached view cannot leave
                                // the flag stuck.
                                loadingMore = false;
                                if (view == null) {
                                    return;
                                }
                                // Example: pageIndex 2 and 10 rows returned gives pageIndex 3 and
                                // no end mark; 3 rows also marks the end. Null or empty results
                                // only mark the end and keep pageIndex where it was.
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
                                // pageIndex is kept on error, so the next attempt asks for the
                                // same page.
                                view.showLoadMoreError();
                            }
                        })
        );
    }


    /**
     * Item点击回调
     *
     * @param position                  点击的Item条目
     * @param myPropertyRentalItemBean Item条目的数据
     * @param imageView                 点击的控件
     */
    @Override
    public void onItemClick(final int position, final MyPropertyRentalItemBean myPropertyRentalItemBean, final ImageView imageView, final int fromInfo) {

        Bundle bundle = new Bundle();
        // Status 1, 2 or 4 leads to the update screen and status 3 or 5 to a web page. Other
        // values match no case and open nothing.
        switch (myPropertyRentalItemBean.getBusinessStatus()) {
            case 1:
            case 2:
            case 4:
                bundle.putInt("fromInfo", fromInfo);
                // Stored under "id" but taken from the item's project id, which the web-page
                // branch also uses.
                bundle.putInt("id", myPropertyRentalItemBean.getProjectId());
                bundle.putInt("businessStatus", myPropertyRentalItemBean.getBusinessStatus());
                // oneKeyInput is false only when entryMode is 1; entryMode 0 or 2, for example,
                // gives true.
                if (myPropertyRentalItemBean.getEntryMode() == 1) {
                    bundle.putBoolean("oneKeyInput", false);
                } else {
                    bundle.putBoolean("oneKeyInput", true);
                }
                view.startNewActivity(PropertyInformationUpdateActivity.class, bundle);
                break;
            case 3:
            case 5:
                bundle.putString("url", "http://portal.example/app/project/project/findById.htm?id=" + myPropertyRentalItemBean.getProjectId() + "&facilityType=0&show=2");
                view.startNewActivity(WebViewChildActivity.class, bundle);
                break;
        }
    }

    /**
     * Empty body; nothing is done on start.
     */
    @Override
    public void onStart() {

    }
}
