/*
 * Loads the filter choices and the filtered, paged list for rental asks. Address areas and leasing
 * classes come from two plain Home calls. The list call turns its many arguments into a map of
 * optional string parameters and a second map of comma-joined extra filters. It then passes both,
 * with search, projectLabel and paging, to one Home endpoint, and each Observable gets RxHelper's
 * scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyAskRentalListContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyAskRentalListModel extends BaseModel implements PropertyAskRentalListContract.IPropertyAskRentalListModel {
    @NonNull
    public static PropertyAskRentalListModel newInstance() {
        return new PropertyAskRentalListModel();
    }

    @Override
    public Observable<AddressAreaBean> loadAddressArea() {
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadAddressArea()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<PropertyLeasingClassBean> loadPropertyLeasingClass() {
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadPropertyLeasingClass()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<NewNeedBean> loadProjectPropertyLeasingData(int userId, int projectLabel, int province, int city, int town, String budgetLow, String budgetHigh, String secondLabel, String search, String orderBy, String orderByType, Map<String, List<String>> otherCondition, int pageNo, int pageSize) {
        // This is a raw Map whose values are all Strings, and a key left out means that filter is
        // not sent at all.
        Map params = new HashMap();
        // For userId, province, city and town, 0 means not set, so a real value of 0 can never be
        // sent.
        if (userId != 0) {
            params.put("userId", userId + "");
        }
        if (province != 0) {
            params.put("province", province + "");
        }
        if (city != 0) {
            params.put("city", city + "");
        }
        if (town != 0) {
            params.put("town", town + "");
        }
        // The two budget bounds are always put, even when null or empty, unlike the labels below,
        // which are skipped when StringUtils.isEmpty is true.
        params.put("monthlyAmountDown", budgetLow);
        params.put("monthlyAmountUp", budgetHigh);
        if (!StringUtils.isEmpty(secondLabel)) {
            params.put("secondLabel", secondLabel);
        }
        if (!StringUtils.isEmpty(orderBy)) {
            params.put("orderBy", orderBy);
        }
        if (!StringUtils.isEmpty(orderByType)) {
            params.put("orderByType", orderByType);
        }
        // Each otherCondition entry becomes one key whose value joins its list with commas, so [a,
        // b, c] gives "a,b,c" with no trailing comma. An empty list gives an empty string, and an
        // empty otherCondition still passes an empty map. A null otherCondition would throw on
        // size().
        Map joinedFilters = new HashMap();
        if (otherCondition.size() > 0) {
            for (Map.Entry<String, List<String>> entry : otherCondition.entrySet()) {
                String joined = "";
                for (int j = 0; j < entry.getValue().size(); j++) {
                    if (j < entry.getValue().size() - 1) {
                        joined += entry.getValue().get(j) + ",";
                    } else {
                        joined += entry.getValue().get(j);
                    }
                }
                joinedFilters.put(entry.getKey(), joined);
            }
        }
        // search and projectLabel are passed as separate arguments, not in the map. The final
        // argument is fixed at 0.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadProjectPropertyNeedata(params, search, projectLabel, joinedFilters, pageNo, pageSize, 0)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
