/*
 * Declares view, model and presenter for an approval-certificate form activity. The model loads
 * certificate type data for an approvalId, and can either submit a new request or update an
 * existing one identified by id; each returns an Observable. The presenter wraps these three as
 * void methods. The view is told of loaded type data, of loading being done, and of the submit
 * result.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface ApprovalCertificateContract {
    interface IApprovalCertificateView extends IBaseActivity {

        /**
         * 显示审批证书类型数据
         */
        void showApprovalCertificateType(ApprovalCertificateTypeBean bean);

        /**
         * 网络加载完成事件
         */
        void doneLoading();


        /**
         * 提交信息结束事件
         */
        void submitApprovalCertificateEnd(ResultCodeBean resultCodeBean);

    }

    /**
     * updateApprovalCertificate takes the same five arguments as submitApprovalCertificate after a
     * leading id. fileIds travels as one String rather than a list, and serviceType is a String as
     * well.
     */
    interface IApprovalCertificateModel extends IBaseModel {

        /**
         * 获取审批证书类型数据
         */
        Observable<ApprovalCertificateTypeBean> loadApprovalCertificateType(int approvalId);


        /**
         * 提交审批证书数据
         */
        Observable<ResultCodeBean> submitApprovalCertificate(int userId,
                                                             String serviceType,
                                                             String demandDetails,
                                                             String fileIds,
                                                             String contactWay);

        /**
         * 修改审批证书数据
         */
        Observable<ResultCodeBean> updateApprovalCertificate( int id,
                                                             int userId,
                                                             String serviceType,
                                                             String demandDetails,
                                                             String fileIds,
                                                             String contactWay);

    }

    /**
     * The presenter's submitApprovalCertificateData and updateApprovalCertificateData have the
     * same argument lists as the model's submitApprovalCertificate and updateApprovalCertificate.
     * The view declares only submitApprovalCertificateEnd for a ResultCodeBean and has no separate
     * update callback.
     */
    abstract class ApprovalCertificatePresenter extends BasePresenter<IApprovalCertificateModel, IApprovalCertificateView> {

        /**
         * 加载审批证书类型数据
         */
        public abstract void loadApprovalCertificateType(int approvalId);


        /**
         * 提交审批证书数据
         */
        public abstract void submitApprovalCertificateData(int userId,
                                                           String serviceType,
                                                           String demandDetails,
                                                           String fileIds,
                                                           String contactWay);

        /**
         * 修改审批证书数据
         */
        public abstract void updateApprovalCertificateData(
                int id,int userId,
                String serviceType,
                String demandDetails,
                String fileIds,
                String contactWay);


    }
}
