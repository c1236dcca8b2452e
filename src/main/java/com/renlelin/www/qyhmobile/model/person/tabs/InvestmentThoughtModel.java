/*
 * Posts a user's message, with name and phone, to the Person API as a String map. The response
 * Observable is returned with RxHelper's scheduler transformer composed on.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.InvestmentThoughtContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class InvestmentThoughtModel extends BaseModel implements InvestmentThoughtContract.IInvestmentThoughtModel {
    @NonNull
    public static InvestmentThoughtModel newInstance() {
        return new InvestmentThoughtModel();
    }

    @Override
    public Observable<ResultCodeBean> sendInvestmentThought(String userName, String phone, String flashcontent) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("phone", phone);
        map.put("flashcontent", flashcontent);
        // facilityType is not a parameter: every request from this model carries the fixed string
        // 1, so callers cannot change it.
        map.put("facilityType", "1");
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").sendInvestmentThought(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
