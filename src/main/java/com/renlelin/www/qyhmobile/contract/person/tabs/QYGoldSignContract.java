package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * Contract for the gold sign screen: load its data, then sign for a day.
 */
public interface QYGoldSignContract {

    interface IQYGoldSignView extends IBaseActivity {

        void showQYGoldSign(final QYGoldSignBean goldSignBean);

        /**
         * The raw result bean is handed over, so the view reads the result code itself.
         */
        void signDayEnd(final ResultCodeBean codeBean);

        void showNetworkError();

    }

    interface IQYGoldSignModel extends IBaseModel {

        Observable<QYGoldSignBean> loadQYGoldSign(final int type);

        /**
         * The time goes as six separate fields, year through second. Presenter and model use the
         * same order, so the values pass straight through.
         */
        Observable<ResultCodeBean> signDay(final int year, final int month, final int day, final int hour,
                                           final int minute, final int second);

    }

    abstract class QYGoldSignPresenter extends BasePresenter<IQYGoldSignModel, IQYGoldSignView> {

        public abstract void loadQYGoldSign(final int type);

        public abstract void signDay(final int year, final int month, final int day, final int hour,
                                     final int minute, final int second);

    }


}
