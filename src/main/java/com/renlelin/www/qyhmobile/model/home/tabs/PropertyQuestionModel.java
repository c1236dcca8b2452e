/*
 * Fetches one page of property questions for a keyword through loadPropertyQuestion on a Home API
 * from RetrofitCreateHelper, and returns the Observable composed with
 * RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyQuestionContract;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PropertyQuestionModel extends BaseModel implements PropertyQuestionContract.IPropertyQuestionModel {

  @NonNull
  public static PropertyQuestionModel newInstance() {
    return new PropertyQuestionModel();
  }

  @Override
  public Observable<PropertyQuestionBean> loadQuestion(String keyword, int page, int pageSize) {
    // The last argument is fixed at 0 here, whereas PropertyRentalModel.loadQuestion sends an
    // empty keyword and 1.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadPropertyQuestion(keyword,page,pageSize,0)
        .compose(RxHelper.rxSchedulerHelper());
  }
}
