/*
 * Loads pages of project lists for one company from the Projectlib API. Each list filters by
 * keyword plus its own criteria, such as an overdue flag, a year and month, or a label id. It also
 * posts coin-change records through the Person API. Paging values go straight through, so page
 * numbering and size are left to the caller and server. consumeResult and goldChange build
 * identical parameter maps and differ only in the endpoint they call. No fields are kept, and
 * every call builds its own API instance.
 */
package com.renlelin.www.qyhmobile.model;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.api.Projectlib;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.ResultsSecondContract;
import com.renlelin.www.qyhmobile.entity.EnterpriseDealProjectBean;
import com.renlelin.www.qyhmobile.entity.EnterpriseProjectBean;
import com.renlelin.www.qyhmobile.entity.HangOutProjectBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ResultsSecondModel extends BaseModel implements ResultsSecondContract.IResultsSecondModel {

    @NonNull
    public static ResultsSecondModel newInstance() {
        // Static factory returning a new model on each call.
        return new ResultsSecondModel();
    }


    @Override
    public Observable<EnterpriseProjectBean> loadProjectData(int companyId, String keyword, int pageNo, int pageSize, int whetherOverdue) {
        // This query calls its page argument pageNo, while the others use pageIndex.
        // whetherOverdue is forwarded as a plain int with no range check here.
        return RetrofitCreateHelper.createApi(Projectlib.class, "https://api.example").loadProjectData(companyId, keyword, pageNo, pageSize, whetherOverdue)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<EnterpriseDealProjectBean> loadDealProjectData(int companyId, String keyword, int pageIndex, int pageSize) {
        return RetrofitCreateHelper.createApi(Projectlib.class, "https://api.example").loadDealProjectData(companyId, keyword, pageIndex, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<EnterpriseDealProjectBean> loadChartProjectData(int companyId, int year, int month, String keyword, int pageIndex, int pageSize) {
        // year and month are forwarded unchanged; no range check is made, so a month of 0 or 13
        // reaches the server as given.
        return RetrofitCreateHelper.createApi(Projectlib.class, "https://api.example").loadChartProjectData(companyId, year, month, keyword, pageIndex, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<EnterpriseDealProjectBean> loadChartCircleProjectData(int companyId, int labelId, String keyword, int pageIndex, int pageSize) {
        // Filters by labelId, and unlike the chart query takes no year or month.
        return RetrofitCreateHelper.createApi(Projectlib.class, "https://api.example").loadChartCircleProjectData(companyId, labelId, keyword, pageIndex, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<EnterpriseDealProjectBean> loadOrganizationProjectData(int companyId, String keyword, int pageIndex, int pageSize) {
        // Has the same parameter list as loadDealProjectData but calls a different endpoint.
        return RetrofitCreateHelper.createApi(Projectlib.class, "https://api.example").loadOrganizationProjectData(companyId, keyword, pageIndex, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<HangOutProjectBean> loadHangOutProjectData(int companyId, int labelId, String keyword, int pageIndex, int pageSize) {
        // Takes the same arguments as loadChartCircleProjectData but returns a HangOutProjectBean
        // instead of an EnterpriseDealProjectBean.
        return RetrofitCreateHelper.createApi(Projectlib.class, "https://api.example").loadHangOutProjectData(companyId, labelId, keyword, pageIndex, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // The four required fields are always sent, and the four optional ids only when non-zero,
        // so 0 means "leave out" and a real id of 0 cannot be sent. Example: informationId=12,
        // source=0, oneCompanyId=0, investmentCompanyId=5 gives a six-entry map. Its keys are
        // userId, changeType, businessType, changeNumber, informationId and investmentCompanyId.
        // Negative values count as non-zero and are sent.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId != 0) {
            map.put("informationId", informationId);
        }
        if (source != 0) {
            map.put("source", source);
        }
        if (oneCompanyId != 0) {
            map.put("oneCompanyId", oneCompanyId);
        }
        if (investmentCompanyId != 0) {
            map.put("investmentCompanyId", investmentCompanyId);
        }
        // The map goes to Person.consumeResult; goldChange sends an identical map to changeQYGold.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").consumeResult(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // Builds the same map as consumeResult, field for field, with the same zero-means-omit
        // rule. A change to either method's rules must be copied to the other to keep the two
        // requests alike.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId != 0) {
            map.put("informationId", informationId);
        }
        if (source != 0) {
            map.put("source", source);
        }
        if (oneCompanyId != 0) {
            map.put("oneCompanyId", oneCompanyId);
        }
        if (investmentCompanyId != 0) {
            map.put("investmentCompanyId", investmentCompanyId);
        }
        // Only the endpoint differs from consumeResult.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").changeQYGold(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
