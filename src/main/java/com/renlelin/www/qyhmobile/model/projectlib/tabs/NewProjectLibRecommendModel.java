/*
 * Builds the request for the recommended project list tab with the same steps as the full list
 * tab, plus one extra projectNature argument. Tag lists are joined into a new string map and the
 * category id is adjusted. The Projectlib recommend endpoint is then called through RxHelper's
 * scheduler transform. No fields are used, so each call stands alone.
 */
package com.renlelin.www.qyhmobile.model.projectlib.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Projectlib;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.projectlib.tabs.NewProjectLibRecommendContract;
import com.renlelin.www.qyhmobile.entity.ProductRecommendListBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 项目库推荐模块——Model层实现类
 *
 */
public class NewProjectLibRecommendModel extends BaseModel implements NewProjectLibRecommendContract.INewProjectLibRecommendModel {

    /**
     * 获得 NewProjectLibRecommendModel实例，并返回。
     *
     * @return NewProjectLibRecommendModel的实例
     */
    @NonNull
    public static NewProjectLibRecommendModel newInstance() {
        return new NewProjectLibRecommendModel();
    }

    /**
     * Flattens the tags the same way as the other project list tabs: each key's list becomes one
     * comma-joined string, so ["x","y"] gives "x,y". A null tagMap throws, and an empty list maps
     * its key to "". projectNature is passed on unchanged.
     */
    @Override
    public Observable<ProductRecommendListBean> loadProjectLibData(String keyword, String categoryId, String orderBy, String projectNature, Map<String, List<String>> tagMap, int offset, int limit) {
        String sentCategoryId;
        List<String> strValue;
        // A new map is built on each call, so the caller's tagMap is only read and never changed.
        // Each key keeps its name and gets a String value.
        Map<String, String> tagfiltrate = new HashMap<>();
        if(tagMap.size() > 0) {
            for (Map.Entry<String, List<String>> entry : tagMap.entrySet()) {
                String value = "";
                strValue = entry.getValue();
                // With two items, i = 0 appends "x," and i = 1, the last index, appends "y" with
                // no trailing comma.
                for (int i = 0; i < strValue.size(); i++) {
                    if (i < strValue.size() - 1) {
                        value = value + strValue.get(i) + ",";
                    } else {
                        value = value + strValue.get(i);
                    }
                }
                tagfiltrate.put(entry.getKey(), value);
            }
        }

        // Only the exact string "0" becomes "", and null and other ids are sent unchanged.
        if("0".equals(categoryId)){
            sentCategoryId = "";
        }else{
            sentCategoryId = categoryId;
        }

        // offset and limit pass through without a range check, and the last argument is 0 on every
        // call.
        return RetrofitCreateHelper.createApi(Projectlib.class, "http://app.example")
                .loadProjectLibRecommendData(keyword, sentCategoryId, orderBy, projectNature, tagfiltrate, offset, limit, 0).compose(RxHelper.rxSchedulerHelper());
    }
}
