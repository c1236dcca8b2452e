/*
 * Declares the contract for the tabs of the investor authentication screen. The model's getTabs
 * supplies the titles as a String array, and they reach the view through showTabList after the
 * presenter's getTabList.
 */
package com.renlelin.www.qyhmobile.contract.person.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

/**
 * 投资人认证界面契约类
 */
public interface AuthenticationContract {

    interface IAuthenticationView extends IBaseFragment {
        void showTabList(String[] result);
    }

    interface IAuthenticationModel extends IBaseModel {
        /**
         * Returns a plain array rather than an Observable, so getting the tabs involves no
         * asynchronous call.
         */
        String[] getTabs();
    }

    abstract class AuthenticationPresenter extends BasePresenter<IAuthenticationModel, IAuthenticationView> {
        public abstract void getTabList();
    }

}
