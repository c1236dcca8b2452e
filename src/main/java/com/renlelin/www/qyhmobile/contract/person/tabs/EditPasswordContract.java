/*
 * Declares the contract for changing the password from the personal center. The account, the old
 * password and the new password go from the presenter to the model, which returns an Observable of
 * ResultCodeBean.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

/**
 * 修改个人中心密码界面契约类
 */
public interface EditPasswordContract {

    interface IEditPasswordView extends IBaseFragment {
        /**
         * Takes no argument, and the view declares no failure callback, so in this contract only
         * success has a path back to the view.
         */
        void editPasswordSuccess();
    }

    interface IEditPasswordModel extends IBaseModel {
        /**
         * All three strings go to the model unchecked.
         */
        Observable<ResultCodeBean> editPassword(String account, String oldPassword, String newPassword);
    }

    abstract class EditPasswordPresenter extends BasePresenter<IEditPasswordModel, IEditPasswordView> {
        public abstract void editPassword(String account, String oldPassword, String newPassword);
    }

}
