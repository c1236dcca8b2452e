/*
 * Loads one page of need entries for a given project kind through the Need API's
 * loadInvestmentData endpoint. It returns an Observable with RxHelper.rxSchedulerHelper() composed
 * on.
 */
package com.renlelin.www.qyhmobile.model.need.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Need;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.need.tabs.LookingForInvestmentChildsContract;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class LookingForInvestmentChildsModel extends BaseModel implements LookingForInvestmentChildsContract.ILookingForInvestmentChildsModel{

    @NonNull
    public static LookingForInvestmentChildsModel newInstance(){
        return new LookingForInvestmentChildsModel();
    }

    @Override
    public Observable<NewNeedBean> loadNeedData(String projectKind, int pageNo, int pageSize) {
        // The fourth argument is always the literal 0. projectKind, pageNo and pageSize are
        // forwarded unchanged.
        return RetrofitCreateHelper.createApi(Need.class, "http://app.sample.example")
                .loadInvestmentData(projectKind, pageNo, pageSize,0)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
