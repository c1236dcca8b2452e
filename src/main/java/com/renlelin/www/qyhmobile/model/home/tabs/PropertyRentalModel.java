/*
 * Loads the content for a property rental screen: a page of questions, a page of cases, and the
 * rental items tied to a user. Each method makes one Home call through RetrofitCreateHelper and
 * returns its Observable composed with RxHelper.rxSchedulerHelper(). No state is kept between
 * calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalContract;
import com.renlelin.www.qyhmobile.entity.PropertyCaseBean;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionBean;
import com.renlelin.www.qyhmobile.entity.PropertyRentalSendBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PropertyRentalModel extends BaseModel implements PropertyRentalContract.IPropertyRentalModel {

  @NonNull
  public static PropertyRentalModel newInstance() {
    return new PropertyRentalModel();
  }

  @Override
  public Observable<PropertyQuestionBean> loadQuestion(int page, int pageSize) {
    // Sends an empty keyword and a fixed 1 as the last argument, unlike PropertyQuestionModel,
    // which forwards a keyword and sends 0.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadPropertyQuestion("",page,pageSize,1)
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<PropertyCaseBean> loadCase(int page, int pageSize) {
    // The keyword slot of loadPropertyCase is always left empty here.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadPropertyCase("",page,pageSize)
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<PropertyRentalSendBean> loadPropertyRentalSend(int userId) {
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadPropertyRentalSend(userId)
        .compose(RxHelper.rxSchedulerHelper());
  }
}
