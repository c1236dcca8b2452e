/*
 * Loads data for a property rental list: the area list, the leasing categories, and a filtered,
 * paged set of projects. The project query builds the same two maps as PropertyLeasingModel: one
 * of single values and one of comma-joined lists. The single-value map here also carries userId
 * and contentLabel when they are non-zero. The search text goes in as key, in the slot where
 * PropertyLeasingModel passes labelOrName, and the same Home method loadProjectPropertyLeasingData
 * is called with a trailing 0.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyRentalListContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PropertyRentalListModel extends BaseModel implements PropertyRentalListContract.IPropertyRentalListModel {

  @NonNull
  public static PropertyRentalListModel newInstance() {
    return new PropertyRentalListModel();
  }

  @Override
  public Observable<AddressAreaBean> loadAddressArea() {
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadAddressArea()
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<PropertyLeasingClassBean> loadPropertyLeasingClass() {
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadPropertyLeasingClass()
        .compose(RxHelper.rxSchedulerHelper());
  }

  @Override
  public Observable<PropertyLeasingProjectBean> loadProjectPropertyLeasingData(int userId,int contentLabel,int province,int city,int town,
                                                                               String monthlyAmountDown,String monthlyAmountUp,String secondLabel,
                                                                               String key,String projectLabel,String orderBy,String projectKind,
                                                                               Map<String, List<String>> map,int page,int pageSize) {
    // Any zero among userId, contentLabel, province, city and town is left out. With all five at
    // zero, filters holds only the two rent bounds and possibly secondLabel.
    Map<String, String> filters = new HashMap<>();
    if (userId != 0) {
      filters.put("userId", "" + userId);
    }
    if (contentLabel != 0) {
      filters.put("contentLabel", "" + contentLabel);
    }
    if (province != 0) {
      filters.put("province", "" + province);
    }
    if (city != 0) {
      filters.put("city", "" + city);
    }
    if (town != 0) {
      filters.put("town", "" + town);
    }
    // The rent bounds are put unconditionally, so a null bound is stored as a null value.
    filters.put("monthlyAmountDown",monthlyAmountDown);
    filters.put("monthlyAmountUp",monthlyAmountUp);
    if (!StringUtils.isEmpty(secondLabel)) {
      filters.put("secondLabel",secondLabel);
    }
    // Each filter's values are sent as one comma-separated string
    Map<String, String> joinedFilters = new HashMap<>();
    // map must not be null, since size() is called on it; an empty map leaves joinedFilters empty.
    if(map.size() > 0){
      Iterator iter = map.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry) iter.next();
        String joined = "";
        for (int n = 0; n < ((List<String>) entry.getValue()).size(); n++) {
          // For ["12","15"], the first pass appends "12," and the second appends "15", giving
          // "12,15". An empty list skips the loop, but its key is still put with "".
          if (n < ((List<String>) entry.getValue()).size() - 1) {
            joined += ((List<String>) entry.getValue()).get(n) + ",";
          } else {
            joined += ((List<String>) entry.getValue()).get(n);
          }
        }
        joinedFilters.put((String) entry.getKey(), joined);
      }
    }
    // "0" is sent as an empty projectLabel
    if("0".equals(projectLabel)){
      // Any other label, and null, passes through unchanged.
      projectLabel = "";
    }
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadProjectPropertyLeasingData(filters,key,projectLabel,orderBy,projectKind,joinedFilters,page,pageSize,0)
        .compose(RxHelper.rxSchedulerHelper());
  }
}
