/*
 * Fetches the search history for a given user id on the property rental search page and hands the
 * whole history bean to the view. The request is registered with rxManager, and a reply that
 * arrives after the view detaches is dropped. A failure shows only a toast, with no network-error
 * state, unlike the other rental presenters.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalSearchContract;
import com.renlelin.www.qyhmobile.entity.PropertySearchHistoryBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyRentalSearchModel;

import io.reactivex.functions.Consumer;

/**
 * 描述：物业租售-搜索页面 presenter
 **/
public class PropertyRentalSearchPresenter extends PropertyRentalSearchContract.PropertyRentalSearchPresenter {


    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static PropertyRentalSearchPresenter newInstance(){
        return new PropertyRentalSearchPresenter();
    }

    protected PropertyRentalSearchContract.IPropertyRentalSearchModel newModel(){
        return PropertyRentalSearchModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 获取搜索历史
     */
    @Override
    public void getSearchHistory(int userId) {
        // No request unless both model and view are attached. userId goes to the model
        // unchanged.
        if(model==null||view==null){
            return;
        }

        rxManager.register(model.getSearchHistory(userId).subscribe(new Consumer<PropertySearchHistoryBean>() {
            @Override
            public void accept(PropertySearchHistoryBean propertySearchHistoryBean) throws Exception {
                if(view==null){
                    return;
                }

                // The bean is passed on as received; any splitting into entries is left to the
                // view.
                view.setSearchHistory(propertySearchHistoryBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view==null){
                    return;
                }
                // Only a toast is shown, so a previously displayed history stays on screen after a
                // failed reload.
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }
}
