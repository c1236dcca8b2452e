/*
 * Loads a page of wallet transaction details for a user through the Person API, filtered by a type
 * value, and returns an Observable with the RxHelper transformer applied.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletDetailsListContract;
import com.renlelin.www.qyhmobile.entity.WalletDetailsBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WalletDetailsListModel extends BaseModel implements WalletDetailsListContract.IWalletDetailsListModel {

    public WalletDetailsListModel() {
    }

    @NonNull
    public static WalletDetailsListModel newInstance() {
        return new WalletDetailsListModel();
    }

    /**
     * This works like loadWalletApplyDetail but calls loadWalletDetails. userId, pageNo, pageSize
     * and type all go into one map, so, for example, type 2 with pageNo 1 sends four entries,
     * including type even when it is 0.
     */
    @Override
    public Observable<WalletDetailsBean> loadWalletDetail(int userId, int pageNo, int pageSize, int type) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", type);
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .loadWalletDetails(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
