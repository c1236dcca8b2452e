/*
 * Gives search history from two sources. One is the server, through Publicapi.getDistorySearch,
 * returned as an Observable. The other is local storage through SpUtils, returned at once as a
 * plain value. The model keeps no state of its own.
 */
package com.renlelin.www.qyhmobile.model;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Publicapi;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.SearchContract;
import com.renlelin.www.qyhmobile.entity.DistorySearchBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import io.reactivex.Observable;

public class SearchModel extends BaseModel implements SearchContract.ISearchModel {

    @NonNull
    public static SearchModel newInstance() {
        // Static factory returning a new model on each call.
        return new SearchModel();
    }

    @Override
    public Observable<DistorySearchBean> getServiceDistorySearch(int userId, int searchType) {
        // searchType is forwarded unchanged, with no range check.
        return RetrofitCreateHelper.createApi(Publicapi.class, "https://api.example").getDistorySearch(userId, searchType)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public DistorySearchBean getLocationDistorySearch() {
        // A direct call on the caller's thread with no RxHelper transform. Whatever SpUtils
        // returns, including null, is passed back as is.
        return SpUtils.getSearchHistory();
    }
}
