/*
 * Loads one user's profile record by passing the user id to the Person API's getUserInfo, with
 * RxHelper's scheduler transformer composed on before the Observable is returned.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.NameCardActContract;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class NameCardActModel extends BaseModel implements NameCardActContract.INameCardActModel {

    @Override
    public Observable<SelUserInfoBean> getUserInfo(int userId) {
        // ProjectInformationModel.getUserInfo makes this same call, so both read the same
        // SelUserInfoBean shape.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .getUserInfo(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static NameCardActModel newInstance() {
        return new NameCardActModel();
    }
}
