/*
 * Creates either a state-owned project or a state-owned demand through the Home api, choosing the
 * endpoint and the key names from the type argument. Both paths share the userId and remark
 * entries and send every value as a String. The result is composed with
 * RxHelper.rxSchedulerHelper().
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.CreateStateOwnedContract;
import com.renlelin.www.qyhmobile.entity.CreateStateOwnedBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CreateStateOwnedModel extends BaseModel implements CreateStateOwnedContract.ICreateStateOwnedModel{

    @NonNull
    public static CreateStateOwnedModel newInstance(){
        return new CreateStateOwnedModel();
    }

    @Override
    public Observable<CreateStateOwnedBean> createStateOwnedExe(int kindId,
                                                                int userId,
                                                                String remark,
                                                                String name,
                                                                int type) {
        Map<String,String> map=new HashMap<>();
        map.put("userId",userId+"");
        // remark is put even when it is null or empty. Only the kind and name keys differ between
        // the two paths.
        map.put("remark",remark);
        // type 1 creates a project, anything else a demand
        if (type==1){
            // For example, type 1, kindId 5 and name "A" put projectKind "5" and projectName "A"
            // into the map, which goes to createStateOwnedProject.
            map.put("projectKind",kindId+"");
            map.put("projectName",name);
            return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                    .createStateOwnedProject(map).compose(RxHelper.rxSchedulerHelper());

        }else {
            // Any type other than 1, including 0 or 2, sends demandKind and demandName to
            // createStateOwnedNeed instead.
            map.put("demandKind",kindId+"");
            map.put("demandName",name);
            return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example")
                    .createStateOwnedNeed(map).compose(RxHelper.rxSchedulerHelper());
        }
    }
}
