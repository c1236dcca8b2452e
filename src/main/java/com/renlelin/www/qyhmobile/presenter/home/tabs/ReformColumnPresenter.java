/*
 * Supplies the view with its tab list, read synchronously from the model; getTabList does nothing
 * until both view and model are present.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ReformColumnContract;
import com.renlelin.www.qyhmobile.model.home.tabs.ReformColumnModel;

public class ReformColumnPresenter extends ReformColumnContract.ReformColumnPresenter{

        @Override
    public void onStart() {
    }

    @NonNull
    public static ReformColumnPresenter newInstance() {
        return new ReformColumnPresenter();
    }

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    protected ReformColumnContract.IReformColumnModel createTypedModel() {
        return ReformColumnModel.newInstance();
    }

    @Override
    public void getTabList() {
        // Both are absent before attachment, so a call made then is skipped.
        if (view == null || model == null) {
            return;
        }
        view.showTabList(model.getTabs());
    }
}
