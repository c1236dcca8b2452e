/*
 * Submits a new partner posting to the Person API. The type argument chooses between a project
 * posting and a capital posting. Every field goes into one map as text, and the chosen call's
 * Observable is returned with RxHelper's transformer composed on.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.CreatePartnerContract;
import com.renlelin.www.qyhmobile.entity.CreatePartnerBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CreatePartnerModel extends BaseModel implements CreatePartnerContract.ICreatePartnerModel {
    @NonNull
    public static CreatePartnerModel newInstance() {
        return new CreatePartnerModel();
    }

    @Override
    public Observable<CreatePartnerBean> createPartnerExe(int kind, int userId, String remark, String name, int type) {
        // A raw HashMap holding only String values; ints are turned into text by string
        // concatenation.
        Map map = new HashMap();
        map.put("userId", "" + userId);
        map.put("remark", remark);

        // Only type 1 makes a project posting; any other value, such as 0 or 2, falls to the
        // capital branch. For example, kind 3, name A, type 1 sends userId, remark, projectKind 3
        // and projectName A.
        if (type == 1) {
            map.put("projectKind", kind + "");
            map.put("projectName", name);
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example").createPartnerProject(map)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            // The same kind and name arguments go under capital-prefixed keys to
            // createPartnerNeed.
            map.put("capitalKind", "" + kind);
            map.put("capitalName", name);
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example").createPartnerNeed(map)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }
}
