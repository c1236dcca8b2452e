/*
 * Fetches the join record for one company by its id and shows it in a tab.
 * loadCentralEnterpriseJoin subscribes to the model's request and registers the subscription with
 * rxManager. A non-null record goes to showCentralEnterpriseJoin, while a null record or an error
 * shows the same network toast. onStart does no work.
 */
package com.renlelin.www.qyhmobile.presenter.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.central.tabs.CentralEnterpriseJoinContract;
import com.renlelin.www.qyhmobile.entity.CentralEnterpriseJoinBean;
import com.renlelin.www.qyhmobile.model.central.tabs.CentralEnterpriseJoinModel;

import io.reactivex.functions.Consumer;

public class CentralEnterpriseJoinPresenter extends CentralEnterpriseJoinContract.CentralEnterpriseJoinPresenter {
    @Override
    protected Object createModel() {
        // Supplies the model through buildModel, which subclasses can override.
        return buildModel();
    }

    @NonNull
    public static CentralEnterpriseJoinPresenter newInstance() {
        return new CentralEnterpriseJoinPresenter();
    }

    protected CentralEnterpriseJoinContract.ICentralEnterpriseJoinModel buildModel() {
        return CentralEnterpriseJoinModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadCentralEnterpriseJoin(int companyId) {
        // companyId is passed unchanged to the model request; the disposable is kept by rxManager.
        rxManager.register(model.loadCentralEnterpriseJoin(companyId).subscribe(new Consumer<CentralEnterpriseJoinBean>() {
            @Override
            public void accept(CentralEnterpriseJoinBean joinBean) throws Exception {
                // Skips the response if the view detached while the request was running.
                if (null == view) return;
                // A null record is handled like a failed request, so the view gets only the toast
                // and no content.
                if (joinBean == null) {
                    view.showToast("网络异常.请稍后重试...");
                } else {
                    view.showCentralEnterpriseJoin(joinBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view) return;
                view.showToast("网络异常.请稍后重试...");
                // The stack trace is printed in addition to the toast; no separate error state is
                // shown on the view.
                throwable.printStackTrace();
            }
        }
        ));
    }
}
