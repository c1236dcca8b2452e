/*
 * Declares the roles for the gold sign-in screen. The model returns RxJava Observables of a
 * QYGoldSignBean and a ResultCodeBean, and the presenter is typed over model and view through
 * BasePresenter. Presenter methods return nothing, so results are declared to reach the screen
 * through showQYGoldSign and signDayEnd, with showNetworkError as the failure path.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface QYGoldSignContract {

    interface IQYGoldSignView extends IBaseActivity {

        void showQYGoldSign(final QYGoldSignBean goldSignBean);

        /**
         * Receives the whole ResultCodeBean rather than a flag, so the view reads the outcome of a
         * sign request itself.
         */
        void signDayEnd(final ResultCodeBean codeBean);

        void showNetworkError();

    }

    interface IQYGoldSignModel extends IBaseModel {

        Observable<QYGoldSignBean> loadQYGoldSign(final int userId);

        /**
         * Presenter and model take the same six values in the same order, so they pass straight
         * through.
         */
        Observable<ResultCodeBean> signDay(final int userId, final int changeType, final int businessType, final int changeNumber,
                                           final int informationId, final int source);

    }

    abstract class QYGoldSignPresenter extends BasePresenter<IQYGoldSignModel, IQYGoldSignView> {

        public abstract void loadQYGoldSign(final int userId);

        public abstract void signDay(final int userId, final int changeType, final int businessType, final int changeNumber,
                                     final int informationId, final int source);

    }


}
