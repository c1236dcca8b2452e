/*
 * Fetches the rights-encyclopedia content in one request and passes the whole bean to the view, or
 * shows its empty or network-error state instead. The subscription is registered with rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.RightsEncyclopediaContract;
import com.renlelin.www.qyhmobile.entity.RightsEncyclopediaBean;
import com.renlelin.www.qyhmobile.model.home.tabs.RightsEncyclopediaModel;

import io.reactivex.functions.Consumer;

public class RightsEncyclopediaPresenter extends RightsEncyclopediaContract.RightsEncyclopediaPresenter{

    @Override
    public void onStart() {
    }

    @NonNull
    public static RightsEncyclopediaPresenter newInstance() {
        return new RightsEncyclopediaPresenter();
    }

    @Override
    protected Object createModel() {
        return createTypedModel();
    }

    protected RightsEncyclopediaContract.IRightsEncyclopediaModel createTypedModel() {
        return RightsEncyclopediaModel.newInstance();
    }

    @Override
    public void loadRightsEncyclopedia() {
        // No request is made unless a model and an attached view both exist.
        if (model == null || view == null)
            return;

        rxManager.register(model.loadRightsEncyclopedia()
                .subscribe(new Consumer<RightsEncyclopediaBean>() {
                    @Override
                    public void accept(RightsEncyclopediaBean bean) throws Exception {
                        // Checked again on arrival, because the view may have detached while the
                        // request was pending.
                        if (view == null)
                            return;
                        // Only a null bean shows the empty state; the bean's contents are not
                        // checked here, so an empty bean still goes to updateContentList.
                        if (bean != null) {
                            view.updateContentList(bean);
                        } else {
                            view.showNoData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // A failure shows a toast and switches the view to its network-error
                        // state.
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }
}
