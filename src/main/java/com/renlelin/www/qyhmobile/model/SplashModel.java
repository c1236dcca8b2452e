/*
 * Sends the Startapp sessionSync request for a user id and returns it as an Observable passed
 * through RxHelper.rxSchedulerHelper(). It is the only request this model makes, and the model
 * holds no state.
 */
package com.renlelin.www.qyhmobile.model;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Startapp;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.SplashContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class SplashModel extends BaseModel implements SplashContract.ISplashModel {

    @NonNull
    public static SplashModel newInstance() {
        return new SplashModel();
    }

    @Override
    public Observable<ResultCodeBean> sessionSync(int userId) {
        // Same request as MainModel.sessionSync and WebViewChildModel.sessionSync.
        return RetrofitCreateHelper.createApi(Startapp.class, "https://api.example").sessionSync(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
