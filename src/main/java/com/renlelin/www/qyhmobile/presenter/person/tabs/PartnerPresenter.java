/*
 * Loads a filterable, searchable list of partner entries, reading the prophase project list when
 * type is 1 and the prophase capital list otherwise. loadPartner starts again from page one for
 * each new type, user, keyword or kind. It stamps each request with a generation number so that a
 * slower, older reply cannot overwrite the newer list. loadMorePartner then appends later pages
 * using the shared pageIndex and is guarded by isLoading. Tapping an entry packs its date, id,
 * creator, code and title into a bundle, opens the details screen and marks that row in the view.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerContract;
import com.renlelin.www.qyhmobile.entity.PartnerItemBean;
import com.renlelin.www.qyhmobile.model.person.tabs.PartnerModel;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerDetailsActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;

public class PartnerPresenter extends PartnerContract.PartnerPresenter {
    /**
     * Next page to ask for. A fresh load resets it to 1 and each accepted reply raises it, so
     * after a full first page of 10 the next load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Also the end-of-list cut-off. A first page shorter than this, say 4 of 10, is shown and then
     * marked as having no more data.
     */
    private int pageSize = 10;

    private boolean isLoading;//是否正在数据加载
    // bumped on every fresh load so the reply to one a newer filter or search has overtaken is dropped
    private int loadGeneration;

    @NonNull
    public static PartnerPresenter newInstance() {
        return new PartnerPresenter();
    }

    @Override
    protected PartnerContract.IPartnerModel buildModel() {
        return PartnerModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadPartner(int type, int userId, String keyword, int kind) {
        if (model == null || view == null) {
            return;
        }

        //初始化从第一页开始
        pageIndex = 1;
        // Each fresh load takes a new number, and its callbacks compare their captured copy with
        // the field. If the filter changes twice in quick succession, only the reply whose number
        // matches the latest value is applied.
        loadGeneration++;
        final int generation = loadGeneration;
        rxManager.register(model.loadParent(type, userId, keyword, kind, pageIndex, pageSize)
                .subscribe(bean -> {
                    // A reply overtaken by a newer filter or search is dropped, so it neither joins
                    // its list nor moves its page on.
                    if (view == null || generation != loadGeneration) {
                        return;
                    }
                    // Raised whenever the current reply is accepted, including an empty first
                    // page.
                    pageIndex++;

                    if (type == 1) {
                        if (bean.getProphaseProjectList().getResults() != null && bean.getProphaseProjectList().getResults().size() > 0) {
                            view.updateContentList(bean.getProphaseProjectList().getResults());
                            if (bean.getProphaseProjectList().getResults().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            view.showNoData();
                        }
                    } else {
                        if (bean.getProphaseCapitalList().getResults() != null && bean.getProphaseCapitalList().getResults().size() > 0) {
                            view.updateContentList(bean.getProphaseCapitalList().getResults());
                            if (bean.getProphaseCapitalList().getResults().size() < pageSize) {
                                view.showNoMoreData();
                            }
                        } else {
                            view.showNoData();
                        }
                    }
                }, throwable -> {
                    if (view == null || generation != loadGeneration) {
                        return;
                    }

                    view.showToast("网络异常.请稍后重试...");
                    view.showNetworkError();
                }));
    }

    @Override
    public void loadMorePartner(int type, int userId, String keyword, int kind) {
        // Skips the call while an earlier load-more is still pending, so rapid scroll events do
        // not send the same page twice. Both callbacks clear the flag.
        if (!isLoading) {
            isLoading = true;
            rxManager.register(model.loadParent(type, userId, keyword, kind, pageIndex, pageSize)
                    .subscribe(bean -> {
                        isLoading = false;

                        if (view == null) {
                            return;
                        }
                        if (type == 1) {
                            // On later pages an empty list means the end. pageIndex stays the
                            // same, and only the no-more-data footer is shown, not the no-data
                            // state.
                            if (bean != null && bean.getProphaseProjectList().getResults() != null && bean.getProphaseProjectList().getResults().size() > 0) {
                                pageIndex++;
                                view.updateContentList(bean.getProphaseProjectList().getResults());
                            } else {
                                view.showNoMoreData();
                            }
                        } else {
                            if (bean != null && bean.getProphaseCapitalList().getResults() != null && bean.getProphaseCapitalList().getResults().size() > 0) {
                                pageIndex++;
                                view.updateContentList(bean.getProphaseCapitalList().getResults());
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
    public void onItemClick(int position, PartnerItemBean bean, ImageView imageView, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The creation time is passed as day-only text in the yyyy-MM-dd pattern, which drops the
        // time of day.
        bundle.putString("date", DateUtils.getDateToString(bean.getCreateDate().getTime(), "yyyy-MM-dd"));
        bundle.putInt("id", bean.getId());
        bundle.putString("releaseName", bean.getCreateUserName());
        // The readNew flag is set only for entries whose viewStatus is 0. For every other entry
        // the key is absent from the bundle.
        if (bean.getViewStatus() == 0) {
            bundle.putBoolean("readNew", true);
        }

        // Type 1 takes the project number and name, and type 2 takes the capital number and name,
        // both under the same code and title keys. Any other type sends neither key.
        switch (type) {
            case 1:
                bundle.putString("code", bean.getProjectNo());
                bundle.putString("title", bean.getProjectName());
                break;
            case 2:
                bundle.putString("code", bean.getCapitalNo());
                bundle.putString("title", bean.getCapitalName());
                break;
        }

        view.startNewActivity(PartnerDetailsActivity.class, bundle);
        // The view is handed the tapped position after the details screen starts. This happens for
        // every tap, whether or not readNew was set.
        view.updateReadNew(position);
    }
}
