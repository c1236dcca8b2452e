/*
 * Declares a registration flow for a fragment view. It fetches a random number for a phone number,
 * then sends an SMS code with a mobile number and a random number. It then registers with mobile,
 * password and code, and finally submits further profile details for a user id. Each presenter
 * method has a model method with the same parameters, and the view has one completion callback for
 * each of the first three steps. furtherInformation has no matching view callback.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SlidingRandomCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface RegisterContract {

    interface IRegisterView extends IBaseFragment {

        /**
         * The model's getRandomNum returns a SlidingRandomCodeBean, while this callback takes only
         * a String.
         */
        void getRandomNumEnd(final String randomNumber);

        /**
         * The model's sendSMSCode returns a ResultCodeBean, but the view gets a single String
         * here.
         */
        void sendSmsCodeEnd(final String randomCode);

        void registerSuccess();

    }

    interface IRegisterModel extends IBaseModel {

        Observable<SlidingRandomCodeBean> getRandomNum(final String phoneNum);

        Observable<ResultCodeBean> sendSMSCode(final String mobile, final String randomNumber);

        Observable<ResultCodeBean> register(final String mobile, final String password, final String code);

        /**
         * Apart from userId, all six values are strings in a fixed order shared with the
         * presenter. Swapping departmentName and title, for example, still compiles.
         */
        Observable<ResultCodeBean> furtherInformation(
                final int userId, final String userName, final String email, final String departmentName, final String title,
                final String telephone, final String credentialsNo
        );
    }

    abstract class RegisterPresenter extends BasePresenter<IRegisterModel, IRegisterView> {

        public abstract void getRandomNum(final String phoneNum);

        public abstract void sendSMSCode(final String mobile, final String randomNumber);

        public abstract void register(final String mobile, final String password, final String code);

        public abstract void furtherInformation(
                final int userId, final String userName, final String email, final String departmentName, final String title,
                final String telephone, final String credentialsNo
        );

    }
}
