/*
 * Supplies two fixed tab labels, in display order, and a static factory that builds a new instance
 * on each call.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.NameCardContract;

public class NameCardModel extends BaseModel implements NameCardContract.INameCardModel {

    @Override
    public String[] getTabs() {
        // A new array is built on every call.
        return new String[]{"发布的项目", "发布的投资"};
    }

    @NonNull
    public static NameCardModel newInstance() {
        return new NameCardModel();
    }
}
