/*
 * Backs a settings screen. It reads and clears the image disk cache through GlideCacheUtils on the
 * calling thread, and logs out through the model asynchronously with a wait dialog shown until the
 * reply arrives. The cache methods expect view to be set already. The logout subscription is
 * registered with rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.SoftSetContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.person.tabs.SoftSetModel;
import com.renlelin.www.qyhmobile.utils.GlideCacheUtils;

import io.reactivex.functions.Consumer;

public class SoftSetPresenter extends SoftSetContract.SoftSetPresenter{



    @Override
    public void onStart() {

    }


    @Override
    public void clearCache() {
        // The boolean result of clearing the disk cache is passed to the view as success or
        // failure.
        boolean cleared = GlideCacheUtils.getInstance().clearCacheDiskSelf();
        if(cleared){
            view.clearCacheFinish(true);
        }else{
            view.clearCacheFinish(false);
        }
    }

    @Override
    public void getCacheSize() {

        // The size value from GlideCacheUtils goes to the view unchanged.
        view.showCacheSize(GlideCacheUtils.getInstance().getCacheSize());

    }

    @Override
    protected SoftSetContract.ISoftSetModel createModel() {
        return SoftSetModel.newInstance();
    }

    @Override
    public void logOut() {
        if(null == model || null == view) return;
        // Every reply path below hides this dialog again, both success and failure, unless view
        // has become null by then.
        view.showWaitDialog("");
        rxManager.register(
                model.logout().subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if(null == view) return;

                        // Only the code string "1" counts as a successful logout. Any other code
                        // shows the retry toast, and logoutEnd is not called.
                        if("1".equals(bean.getCode())){
                            view.logoutEnd();
                        }else{
                            view.showToast("网络异常.请稍后重试...");
                        }
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(null == view) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                })
        );
    }

    @NonNull
    public static SoftSetPresenter newInstance() {
        return new SoftSetPresenter();
    }
}
