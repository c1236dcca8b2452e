/*
 * Gives the collection screen its tab list. The tabs are read from the model and handed to the
 * view in one call, with no network request, and only when both model and view are attached.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.MyCollectContract;
import com.renlelin.www.qyhmobile.model.person.tabs.MyCollectModel;

public class MyCollectPresenter extends MyCollectContract.MyCollectPresenter {


    @NonNull
    public static MyCollectPresenter newInstance() {
        return new MyCollectPresenter();
    }

    @Override
    protected Object createModel() {
        return createMyCollectModel();
    }

    protected MyCollectContract.IMyCollectModel createMyCollectModel() {
        return MyCollectModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getTabList() {
        if (view == null || model == null) {
            return;
        }
        // The model returns the tabs directly, so the view receives them before this method
        // returns.
        view.showTabList(model.getStateOwnedTabs());
    }
}
