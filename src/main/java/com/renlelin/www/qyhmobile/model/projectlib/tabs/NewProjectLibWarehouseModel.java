/*
 * Builds the request for the warehouse project list tab. Multi-select tags are joined into one
 * comma-separated string per key, and the category id "0" is replaced by an empty string. The
 * Projectlib warehouse endpoint is then called with the paging window through RxHelper's scheduler
 * transform. Each call stands alone, as no fields are kept.
 */
package com.renlelin.www.qyhmobile.model.projectlib.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Projectlib;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.projectlib.tabs.NewProjectLibWarehouseContract;
import com.renlelin.www.qyhmobile.entity.ProductWarehouseListBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 项目库库房模块——Model层实现类
 *
 */
public class NewProjectLibWarehouseModel extends BaseModel implements NewProjectLibWarehouseContract.INewProjectLibWarehouseModel {

    /**
     * 获得 NewProjectLibWarehouseModel实例，并返回。
     *
     * @return NewProjectLibWarehouseModel的实例
     */
    @NonNull
    public static NewProjectLibWarehouseModel newInstance() {
        return new NewProjectLibWarehouseModel();
    }

    @Override
    public Observable<ProductWarehouseListBean> loadProjectLibData(String keyword, String categoryId, String orderByField, Map<String, List<String>> tagMap, int offset, int limit) {
        List<String> strValue;
        String sentCategoryId;
        Map<String, String> tagfiltrate = new HashMap<>();
        // A null tagMap throws here, and an empty one leaves tagfiltrate empty, so an empty map is
        // passed on.
        if(tagMap.size() > 0) {
            for (Map.Entry<String, List<String>> entry : tagMap.entrySet()) {
                String value = "";
                strValue = entry.getValue();    //这里得到的是key对应的value的集合
                // A list of ["1","3"] becomes "1,3". An empty list skips the loop, so its key maps
                // to "".
                for (int i = 0; i < strValue.size(); i++) {
                    if (i < strValue.size() - 1) {
                        value = value + strValue.get(i) + ",";
                    } else {
                        value = value + strValue.get(i);        //最后一个元素后面不用加','
                    }
                }
                tagfiltrate.put(entry.getKey(), value);      //将key和新的value值放入新的map集合中
            }
        }

        // Only the exact string "0" is cleared, and null and any other id are sent as given.
        if("0".equals(categoryId)){
            sentCategoryId = "";
        }else{
            sentCategoryId = categoryId;
        }

        // The last argument is 0 on every call.
        return RetrofitCreateHelper.createApi(Projectlib.class, "http://app.example")
                .loadProjectLibWarehouseData(keyword, sentCategoryId, orderByField, tagfiltrate, offset, limit, 0).compose(RxHelper.rxSchedulerHelper());
    }
}
