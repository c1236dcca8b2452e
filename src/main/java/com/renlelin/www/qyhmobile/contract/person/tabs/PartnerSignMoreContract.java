/*
 * A paged form of the sign file contract, keyed by id and String type. The model load adds
 * pageIndex and pageSize, which neither presenter load takes, so the implementation must track
 * them. The view accepts a whole PartnerSignFileBean through getSignStatus and a list of
 * PartnerSignFileItemBean through updateContentList. It also has empty, end-of-data, network and
 * load-more failure states.
 */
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
 * Paged variant of the sign file screen, keyed by id and type.
 */
public interface PartnerSignMoreContract {

    interface IPartnerSignMoreView extends IBaseFragment {

        void getSignStatus(PartnerSignFileBean partnerSignFileBean);

        void updateContentList(List<PartnerSignFileItemBean> partnerFileBean);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();

        void auditSignFileEnd(ResultCodeBean resultCodeBean);
    }

    interface IPartnerSignMoreModel extends IBaseModel {

        Observable<PartnerSignFileBean> loadPartnerSignFile(
                int id,
                String type,
                int pageIndex,
                int pageSize);

        Observable<ResultCodeBean> auditSignFile(
                int id,
                String type,
                int userId);
    }

    abstract class PartnerSignMorePresenter extends BasePresenter<IPartnerSignMoreModel, IPartnerSignMoreView> {

        public abstract void loadPartnerSignFile(int id, String type);

        public abstract void loadMorePartnerSignFile(int id, String type);

        /**
         * Uses the same id, type and userId order as the model's auditSignFile, and its result
         * type is what auditSignFileEnd takes.
         */
        public abstract void auditSignFile(int id, String type, int userId);
    }
}
