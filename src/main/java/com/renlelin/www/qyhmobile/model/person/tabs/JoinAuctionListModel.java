/*
 * Loads one page of auctions the user joined from the Person API. The list can be filtered by
 * project name, and all values are sent as strings in a single map.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.JoinAuctionListContract;
import com.renlelin.www.qyhmobile.entity.JoinAuctionBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class JoinAuctionListModel extends BaseModel implements JoinAuctionListContract.IJoinAuctionListModel {
    @NonNull
    public static JoinAuctionListModel newInstance() {
        return new JoinAuctionListModel();
    }

    @Override
    public Observable<JoinAuctionBean> loadJoinAuction(int userId, int pageNo, int pageSize, int type, String projectName) {
        // A raw map whose values are all Strings; ints are converted by string concatenation.
        Map map = new HashMap();
        map.put("userId", "" + userId);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        map.put("type", "" + type);
        // projectName is added only when StringUtils.isEmpty reports it non-empty, so a blank
        // filter leaves the key out. For example, userId 5, page 1, size 10, type 2 and no name
        // sends four keys.
        if (!StringUtils.isEmpty(projectName)) {
            map.put("projectName", projectName);
        }
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").loadJoinAuction(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
