/*
 * Provides three calls: loading one investment enterprise through the Need API, and two Person API
 * calls that send the same set of integer fields as a map. consumeResult and goldChange build
 * identical maps and differ only in the endpoint they call. Every call creates its client through
 * RetrofitCreateHelper and applies RxHelper.rxSchedulerHelper() to the returned Observable.
 */
package com.renlelin.www.qyhmobile.model.need.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Need;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.need.tabs.InvestmentEnterpriseDetailsContract;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class InvestmentEnterpriseDetailsModel extends BaseModel implements InvestmentEnterpriseDetailsContract.IInvestmentEnterpriseDetailsModel {

    @NonNull
    public static InvestmentEnterpriseDetailsModel newInstance(){
        return new InvestmentEnterpriseDetailsModel();
    }

    @Override
    public Observable<InvestmentEnterpriseDetailsBean> loadInvestmentEnterprise(final int userId, final int companyId) {
        // The third argument is always the literal 0. Only userId and companyId come from the
        // caller.
        return RetrofitCreateHelper.createApi(Need.class, "http://app.sample.example")
                .loadInvestmentEnterprise(userId, companyId,0)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // The first four fields are always sent. The last four treat 0 as absent and are left out
        // of the map when they are zero.
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("changeType", changeType);
        params.put("businessType", businessType);
        params.put("changeNumber", changeNumber);
        // Example: with informationId 0 and source 3, the map holds userId, changeType,
        // businessType, changeNumber and source only. A real value of 0 can never be sent for
        // these optional keys.
        if (informationId != 0)params.put("informationId", informationId);
        if (source != 0) params.put("source", source);
        if (oneCompanyId != 0)params.put("oneCompanyId", oneCompanyId);
        if (investmentCompanyId != 0)params.put("investmentCompanyId", investmentCompanyId);

        return RetrofitCreateHelper
                .createApi(Person.class, "http://app.sample.example")
                .consumeResult(params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // Uses the same map-building rule as consumeResult. A change to which keys are optional
        // has to be made in both methods, or the two requests will differ.
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("changeType", changeType);
        params.put("businessType", businessType);
        params.put("changeNumber", changeNumber);
        if (informationId != 0)params.put("informationId", informationId);
        if (source != 0) params.put("source", source);
        if (oneCompanyId != 0)params.put("oneCompanyId", oneCompanyId);
        if (investmentCompanyId != 0)params.put("investmentCompanyId", investmentCompanyId);
        // Posts to changeQYGold instead of consumeResult. Otherwise the request is built the same
        // way.
        return RetrofitCreateHelper
                .createApi(Person.class, "http://app.sample.example")
                .changeQYGold(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
