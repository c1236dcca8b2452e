/*
 * Loads the details of a single state-owned enterprise project or need by id and hands the bean to
 * the view. Each request is subscribed through the model that buildModel supplies and is
 * registered with rxManager. Both requests return early when model or view is null, and check the
 * view again when the response arrives. A non-null bean goes to loadStateOwnedProjectDetailsEnd or
 * loadStateOwnedNeedDetailsEnd. On failure the view receives nothing.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedPNDetailsContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedNeedDetailsBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedProjectDetailsBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedPNDetailsModel;

import io.reactivex.functions.Consumer;

/**
 * @usage 国企项目/需求详情presenter
 */
public class StateOwnedPNDetailsPresenter extends StateOwnedPNDetailsContract.StateOwnedPNDetailsPresenter{

    @Override
    protected Object createModel() {
        // Delegates to buildModel, which returns the typed details model.
        return buildModel();
    }

    @NonNull
    public static StateOwnedPNDetailsPresenter newInstance(){
        return new StateOwnedPNDetailsPresenter();
    }

    protected StateOwnedPNDetailsContract.IStateOwnedPNDetailsModel buildModel(){
    	return StateOwnedPNDetailsModel.newInstance();
    }

	@Override
	public void loadStateOwnedProjectDetails(int id) {
		if (model == null || view == null){
			return;
		}
		rxManager.register(model.loadStateOwnedProjectDetails(id).subscribe(new Consumer<StateOwnedProjectDetailsBean>() {
			@Override
			public void accept(StateOwnedProjectDetailsBean bean) throws Exception {
				if (view == null){
					return;
				}
				// Only a non-null bean is passed to the view.
				if(bean != null){
					view.loadStateOwnedProjectDetailsEnd(bean);
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				// The error callback checks the view but shows nothing.
				if (view == null){
					return;
				}
			}
		}));
	}

    @Override
    public void loadStateOwnedNeedDetails(int id) {
        if (model == null || view == null){
            return;
        }
        // Follows the same flow as the project request, but uses the need endpoint and its view
        // callback.
        rxManager.register(model.loadStateOwnedNeedDetails(id).subscribe(new Consumer<StateOwnedNeedDetailsBean>() {
             @Override
             public void accept(StateOwnedNeedDetailsBean bean) throws Exception {
                 if (view == null){
                     return;
                 }
                 if(bean != null){
                     view.loadStateOwnedNeedDetailsEnd(bean);
                 }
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
