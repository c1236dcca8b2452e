/*
 * Loads one user's info for display while a wait dialog is shown. The model's observable is
 * subscribed and registered with rxManager. A reply reaches getUserInfoEnd only when its code is
 * 1, and the dialog closes on every reply and on error, as long as the view still exists.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.NameCardActContract;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.model.person.tabs.NameCardActModel;

import io.reactivex.functions.Consumer;

public class NameCardActPresenter extends NameCardActContract.NameCardActPresenter {
    @NonNull
    public static NameCardActPresenter newInstance() {
        return new NameCardActPresenter();
    }

    @Override
    protected NameCardActContract.INameCardActModel createModel() {
        return NameCardActModel.newInstance();
    }

    @Override
    public void getUserInfoByUserId(int userId) {
        if (model != null && view != null) {
            view.showWaitDialog("");
            rxManager.register(model.getUserInfo(userId)
                    .subscribe(new Consumer<SelUserInfoBean>() {
                        @Override
                        public void accept(SelUserInfoBean bean) throws Exception {
                            if (view == null) return;
                            // Any code other than 1 is dropped without a callback or message; only
                            // the dialog is closed.
                            if (bean.getCode() == 1) view.getUserInfoEnd(bean);
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            // A failed request only closes the dialog; no toast is shown.
                            view.hideWaitDialog();
                        }
                    }));
        }
    }

    @Override
    public void onStart() {

    }

}
