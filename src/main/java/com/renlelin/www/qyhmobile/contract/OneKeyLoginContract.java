/*
 * Declares the MVP contract for one-tap sign-in with the device's own number: a single token goes
 * from presenter to model, whose Observable emits a OneKeyUserInfoBean that the view's
 * oneKeyLoginEnd receives.
 */
package com.renlelin.www.qyhmobile.contract;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.OneKeyUserInfoBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

public interface OneKeyLoginContract {

    abstract class OneKeyLoginPresenter extends BasePresenter<IOneKeyLoginModel, IOneKeyLoginView> {

        /**
         * 本机号码一键登入
         *
         * @param token
         */
        public abstract void oneKeyLogin(String token);
    }

    interface IOneKeyLoginModel extends IBaseModel {
        Observable<OneKeyUserInfoBean> oneKeyLogin(String token);
    }


    interface IOneKeyLoginView extends IBaseActivity {
        void oneKeyLoginEnd(OneKeyUserInfoBean data);
    }
}
