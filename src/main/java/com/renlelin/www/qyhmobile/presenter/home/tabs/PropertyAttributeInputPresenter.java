/*
 * Presents a property-attribute form. It loads the root attribute data and, for a chosen option,
 * fetches the questions that belong to it, either as top-level questions or as child questions
 * tied to a list position. Each question request shows a wait dialog before it starts and hides it
 * after the reply, whether that reply is a result or a failure. No state is kept between calls
 * beyond the base class's model, view and subscription manager.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyAttributeInputContract;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeQuestionBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyAttributeInputModel;

import io.reactivex.functions.Consumer;

public class PropertyAttributeInputPresenter extends PropertyAttributeInputContract.PropertyAttributeInputPresenter {
    @NonNull
    public static PropertyAttributeInputPresenter newInstance() {
        return new PropertyAttributeInputPresenter();
    }

    @Override
    protected PropertyAttributeInputContract.IPropertyAttributeInputModel createModel() {
        return PropertyAttributeInputModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadAttributeRoot() {
        if (model == null || view == null) return;
        rxManager.register(model.loadAttributeRoot().subscribe(new Consumer<PropertyAttributeBean>() {
            @Override
            public void accept(PropertyAttributeBean propertyAttributeBean) throws Exception {
                if (view == null) return;
                // The whole root bean is handed to the view as received.
                view.loadAttributeRootEnd(propertyAttributeBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void getQuestionByOptionId(int id, int informationWay) {
        if (model == null || view == null) return;
        // The wait dialog is shown before subscribing. Both callbacks hide it after updating the
        // view, unless the view is already gone.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.getQuestionByOptionId(id, informationWay).subscribe(new Consumer<PropertyAttributeQuestionBean>() {
            @Override
            public void accept(PropertyAttributeQuestionBean propertyAttributeQuestionBean) throws Exception {
                if (view == null) return;
                // Only the reply's inner data is handed on, not the whole bean. The dialog is
                // hidden after the view has taken the questions.
                view.getQuestionByOptionIdEnd(propertyAttributeQuestionBean.getData());
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void getChildQuestionByOptionId(int id, final int position, int informationWay) {
        if (model == null || view == null) return;
        view.showWaitDialog("请稍后...");
        // informationWay, not position, is sent as the model's second argument. position is only
        // handed back to the view together with the result.
        rxManager.register(model.getQuestionByOptionId(id, informationWay).subscribe(new Consumer<PropertyAttributeQuestionBean>() {
            @Override
            public void accept(PropertyAttributeQuestionBean propertyAttributeQuestionBean) throws Exception {
                if (view == null) return;
                // position is final so the anonymous callback can capture it. It is passed back so
                // the view can attach the child questions to the row that asked for them.
                view.getChildQuestionByOptionIdEnd(propertyAttributeQuestionBean.getData(), position);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }
}
