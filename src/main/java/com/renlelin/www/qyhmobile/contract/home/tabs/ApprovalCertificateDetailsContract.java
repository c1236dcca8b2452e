/*
 * Declares a read-only details screen for an approval certificate. The model fetches
 * ApprovalCertificateTypeBean for an approvalId as an Observable, and the presenter's single void
 * method of the same name drives it. The view can show the bean, a network error, or the end of
 * loading.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface ApprovalCertificateDetailsContract {
    interface IApprovalCertificateDetailsView extends IBaseActivity {

        /**
         * 显示审批证书类型数据
         */
        void showApprovalCertificateType(ApprovalCertificateTypeBean bean);

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 网络加载完成事件
         */
        void doneLoading();

    }

    /**
     * Same request signature and bean type as the form contract's model.
     */
    interface IApprovalCertificateDetailsModel extends IBaseModel {

        /**
         * 获取审批证书类型数据
         */
        Observable<ApprovalCertificateTypeBean> loadApprovalCertificateType(int approvalId);

    }

    abstract class ApprovalCertificateDetailsPresenter extends BasePresenter<IApprovalCertificateDetailsModel, IApprovalCertificateDetailsView> {

        /**
         * 加载审批证书类型数据
         */
        public abstract void loadApprovalCertificateType(int approvalId);


    }


}
