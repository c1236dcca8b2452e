/*
 * Wraps two Need API endpoints as Observables: a list of selectable conditions, and a follow-up
 * filter lookup keyed by a tag class and a tag. The model keeps no state. Each call creates its
 * own client through RetrofitCreateHelper and composes RxHelper.rxSchedulerHelper() onto the
 * response stream.
 */
package com.renlelin.www.qyhmobile.model.need;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Need;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.need.NewNeedContract;
import com.renlelin.www.qyhmobile.entity.ConditionsSelectBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class NewNeedModel extends BaseModel implements NewNeedContract.INewNeedModel {

    @NonNull
    public static NewNeedModel newInstance(){
        return new NewNeedModel();
    }
    @Override
    public Observable<ConditionsSelectBean> loadConditions() {
        return RetrofitCreateHelper.createApi(Need.class, "http://app.sample.example")
                .loadConditions()
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<MoreFiltrateChildBean> loadMoreFiltrateByTagClassId(final String tagClassId, final int tagId) {
        // Both identifiers are forwarded unchanged. Nothing here checks for a null or empty
        // tagClassId.
        return RetrofitCreateHelper.createApi(Need.class, "http://app.sample.example")
                .loadMoreFiltrateByTagClassId(tagClassId, tagId)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
