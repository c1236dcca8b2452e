/*
 * Requests the data behind the prefecture tab and several user actions, one model call each, and
 * hands each reply to the view. getStateOwnedPrefecture fills four sections from one response,
 * while loadStateOwnedNews and loadClassicCase fill further sections. getUserInfoByUserId,
 * watchfulCentral, consumeResult and goldChange send a user's request and report the outcome.
 * Every subscription is registered with rxManager, and every handler returns early if the view is
 * gone when the reply arrives. The presenter keeps no state between calls.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedPrefectureContract;
import com.renlelin.www.qyhmobile.entity.ClassicCaseBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPrefectureBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedPrefectureModel;

import io.reactivex.functions.Consumer;

public class StateOwnedPrefecturePresenter extends StateOwnedPrefectureContract.StateOwnedPrefecturePresenter {
    protected StateOwnedPrefectureContract.IStateOwnedPrefectureModel createModel() {
        return StateOwnedPrefectureModel.newInstance();
    }

    @NonNull
    public static StateOwnedPrefecturePresenter newInstance(){
        return new StateOwnedPrefecturePresenter();
    }

    protected Object createTypedModel() {
        return createModel();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getStateOwnedPrefecture() {
        if(model == null || view == null){
            return;
        }
        rxManager.register(model.getStateOwnedPrefecture()
            .subscribe(new Consumer<StateOwnedPrefectureBean>() {
                @Override
                public void accept(StateOwnedPrefectureBean stateOwnedPrefectureBean) throws Exception {
                    if(view == null){
                        return;
                    }
                    // One response fills four view sections. Each list is passed on as returned,
                    // with no emptiness check, unlike the classic-case list.
                    view.setStateOwnedExpert(stateOwnedPrefectureBean.getExpertsList());
                    view.setStateOwnedReform(stateOwnedPrefectureBean.getProjectList());
                    view.setStateOwnedVideo(stateOwnedPrefectureBean.getVdeovList());
                    view.setStateOwnedNewPolicy(stateOwnedPrefectureBean.getLawsRegulationsMainList());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(view == null){
                        return;
                    }
                    // A failure here shows only the network-error state and no toast, unlike the
                    // news and classic-case loads.
                    view.showNetworkError();
                    throwable.printStackTrace();
                }
            })
        );
    }

    @Override
    public void loadStateOwnedNews(int isPaging) {
        // isPaging goes to the model unchanged, and the whole bean goes to the view, which decides
        // what to do with its contents.
        rxManager.register(model.loadStateOwnedNews(isPaging)
                .subscribe(new Consumer<StateOwnedNewBean>() {
                    @Override
                    public void accept(StateOwnedNewBean stateOwnedNewBean) throws Exception {
                        if(view == null){
                            return;
                        }
                        view.loadStateOwnedNewsEnd(stateOwnedNewBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(view == null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void loadClassicCase() {
        rxManager.register(model.loadClassicCase()
            .subscribe(new Consumer<ClassicCaseBean>() {
                @Override
                public void accept(ClassicCaseBean classicCaseBean) throws Exception {
                    if(view == null){
                        return;
                    }
                    // The view is updated only for a non-empty list. A null or empty reply leaves
                    // the section showing whatever it already had.
                    if(classicCaseBean!=null && classicCaseBean.getClassicCaseList()!=null && classicCaseBean.getClassicCaseList().size()>0){
                        view.setClassicCase(classicCaseBean.getClassicCaseList());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(view == null){
                        return;
                    }
                    view.showToast("网络异常.请稍后重试...");
                    view.showNetworkError();
                    throwable.printStackTrace();
                }
            })
        );
    }

    @Override
    public void getUserInfoByUserId(int userId) {
        if(model == null || view == null){
            return;
        }
        rxManager.register(model.getUserInfoByUserId(userId)
            .subscribe(new Consumer<SelUserInfoBean>() {
                @Override
                public void accept(SelUserInfoBean selUserInfoBean) throws Exception {
                    if(view == null){
                        return;
                    }
                    // Only code 1 reaches the view. Any other code produces no view call at all.
                    if(selUserInfoBean.getCode() == 1){
                        view.getUserInfoEnd(selUserInfoBean);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(view == null){
                        return;
                    }
                    // The error view also ends a pull-to-refresh, which waits for this answer.
                    view.showToast("网络异常.请检查网络...");
                    view.showNetworkError();
                }
            })
        );
    }

    @Override
    public void watchfulCentral(int userId, int companyId,String subscribe) {
        if(model == null || view == null){
            return;
        }
        // The three arguments go to the model as given.
        rxManager.register(model.watchfulCentral(userId,companyId,subscribe)
            .subscribe(new Consumer<ResultCodeBean>() {
                @Override
                public void accept(ResultCodeBean result) throws Exception {
                    if(view == null){
                        return;
                    }
                    // The reply is neither examined nor passed on. Any successful reply triggers
                    // the same callback, whatever its result code.
                    view.watchfulCentral();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(view == null){
                        return;
                    }
                    // An error only shows a toast. No view callback runs, so the view's state
                    // stays as it was.
                    view.showToast("网络异常.请检查网络...");
                }
            })
        );
    }

    @Override
    public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int resultType) {
        if(this.model == null || view == null){
            return;
        }
        // The wait dialog is shown before the request, and both the success and error paths hide
        // it again.
        view.showWaitDialog("");
        // resultType is not sent to the model. It is kept by the callback and returned with the
        // reply, so the view can tell which action finished.
        rxManager.register(this.model.consumeResult(userId,changeType,businessType,changeNumber,informationId)
            .subscribe(new Consumer<ResultCodeBean>() {
                @Override
                public void accept(ResultCodeBean resultCodeBean) throws Exception {
                    if(view == null){
                        return;
                    }
                    // The result is delivered before the dialog is hidden.
                    view.consumeResultEnd(resultCodeBean,resultType);
                    view.hideWaitDialog();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(view == null){
                        return;
                    }
                    throwable.printStackTrace();
                    view.showToast("网络异常.请稍后重试...");
                    view.hideWaitDialog();
                }
            })
        );
    }

    @Override
    public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int resultType) {
        if(this.model == null || view == null){
            return;
        }
        // Follows the same pattern as consumeResult, but calls the model's goldChange and reports
        // through goldChangeEnd, with resultType handed back in the same way.
        view.showWaitDialog("");
        rxManager.register(this.model.goldChange(userId,changeType,businessType,changeNumber,informationId)
            .subscribe(new Consumer<ResultCodeBean>() {
                @Override
                public void accept(ResultCodeBean resultCodeBean) throws Exception {
                    if(view == null){
                        return;
                    }
                    view.goldChangeEnd(resultCodeBean,resultType);
                    view.hideWaitDialog();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(view == null){
                        return;
                    }
                    throwable.printStackTrace();
                    view.showToast("网络异常.请稍后重试...");
                    view.hideWaitDialog();
                }
            })
        );
    }
}
