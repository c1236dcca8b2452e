/*
 * Builds the paged, keyword-filtered request for one of two state-owned listings and returns it as
 * an Observable already composed with the shared RxHelper scheduler transformer. The type argument
 * picks both the form keys and the Home endpoint, so the caller subscribes to one stream type
 * whichever listing it shows.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedListContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StateOwnedListModel extends BaseModel implements StateOwnedListContract.IStateOwnedListModel {

    @NonNull
    public static StateOwnedListModel newInstance() {
        return new StateOwnedListModel();
    }

    @Override
    public Observable<StateOwnedBean> loadStateOwned(int type, int userId, String keyword, int kind, int pageNo, int pageSize) {
        // The map is String to String, so every number is sent as text; for example pageNo 2
        // becomes "2" through the +"" concatenation.
        Map<String, String> mapData = new HashMap<>();
        mapData.put("userId", userId+"");
        mapData.put("pageNo", pageNo+"");
        mapData.put("pageSize", pageSize+"");
        // Only type 1 selects the project endpoint with projectName and projectKind keys; every
        // other value, including 0 or a negative number, falls through to the demand endpoint.
        if (type == 1){
            mapData.put("projectName", keyword);
            // kind 0 leaves the kind key out entirely, so the result is not filtered by kind,
            // while the keyword is always put, even when it is null or empty.
            if (kind != 0){
                mapData.put("projectKind", kind+"");
            }
            return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadStateOwnedProject(mapData)
                    .compose(RxHelper.rxSchedulerHelper());
        }else {
            mapData.put("demandName", keyword);
            if (kind != 0){
                mapData.put("demandKind", kind+"");
            }
            return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadStateOwnedNeed(mapData)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }
}
