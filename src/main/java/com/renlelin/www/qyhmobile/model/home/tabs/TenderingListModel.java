/*
 * Feeds the tendering list tab: it fetches the user's info, a new-notice count, the screening
 * options and pages of tender notices. User info comes from the Person API and the rest from the
 * Home API. Each API is created per call through RetrofitCreateHelper, and the returned Observable
 * has RxHelper.rxSchedulerHelper() composed onto it. The model keeps no fields, so these requests
 * can be issued in any order or together.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingListContract;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.TenderingBean;
import com.renlelin.www.qyhmobile.entity.TenderingNewNumberBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：招投标mvp的model层
 */

public class TenderingListModel extends BaseModel implements TenderingListContract.ITenderingListModel {

    @NonNull
    public static TenderingListModel newInstance() {
        return new TenderingListModel();
    }

    @Override
    public Observable<SelUserInfoBean> getUserInfoByUserId(int id) {
        // This call uses the Person API rather than Home, and the id is passed as an int rather
        // than in a map.
        return RetrofitCreateHelper.createApi(Person.class, "http://app.tender-portal.example").getUserInfo(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingNewNumberBean> loadTenderingNewNumber() {
        // Takes no arguments, so this call does not tie the count to any user.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTenderingNewNumber()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingScreeningBean> loadIndustry() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTenderingScreening()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<TenderingBean> loadTenderingList(int userId, int enterpriseId, String noticeName, String businessType, int pageNo, int pageSize,String clickSource) {
        // All values in this map are strings, with ints converted by concatenation; for example,
        // pageSize 20 becomes "20".
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", ""+userId);
        // An enterpriseId of 0 means no enterprise and leaves the key out.
        if (enterpriseId!=0){
            map.put("enterpriseId", ""+enterpriseId);
        }
        // noticeName is sent only when StringUtils.isEmpty finds it non-empty.
        if (!StringUtils.isEmpty(noticeName)){
            map.put("noticeName", noticeName);
        }
        map.put("businessType", businessType);
        map.put("pageNo", ""+pageNo);
        map.put("pageSize", ""+pageSize);
        // The value goes under the key "clikSource", which is spelled differently from the
        // parameter, so renaming the key changes the field the request sends. Like businessType,
        // the value goes in as given.
        map.put("clikSource", clickSource);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.tender-portal.example").loadTendering(map)
                .compose(RxHelper.rxSchedulerHelper());
    }


}
