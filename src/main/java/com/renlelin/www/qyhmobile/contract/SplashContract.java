/*
 * Declares the MVP contract for the splash screen, which has one operation: syncing the session
 * cookie for a user id, with the model emitting a ResultCodeBean and the view told through the
 * argument-less syncEnd.
 */
package com.renlelin.www.qyhmobile.contract;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface SplashContract {

    abstract class SplashPresenter extends BasePresenter<ISplashModel, ISplashView>{

        /**
         * 同步cookie
         */
        public abstract void sessionSync(int userId);
    }

    interface ISplashModel extends IBaseModel {

        Observable<ResultCodeBean> sessionSync(int userId);
    }

    interface ISplashView extends IBaseActivity{
        void syncEnd();
    }
}
