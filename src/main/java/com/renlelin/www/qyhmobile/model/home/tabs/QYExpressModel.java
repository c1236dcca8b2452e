/*
 * Supplies two fixed tab titles and makes no network call.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.QYExpressContract;

public class QYExpressModel extends BaseModel implements QYExpressContract.IQYExpressModel {

  @NonNull
  public static QYExpressModel newInstance() {
    return new QYExpressModel();
  }

  @Override
  public String[] getTabs() {
    // Each call returns a new array, so a caller's edits never reach later calls.
    return new String[]{"新闻资讯", "远航公告"};
  }
}
