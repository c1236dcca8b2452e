/*
 * Declares a model with no methods of its own beyond what it inherits from BaseModel, plus a
 * static factory that builds a new instance on each call.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PermissionManagerContract;

public class PermissionManagerModel extends BaseModel implements PermissionManagerContract.IPermissionManagerModel {

    @NonNull
    public static PermissionManagerModel newInstance() {
        return new PermissionManagerModel();
    }
}
