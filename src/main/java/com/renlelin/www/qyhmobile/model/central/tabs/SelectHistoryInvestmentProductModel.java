/*
 * Builds request parameters for a paged project search and for two gold-change submissions, and
 * returns each call as an Observable from a Retrofit-created api interface. loadProjectData sends
 * every value as a string. consumeResult and goldChange build identical integer maps and differ
 * only in which Person endpoint they call. No state is kept between calls; each method calls
 * createApi itself.
 */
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
        // All four values travel as strings, with the ints turned into text by string
        // concatenation, so companyId 12 and page 1 become "12" and "1".
        Map<String, String> map = new HashMap<>();
        map.put("companyId", companyId + "");
        // The search keyword goes under the companyName key. It is put in as given, so a null
        // keyword stays a null value in the map.
        map.put("companyName", keyword);
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        return RetrofitCreateHelper.createApi(Central.class, "http://app.portal.example").loadProjectData(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // userId, changeType, businessType and changeNumber are always sent, even when zero; only
        // the four ids below are optional.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        // Zero means absent for the last four arguments: a call with informationId 0 and source 3
        // sends source but has no informationId key at all.
        if (informationId != 0)
            map.put("informationId", informationId);
        if (source != 0)
            map.put("source", source);
        if (oneCompanyId != 0)
            map.put("oneCompanyId", oneCompanyId);
        if (investmentCompanyId != 0)
            map.put("investmentCompanyId", investmentCompanyId);

        return RetrofitCreateHelper.createApi(Person.class, "http://app.portal.example").consumeResult(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Builds exactly the same map as consumeResult. The only difference is that the map is posted
     * to changeQYGold instead of consumeResult.
     */
    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId != 0)
            map.put("informationId", informationId);
        if (source != 0)
            map.put("source", source);
        if (oneCompanyId != 0)
            map.put("oneCompanyId", oneCompanyId);
        if (investmentCompanyId != 0)
            map.put("investmentCompanyId", investmentCompanyId);

        return RetrofitCreateHelper.createApi(Person.class, "http://app.portal.example").changeQYGold(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
