/*
 * Fetches one research report's details and adds it to or removes it from the user's collection,
 * passing each model result to the view. Each request method first checks that model and view are
 * both set. It then subscribes to the model's observable and registers the subscription with the
 * shared rxManager. Every callback checks view again, since the view may be gone when the response
 * arrives. Collect and cancel show a wait dialog before the request and hide it in both the
 * success and the error callback.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.GoverningResearchReportDetailsContract;
import com.renlelin.www.qyhmobile.entity.GoverningReportDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.GoverningResearchReportDetailsModel;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * description: *       研报详情presenter
 */
public class GoverningResearchReportDetailsPresenter extends GoverningResearchReportDetailsContract.GoverningResearchReportDetailsPresenter {

    /**
     * The base class's model hook; it delegates to createDetailsModel, which a subclass can
     * override to supply a different model with the typed signature.
     */
    @Override
    protected Object createModel() {
        return createDetailsModel();
    }

    @NonNull
    public static GoverningResearchReportDetailsPresenter newInstance(){
        return new GoverningResearchReportDetailsPresenter();
    }

    protected GoverningResearchReportDetailsContract.IGoverningResearchReportDetailsModel createDetailsModel(){
        return GoverningResearchReportDetailsModel.newInstance();
    }

    /**
     * Loads report id for userId; the view gets the bean only when both the bean and its report
     * details are non-null, otherwise the response is dropped without any view change.
     */
    @Override
    public void getReportDetails(int id, int userId) {
        if (model == null || view == null){
            return;
        }

        rxManager.register(model.getReportDetails(id,userId).subscribe(new Consumer<GoverningReportDetailsBean>() {
            @Override
            public void accept(GoverningReportDetailsBean addressBeans) throws Exception {
                // The view can be detached while the request is in flight; returning here avoids
                // calling into a dead screen.
                if (view == null){
                    return;
                }

                if (addressBeans != null && addressBeans.getReportDetails() != null){
                    view.showReportDetails(addressBeans);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }

                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Result codes: "2" hands the result to view.collectReportEnd, "1" shows a network-error
     * toast, "3" shows an already-collected toast, and any other code only hides the dialog.
     */
    @Override
    public void collectReport(int reportId, int userId) {
        if (model == null || view == null){
            return;
        }

        view.showWaitDialog("请稍后...");
        rxManager.register(model.collectReport(reportId,userId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean result) throws Exception {
                if (view == null){
                    return;
                }

                if ("2".equals(result.getCode())){
                    view.collectReportEnd(result);
                }else if ("1".equals(result.getCode())){
                    ToastUtils.showToast("网络异常.请稍后重试...");
                }else if ("3".equals(result.getCode())){
                    ToastUtils.showToast("已收藏");
                }
                // Reached after every code branch, so the dialog opened before the request is
                // always closed on success.
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }

                ToastUtils.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    /**
     * Unlike collectReport, every code other than "2" is treated as a failure and shows the
     * network-error toast.
     */
    @Override
    public void cancelCollectReport(int collectId) {
        if (model == null || view == null){
            return;
        }

        view.showWaitDialog("请稍后...");
        rxManager.register(model.cancelCollectReport(collectId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean result) throws Exception {
                if (view == null){
                    return;
                }

                if ("2".equals(result.getCode())){
                    view.cancelCollectReportEnd(result);
                }else {
                    ToastUtils.showToast("网络异常.请稍后重试...");
                }
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }

                ToastUtils.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
            }
        }));
    }

    @Override
    public void onStart() {

    }
}
