/*
 * Fetches a count of new property items for the rental root page and passes it to the view through
 * setNewNumber. The single load is registered with rxManager and starts only when both model and
 * view are attached.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalRootContract;
import com.renlelin.www.qyhmobile.entity.PropertyNewNumberBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyRentalRootModel;

import io.reactivex.functions.Consumer;

/**
 * 描述：物业租售-根页面 presenter
 **/
public class PropertyRentalRootPresenter extends PropertyRentalRootContract.PropertyRentalRootPresenter {

    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static PropertyRentalRootPresenter newInstance(){
        return new PropertyRentalRootPresenter();
    }

    protected PropertyRentalRootContract.IPropertyRentalRootModel newModel(){
        return PropertyRentalRootModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 加载新数量
     *
     */
    @Override
    public void loadPropertyNewNumber() {
        if(model==null||view==null){
            return;
        }

        rxManager.register(model.loadPropertyNewNumber().subscribe(new Consumer<PropertyNewNumberBean>() {
            @Override
            public void accept(PropertyNewNumberBean propertyNewNumberBean) throws Exception {
                if(view==null){
                    return;
                }

                // Only the update count is taken from the reply; the rest of the bean is not
                // passed on.
                view.setNewNumber(propertyNewNumberBean.getUpdateNumber());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the view is told nothing: no toast and no error state, so whatever
                // number it last showed stays.
                if(view==null){
                    return;
                }
            }
        }));
    }
}
