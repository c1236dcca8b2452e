/*
 * Backs the partner screen with five independent fetches for a user: index data split into project
 * and capital lists, the newest projects, the newest needs, the user's info and the questionnaire
 * status. Each method returns early if the model or the view is absent and registers its
 * subscription with rxManager. Callbacks re-check the view, since it may be detached by the time
 * data arrives. No state is kept between calls, so they can run in any order or at the same time.
 * Index, user-info and questionnaire failures show a toast, while the two newest-item fetches fail
 * silently.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerNewContract;
import com.renlelin.www.qyhmobile.entity.PartnerIndexBean;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PartnerNewModel;

import io.reactivex.functions.Consumer;

public class PartnerNewPresenter extends PartnerNewContract.PartnerNewPresenter {

    @NonNull
    public static PartnerNewPresenter newInstance() {
        return new PartnerNewPresenter();
    }

    @Override
    protected PartnerNewContract.IPartnerNewModel createModel() {
        return PartnerNewModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getPartnerData(int userId) {
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.getPartnerData(userId).subscribe(new Consumer<PartnerIndexBean>() {
            @Override
            public void accept(PartnerIndexBean partnerIndexBean) throws Exception {
                if (view == null) {
                    return;
                }
                // One response feeds two view lists: the project VOs fill the project list, then
                // the capital VOs fill the need list.
                view.updateContentListProject(partnerIndexBean.getProjectVOs());
                view.updateContentListNeed(partnerIndexBean.getCapitalVOs());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                // Only a toast is shown; both lists keep whatever they held before.
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }

    @Override
    public void getPartnerProjectNew(int userId) {
        if (model == null || view == null) {
            return;
        }
        // The answer goes to partnerProjectNew unchanged; the failure handler below shows nothing.
        rxManager.register(model.getPartnerProjectNew(userId).subscribe(new Consumer<PartnerNewBean>() {
            @Override
            public void accept(PartnerNewBean partnerNewBean) throws Exception {
                if (view == null) {
                    return;
                }
                view.partnerProjectNew(partnerNewBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
            }
        }));
    }

    @Override
    public void getPartnerNeedNew(int userId) {
        if (model == null || view == null) {
            return;
        }
        // The answer goes to partnerNeedNew unchanged; on failure the view is not told.
        rxManager.register(model.getPartnerNeedNew(userId).subscribe(new Consumer<PartnerNewBean>() {
            @Override
            public void accept(PartnerNewBean partnerNewBean) throws Exception {
                if (view == null) {
                    return;
                }
                view.partnerNeedNew(partnerNewBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
            }
        }));
    }

    @Override
    public void getUserInfoByUserId(int userId) {
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.getUserInfoByUserId(userId).subscribe(new Consumer<SelUserInfoBean>() {
            @Override
            public void accept(SelUserInfoBean selUserInfoBean) throws Exception {
                if (view == null) {
                    return;
                }
                // Only code 1 reaches the view. Any other code is dropped without a message, so
                // the view hears nothing and keeps its old user info.
                if (selUserInfoBean.getCode() == 1) {
                    view.getUserInfoEnd(selUserInfoBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                // A failed request shows a toast but does not call getUserInfoEnd.
                view.showToast("网络异常.请检查网络...");
            }
        }));
    }

    @Override
    public void getPartnerQuestionnaireStatus(int userId) {
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.getPartnerQuestionnaireStatus(userId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null) {
                    return;
                }
                // The whole result is passed on, and the view reads its code. This differs from
                // the user-info request, where the presenter itself keeps only code 1.
                view.getPartnerQuestionnaireStatusEnd(resultCodeBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                // A failed request only shows a toast; getPartnerQuestionnaireStatusEnd is not
                // called.
                view.showToast("网络异常.请检查网络...");
            }
        }));
    }
}
