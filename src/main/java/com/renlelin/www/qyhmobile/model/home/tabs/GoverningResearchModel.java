/*
 * Feeds the governing research tab with a report carousel, an expert list, a paged and filtered
 * report list, a visit record for an information item, and two point-change calls. The first four
 * requests go to the Home API and the last two to the Person API. Each method builds its
 * parameters, calls RetrofitCreateHelper.createApi, composes RxHelper.rxSchedulerHelper() and
 * returns the Observable unsubscribed. Several arguments are dropped from the request when they
 * are 0 or empty.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.GoverningResearchContract;
import com.renlelin.www.qyhmobile.entity.GoverningExpertBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportBean;
import com.renlelin.www.qyhmobile.entity.GoverningResearchSlideshowBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：model层
 */

public class GoverningResearchModel extends BaseModel implements GoverningResearchContract.IGoverningResearchModel {

    @NonNull
    public static GoverningResearchModel newInstance() {
        return new GoverningResearchModel();
    }

    public GoverningResearchModel() {
    }
    @Override
    public Observable<GoverningResearchSlideshowBean> loadReportCarousel() {

        // Takes no parameters; the carousel and expert list requests carry nothing from the
        // caller.
        return RetrofitCreateHelper
                .createApi(Home.class, "http://api.example")
                .getReportCarousel()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<GoverningExpertBean> loadExpertList() {
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .getGoverningExpert()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<GoverningReportBean> loadReport(int pageNo, int pageSize, String reportName, String reportType) {
        // The map holds strings because pageNo and pageSize are added as text below.
        Map<String, String> map = new HashMap<>();
        // Filters are left out rather than sent blank, and StringUtils.isEmpty decides what counts
        // as blank.
        if (!StringUtils.isEmpty(reportName)) {
            map.put("reportName", reportName);
        }
        if (!StringUtils.isEmpty(reportType)) {
            map.put("reportType", reportType);
        }
        // Concatenation turns the numbers into text, so pageNo 1 and pageSize 10 become "1" and
        // "10". Both are sent on every call, unlike the filters.
        map.put("pageNo", pageNo+"");
        map.put("pageSize", pageSize+"");
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .getGoverningReport(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> menuAccess(int userId, int id) {
        Map<String, Integer> map = new HashMap<>();
        // 0 means no logged-in user and the key is then omitted. visitSource is fixed at 1, and
        // informationId is sent even when it is 0.
        if(userId!=0){
            map.put("userId", userId);
        }
        map.put("visitSource", 1);
        map.put("informationId", id);
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .menuAccess(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // userId, changeType, businessType and changeNumber are sent on every call, and the next
        // four only when non-zero. For example, informationId 12 with source 0 sends
        // informationId=12 and no source key.
        Map<String,Integer> map=new HashMap<String, Integer>();
        map.put("userId",userId);
        map.put("changeType",changeType);
        map.put("businessType", businessType);
        map.put("changeNumber",changeNumber);
        if(informationId!=0){
            map.put("informationId",informationId);
        }
        if(source!=0){
            map.put("source",source);
        }
        if(oneCompanyId!=0){
            map.put("oneCompanyId",oneCompanyId);
        }
        if(investmentCompanyId!=0){
            map.put("investmentCompanyId",investmentCompanyId);
        }
        // Unlike the calls above, this one goes to the Person API.
        return RetrofitCreateHelper
                .createApi(Person.class,"http://api.example")
                .consumeResult(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // Builds the same keys with the same zero rules as consumeResult; only the endpoint
        // differs, changeQYGold instead of consumeResult.
        Map<String,Integer> map=new HashMap<String, Integer>();
        map.put("userId",userId);
        map.put("changeType",changeType);
        map.put("businessType", businessType);
        map.put("changeNumber",changeNumber);
        if(informationId!=0){
            map.put("informationId",informationId);
        }
        if(source!=0){
            map.put("source",source);
        }
        if(oneCompanyId!=0){
            map.put("oneCompanyId",oneCompanyId);
        }
        if(investmentCompanyId!=0){
            map.put("investmentCompanyId",investmentCompanyId);
        }
        return RetrofitCreateHelper
                .createApi(Person.class,"http://api.example")
                .changeQYGold(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
