/*
 * Requests one clause detail by directoryId through the model and hands the result to the view,
 * with the request's subscription given to rxManager. Replies that arrive after the view has
 * detached are dropped.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserDetailsContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserDetailsBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedBrowserDetailsModel;

import io.reactivex.functions.Consumer;

/**
 * Presenter for a clause detail page, loaded by directoryId.
 */
public class StateOwnedBrowserDetailsPresenter extends StateOwnedBrowserDetailsContract.StateOwnedBrowserDetailsPresenter {

    @Override
    protected Object createModel() {
        // Delegates to createDetailsModel, so a subclass can supply another model by overriding
        // that hook.
        return createDetailsModel();
    }

    @NonNull
    public static StateOwnedBrowserDetailsPresenter newInstance() {
        return new StateOwnedBrowserDetailsPresenter();
    }

    protected StateOwnedBrowserDetailsContract.IStateOwnedBrowserDetailsModel createDetailsModel() {
        return StateOwnedBrowserDetailsModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    // 获取条文详情
    @Override
    public void getStateOwnedBrowserDetails(int directoryId) {
        // If the model or the view is missing, no request is sent.
        if (model != null && view != null) {
            rxManager.register(
                    (model).getStateOwnedBrowserBrowserDetails(directoryId).subscribe(
                            new Consumer<StateOwnedBrowserDetailsBean>() {
                                @Override
                                public void accept(StateOwnedBrowserDetailsBean stateOwnedBrowserDetailsBean) throws Exception {
                                    if (view == null) {
                                        return;
                                    }
                                    // Only a reply with a non-null, non-empty clause list is
                                    // shown, and then the whole bean goes to the view. Anything
                                    // else, including a null list, shows the no-data state.
                                    if (stateOwnedBrowserDetailsBean.getClauseList() != null && stateOwnedBrowserDetailsBean.getClauseList().size() > 0) {
                                        view.setStateOwnedBrowserDetails(stateOwnedBrowserDetailsBean);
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
                                    // Any error from the request shows the network-error state;
                                    // nothing is retried here.
                                    view.showNetworkError();
                                }
                            }
                    ));
        }
    }

}
