/*
 * Submits, updates, loads and cancels a property rental entry through four independent Home
 * endpoints, each returning an Observable with RxHelper.rxSchedulerHelper applied. The submit and
 * update calls take an already-built request body string and wrap it under a single info key, so
 * the caller must serialize the entry before calling. The load and cancel calls pass ids directly,
 * and no state is shared between the calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.OneKeyPropertyInformationInputContract;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsMainBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OneKeyPropertyInformationInputModel extends BaseModel implements OneKeyPropertyInformationInputContract.IOneKeyPropertyInformationInputModel {
    @NonNull
    public static OneKeyPropertyInformationInputModel newInstance() {
        return new OneKeyPropertyInformationInputModel();
    }

    @Override
    public Observable<ResultCodeBean> sendRentalData(String postRentalBody) {
        // The whole body travels as one form value under info; this model does not parse or check
        // its content.
        Map<String , String> map = new HashMap<>();
        map.put("info" , postRentalBody);

        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .sendRentalData(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> sendUpdateRentalData(String postUpdateRentalBody) {
        // Same wrapping as sendRentalData, but sent to the update endpoint, so the body is
        // expected to identify the existing entry itself.
        Map<String , String> map = new HashMap<>();
        map.put("info" , postUpdateRentalBody);

        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .sendUpdateRentalData(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<MyPropertyRentalDetailsMainBean> getPropertyRentalMain(int id) {
        // The id is passed unchanged, and the loaded details come back as
        // MyPropertyRentalDetailsMainBean.
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .getPropertyRentalMain(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> cancelPropertyRental(int userId, int rentalId) {
        // Both ids are required by the endpoint and passed in the order userId, then rentalId.
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .cancelPropertyRental(userId , rentalId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
