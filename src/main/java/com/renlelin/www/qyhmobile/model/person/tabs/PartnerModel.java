/*
 * Searches partner records of two kinds through one method: type 1 queries projects and any other
 * value queries needs. Each search carries a keyword, an optional kind filter and paging.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerContract;
import com.renlelin.www.qyhmobile.entity.PartnerBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PartnerModel extends BaseModel implements PartnerContract.IPartnerModel {

    @Override
    public Observable<PartnerBean> loadParent(int type, int id, String keyword, int kind, int pageNo, int pageSize) {

        // Values are strings here, so each int is turned into its decimal text before it goes in,
        // while keyword is stored as given, even when it is null.
        Map<String, String> map = new HashMap<>();
        map.put("userId", id + "");
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        if (type == 1) {
            map.put("projectName", keyword);
            // A kind of 0 means no filter, so the kind key is left out. Example: type 1 with kind
            // 3 adds projectKind="3", while type 2 with kind 0 sends only userId, pageNo, pageSize
            // and capitalName.
            if (kind != 0) {
                map.put("projectKind", kind + "");
            }
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .loadPartnerProject(map)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            map.put("capitalName", keyword);
            if (kind != 0) {
                map.put("capitalKind", kind + "");
            }
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .loadPartnerNeed(map)
                    .compose(RxHelper.rxSchedulerHelper());

        }

    }


    @NonNull
    public static PartnerModel newInstance() {
        return new PartnerModel();
    }
}
