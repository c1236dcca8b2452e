/*
 * Sends a password change to the Person API, putting account, password and setPassword into a
 * String map under keys of the same names. The Observable comes back with RxHelper's transformer
 * composed on.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.EditPasswordContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class EditPasswordModel extends BaseModel implements EditPasswordContract.IEditPasswordModel {
    @NonNull
    public static EditPasswordModel newInstance() {
        return new EditPasswordModel();
    }

    @Override
    public Observable<ResultCodeBean> editPassword(String account, String password, String setPassword) {
        // Nothing is checked here; null or empty strings go into the map as given, so any
        // validation is left to the caller.
        Map<String,String> map = new HashMap<>();
        map.put("account",account);
        map.put("password",password);
        map.put("setPassword",setPassword);
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").editPassword(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
