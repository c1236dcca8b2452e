/*
 * Backs the state-owned area screen with independent requests: the area data, a news feed, a
 * classic-case list, the user profile, the watchfulCentral call and two balance-change calls. Most
 * use the Home interface, but user info, consumeResult and goldChange use Person against the same
 * base address. No field is shared, so the calls can run in any order, and each returns its own
 * Observable composed with RxHelper.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedPrefectureContract;
import com.renlelin.www.qyhmobile.entity.ClassicCaseBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPrefectureBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StateOwnedPrefectureModel extends BaseModel implements StateOwnedPrefectureContract.IStateOwnedPrefectureModel {

    @NonNull
    public static StateOwnedPrefectureModel newInstance() {
        return new StateOwnedPrefectureModel();
    }

    @Override
    public Observable<StateOwnedPrefectureBean> getStateOwnedPrefecture() {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadStateOwnedPrefecture()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<StateOwnedNewBean> loadStateOwnedNews(int isPaging) {
        // isPaging is forwarded unchanged; this endpoint takes no page number or size.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadStateOwnedNew(isPaging)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ClassicCaseBean> loadClassicCase() {
        // The arguments 1 and 3 are fixed, so every call sends the same request no matter what
        // state the caller is in.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadClassicCase(1, 3)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<SelUserInfoBean> getUserInfoByUserId(int userId) {
        // Goes through the Person interface rather than Home, so a change to user-info routing
        // belongs there.
        return RetrofitCreateHelper.createApi(Person.class, "http://app.company.example").getUserInfo(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> watchfulCentral(int userId, int companyId, String subscribe) {
        // The subscribe string is sent verbatim, with no check on its value.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").watchfulCentral(userId, companyId, subscribe)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId) {
        // Unlike the String maps elsewhere, this map holds Integer values. When informationId is 0
        // the key is left out, so the map has four keys; any other value, such as 5, adds a fifth
        // key.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId != 0){
            map.put("informationId", informationId);
        }
        return RetrofitCreateHelper.createApi(Person.class, "http://app.company.example").consumeResult(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId) {
        // Builds exactly the same map as consumeResult, including the rule that an informationId
        // of 0 is omitted, but posts it to changeQYGold; keep the two key sets in step when
        // editing either.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId != 0){
            map.put("informationId", informationId);
        }
        return RetrofitCreateHelper.createApi(Person.class, "http://app.company.example").changeQYGold(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
