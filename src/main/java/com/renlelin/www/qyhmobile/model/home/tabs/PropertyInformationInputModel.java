/*
 * Supplies the network calls behind a property rental entry form: uploading images, loading area
 * data, submitting a new or updated rental record as JSON, fetching a record's main and child
 * details, and cancelling a record. Each method gets a Home API from RetrofitCreateHelper, makes
 * one request and returns that request's Observable composed with RxHelper.rxSchedulerHelper().
 * The class declares no fields, so calls share no state here. The two submit methods wrap their
 * JSON in the same way, so the create and update endpoints receive identically shaped bodies.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyInformationInputContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsChildBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsMainBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class PropertyInformationInputModel extends BaseModel implements PropertyInformationInputContract.IPropertyInformationInputModel {

  /**
   * Returns a new instance on every call; nothing is cached.
   */
  @NonNull
  public static PropertyInformationInputModel newInstance() {
    return new PropertyInformationInputModel();
  }

  @Override
  public Observable<UpLoadHeadBean> uploadScaleImage(List<MultipartBody.Part> map) {
    // The list of multipart parts is handed to upoloadScaleImg as given, with no check for an
    // empty list.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").upoloadScaleImg(map)
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<AddressAreaBean> loadAddressArea() {
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadAddressArea()
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<ResultCodeBean> sendRentalData(String json) {
    // The JSON is neither parsed nor checked here; it becomes the only value in the map, so the
    // string {"a":1} is sent as info={"a":1}.
    Map<String, String> map = new HashMap<>();
    map.put("info", json);
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").sendRentalData(map)
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<ResultCodeBean> sendUpdateRentalData(String json) {
    // Built exactly as in sendRentalData; the two methods differ only in which Home method
    // receives the map.
    Map<String, String> map = new HashMap<>();
    map.put("info", json);
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").sendUpdateRentalData(map)
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<MyPropertyRentalDetailsMainBean> getPropertyRentalMain(int id) {
    // The record id goes through unchanged, with no check for zero or negative values;
    // getPropertyRentalChild below takes a main id in the same way.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").getPropertyRentalMain(id)
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<MyPropertyRentalDetailsChildBean> getPropertyRentalChild(int mainId) {
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").getPropertyRentalChild(mainId)
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<ResultCodeBean> cancelPropertyRental(int userId, int recordId) {
    // Both ids are ints and go in the order userId, recordId, so swapping the arguments would
    // still compile but would send the wrong ids.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").cancelPropertyRental(userId, recordId)
        .compose(RxHelper.rxSchedulerHelper());
  }
}
