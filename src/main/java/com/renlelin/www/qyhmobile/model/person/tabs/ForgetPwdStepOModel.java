/*
 * Backs the forgotten-password flow. One call asks the Person API to send an SMS code to a phone
 * number. The other submits the user name, the password and the code. forgetPassword carries a
 * code obtained through sendSMSCode, so the two run in that order.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.ForgetPwdStepOContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdStepOModel extends BaseModel implements ForgetPwdStepOContract.IForgetPwdStepOModel {
    @NonNull
    public static ForgetPwdStepOModel newInstance() {
        return new ForgetPwdStepOModel();
    }

    @Override
    public Observable<ResultCodeBean> sendSMSCode(String phone) {
        // The phone number goes to forgetSMSCode as a single argument, with no map.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").forgetSMSCode(phone)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> forgetPassword(String userName, String password, String code) {
        // The identity key here is userName, unlike the account key EditPasswordModel sends.
        Map<String,String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("password",password);
        map.put("code",code);
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").forgetPassword(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
