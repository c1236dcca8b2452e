/*
 * Wraps two Home API calls for a filter panel. One fetches the selectable conditions for a query
 * type. The other fetches child filter options under a first-level tag class. Each method gets a
 * Home client from RetrofitCreateHelper, calls one endpoint and applies RxHelper's scheduler
 * transformer before returning the Observable.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveProjectTabContract;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class PartnerExclusiveProjectTabModel extends BaseModel implements PartnerExclusiveProjectTabContract.IPartnerExclusiveProjectTabModel {
    /**
     * Each call builds a new model, and the class declares no fields of its own, so separate
     * instances behave alike.
     */
    @NonNull
    public static PartnerExclusiveProjectTabModel newInstance() {
        return new PartnerExclusiveProjectTabModel();
    }

    /**
     * queryType is forwarded unchanged. Null or empty values are not checked here.
     */
    @Override
    public Observable<ConditionsSelectBean> loadConditions(String queryType) {
        // A client is requested from RetrofitCreateHelper on every call rather than held in a
        // field.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadConditions(queryType)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * tagId sits between the tag class id and the query type. Keep this order in step with
     * Home.loadMoreFiltrateByTagClassId.
     */
    @Override
    public Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(String firstTagClassId, int tagId, String queryType) {
        // firstTagClassId and queryType are not checked for null or empty here, and tagId goes out
        // as a plain int.
        return RetrofitCreateHelper.createApi(Home.class, "http://server.example")
                .loadMoreFiltrateByTagClassId(firstTagClassId, tagId, queryType)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
