package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.BidsSubscriptionClassContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Model for adding a bid subscription class.
 */
public class BidsSubscriptionClassModel extends BaseModel implements BidsSubscriptionClassContract.IBidsSubscriptionClassModel{

    @NonNull
    public static BidsSubscriptionClassModel newInstance(){
        return new BidsSubscriptionClassModel();
    }

    /**
     * userId and subscribe are sent as given, with no local check that they belong together. The
     * reply comes back as a ResultCodeBean.
     */
    @Override
    public Observable<ResultCodeBean> addBidsSubscriptionClass(int userId, String subscribe) {
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .addBidsSubscriptionClass(userId,subscribe)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
