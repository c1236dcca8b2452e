/*
 * Loads one page of the investments a user has sent, through the Person API, and returns an
 * Observable with the shared RxHelper transformer already applied.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.SendInvestmentContract;
import com.renlelin.www.qyhmobile.entity.SendInvestmentBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SendInvestmentModel extends BaseModel implements SendInvestmentContract.ISendInvestmentModel {

    public SendInvestmentModel() {
    }

    @NonNull
    public static SendInvestmentModel newInstance() {
        return new SendInvestmentModel();
    }

    /**
     * userId, pageNo and pageSize go into a map under those exact keys for loadSendInvestment.
     * Paging values are not checked here, so a 0 or negative page number reaches the API call as
     * it is.
     */
    @Override
    public Observable<SendInvestmentBean> loadSendInvest(int userId, int pageNo, int pageSize) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .loadSendInvestment(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
