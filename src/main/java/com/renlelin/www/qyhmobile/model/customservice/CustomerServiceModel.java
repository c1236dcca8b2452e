/*
 * Fetches customer-service data with no parameters and returns the Observable from the
 * CustomerService api after RxHelper.rxSchedulerHelper() is applied. The model holds no fields, so
 * each instance from newInstance behaves the same.
 */
package com.renlelin.www.qyhmobile.model.customservice;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.CustomerService;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.customservice.CustomerServiceContract;
import com.renlelin.www.qyhmobile.entity.CustomerServiceBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class CustomerServiceModel extends BaseModel implements CustomerServiceContract.ICustomerServiceModel {

    @NonNull
    public static CustomerServiceModel newInstance() {
        return new CustomerServiceModel();
    }

    /**
     * Nothing is cached here: every invocation calls createApi again and hands the caller a new
     * Observable.
     */
    @Override
    public Observable<CustomerServiceBean> loadCustomerService() {
        return RetrofitCreateHelper.createApi(CustomerService.class, "http://app.portal.example").loadCustomerService()
                .compose(RxHelper.rxSchedulerHelper());
    }


}
