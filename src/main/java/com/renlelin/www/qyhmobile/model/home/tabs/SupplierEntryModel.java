/*
 * Drives the supplier entry form. It loads an existing record and the area and industry options,
 * then submits the form either as a new entry or as an update. The entry and update calls build
 * the same String form map, and the update only adds the record id. Every call returns an
 * Observable composed with RxHelper, and no state is kept between calls.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.SupplierEntryContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SupplierDetailsBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SupplierEntryModel extends BaseModel implements SupplierEntryContract.ISupplierEntryModel {

    @NonNull
    public static SupplierEntryModel newInstance() {
        return new SupplierEntryModel();
    }

    @Override
    public Observable<SupplierDetailsBean> loadSupplierInfo(int supplierId, int id) {
        // Reuses the loadSupplierDetails endpoint, so prefilling the form reads the same data that
        // the detail screen shows.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadSupplierDetails(supplierId, id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<AddressAreaBean> loadAddressArea() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadAddressArea()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingScreeningBean> loadIndustry() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadTenderingScreening()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> supplierEntry(int qyUserId, int whetherShowPhone, String companyName, String industry, String contactPeople, String position, int prov, String provStr, int city, String cityStr, int area, String areaStr, String mainBusinesses, String recommend) {
        // Mandatory fields are put even when null or empty; only title and the town pair are
        // conditional.
        Map<String, String> map = new HashMap<>();
        map.put("userId", qyUserId+"");
        map.put("companyName", companyName);
        map.put("industry", industry);
        map.put("userName", contactPeople);
        // An empty position leaves the title key out rather than sending an empty value.
        if (!StringUtils.isEmpty(position)){
            map.put("title", position);
        }
        map.put("provinceId", prov+"");
        map.put("provinceName", provStr);
        map.put("cityId", city+"");
        map.put("cityName", cityStr);
        // Town id and name are sent together, and only when area is greater than 0; with area 0 or
        // below, both keys are left out, while province and city are always sent.
        if (area > 0){
            map.put("townId", area+"");
            map.put("townName", areaStr);
        }
        map.put("mainBusinesses", mainBusinesses);
        map.put("companyRecommend", recommend);
        // The int whetherShowPhone is sent as its decimal text, for example 1 becomes "1".
        map.put("whetherShowPhone", whetherShowPhone+"");
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").supplierEntry(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> supplierUpdate(int id, int qyUserId, int whetherShowPhone, String companyName, String industry, String contactPeople, String position, int prov, String provStr, int city, String cityStr, int area, String areaStr, String mainBusinesses, String recommend) {
        // Must stay key-for-key with supplierEntry apart from id, since both post the same form
        // shape.
        Map<String, String> map = new HashMap<>();
        // The id of the record being updated is the only key supplierEntry does not send, and it
        // is what sets an update apart.
        map.put("id", id+"");
        map.put("userId", qyUserId+"");
        map.put("companyName", companyName);
        map.put("industry", industry);
        map.put("userName", contactPeople);
        if (!StringUtils.isEmpty(position)){
            map.put("title", position);
        }
        map.put("provinceId", prov+"");
        map.put("provinceName", provStr);
        map.put("cityId", city+"");
        map.put("cityName", cityStr);
        if (area > 0){
            map.put("townId", area+"");
            map.put("townName", areaStr);
        }
        map.put("mainBusinesses", mainBusinesses);
        map.put("companyRecommend", recommend);
        map.put("whetherShowPhone", whetherShowPhone+"");
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").supplierUpdate(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
