/*
 * Searches property cases through the Home API. It sends a keyword with the page number and size,
 * and applies RxHelper's scheduler transformer to the Observable it returns.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyCaseContract;
import com.renlelin.www.qyhmobile.entity.PropertyCaseBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PropertyCaseModel extends BaseModel implements PropertyCaseContract.IPropertyCaseModel {
    @NonNull
    public static PropertyCaseModel newInstance() {
        return new PropertyCaseModel();
    }

    /**
     * keyword is a String passed before the paging values. Null or empty values are not checked
     * here.
     */
    @Override
    public Observable<PropertyCaseBean> loadCase(String keyword, int pageNo, int pageSize) {
        // The interface method loadCase maps to Home.loadPropertyCase, and the paging values are
        // not range-checked here.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadPropertyCase(keyword, pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
