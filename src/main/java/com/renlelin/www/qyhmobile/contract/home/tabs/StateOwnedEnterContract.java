/*
 * Declares two independent requests keyed by userId, the need request and the project request, and
 * both yield a StateOwnedEnterNewBean. The view has one setter per request and a shared
 * network-error hook.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.StateOwnedEnterNewBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface StateOwnedEnterContract {

    abstract class StateOwnedEnterPresenter extends BasePresenter<IStateOwnedEnterModel, IStateOwnedEnterView> {

        /**
         * Both requests use the same userId, and each answers through its own view
         * method.
         */
        public abstract void getStateOwnedEnterNeedNew(int userId);

        public abstract void getStateOwnedEnterProjectNew(int userId);

    }

    interface IStateOwnedEnterModel extends IBaseModel {

        Observable<StateOwnedEnterNewBean> getStateOwnedEnterNeedNew(int userId);

        /**
         * Returns the same bean type as getStateOwnedEnterNeedNew, so the bean alone does not show
         * which request it answers; the calling method decides which view setter gets it.
         */
        Observable<StateOwnedEnterNewBean> getStateOwnedEnterProjectNew(int userId);

    }

    interface IStateOwnedEnterView extends IBaseActivity {

        void stateOwnedEnterNeedNew(StateOwnedEnterNewBean stateOwnedEnterNewBean);

        void stateOwnedEnterProjectNew(StateOwnedEnterNewBean stateOwnedEnterNewBean);

        void showNetworkError();

    }

}
