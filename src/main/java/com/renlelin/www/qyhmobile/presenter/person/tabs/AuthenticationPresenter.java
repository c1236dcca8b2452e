/*
 * Passes the tab list held by the model to the view, and only once both the model and the view are
 * attached.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.AuthenticationContract;
import com.renlelin.www.qyhmobile.model.person.tabs.AuthenticationModel;

/**
 * 认证界面 presenter: the company and personal tabs.
 */
public class AuthenticationPresenter extends AuthenticationContract.AuthenticationPresenter {

    @NonNull
    public static AuthenticationPresenter newInstance() {
        return new AuthenticationPresenter();
    }

    @Override
    protected AuthenticationContract.IAuthenticationModel createModel() {
        return AuthenticationModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getTabList() {
        if (view == null || model == null) {
            return;
        }
        // The tabs come straight from the model, with no request.
        view.showTabList(model.getTabs());
    }
}
