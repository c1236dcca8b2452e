/*
 * Fetches the wallet amount for one user by passing the id to the Person API's loadWalletAmount,
 * with RxHelper's scheduler transformer composed on before the Observable is returned.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.MyWalletRootContract;
import com.renlelin.www.qyhmobile.entity.MyWalletAmountBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class MyWalletRootModel extends BaseModel implements MyWalletRootContract.IMyWalletRootModel {

    @Override
    public Observable<MyWalletAmountBean> loadWalletAmount(int userId) {
        // createApi is called anew on every request, and userId goes through unchanged with no
        // range check.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .loadWalletAmount(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static MyWalletRootModel newInstance() {
        return new MyWalletRootModel();
    }
}
