/*
 * Loads one page of central organizations for a company through the Home api, packing the company
 * id and page values into a query map. The Observable is composed with
 * RxHelper.rxSchedulerHelper(), and the model keeps no state.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.CentralOrganizationContract;
import com.renlelin.www.qyhmobile.entity.CentralOrganizationBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CentralOrganizationModel extends BaseModel implements CentralOrganizationContract.ICentralOrganizationModel{

    @NonNull
    public static CentralOrganizationModel newInstance(){
        return new CentralOrganizationModel();
    }

    @Override
    public Observable<CentralOrganizationBean> loadCentralOrganization(int oneCompanyId, int pageNo, int pageSize) {
       // The oneCompanyId argument is sent under the key "companyId". All three values stay
       // Integers, unlike the models that convert values to strings.
       Map<String,Integer> map=new HashMap<>();
       map.put("companyId",oneCompanyId);
       // pageNo and pageSize are always sent, with no bounds check. For example, pageNo 1 and
       // pageSize 10 give {"pageNo": 1, "pageSize": 10} alongside the company id.
       map.put("pageNo",pageNo);
       map.put("pageSize",pageSize);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadCentralOrganization(map).compose(RxHelper.rxSchedulerHelper());
    }
}
