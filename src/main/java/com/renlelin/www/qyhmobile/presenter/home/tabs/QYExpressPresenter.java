/*
 * Supplies the view with its tab list, read synchronously from the model that the static factory
 * builds; no network request or subscription is involved.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.QYExpressContract;
import com.renlelin.www.qyhmobile.model.home.tabs.QYExpressModel;

public class QYExpressPresenter extends QYExpressContract.QYExpressPresenter{

        @Override
        public void onStart() {
        }

        @Override
        public void getTabList() {
            // Either end may be missing before attachment or after detachment, so the call quietly
            // does nothing then.
            if (view == null || model == null) {
                return;
            }
            view.showTabList(model.getTabs());
        }

        @NonNull
        public static QYExpressPresenter newInstance() {
                return new QYExpressPresenter();
        }

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    protected QYExpressContract.IQYExpressModel createTypedModel() {
        return QYExpressModel.newInstance();
    }
}
