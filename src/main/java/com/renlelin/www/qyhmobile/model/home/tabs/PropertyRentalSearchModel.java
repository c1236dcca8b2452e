/*
 * Gets a user's search history by passing the user id to Home.propertySearch and returning the
 * Observable composed with RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalSearchContract;
import com.renlelin.www.qyhmobile.entity.PropertySearchHistoryBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PropertyRentalSearchModel extends BaseModel implements PropertyRentalSearchContract.IPropertyRentalSearchModel {

  @NonNull
  public static PropertyRentalSearchModel newInstance() {
    return new PropertyRentalSearchModel();
  }

  @Override
  public Observable<PropertySearchHistoryBean> getSearchHistory(int userId) {
    // The Home method is propertySearch, not a history-named method. The userId goes through
    // unchanged, with no check for zero.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").propertySearch(userId).compose(RxHelper.rxSchedulerHelper());
  }
}
