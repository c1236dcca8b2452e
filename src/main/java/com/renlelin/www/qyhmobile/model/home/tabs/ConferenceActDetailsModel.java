/*
 * Loads a conference activity's details and its paged expert list through two separate Home calls
 * keyed by an activity id. Each returns its own Observable composed with
 * RxHelper.rxSchedulerHelper(). Neither depends on the other, so callers may run them in either
 * order or together.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.ConferenceActDetailsContract;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsExpertBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class ConferenceActDetailsModel extends BaseModel implements ConferenceActDetailsContract.IConferenceActDetailsModel{

    @NonNull
    public static ConferenceActDetailsModel newInstance(){
        return new ConferenceActDetailsModel();
    }

    @Override
    public Observable<ConferenceActDetailsBean> getConferenceActDetails(int id) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadConferenceActDetails(id).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ConferenceActDetailsExpertBean> getConferenceActDetailsExperts(int id, int pageNo, int pageSize) {
        // pageNo and pageSize page only the expert list and are forwarded unchanged together with
        // the id.
        return RetrofitCreateHelper.createApi(Home.class,"http://app.portal.example")
                .loadConferenceActExpertDetails(id,pageNo,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
