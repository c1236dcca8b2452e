/*
 * Handles account registration through the Person API as separate Observables. getRandomNum
 * fetches a random code for a phone number, and sendSMSCode sends an SMS code using the telephone
 * and that random number. register creates the account with the SMS code, and furtherInformation
 * submits profile details for an existing id. Nothing in this class enforces that order, so
 * callers must chain the calls themselves.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.RegisterContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SlidingRandomCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends BaseModel implements RegisterContract.IRegisterModel {

    public RegisterModel() {
    }

    @NonNull
    public static RegisterModel newInstance() {
        return new RegisterModel();
    }

    @Override
    public Observable<SlidingRandomCodeBean> getRandomNum(String phoneNum) {
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .getRandomNum(phoneNum)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> sendSMSCode(String telephone, String randomNumber) {
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .sendSMSCode(telephone, randomNumber)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Sends userName, password and code together with a fixed systemType entry that the caller
     * cannot change.
     */
    @Override
    public Observable<ResultCodeBean> register(String userName, String password, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("password", password);
        params.put("code", code);
        params.put("systemType", "007");
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .register(params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Every value goes into the map as a string. The id is turned into text by concatenation, so
     * id 42 is sent as "42", while the other arguments are put in exactly as given.
     */
    @Override
    public Observable<ResultCodeBean> furtherInformation(int id, String userName, String email,
                                                         String departmentName, String title,
                                                         String telephone, String credentialsNo) {
        Map params = new HashMap<>();
        params.put("id", id + "");
        params.put("userName", userName);
        params.put("email", email);
        params.put("departmentName", departmentName);
        params.put("title", title);
        params.put("telephone", telephone);
        params.put("credentialsNo", credentialsNo);
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .registerSupplement(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
