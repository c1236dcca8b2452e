/*
 * Supplies three Need API loads: a paged enterprise search, hot companies and hot words. The
 * search first turns its arguments into a string map, while the other two take no arguments. All
 * three build a client through RetrofitCreateHelper and compose RxHelper.rxSchedulerHelper() onto
 * the returned Observable.
 */
package com.renlelin.www.qyhmobile.model.need.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Need;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.need.tabs.InvestmentEnterpriseListContract;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseListBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotWordBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class InvestmentEnterpriseListModel extends BaseModel implements InvestmentEnterpriseListContract.IInvestmentEnterpriseListModel {


    @NonNull
    public static InvestmentEnterpriseListModel newInstance(){
        return new InvestmentEnterpriseListModel();
    }


    @Override
    public Observable<InvestmentEnterpriseListBean> loadInvestmentEntral(String companyName, String keyword, int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // companyName is always added, even when it is null or empty. keyword is added only when
        // StringUtils.isEmpty reports it as non-empty.
        params.put("companyName", companyName);
        if (!StringUtils.isEmpty(keyword)) params.put("keyword", keyword);
        // The map holds only Strings, so the page numbers are turned into text. For example,
        // pageNo 2 and pageSize 20 become "2" and "20".
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        return RetrofitCreateHelper.createApi(Need.class, "http://app.sample.example")
                .loadInvestmentEntral(params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<InvestmentHotCompanyBean> loadHotCompany() {
        return RetrofitCreateHelper.createApi(Need.class, "http://app.sample.example")
                .loadHotCompany()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<InvestmentHotWordBean> loadHotWord() {
        // Takes no arguments. The hot-word list comes straight from the loadHotWords endpoint.
        return RetrofitCreateHelper.createApi(Need.class, "http://app.sample.example")
                .loadHotWords()
                .compose(RxHelper.rxSchedulerHelper());
    }
}
