/*
 * Fetches the newest state-owned enterprise project and the newest need for a given id, and hands
 * each result to the view. Each request goes through the model that buildModel supplies, and its
 * subscription is registered with rxManager. The success callback forwards the bean to the
 * matching view method. Both requests return early when model or view is null, and check the view
 * again when the response arrives. A failed request leaves the view unchanged.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedEnterContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedEnterNewBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedEnterModel;

import io.reactivex.functions.Consumer;

/**
 * @usage 国企入驻presenter
 */
public class StateOwnedEnterPresenter extends StateOwnedEnterContract.StateOwnedEnterPresenter{

    @Override
    protected Object createModel() {
        // Delegates to buildModel, whose return type is the contract's model interface rather than
        // Object.
        return buildModel();
    }

    @NonNull
    public static StateOwnedEnterPresenter newInstance(){
        return new StateOwnedEnterPresenter();
    }

    protected StateOwnedEnterContract.IStateOwnedEnterModel buildModel(){
    	return StateOwnedEnterModel.newInstance();
    }

	@Override
	public void getStateOwnedEnterProjectNew(int id) {
        if (model == null || view == null){
            return;
        }
        // The view is checked again here because it may have been cleared before the response
        // arrives. The bean is then passed on without any content check.
        rxManager.register(model.getStateOwnedEnterProjectNew(id).subscribe(new Consumer<StateOwnedEnterNewBean>() {
            @Override
            public void accept(StateOwnedEnterNewBean bean) throws Exception {
                if (view == null){
                    return;
                }
                view.stateOwnedEnterProjectNew(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the view is checked here, and nothing is shown for the error.
                if (view == null){
                    return;
                }
            }
        }));
	}

    @Override
    public void getStateOwnedEnterNeedNew(int id) {
        if (model == null || view == null){
            return;
        }
        // Follows the same flow as the project request, but the result goes to
        // stateOwnedEnterNeedNew.
        rxManager.register(model.getStateOwnedEnterNeedNew(id).subscribe(new Consumer<StateOwnedEnterNewBean>() {
            @Override
            public void accept(StateOwnedEnterNewBean bean) throws Exception {
                if (view == null){
                    return;
                }
                view.stateOwnedEnterNeedNew(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }
            }
        }));
    }

    @Override
	public void onStart() {
    }
}
