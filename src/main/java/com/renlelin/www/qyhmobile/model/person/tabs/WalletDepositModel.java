/*
 * Submits a wallet deposit application for a user through the Person API and returns the result
 * code as an Observable.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletDepositContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WalletDepositModel extends BaseModel implements WalletDepositContract.IWalletDepositModel {

    public WalletDepositModel() {
    }

    @NonNull
    public static WalletDepositModel newInstance() {
        return new WalletDepositModel();
    }

    /**
     * The map holds only string values. userId becomes text by concatenation, so 12 is sent as
     * "12". amount and remarks pass through as given, and payType and the source entry are fixed
     * values set here.
     */
    @Override
    public Observable<ResultCodeBean> applyDeposit(int userId, String amount, String remarks, int payType, int placeNumber, String applySource) {
        Map params = new HashMap<>();
        params.put("userId", userId + "");
        params.put("amount", amount);
        params.put("remarks", remarks);
        params.put("payType", "1");
        params.put("applySoucre", "Andriod");
        return RetrofitCreateHelper.createApi(Person.class, "http://app.service.example")
                .walletDeposit(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
