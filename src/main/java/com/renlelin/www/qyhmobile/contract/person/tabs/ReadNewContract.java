/*
 * Declares a single read call whose presenter method takes the same id, userId and type as the
 * model's readPartnerNew. readEnd takes no argument, so the view learns only that the call ended,
 * not what the ResultCodeBean held.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface ReadNewContract {

    interface IReadNewModel extends IBaseModel {

        Observable<ResultCodeBean> readPartnerNew(final int id, final int userId, final int type);

    }

    interface IReadNewView extends IBaseActivity {

        void readEnd();

    }

    abstract class ReadNewPresenter extends BasePresenter<IReadNewModel, IReadNewView> {

        public abstract void readPartner(final int id, final int userId, final int type);

    }
}
