/*
 * Loads paged lists for a reform column label through two Home endpoints that return different
 * bean types, ReformColumnBean and ReformColumnOtherBean. Both methods send the same fixed first
 * argument, "enterpriseReform", followed by labelId, pageNo and pageSize unchanged. Both compose
 * the result with RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ReformColumnListContract;
import com.renlelin.www.qyhmobile.entity.ReformColumnBean;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class ReformColumnListModel extends BaseModel implements ReformColumnListContract.IReformColumnListModel {

  @NonNull
  public static ReformColumnListModel newInstance() {
    return new ReformColumnListModel();
  }

  @Override
  public Observable<ReformColumnBean> loadReformColumn(int labelId, int pageNo, int pageSize) {
    // pageNo is forwarded as given; this model neither shifts it nor checks it for zero or
    // negative values.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadReformColumn("enterpriseReform", labelId, pageNo,pageSize)
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<ReformColumnOtherBean> loadReformColumnOther(int labelId, int pageNo, int pageSize) {
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadReformColumnOther("enterpriseReform", labelId, pageNo,pageSize)
        .compose(RxHelper.rxSchedulerHelper());
  }
}
