/*
 * Fetches the details of a single partner project or a single partner need by id and hands a
 * non-null result to the view's matching callback. The two loads are independent and keep no
 * paging state. A null reply or a failure leaves the view untouched.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerPNDetailsContract;
import com.renlelin.www.qyhmobile.model.person.tabs.PartnerPNDetailsModel;

public class PartnerPNDetailsPresenter extends PartnerPNDetailsContract.PartnerPNDetailsPresenter {
    @NonNull
    public static PartnerPNDetailsPresenter newInstance() {
        return new PartnerPNDetailsPresenter();
    }

    @Override
    protected PartnerPNDetailsContract.IPartnerPNDetailsModel buildModel() {
        return PartnerPNDetailsModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadPartnerProjectDetails(int id) {
        if (model == null || view == null) {
            return;
        }

        // Project details and need details come from separate model calls and end in separate view
        // callbacks, so a screen requests only the kind it shows.
        rxManager.register(model.loadPartnerProjectDetails(id)
                .subscribe(bean -> {
                    if (view == null) {
                        return;
                    }

                    // A null bean is dropped without notice, so the view's callback receives only
                    // an actual result.
                    if (bean != null) {
                        view.loadPartnerProjectDetailsEnd(bean);
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                }));
    }

    @Override
    public void loadPartnerNeedDetails(int id) {
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadPartnerNeedDetails(id)
                .subscribe(bean -> {
                    if (view == null) {
                        return;
                    }

                    if (bean != null) {
                        view.loadPartnerNeedDetailsEnd(bean);
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                }));
    }
}
