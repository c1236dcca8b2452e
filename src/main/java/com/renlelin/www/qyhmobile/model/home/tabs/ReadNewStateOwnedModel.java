/*
 * Sends an id and a user id to one of two Home endpoints, readStateOwnedProject or
 * readStateOwnedNeed, chosen by type. It returns the chosen call's Observable composed with
 * RxHelper.rxSchedulerHelper(). It implements a contract from the person tabs package even though
 * it sits in the home tabs package.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.ReadNewStateOwnedContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class ReadNewStateOwnedModel extends BaseModel implements ReadNewStateOwnedContract.IReadNewStateOwnedModel {

  @NonNull
  public static ReadNewStateOwnedModel newInstance() {
    return new ReadNewStateOwnedModel();
  }

  @Override
  public Observable<ResultCodeBean> readStateOwnedNew(int id, int userId, int type) {
    // Only type 1 goes to readStateOwnedProject. Every other value, including 0 and negatives,
    // goes to readStateOwnedNeed. Both receive the same id and userId.
    if(type == 1){
      // Exactly one Home API and one request are created per call, never both.
      return RetrofitCreateHelper.createApi(Home.class,
          "http://app.example").readStateOwnedProject(id, userId)
          .compose(RxHelper.rxSchedulerHelper());
    }else {
      return RetrofitCreateHelper.createApi(Home.class,
          "http://app.example").readStateOwnedNeed(id, userId)
          .compose(RxHelper.rxSchedulerHelper());
    }

  }
}
