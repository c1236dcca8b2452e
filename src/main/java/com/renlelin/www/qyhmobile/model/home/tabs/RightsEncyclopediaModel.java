/*
 * Fetches rights encyclopedia data with one loadRightsEncyclopedia call, taking no arguments,
 * through a Home API from RetrofitCreateHelper, and returns the Observable composed with
 * RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.RightsEncyclopediaContract;
import com.renlelin.www.qyhmobile.entity.RightsEncyclopediaBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class RightsEncyclopediaModel extends BaseModel implements RightsEncyclopediaContract.IRightsEncyclopediaModel {

  /**
   * A new instance is made per call, and the class keeps no fields, so any two instances behave
   * alike.
   */
  @NonNull
  public static RightsEncyclopediaModel newInstance() {
    return new RightsEncyclopediaModel();
  }

  @Override
  public Observable<RightsEncyclopediaBean> loadRightsEncyclopedia() {
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadRightsEncyclopedia()
        .compose(RxHelper.rxSchedulerHelper());
  }
}
