/*
 * Pages through the list of partner people, pushes each page of results to the view, and opens a
 * partner's release screen when an item is tapped. loadPartnerPerson resets to page one and
 * chooses between showing results and showing the no-data state. loadMorePartnerPerson appends the
 * later pages. The two methods share pageIndex and isLoading, so paging continues from wherever
 * the last successful load stopped.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerPersonContract;
import com.renlelin.www.qyhmobile.entity.PartnerPersonItemBean;
import com.renlelin.www.qyhmobile.model.person.tabs.PartnerPersonModel;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerReleaseActivity;

public class PartnerPersonPresenter extends PartnerPersonContract.PartnerPersonPresenter {
    /**
     * Page to request next. The first load sets it to 1 and it rises by one after each accepted
     * reply, so after one full page and one more non-empty page it is 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private boolean isLoading;//是否正在数据加载

    @NonNull
    public static PartnerPersonPresenter newInstance() {
        return new PartnerPersonPresenter();
    }

    @Override
    protected PartnerPersonContract.IPartnerPersonModel buildModel() {
        return PartnerPersonModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadPartnerPerson() {
        if (model == null || view == null) {
            return;
        }

        //初始化从第一页开始
        pageIndex = 1;
        rxManager.register(model.loadPartnerPerson(pageIndex, pageSize)
                .subscribe(bean -> {
                    if (view == null) {
                        return;
                    }
                    pageIndex++;

                    // The results sit under pageResults in the reply. A null or empty list on the
                    // first page means there are no partners at all, so the no-data state is shown
                    // instead of a list.
                    if (bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                        view.updateContentList(bean.getPageResults().getResults());
                        if (bean.getPageResults().getResults().size() < pageSize) {
                            view.showNoMoreData();
                        }
                    } else {
                        view.showNoData();
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }

                    view.showToast("网络异常.请稍后重试...");
                    view.showNetworkError();
                }));
    }

    @Override
    public void loadMorePartnerPerson() {
        // Guards against overlapping load-more requests. The flag is cleared in both the success
        // and the error callback, so later scrolls can try again.
        if (!isLoading) {
            isLoading = true;
            rxManager.register(model.loadPartnerPerson(pageIndex, pageSize)
                    .subscribe(bean -> {
                        isLoading = false;

                        if (view == null) {
                            return;
                        }
                        // An empty later page ends the list without moving pageIndex on, and the
                        // footer shows no more data.
                        if (bean != null && bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                            pageIndex++;
                            view.updateContentList(bean.getPageResults().getResults());
                        } else {
                            view.showNoMoreData();
                        }
                    }, throwable -> {
                        isLoading = false;

                        if (view != null) {
                            view.showLoadMoreError();
                        }
                    }));
        }
    }

    @Override
    public void onItemClick(int position, PartnerPersonItemBean bean, ImageView imageView) {
        Bundle bundle = new Bundle();
        // The release screen receives the tapped partner through these two bundle keys, so
        // renaming a key here changes what that screen gets.
        bundle.putInt("partnerUserId", bean.getId());
        bundle.putString("partnerName", bean.getUserName());

        view.startNewActivity(PartnerReleaseActivity.class, bundle);
    }
}
