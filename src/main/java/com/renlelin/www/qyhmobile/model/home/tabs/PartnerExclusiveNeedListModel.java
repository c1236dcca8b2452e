/*
 * Loads one page of the partner-exclusive need list through the Home interface with
 * RxHelper.rxSchedulerHelper applied. Before the request, the filter selections, given as lists of
 * tag ids per filter key, are flattened into one comma-joined string per key. Keyword, ordering
 * and paging values are passed through unchanged.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerExclusiveNeedListContract;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveNeedBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerExclusiveNeedListModel extends BaseModel implements PartnerExclusiveNeedListContract.IPartnerExclusiveNeedListModel {
    @NonNull
    public static PartnerExclusiveNeedListModel newInstance() {
        return new PartnerExclusiveNeedListModel();
    }

    /**
     * 加载 中心合伙人专属 需求列表
     * @param userId 用户id
     * @param pageNo
     * @param pageSize
     * @param type 云端 还是 企业云端 1 云端 2 企业云端
     * @param projectKind 关键词搜索
     * @param orderBy 排序标识
     * @param map  更多筛选器标签id（标签id弄成字符串 , 分割 ）
     * @return
     */
    @Override
    public Observable<PartnerExclusiveNeedBean> loadPartnerExclusiveNeed(
            int userId , int pageNo, int pageSize, int type, String projectKind, String orderBy, Map<String, List<String>> map) {
        // Builds a new map instead of changing the caller's, so the caller's map of lists is left
        // as it was.
        Map<String , String> joinedFilters = new HashMap<>();
        // map must not be null, because calling size() on null throws. An empty map skips the loop
        // and sends no filter entries.
        if (map.size() > 0){
            for (Map.Entry<String, List<String>> stringListEntry : map.entrySet()) {
                String ids = "";
                // Joins ids with commas and no trailing comma. For example, ["3","7","9"] builds
                // "3," then "3,7," then "3,7,9". A one-element list gives just that id, and an
                // empty list gives an empty string that is still put under its key.
                for (int i = 0; i < stringListEntry.getValue().size(); i++) {
                    if (i < stringListEntry.getValue().size() - 1) {
                        ids = ids + stringListEntry.getValue().get(i) + ",";
                    } else {
                        ids = ids + stringListEntry.getValue().get(i);
                    }
                }
                // Each key is copied as is, so filter keys reach the server unchanged.
                joinedFilters.put(stringListEntry.getKey() , ids);
            }
        }
        // Arguments are passed positionally, with the joined filters placed before the paging
        // values; projectKind is sent unchanged.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                .loadPartnerExclusiveNeed(userId ,type , projectKind , orderBy ,joinedFilters , pageNo ,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
