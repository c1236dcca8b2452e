package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileBean;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged variant of the sign file screen, keyed by contractId.
 */
public interface PartnerSignMoreContract {

    interface IPartnerSignMoreView extends IBaseFragment {

        /**
         * Receives the whole PartnerSignFileBean, separately from the item list given to
         * updateContentList.
         */
        void getSignStatus(PartnerSignFileBean partnerSignFileBean);

        void updateContentList(List<PartnerSignFileItemBean> partnerFileBean);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void auditSignFileEnd(ResultCodeBean resultCodeBean);
    }

    interface IPartnerSignMoreModel extends IBaseModel {

        /**
         * contractId is a String here but an int in auditSignFile. Callers must pass the type each
         * method declares.
         */
        Observable<PartnerSignFileBean> loadPartnerSignFile(
                int userId,
                String contractId,
                int pageIndex,
                int pageSize);

        Observable<ResultCodeBean> auditSignFile(
                int contractId,
                String remark,
                int pageType);
    }

    /**
     * Load and load-more take the same arguments, so the page index is kept by the implementation.
     */
    abstract class PartnerSignMorePresenter extends BasePresenter<IPartnerSignMoreModel, IPartnerSignMoreView> {

        public abstract void loadPartnerSignFile(int userId, String contractId);

        public abstract void loadMorePartnerSignFile(int userId, String contractId);

        /**
         * The first argument is named userId, while the model's audit call names its first
         * argument contractId.
         */
        public abstract void auditSignFile(int userId, String remark, int pageType);
    }
}
