/*
 * Fetches one page of classic cases from the Home api, forwarding pageNo and pageSize unchanged
 * and composing the result with RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ClassicCaseListContract;
import com.renlelin.www.qyhmobile.entity.ClassicCaseBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class ClassicCaseListModel extends BaseModel implements ClassicCaseListContract.IClassicCaseListModel{


    @NonNull
    public static ClassicCaseListModel newInstance(){
        return new ClassicCaseListModel();
    }

    @Override
    public Observable<ClassicCaseBean> loadClassicCase(int pageNo, int pageSize) {
        // No user or filter is sent, so only the page values change the result, and they are not
        // checked here.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadClassicCase(pageNo,pageSize).compose(RxHelper.rxSchedulerHelper());
    }
}
