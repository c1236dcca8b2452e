/*
 * Gives the view the model's tab list on request. Nothing happens unless both view and model are
 * set, the factories only construct the presenter and its model, and onStart is empty.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.NameCardContract;
import com.renlelin.www.qyhmobile.model.person.tabs.NameCardModel;

public class NameCardPresenter extends NameCardContract.NameCardPresenter {
    @NonNull
    public static NameCardPresenter newInstance() {
        return new NameCardPresenter();
    }

    @Override
    protected NameCardContract.INameCardModel createModel() {
        return NameCardModel.newInstance();
    }

    @Override
    public void getTabList() {
        if (view != null && model != null) view.showTabList(model.getTabs());
    }

    @Override
    public void onStart() {

    }

}
