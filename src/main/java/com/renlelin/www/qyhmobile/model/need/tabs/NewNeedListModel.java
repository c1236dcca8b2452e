/*
 * Loads a filtered, paged need list through the Need API. Multi-valued filters arrive as a map
 * from a key to a list of values. Each list is flattened into one comma-joined string per key, and
 * the request is then made with the keyword, project kind, order and paging values.
 */
package com.renlelin.www.qyhmobile.model.need.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Need;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.need.tabs.NewNeedListContract;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewNeedListModel extends BaseModel implements NewNeedListContract.INewNeedListModel {

    @NonNull
    public static NewNeedListModel newInstance(){
        return new NewNeedListModel();
    }


    @Override
    public Observable<NewNeedBean> loadNeedData(final String keyword, final String projectKind, final String order, final Map<String, List<String>> params, final int pageNo, final int pageSize) {
        // Holds the flattened filters, one entry for each key of the incoming map.
        Map<String, String> param = new HashMap<>();
        if (params.size() > 0){
            for(Map.Entry<String, List<String>> ps : params.entrySet()){
                // Joins the values with commas and no trailing comma. ["a","b","c"] becomes
                // "a,b,c", ["a"] becomes "a", and an empty list maps its key to an empty string.
                String value = "";
                for (int i = 0; i < ps.getValue().size(); i ++){
                    if (i < ps.getValue().size() - 1){
                        value = value + ps.getValue().get(i) +",";
                    }else {
                        value = value + ps.getValue().get(i);
                    }
                }
                param.put(ps.getKey(), value);
            }
        }

        // An empty filter map sends an empty param map. The last argument is always the literal 0.
        return RetrofitCreateHelper.createApi(Need.class, "http://app.sample.example")
                .loadNeedData(keyword, projectKind, order, param, pageNo, pageSize,0)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
