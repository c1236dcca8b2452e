/*
 * Supplies the supplier directory screen with its filter options, namely areas and industries, and
 * with a filtered, paged supplier list. Both option loaders are plain passthroughs. The list call
 * sends only the filters that hold text, so an unset filter does not narrow the results, and every
 * call is composed with RxHelper.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.SupplierBaseContract;
import com.renlelin.www.qyhmobile.entity.AddressAreaBean;
import com.renlelin.www.qyhmobile.entity.SupplierBaseBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SupplierBaseModel extends BaseModel implements SupplierBaseContract.ISupplierBaseModel {

    @NonNull
    public static SupplierBaseModel newInstance() {
        return new SupplierBaseModel();
    }

    @Override
    public Observable<AddressAreaBean> loadAddressArea() {
        // Area options come from the same loadAddressArea endpoint that SupplierEntryModel uses.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadAddressArea()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingScreeningBean> loadIndustry() {
        // The industry options come from the loadTenderingScreening endpoint, so they follow
        // whatever that response holds.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadTenderingScreening()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<SupplierBaseBean> loadSupplierBase(String company, String industry, String prov, String city, String county, int pageNo, int pageSize) {
        // Each filter is added only when StringUtils.isEmpty says it has text. For example,
        // company "abc" with the other filters empty, pageNo 1 and pageSize 10 sends only
        // companyNames=abc, pageNo=1 and pageSize=10.
        Map<String, String> map = new HashMap<>();
        if (!StringUtils.isEmpty(company)){
            map.put("companyNames", company);
        }
        if (!StringUtils.isEmpty(industry)){
            map.put("industrys", industry);
        }
        if (!StringUtils.isEmpty(prov)){
            map.put("provinceIds", prov);
        }
        if (!StringUtils.isEmpty(city)){
            map.put("cityIds", city);
        }
        if (!StringUtils.isEmpty(county)){
            map.put("townIds", county);
        }
        // The paging keys are always sent, even when every filter was left out.
        map.put("pageNo", pageNo+"");
        map.put("pageSize", pageSize+"");
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadSupplierBase(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
