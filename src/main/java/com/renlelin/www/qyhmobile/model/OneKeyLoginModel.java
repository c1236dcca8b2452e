/*
 * Sends a one-key login token to Startapp.onekeyLogin and returns the reply as an Observable
 * passed through RxHelper.rxSchedulerHelper(). The model holds no state.
 */
package com.renlelin.www.qyhmobile.model;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Startapp;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.OneKeyLoginContract;
import com.renlelin.www.qyhmobile.entity.OneKeyUserInfoBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class OneKeyLoginModel extends BaseModel implements OneKeyLoginContract.IOneKeyLoginModel {

    @NonNull
    public static OneKeyLoginModel newInstance() {
        return new OneKeyLoginModel();
    }

    @Override
    public Observable<OneKeyUserInfoBean> oneKeyLogin(String token) {
        // The second argument is fixed at 0; this method gives callers no way to change it.
        return RetrofitCreateHelper.createApi(Startapp.class, "https://api.example").onekeyLogin(token,0)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
