package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface ReadNewContract {

    interface IReadNewModel extends IBaseModel {

        Observable<ResultCodeBean> readPartnerNew(final int type, final int status, final int id);

    }

    interface IReadNewView extends IBaseActivity {

        /**
         * Carries no result, only that the request finished.
         */
        void readEnd();

    }

    abstract class ReadNewPresenter extends BasePresenter<IReadNewModel, IReadNewView> {

        /**
         * Takes type, id, status, but the model takes type, status, id, so pass them on by name,
         * not position.
         */
        public abstract void readPartner(final int type, final int id, final int status);

    }
}
