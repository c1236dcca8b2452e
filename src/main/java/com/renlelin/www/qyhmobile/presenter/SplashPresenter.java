/*
 * Asks the model to sync the session for a user and tells the view when the sync is over, whether
 * it succeeded or failed. createModel supplies a SplashModel instance, and the request's
 * Disposable is passed to rxManager.register.
 */
package com.renlelin.www.qyhmobile.presenter;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.SplashContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.SplashModel;

import io.reactivex.functions.Consumer;

public class SplashPresenter extends SplashContract.SplashPresenter {

    @Override
    protected Object createModel() {
        return createSplashModel();
    }

    @NonNull
    public static SplashPresenter newInstance() {
        return new SplashPresenter();
    }

    @Override
    public void onStart() {

    }

    /**
     * 实例化Model
     */
    protected SplashContract.ISplashModel createSplashModel() {
        return SplashModel.newInstance();
    }

    /**
     * 同步Session
     */
    @Override
    public void sessionSync(int userId) {
        // Returns before any request while model or view is unset, so no callback ever fires.
        if (null == model || null == view) return;
        rxManager.register(model.sessionSync(userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.syncEnd();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.syncEnd();
                    }
                }));
    }
}
