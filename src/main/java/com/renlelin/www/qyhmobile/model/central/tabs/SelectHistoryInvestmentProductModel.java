package com.renlelin.www.qyhmobile.model.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.tabs.SelectHistoryInvestmentProductContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelectHistoryInvestmentProductBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SelectHistoryInvestmentProductModel extends BaseModel implements SelectHistoryInvestmentProductContract.ISelectHistoryInvestmentProductModel {

    @NonNull
    public static SelectHistoryInvestmentProductModel newInstance() {
        return new SelectHistoryInvestmentProductModel();
    }

    @Override
    public Observable<SelectHistoryInvestmentProductBean> loadProjectData(int companyId, String keyword, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", companyId + "");
        map.put("companyName", keyword);
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        return RetrofitCreateHelper.createApi(Central.class, "http://app.portal.example").loadProjectData(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int amount, int visitSource, int visitId, int visitId2) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (amount != 0)
            map.put("informationId", amount);
        if (visitSource != 0)
            map.put("source", visitSource);
        if (visitId != 0)
            map.put("oneCompanyId", visitId);
        if (visitId2 != 0)
            map.put("investmentCompanyId", visitId2);

        return RetrofitCreateHelper.createApi(Person.class, "http://app.portal.example").consumeResult(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int amount, int visitSource, int visitId, int visitId2) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (amount != 0)
            map.put("informationId", amount);
        if (visitSource != 0)
            map.put("source", visitSource);
        if (visitId != 0)
            map.put("oneCompanyId", visitId);
        if (visitId2 != 0)
            map.put("investmentCompanyId", visitId2);

        return RetrofitCreateHelper.createApi(Person.class, "http://app.portal.example").changeQYGold(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
