/*
 * Pages through the organisations under a top-level company id and opens a results screen for a
 * tapped item. A full load resets pageIndex to 1 and bumps loadGeneration. A load-more asks for
 * the current pageIndex and advances it only when rows come back. loadingMore blocks a second
 * load-more while one is pending. The generation captured at its start lets a reply for an older
 * list be dropped after a newer full load.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.home.tabs.CentralOrganizationContract;
import com.renlelin.www.qyhmobile.entity.CentralOrganizationBean;
import com.renlelin.www.qyhmobile.entity.CentralOrganizationItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.CentralOrganizationModel;
import com.renlelin.www.qyhmobile.ui.activity.ResultsSecondActivity;

import io.reactivex.functions.Consumer;

public class CentralOrganizationPresenter extends CentralOrganizationContract.CentralOrganizationPresenter {

    /**
     * Page to request next, starting at 1; after a successful full load it points at page 2.
     */
    private int pageIndex = 1;
    /**
     * Rows per page; a first page shorter than this means the list is already complete.
     */
    private int pageSize = 40;

    /**
     * True while a load-more reply is pending; cleared by either callback of the current
     * generation or by a full load.
     */
    private boolean loadingMore;
    /**
     * Counts full loads; load-more callbacks compare their snapshot with it and leave all state
     * untouched if a full load ran since.
     */
    private int loadGeneration;

    @NonNull
    public static CentralOrganizationPresenter newInstance() {
        return new CentralOrganizationPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    protected CentralOrganizationContract.ICentralOrganizationModel createModel() {
        return CentralOrganizationModel.newInstance();
    }

    @Override
    public void loadCentralOrganization(int oneCompanyId) {
        if (null == model || null == view) return;

        // Paging is reset before subscribing: the request uses page 1, the generation bump
        // invalidates any pending load-more, and clearing loadingMore lets the next scroll start a
        // new one at once.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register(
                model
                        .loadCentralOrganization(oneCompanyId, pageIndex, pageSize)
                        .subscribe(new Consumer<CentralOrganizationBean>() {
                            @Override
                            public void accept(CentralOrganizationBean centralOrganizationBean) throws Exception {

                                if (null == view) return;

                                // Advanced even when the list is empty. Example: a first page of
                                // 40 rows leaves pageIndex at 2 with paging still open; a first
                                // page of 25 rows also leaves 2 but marks the end.
                                pageIndex++;

                                // A null or empty list on the first page means no data at all,
                                // while the same case in load-more only means the end.
                                if (null != centralOrganizationBean.getOrganizationNumberList() && centralOrganizationBean.getOrganizationNumberList().size() > 0) {
                                    view.updateContentList(centralOrganizationBean.getOrganizationNumberList());
                                    if (centralOrganizationBean.getOrganizationNumberList().size() < pageSize)
                                        view.showNoMoreData();
                                } else {
                                    view.showNoData();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null == view) return;
                                // Besides logging the stack trace, the user gets a toast and the
                                // view switches to its network error state.
                                throwable.printStackTrace();
                                view.showToast("网络异常.请稍后重试...");
                                view.showNetworkError();
                            }
                        })
        );

    }

    @Override
    public void loadMoreCentralOrganization(int oneCompanyId) {
        // A repeat call while a load-more is pending is dropped, not queued.
        if (loadingMore) return;

        loadingMore = true;
        // If loadCentralOrganization runs before this reply arrives, the counter moves past this
        // snapshot and both callbacks return without touching loadingMore or pageIndex.
        final int generation = loadGeneration;

        rxManager.register(
                model
                        .loadCentralOrganization(oneCompanyId, pageIndex, pageSize)
                        .subscribe(new Consumer<CentralOrganizationBean>() {
                            @Override
                            public void accept(CentralOrganizationBean centralOrganizationBean) throws Exception {
                                // The stale check comes before clearing the flag: a late reply
                                // must not unblock load-more while a newer request for the new
                                // list may be pending.
                                if (generation != loadGeneration) return;
                                loadingMore = false;
                                if (null == view) return;

                                // Only a non-empty page advances pageIndex. Example: pageIndex 3
                                // with 40 rows returned becomes 4. A null or empty reply leaves it
                                // as it was and marks the end.
                                if (null != centralOrganizationBean && null != centralOrganizationBean.getOrganizationNumberList() && centralOrganizationBean.getOrganizationNumberList().size() > 0) {
                                    pageIndex++;
                                    view.updateContentList(centralOrganizationBean.getOrganizationNumberList());
                                } else {
                                    view.showNoMoreData();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (generation != loadGeneration) return;
                                loadingMore = false;
                                if (null == view) return;
                                // pageIndex is kept, so a retried load-more asks for the same
                                // page.
                                view.showLoadMoreError();
                            }
                        })
        );

    }

    @Override
    public void onItemClick(int position, CentralOrganizationItemBean item, ImageView ivLogo) {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", item.getCompanyId());
        bundle.putString("companyName", item.getCompanyName());
        bundle.putInt("oneCompanyId",view.getOneCompanyId());
        bundle.putInt("type",4);
        Intent intent = new Intent(view.getActivity(),ResultsSecondActivity.class);
        intent.putExtras(bundle);
        view.getActivity().startActivity(intent);
        // Called after startActivity so the custom transition applies to this launch.
        view.getActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
