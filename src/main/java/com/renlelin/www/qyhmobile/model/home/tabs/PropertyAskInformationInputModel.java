/*
 * Supports an input form for rental ask records through the Home API. It loads the address area
 * list, submits a new record or an update as a JSON string, reads back one record by
 * informationId, and cancels one for a user. Create and update both wrap the JSON under a single
 * key in a map, while the other calls forward their ints directly. Every method gets a Home client
 * per call and applies RxHelper's scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyAskInformationInputContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.PropertyAskInformationBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PropertyAskInformationInputModel extends BaseModel implements PropertyAskInformationInputContract.IPropertyAskInformationInputModel {
    @NonNull
    public static PropertyAskInformationInputModel newInstance() {
        return new PropertyAskInformationInputModel();
    }

    @Override
    public Observable<AddressAreaBean> loadAddressArea() {
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadAddressArea()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> askRentalData(String json) {
        // The JSON is not parsed or validated here. The whole string travels as the value of the
        // info key, and a null json is put into the map as null.
        Map<String, String> params = new HashMap<>();
        params.put("info", json);
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .askRentalData(params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> askUpdateRentalData(String json) {
        Map<String, String> params = new HashMap<>();
        params.put("info", json);
        // The update uses the same single-key map as the create call, and only the endpoint
        // differs.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .askUpdateRentalData(params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<PropertyAskInformationBean> getAskRental(int informationId) {
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .getAskRental(informationId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> cancelPropertyRental(int userId, int informationId) {
        // The interface method cancelPropertyRental maps to Home.cancelAskPropertyRental, with
        // userId passed before informationId.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .cancelAskPropertyRental(userId, informationId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
