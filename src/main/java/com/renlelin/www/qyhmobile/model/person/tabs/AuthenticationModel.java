/*
 * Supplies the fixed tab labels for the authentication screen; no network call is made.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.AuthenticationContract;

public class AuthenticationModel extends BaseModel implements AuthenticationContract.IAuthenticationModel {
    @NonNull
    public static AuthenticationModel newInstance() {
        return new AuthenticationModel();
    }

    @Override
    public String[] getTabs() {
        // A fresh two-element array on every call; array order is tab order, so index 0 is the
        // first tab.
        return new String[]{"企业认证","个人认证"};
    }
}
