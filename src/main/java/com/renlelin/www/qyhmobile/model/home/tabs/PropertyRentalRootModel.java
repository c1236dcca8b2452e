/*
 * Makes a single loadPropertyNewNumber call, with no arguments, through a Home API from
 * RetrofitCreateHelper, and returns the PropertyNewNumberBean Observable composed with
 * RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalRootContract;
import com.renlelin.www.qyhmobile.entity.PropertyNewNumberBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PropertyRentalRootModel extends BaseModel implements PropertyRentalRootContract.IPropertyRentalRootModel {

  /**
   * Each call builds a new model, and the class declares no fields of its own.
   */
  @NonNull
  public static PropertyRentalRootModel newInstance() {
    return new PropertyRentalRootModel();
  }

  @Override
  public Observable<PropertyNewNumberBean> loadPropertyNewNumber() {
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadPropertyNewNumber()
        .compose(RxHelper.rxSchedulerHelper());
  }
}
