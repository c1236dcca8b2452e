/*
 * Builds the login flow's requests against the Person API and hands each back as an Observable
 * passed through RxHelper.rxSchedulerHelper(). Each method calls RetrofitCreateHelper.createApi
 * itself with the same base URL. No fields are kept, so the methods share no state and can be
 * called in any order.
 */
package com.renlelin.www.qyhmobile.model;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.LoginContract;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UserInfoBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel implements LoginContract.ILoginModel {

    /**
     * Static factory; each call returns a new instance, so callers never share a model object.
     */
    @NonNull
    public static LoginModel newInstance() {
        return new LoginModel();
    }

    @Override
    public Observable<UserInfoBean> login(String userName, String password, String facilityNumber) {
        // Password login packs the three caller values and two fixed values into one string map
        // for Person.login. Nothing is checked here, so a null argument goes into the HashMap as a
        // null value.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("password", password);
        map.put("facilityNumber", facilityNumber);
        // systemType and facilityType are constants sent with every password login, whatever the
        // caller passes.
        map.put("systemType", "007");
        map.put("facilityType", "1");
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").login(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<UserInfoBean> smsLogin(String userName, String code, String facilityNumber) {
        // SMS login builds the same kind of map as login, but sends the code in place of the
        // password and leaves out systemType.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("code", code);
        map.put("facilityNumber", facilityNumber);
        map.put("facilityType", "1");
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").smsLogin(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<UserInfoBean> wxLogin(String unionId, String deviceToken) {
        // WeChat login passes its values positionally rather than in a map. The same "007" goes in
        // as a string, while the facility value is the int 1, not the string "1" used in the maps.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").wxLogin(unionId, deviceToken, "007", 1)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> sendSMSCode(String userName) {
        // Only the user name is sent, and the reply is a ResultCodeBean.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").getSmsLoginCode(userName)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<QYGoldNumberBean> getQYGoldNumber(int userId) {
        // userId is forwarded unchanged; no check is made for zero or negative ids.
        return RetrofitCreateHelper.createApi(Person.class, "https://api.example").getQYGoldNumber(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
