/*
 * Fetches a page of QYExpress items of a given type by forwarding type, page and pageSize
 * unchanged to Home.loadQYExpress, and returns the Observable composed with
 * RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.QYExpressListContract;
import com.renlelin.www.qyhmobile.entity.QYExpressBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class QYExpressListModel extends BaseModel implements QYExpressListContract.IQYExpressListModel {

  @NonNull
  public static QYExpressListModel newInstance() {
    return new QYExpressListModel();
  }

  @Override
  public Observable<QYExpressBean> loadQYExpress(String type, int page, int pageSize) {
    // type is a free string here; this model neither checks nor maps it.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadQYExpress(type,page,pageSize)
        .compose(RxHelper.rxSchedulerHelper());
  }
}
