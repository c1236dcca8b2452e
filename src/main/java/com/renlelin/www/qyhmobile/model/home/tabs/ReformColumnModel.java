/*
 * Supplies four fixed tab titles and makes no network call.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ReformColumnContract;

public class ReformColumnModel extends BaseModel implements ReformColumnContract.IReformColumnModel {

  @NonNull
  public static ReformColumnModel newInstance() {
    return new ReformColumnModel();
  }

  @Override
  public String[] getTabs() {
    // The titles come back in this order, in a new array on each call.
    return new String[]{"混改项目", "混改案例", "政策与资讯", "混改培训"};
  }
}
