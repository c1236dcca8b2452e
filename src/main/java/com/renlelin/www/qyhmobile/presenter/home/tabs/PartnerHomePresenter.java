/*
 * Each of the two methods asks the model for one PartnerNewBean for the user and hands it to the
 * matching view callback. The two requests are independent and may finish in either order. Their
 * subscriptions are registered with rxManager, and the view is re-checked in callbacks because it
 * can detach in the meantime. The error consumers only check the view and show nothing, so a
 * failed fetch leaves the view as it was.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerHomeContract;
import com.renlelin.www.qyhmobile.entity.PartnerNewBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PartnerHomeModel;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the partner home tab; it fetches the newest projects and the newest needs for a
 * user.
 */
public class PartnerHomePresenter extends PartnerHomeContract.PartnerHomePresenter {

    @NonNull
    public static PartnerHomePresenter newInstance() {
        return new PartnerHomePresenter();
    }

    @Override
    protected PartnerHomeContract.IPartnerHomeModel createModel() {
        return PartnerHomeModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getPartnerProjectNew(int userId) {
        if (model == null || view == null) {
            return;
        }
        // The newest-projects answer goes to partnerProjectNew as is, with no code or emptiness
        // check.
        rxManager.register(model.getPartnerProjectNew(userId).subscribe(new Consumer<PartnerNewBean>() {
            @Override
            public void accept(PartnerNewBean partnerNewBean) throws Exception {
                if (view == null) {
                    return;
                }
                view.partnerProjectNew(partnerNewBean);
            }
        }, new Consumer<Throwable>() {
            // After the view check this handler does nothing, so the user gets no toast or error
            // state for this request.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
            }
        }));
    }

    @Override
    public void getPartnerNeedNew(int userId) {
        if (model == null || view == null) {
            return;
        }
        // Same flow as getPartnerProjectNew, but the result goes to partnerNeedNew.
        rxManager.register(model.getPartnerNeedNew(userId).subscribe(new Consumer<PartnerNewBean>() {
            @Override
            public void accept(PartnerNewBean partnerNewBean) throws Exception {
                if (view == null) {
                    return;
                }
                view.partnerNeedNew(partnerNewBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
            }
        }));
    }
}
