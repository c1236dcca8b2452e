/*
 * Declares a credential check. The presenter's checkUser takes the same phone and password pair as
 * the model's checkUser, whose Observable of ResultCodeBean must be reduced to one boolean for the
 * view.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface PrivacyContract {

    interface IPrivacyView extends IBaseActivity {
        /**
         * Only a boolean reaches the view, so any message in the ResultCodeBean goes no further.
         */
        void checkUserEnd(boolean isRight);
    }

    interface IPrivacyModel extends IBaseModel {

        Observable<ResultCodeBean> checkUser(
                String phone,
                String passWord);
    }

    abstract class  PrivacyPresenter extends BasePresenter<IPrivacyModel, IPrivacyView> {

        public abstract void checkUser(String phone, String passWord);
    }
}
