/*
 * Pairs a sign file load with an audit, both keyed by an int id and a String type, with the audit
 * also carrying a user id. Each model call returns an Observable. The file goes to
 * showPartnerSignFile, the audit's ResultCodeBean goes to auditSignFileEnd, and network error and
 * no-data states have their own callbacks.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PartnerSignFileBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * Fragment-hosted sign file screen: load by id and type, then audit.
 */
public interface PartnerSignContract {

    interface IPartnerSignView extends IBaseFragment {

        void showPartnerSignFile(PartnerSignFileBean partnerSignFileBean);

        void auditSignFileEnd(ResultCodeBean resultCodeBean);

        void showNetworkError();

        void showNoData();
    }

    interface IPartnerSignModel extends IBaseModel {

        /**
         * Type is a String here, not the int type that the partner file contract uses.
         */
        Observable<PartnerSignFileBean> loadPartnerSignFile(
                int id,
                String type);

        /**
         * userId is forwarded unchanged from the presenter's auditSignFile.
         */
        Observable<ResultCodeBean> auditSignFile(
                int id,
                String type,
                int userId);
    }

    abstract class PartnerSignPresenter extends BasePresenter<IPartnerSignModel, IPartnerSignView> {

        public abstract void loadPartnerSignFile(int id, String type);

        public abstract void auditSignFile(int id, String type, int userId);
    }
}
