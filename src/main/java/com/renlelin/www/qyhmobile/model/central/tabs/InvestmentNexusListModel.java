/*
 * Loads the investment-link list for a company through Central.loadInvestmentNexusList, composed
 * with RxHelper.rxSchedulerHelper() before it is returned.
 */
package com.renlelin.www.qyhmobile.model.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Central;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.central.tabs.InvestmentNexusListContract;
import com.renlelin.www.qyhmobile.entity.InvestmentNexusListBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Model for the investment-link list. A single request keyed by companyId only, with no paging
 * parameters.
 */
public class InvestmentNexusListModel extends BaseModel implements InvestmentNexusListContract.IInvestmentNexusListModel {

    @NonNull
    public static InvestmentNexusListModel  newInstance() {
        return new InvestmentNexusListModel ();
    }

    /**
     * 投资关联—列表
     *
     * @param companyId
     * @return
     */
    @Override
    public Observable<InvestmentNexusListBean> loadInvestmentNexusList(int companyId) {
        // companyId is sent unchecked, so 0 or a negative id reaches the endpoint as is.
        return RetrofitCreateHelper.createApi(Central.class,"http://api.example").loadInvestmentNexusList(companyId).compose(RxHelper.rxSchedulerHelper());
    }

}
