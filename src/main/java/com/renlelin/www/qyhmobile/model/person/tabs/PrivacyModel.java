/*
 * Sends a user's account and password in a string map to the Person API's checkUser, with
 * RxHelper's scheduler transformer composed on before the result-code Observable is returned.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PrivacyContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PrivacyModel extends BaseModel implements PrivacyContract.IPrivacyModel {

    /**
     * The map holds exactly two keys: phone under "account" and password under "password".
     */
    @Override
    public Observable<ResultCodeBean> checkUser(String phone, String password) {
        // Values go in as given, so a null phone or password is stored under its key, since
        // HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("password", password);

        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .checkUser(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static PrivacyModel newInstance() {
        return new PrivacyModel();
    }
}
