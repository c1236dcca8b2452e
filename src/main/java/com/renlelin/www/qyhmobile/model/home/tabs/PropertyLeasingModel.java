/*
 * Loads the data for a property leasing list: the area list, the leasing categories, and a
 * filtered, paged set of leasing projects. Before calling Home, the project query builds two
 * string maps. One holds location, rent range and secondLabel; the other holds the caller's
 * multi-valued filters, with each list flattened into a comma-joined string. Every method then
 * calls Home through RetrofitCreateHelper and composes the Observable with
 * RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyLeasingContract;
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

public class PropertyLeasingModel extends BaseModel implements PropertyLeasingContract.IPropertyLeasingModel {

  @NonNull
  public static PropertyLeasingModel newInstance() {
    return new PropertyLeasingModel();
  }

  /**
   * Takes no arguments and matches the method of the same name in PropertyRentalListModel.
   */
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

  /**
   * labelOrName, orderBy, projectKind, page and pageSize go through untouched, and a literal 0 is
   * always sent as the last argument.
   */
  @Override
  public Observable<PropertyLeasingProjectBean> loadProjectPropertyLeasingData(int province,int city,int town,
                                                                               String monthlyAmountDown,String monthlyAmountUp,String secondLabel,
                                                                               String labelOrName,String projectLabel,String orderBy,String projectKind,
                                                                               Map<String, List<String>> map,int page,int pageSize) {
    // filters holds the location and price values. A zero id means no filter and is left out, so
    // province 0 with city 310 sends only city "310".
    Map<String, String> filters = new HashMap<>();
    if (province != 0) {
      filters.put("province", "" + province);
    }
    if (city != 0) {
      filters.put("city", "" + city);
    }
    if (town != 0) {
      filters.put("town", "" + town);
    }
    // Unlike the zero-checked ids and secondLabel, the rent bounds are always put, so a null bound
    // is stored as a null value, which HashMap allows.
    filters.put("monthlyAmountDown",monthlyAmountDown);
    filters.put("monthlyAmountUp",monthlyAmountUp);
    // secondLabel is put only when StringUtils.isEmpty reports it as not empty.
    if (!StringUtils.isEmpty(secondLabel)) {
      filters.put("secondLabel",secondLabel);
    }
    // Each filter's values are sent as one comma-separated string
    Map<String, String> joinedFilters = new HashMap<>();
    // map must not be null. An empty map yields an empty joinedFilters. For example, {"area":
    // ["a","b","c"]} becomes "area" -> "a,b,c", and an empty list becomes "".
    if(map.size() > 0){
      Iterator iter = map.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry) iter.next();
        String joined = "";
        // The test n < size - 1 keeps the comma off the last element, so ["x"] gives "x". A null
        // element is appended as the text "null" by string concatenation.
        for (int n = 0; n < ((List<String>) entry.getValue()).size(); n++) {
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
      // Only the exact string "0" is cleared; a null projectLabel stays null, because equals is
      // called on the literal.
      projectLabel = "";
    }
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadProjectPropertyLeasingData(filters,labelOrName,projectLabel,orderBy,projectKind,joinedFilters,page,pageSize,0)
        .compose(RxHelper.rxSchedulerHelper());
  }
}
