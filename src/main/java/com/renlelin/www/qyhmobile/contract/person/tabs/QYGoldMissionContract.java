/*
 * Declares a single load of a user's gold mission data. The presenter and the model share the int
 * user id, the model's QYGoldMissionBean is the type showQYGoldMission takes, and showNetworkError
 * is the only failure callback.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.QYGoldMissionBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface QYGoldMissionContract {

    interface IQYGoldMissionView extends IBaseActivity {

        void showQYGoldMission(QYGoldMissionBean qyGoldMissionBean);

        void showNetworkError();
    }

    interface IQYGoldMissionModel extends IBaseModel {

        Observable<QYGoldMissionBean> loadQYGoldMission(
                int userId);
    }

    abstract class QYGoldMissionPresenter extends BasePresenter<IQYGoldMissionModel, IQYGoldMissionView> {

        public abstract void loadQYGoldMission(int userId);
    }
}
