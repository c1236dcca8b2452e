/*
 * Loads a page of wallet application details for a user through the Person API, filtered by a type
 * value, and returns it as an Observable.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletApplyDetailsListContract;
import com.renlelin.www.qyhmobile.entity.WalletApplyDetailsBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WalletApplyDetailsListModel extends BaseModel implements WalletApplyDetailsListContract.IWalletApplyDetailsListModel {

    public WalletApplyDetailsListModel() {
    }

    @NonNull
    public static WalletApplyDetailsListModel newInstance() {
        return new WalletApplyDetailsListModel();
    }


    /**
     * All four integers go into one map under userId, pageNo, pageSize and type. The type is sent
     * whatever its value, so unlike the optional fields in signDay, a 0 here is still included in
     * the request.
     */
    @Override
    public Observable<WalletApplyDetailsBean> loadWalletApplyDetail(int userId, int pageNo, int pageSize, int type) {
        Map<String, Integer> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", type);
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .loadWalletApplyDetails(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
