/*
 * Loads attribute data for property input through the Home API. One call loads the root attribute
 * set, and the other loads the question for a given option id and information way. Both get a Home
 * client per call and apply RxHelper's scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyAttributeInputContract;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeQuestionBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PropertyAttributeInputModel extends BaseModel implements PropertyAttributeInputContract.IPropertyAttributeInputModel {
    @NonNull
    public static PropertyAttributeInputModel newInstance() {
        return new PropertyAttributeInputModel();
    }

    @Override
    public Observable<PropertyAttributeBean> loadAttributeRoot() {
        // This call takes no arguments, so the root set does not depend on the user or on any
        // option chosen through this class.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadAttributeRoot()
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * optionId and informationWay are forwarded as given.
     */
    @Override
    public Observable<PropertyAttributeQuestionBean> getQuestionByOptionId(int optionId, int informationWay) {
        // Nothing is cached, so repeated calls for the same optionId each build a new request
        // Observable.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .getQuestionByOptionId(optionId, informationWay)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
