/*
 * Wraps the wallet recharge calls as RxJava Observables: sendRechargeImg uploads a list of
 * multipart parts, and applyRecharge sends the recharge application as a string form map. Each
 * call gets the Person API from RetrofitCreateHelper with the same base URL and applies RxHelper's
 * scheduler transform, so the caller only has to subscribe. No state is kept, so instances from
 * newInstance are interchangeable.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletRechargeContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadRechargeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * describe: 钱包充值模块——Model层实现类
 *
 */
public class WalletRechargeModel extends BaseModel implements WalletRechargeContract.IWalletRechargeModel {

    /**
     * 获得 WalletRechargeModel实例，并返回。
     *
     * @return WalletRechargeModel的实例
     */
    @NonNull
    public static WalletRechargeModel newInstance() {
        return new WalletRechargeModel();
    }

    @Override
    public Observable<UpLoadRechargeBean> sendRechargeImg(List<MultipartBody.Part> list) {
        // The parts list is passed on unchanged, with no empty or null check here.
        return RetrofitCreateHelper.createApi(Person.class, "http://app.example")
                .uploadRecharge(list)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> applyRecharge(int userId, String amount, String remarks, int payType, int fileId, String applySoucre) {
        // Every form value is a String, so the ints are turned into text by concatenation: userId
        // 42 becomes "42".
        Map<String,String> map= new HashMap<>();
        map.put("userId",userId +"");
        map.put("amount",amount);
        map.put("remarks",remarks);
        map.put("payType","0");
        map.put("fileId",fileId+"");
        map.put("applySoucre","Andriod");
        return RetrofitCreateHelper.createApi(Person.class, "http://app.example")
                .walletRecharge(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
