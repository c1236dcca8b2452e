/*
 * Fetches one page of conference activities through the Home api and composes the Observable with
 * RxHelper.rxSchedulerHelper(). The model holds no state.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ConferenceActContract;
import com.renlelin.www.qyhmobile.entity.ConferenceActBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class ConferenceActModel extends BaseModel implements ConferenceActContract.IConferenceActModel {


    @NonNull
    public static ConferenceActModel newInstance(){
        return new ConferenceActModel();
    }

    @Override
    public Observable<ConferenceActBean> loadConferenceAct(int pageNo, int pageSize) {
        // pageNo and pageSize go to loadConferenceAct as given, with no bounds check, so the page
        // numbering must match what the server expects.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadConferenceAct(pageNo,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
