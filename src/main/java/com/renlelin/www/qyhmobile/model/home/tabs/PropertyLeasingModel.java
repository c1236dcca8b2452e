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
  public Observable<PropertyLeasingProjectBean> loadProjectPropertyLeasingData(int province,int city,int town,
                                                                               String monthlyAmountDown,String monthlyAmountUp,String secondLabel,
                                                                               String labelOrName,String projectLabel,String orderBy,String projectKind,
                                                                               Map<String, List<String>> map,int page,int pageSize) {
    // map1 holds the location and price filters. A zero id means no filter and is left out, so
    // province 0 with city 310 sends only city "310".
    Map<String, String> map1 = new HashMap<>();
    if (province != 0) {
      map1.put("province", "" + province);
    }
    if (city != 0) {
      map1.put("city", "" + city);
    }
    if (town != 0) {
      map1.put("town", "" + town);
    }
    // Both price bounds are always put, even when null or empty. secondLabel is left out when
    // empty.
    map1.put("monthlyAmountDown",monthlyAmountDown);
    map1.put("monthlyAmountUp",monthlyAmountUp);
    if (!StringUtils.isEmpty(secondLabel)) {
      map1.put("secondLabel",secondLabel);
    }
    // Each filter's values are sent as one comma-separated string
    Map<String, String> map2 = new HashMap<>();
    // map must not be null. An empty map yields an empty map2. For example, {"area":
    // ["a","b","c"]} becomes "area" -> "a,b,c", and an empty list becomes "".
    if(map.size() > 0){
      Iterator iter = map.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry) iter.next();
        String array = "";
        for (int n = 0; n < ((List<String>) entry.getValue()).size(); n++) {
          if (n < ((List<String>) entry.getValue()).size() - 1) {
            array += ((List<String>) entry.getValue()).get(n) + ",";
          } else {
            array += ((List<String>) entry.getValue()).get(n);
          }
        }
        map2.put((String) entry.getKey(), array);
      }
    }
    // "0" is sent as an empty projectLabel
    if("0".equals(projectLabel)){
      projectLabel = "";
    }
    // The final argument is fixed at 0 for every call from this model.
    return RetrofitCreateHelper.createApi(Home.class,
        "http://app.example").loadProjectPropertyLeasingData(map1,labelOrName,projectLabel,orderBy,projectKind,map2,page,pageSize,0)
        .compose(RxHelper.rxSchedulerHelper());
  }
}
