/*
 * Loads one partner's files page by page and pushes each page to the view. It reads the prophase
 * project list when type is 1 and the accessory list for any other type. loadPartnerFile restarts
 * at page one and shows the no-data state when that first page is empty, while loadMorePartnerFile
 * appends the following pages. Both share pageIndex, so the first load has to run before load-more
 * can ask for the right page. isLoading keeps load-more requests from overlapping.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerFileContract;
import com.renlelin.www.qyhmobile.model.person.tabs.PartnerFileModel;

public class PartnerFilePresenter extends PartnerFileContract.PartnerFilePresenter {
    /**
     * Next page to request. Both load paths raise it only after a reply arrives, so a failed
     * request leaves it on the same page for a retry.
     */
    private int pageIndex = 1;
    /**
     * Sent to the model as the page length and also used as the end-of-list threshold. A first
     * page of 7 items with a size of 10 is shown, then the no-more-data footer follows.
     */
    private int pageSize = 10;

    private boolean isLoading;//是否正在数据加载

    @NonNull
    public static PartnerFilePresenter newInstance() {
        return new PartnerFilePresenter();
    }

    @Override
    protected PartnerFileContract.IPartnerFileModel buildModel() {
        return PartnerFileModel.newInstance();
    }

    @Override
    public void loadPartnerFile(int id, final int type) {
        // Without a model there is nothing to call, and without a view nowhere to show the result,
        // so the request is skipped entirely.
        if (model == null || view == null) {
            return;
        }

        //初始化从第一页开始
        pageIndex = 1;
        rxManager.register(model.loadPartnerFile(type, id, pageIndex, pageSize)
                .subscribe(bean -> {
                    // The view can detach while the request is in flight, so each callback checks
                    // it again before touching it.
                    if (view == null) {
                        return;
                    }
                    // Raised for every accepted first reply, even an empty one. After a full first
                    // page of 10 it becomes 2, which is the page the next load-more requests.
                    pageIndex++;

                    if (type == 1) {
                        if (bean.getProphaseProject() != null && bean.getProphaseProject().size() > 0) {
                            view.updateContentList(bean.getProphaseProject());
                            if (bean.getProphaseProject().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            view.showNoData();
                        }
                    } else {
                        if (bean.getAccessoryList() != null && bean.getAccessoryList().size() > 0) {
                            view.updateContentList(bean.getAccessoryList());
                            if (bean.getAccessoryList().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            view.showNoData();
                        }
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
    public void loadMorePartnerFile(int id, final int type) {
        // Calls made while an earlier load-more is still pending are ignored, so repeated scroll
        // triggers cannot fetch the same page twice.
        if (!isLoading) {
            isLoading = true;
            rxManager.register(model.loadPartnerFile(type, id, pageIndex, pageSize)
                    .subscribe(bean -> {
                        // Cleared before the view check, so a reply that arrives after the view
                        // detaches still unlocks later load-more calls.
                        isLoading = false;

                        if (view == null) {
                            return;
                        }
                        if (type == 1) {
                            // On a later page an empty list means the end. pageIndex stays put,
                            // and the footer switches to no-more-data rather than the no-data
                            // state used for the first page.
                            if (bean != null && bean.getProphaseProject() != null && bean.getProphaseProject().size() > 0) {
                                pageIndex++;
                                view.updateContentList(bean.getProphaseProject());
                            } else {
                                view.showNoMoreData();
                            }
                        } else {
                            if (bean != null && bean.getAccessoryList() != null && bean.getAccessoryList().size() > 0) {
                                pageIndex++;
                                view.updateContentList(bean.getAccessoryList());
                            } else {
                                view.showNoMoreData();
                            }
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
    public void onStart() {
    }
}
