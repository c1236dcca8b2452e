/*
 * Loads the parts of the property rental home page: question entries, case entries, and the data
 * for posting rental information. Each is fetched through the model and passed to the view. The
 * three loads are independent and share no state; each is registered with rxManager, and each
 * callback returns early when the view is gone. Every failure shows the same toast plus the
 * network-error state.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalContract;
import com.renlelin.www.qyhmobile.entity.PropertyCaseBean;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionBean;
import com.renlelin.www.qyhmobile.entity.PropertyRentalSendBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyRentalModel;

import io.reactivex.functions.Consumer;

/**
 * 描述：物业租售-首页 presenter
 **/
public class PropertyRentalPresenter extends PropertyRentalContract.PropertyRentalPresenter {


    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static PropertyRentalPresenter newInstance(){
        return new PropertyRentalPresenter();
    }

    protected PropertyRentalContract.IPropertyRentalModel newModel(){
        return PropertyRentalModel.newInstance();
    }


    @Override
    public void onStart() {

    }

    /**
     * 加载物业租售问答数据
     *
     */
    @Override
    public void loadQuestion() {
        if(model==null||view==null){
            return;
        }

        // Fixed arguments 1 and 2 are passed to the model, and only the inner results list reaches
        // the view, not the wrapper bean.
        rxManager.register(model.loadQuestion(1,2).subscribe(new Consumer<PropertyQuestionBean>() {
            @Override
            public void accept(PropertyQuestionBean propertyQuestionBean) throws Exception {
                if(view==null){
                    return;
                }

                view.showQuestion(propertyQuestionBean.getPageResults().getResults());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null){
                    return;
                }
                // On failure showQuestion is not called, so the question section keeps whatever it
                // showed before.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * 加载物业租售案例数据
     *
     */
    @Override
    public void loadCase() {
        if(model==null||view==null){
            return;
        }

        // Same pattern as loadQuestion, with fixed arguments 1 and 1; only the inner results list
        // reaches showCase.
        rxManager.register(model.loadCase(1,1).subscribe(new Consumer<PropertyCaseBean>() {
            @Override
            public void accept(PropertyCaseBean propertyCaseBean) throws Exception {
                if(view==null){
                    return;
                }

                view.showCase(propertyCaseBean.getPageResults().getResults());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null){
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * 发布租售信息
     */
    @Override
    public void loadPropertyRentalSend(int userId) {
        if(model==null||view==null){
            return;
        }

        // userId goes to the model unchanged, and the whole response bean is handed to the
        // view.
        rxManager.register(model.loadPropertyRentalSend(userId).subscribe(new Consumer<PropertyRentalSendBean>() {
            @Override
            public void accept(PropertyRentalSendBean propertyRentalSendBean) throws Exception {
                if(view==null){
                    return;
                }

                // The view gets the reply only through loadPropertyRentalSendEnd; this presenter
                // keeps no copy of it.
                view.loadPropertyRentalSendEnd(propertyRentalSendBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null){
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
                throwable.printStackTrace();
            }
        }));
    }
}
