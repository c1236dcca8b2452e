/*
 * Drives the governing research report list: it fetches the report categories and a paged report
 * search filtered by name and type, and offers the same two point-change calls as the research
 * tab. Category and report requests go to the Home API and the point calls to the Person API. Each
 * method calls RetrofitCreateHelper.createApi, composes RxHelper.rxSchedulerHelper() and returns
 * the Observable unsubscribed.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.GoverningResearchReportListContract;
import com.renlelin.www.qyhmobile.entity.GoverningReportBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportClassBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe：model层
 */

public class GoverningResearchReportListModel extends BaseModel implements GoverningResearchReportListContract.IGoverningResearchReportListModel {

    @NonNull
    public static GoverningResearchReportListModel newInstance() {
        return new GoverningResearchReportListModel();
    }

    public GoverningResearchReportListModel() {
    }

    @Override
    public Observable<GoverningReportClassBean> getReportClass() {
        // The category request takes no parameters.
        return RetrofitCreateHelper.createApi(Home.class,"http://api.example")
                .getReportParameter().compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The search key is sent as reportName.
     */
    @Override
    public Observable<GoverningReportBean> getReport(int userId,String key, String reportType, int pageNo, int pageSize) {
        // Every value is a string, so the numbers are converted with +"" below.
        Map<String, String> map = new HashMap<>();
        // An empty key together with reportType "0" leaves both filters out, so only paging and
        // any userId are sent.
        if (!StringUtils.isEmpty(key)) {
            map.put("reportName", key);
        }
        // "0" stands for no report type filter
        if (!StringUtils.isEmpty(reportType) && !"0".equals(reportType)) {
            map.put("reportType", reportType);
        }
        // Paging is sent on every call: pageNo 3 with pageSize 20 becomes pageNo="3" and
        // pageSize="20".
        map.put("pageNo", pageNo+"");
        map.put("pageSize", pageSize+"");
        // userId is added only when non-zero, so with userId 0 the key is absent. The research
        // tab's loadReport never sends a userId.
        if(userId!=0){
            map.put("userId",userId+"");
        }
        return RetrofitCreateHelper
                .createApi(Home.class,"http://api.example")
                .getGoverningReport(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // userId, changeType, businessType and changeNumber are sent on every call, and each of
        // the other four only when non-zero. A userId of 0 is still sent here, unlike in
        // getReport.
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
        // This request is posted to the Person API, not to Home.
        return RetrofitCreateHelper
                .createApi(Person.class,"http://api.example")
                .consumeResult(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // Builds the same keys with the same zero rules as consumeResult; only the target,
        // changeQYGold, differs.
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
