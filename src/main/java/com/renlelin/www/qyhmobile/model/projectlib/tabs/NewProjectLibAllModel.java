/*
 * Builds the request for the full project list tab from a keyword, a category, a sort field, tag
 * filters and a page window given by offset and limit. The tag map is flattened to one
 * comma-joined string per key and the category id is adjusted. The Projectlib API is then called
 * through RxHelper's scheduler transform, and nothing is kept between calls.
 */
package com.renlelin.www.qyhmobile.model.projectlib.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Projectlib;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.projectlib.tabs.NewProjectLibAllContract;
import com.renlelin.www.qyhmobile.entity.ProductAllListBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 项目库全部模块——Model层实现类
 *
 */
public class NewProjectLibAllModel extends BaseModel implements NewProjectLibAllContract.INewProjectLibAllModel {

    /**
     * 获得 NewProjectLibAllModel实例，并返回。
     *
     * @return NewProjectLibAllModel的实例
     */
    @NonNull
    public static NewProjectLibAllModel newInstance() {
        return new NewProjectLibAllModel();
    }

    @Override
    public Observable<ProductAllListBean> loadProjectLibData(String keyword, String categoryId, String orderByField, Map<String, List<String>> tagMap, int offset, int limit) {
        List<String> strValue;
        String sentCategoryId;
        Map<String, String> tagfiltrate = new HashMap<>();
        //多选项
        if(tagMap.size() > 0) {
            // A null tagMap throws on the size check, and an empty one sends an empty filter map.
            for (Map.Entry<String, List<String>> entry : tagMap.entrySet()) {
                String value = "";
                strValue = entry.getValue();
                // Commas go only between items: ["a","b","c"] gives "a,b,c", one item gives "a",
                // and an empty list gives "".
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

        // Only the exact string "0" is cleared, so "0" is sent as "" while null or any other id
        // passes unchanged.
        if("0".equals(categoryId)){
            sentCategoryId = "";
        }else{
            sentCategoryId = categoryId;
        }

        // The last argument is 0 on every call.
        return RetrofitCreateHelper.createApi(Projectlib.class, "http://app.example")
                .loadProjectLibAllData(keyword, sentCategoryId, orderByField, tagfiltrate, offset, limit, 0).compose(RxHelper.rxSchedulerHelper());
    }
}
