/*
 * Serves the paged investment-record list and the two point-change requests made from it.
 * loadHistoryInvestmentList sends caller-chosen paging and a search term to
 * Central.getHistoryInvestmentList, while consumeResult and goldChange build one Integer map and
 * send it to the Person endpoints consumeResult and changeQYGold. Each method builds its service
 * on every call, composes RxHelper.rxSchedulerHelper(), and shares no state with the others.
 */
package com.renlelin.www.qyhmobile.model.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.tabs.HistoryInvestmentListContract;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields, so each newInstance result is ready to use at once.
 */
public class HistoryInvestmentListModel extends BaseModel implements HistoryInvestmentListContract.IHistoryInvestmentListModel {

    @NonNull
    public static HistoryInvestmentListModel  newInstance() {
        return new HistoryInvestmentListModel ();
    }

    /**
     * 投资详情列表
     *
     * @param companyId  所属公司id
     * @param pageNo  当前页数
     * @param pageSize  数据条数
     * @param searchField  搜索字段
     * @return
     */
    @Override
    public Observable<HistoryInvestmentBean> loadHistoryInvestmentList(int companyId, int pageNo, int pageSize, String searchField) {
        // Paging values are passed through unchecked, then turned into strings: pageNo 2 with
        // pageSize 8 sends "2" and "8", and 0 or negative values are sent as they are.
        Map<String,String> maps=new HashMap<>();
        maps.put("companyId",companyId+"");
        maps.put("pageNo",pageNo+"");
        maps.put("pageSize",pageSize+"");
        // searchField is put without a null or empty check, so whatever the caller holds reaches
        // the map.
        maps.put("searchField",searchField);
        return RetrofitCreateHelper.createApi(Central.class,"http://api.example").getHistoryInvestmentList(maps).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * @param userId  userId
     * @param changeType 变动类型
     * @param businessType  业务类型
     * @param changeNumber  变动数量
     * @param informationId  选填，资讯id
     * @param source  选填，资讯来源
     * @param oneCompanyId  选填，公司的一级行业id
     * @param investmentCompanyId  选填，被投资公司的id
     * @return
     */
    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // Required keys are always present; each optional id is added only when nonzero. Example:
        // userId 9, changeType 1, businessType 2, changeNumber 10, investmentCompanyId 4, others 0
        // gives five entries.
        Map<String, Integer> params = new HashMap<>();
        params.put("userId",userId);
        params.put("changeType",changeType);
        params.put("businessType",businessType);
        params.put("changeNumber",changeNumber);
        // Zero means "not given" for every optional id, so a real id of 0 cannot be sent through
        // this method.
        if (informationId!=0) {
            params.put("informationId",informationId);
        }
        if (source != 0) {
            params.put("source",source);
        }
        if (oneCompanyId != 0) {
            params.put("oneCompanyId",oneCompanyId);
        }
        if (investmentCompanyId != 0) {
            params.put("investmentCompanyId",investmentCompanyId);
        }
        // The map rules match goldChange below; only the endpoint differs.
        return RetrofitCreateHelper.createApi(Person.class,"http://api.example").consumeResult(params).compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * 金币变动
     *
     * @param userId  userId
     * @param changeType 变动类型
     * @param businessType  业务类型
     * @param changeNumber  变动数量
     * @param informationId  选填，资讯id
     * @param source  选填，资讯来源
     * @param oneCompanyId  选填，公司的一级行业id
     * @param investmentCompanyId  选填，被投资公司的id
     * @return
     */
    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int investmentCompanyId) {
        // Builds the same map as consumeResult and as the matching pair in CentralEnterpriseModel,
        // so the four copies must be kept in step.
        Map<String, Integer> params = new HashMap<>();
        params.put("userId",userId);
        params.put("changeType",changeType);
        params.put("businessType",businessType);
        params.put("changeNumber",changeNumber);
        if (informationId!=0) {
            params.put("informationId",informationId);
        }
        if (source != 0) {
            params.put("source",source);
        }
        if (oneCompanyId != 0) {
            params.put("oneCompanyId",oneCompanyId);
        }
        if (investmentCompanyId != 0) {
            params.put("investmentCompanyId",investmentCompanyId);
        }
        // Uses changeQYGold, not consumeResult, for the same parameters.
        return RetrofitCreateHelper.createApi(Person.class,"http://api.example").changeQYGold(params).compose(RxHelper.rxSchedulerHelper());
    }
}
