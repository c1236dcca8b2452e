/*
 * Loads one page of the products a user has sent, through the Person API, and returns the response
 * as an Observable after composing the shared RxHelper transformer.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.SendProductContract;
import com.renlelin.www.qyhmobile.entity.SendProductBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SendProductModel extends BaseModel implements SendProductContract.ISendProductModel {
    public SendProductModel() {
    }

    @NonNull
    public static SendProductModel newInstance() {
        return new SendProductModel();
    }

    /**
     * The three integers are boxed into a map keyed userId, pageNo and pageSize. A call such as
     * loadSendProduct(3, 2, 10) passes userId 3, pageNo 2 and pageSize 10 under those keys, with
     * no checks or defaults.
     */
    @Override
    public Observable<SendProductBean> loadSendProduct(int userId, int pageNo, int pageSize) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .loadSendProduct(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
