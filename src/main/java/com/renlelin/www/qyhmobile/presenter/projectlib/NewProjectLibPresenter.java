package com.renlelin.www.qyhmobile.presenter.projectlib;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.projectlib.NewProjectLibContract;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.model.projectlib.NewProjectLibModel;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the project library screen. It loads the filter conditions for a class and the
 * child options of a filter tag.
 */
public class NewProjectLibPresenter extends NewProjectLibContract.NewProjectLibPresenter {
    @NonNull
    public static NewProjectLibPresenter newInstance() {
        return new NewProjectLibPresenter();
    }

    protected NewProjectLibContract.INewProjectLibModel newModel() {
        return NewProjectLibModel.newInstance();
    }

    @Override
    protected Object createModel() {
        return newModel();
    }

    @Override
    public void onStart() {

    }

    /**
     * Requests the filter conditions for queryType. Nothing is requested while the model or view is
     * missing.
     */
    @Override
    public void loadConditions(final String queryType) {
        if (model != null && view != null) {
            rxManager.register(model.loadConditions(queryType)
                    .subscribe(new Consumer<ConditionsSelectBean>() {
                        @Override
                        public void accept(ConditionsSelectBean bean) throws Exception {
                            // The view can detach before the response arrives, so the result is
                            // then dropped. queryType is passed back with the result so the view
                            // can match it to the query it asked for.
                            if (view == null) {
                                return;
                            }
                            view.showConditionsInfo(bean, queryType);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Both loaders fail the same way: a toast, then the network error
                            // state.
                            if (view == null) {
                                return;
                            }

                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }

    /**
     * Loads the child options of a filter tag. tagClassId, tagId and queryType go to the model
     * unchanged.
     */
    @Override
    public void loadMoreFiltrateByTagClassId(final String tagClassId, int tagId, String queryType) {
        if (model != null && view != null) {
            rxManager.register(model.loadMoreFiltrateByTagClassId(tagClassId, tagId, queryType)
                    .subscribe(new Consumer<MoreFiltrateChildBean>() {
                        @Override
                        public void accept(MoreFiltrateChildBean bean) throws Exception {
                            if (view == null) {
                                return;
                            }

                            view.loadMoreFiltrateEnd(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) {
                                return;
                            }

                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }
}
