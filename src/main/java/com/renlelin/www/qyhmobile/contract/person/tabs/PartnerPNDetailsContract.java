/*
 * Declares two independent detail loads, each a model Observable keyed by an int id and delivered
 * to its own view callback. The showNetworkError and showNoData callbacks are shared by both paths
 * and carry no arguments, so they do not say which load produced them.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PartnerNeedDetailsBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectDetailsBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * One screen shows either project details or need details. Each has its own model call and view
 * callback, keyed by the same id.
 */
public interface PartnerPNDetailsContract {

    interface IPartnerPNDetailsView extends IBaseActivity {

        void loadPartnerProjectDetailsEnd(PartnerProjectDetailsBean partnerProjectDetailsBean);

        void loadPartnerNeedDetailsEnd(PartnerNeedDetailsBean partnerNeedDetailsBean);

        void showNetworkError();

        /**
         * Takes no arguments, like showNetworkError, so either detail load can call it.
         */
        void showNoData();
    }

    interface IPartnerPNDetailsModel extends IBaseModel {

        Observable<PartnerProjectDetailsBean> loadPartnerProjectDetails(
                int id);

        Observable<PartnerNeedDetailsBean> loadPartnerNeedDetails(
                int id);
    }

    abstract class PartnerPNDetailsPresenter extends BasePresenter<IPartnerPNDetailsModel, IPartnerPNDetailsView> {

        public abstract void loadPartnerProjectDetails(int id);

        public abstract void loadPartnerNeedDetails(int id);
    }
}
