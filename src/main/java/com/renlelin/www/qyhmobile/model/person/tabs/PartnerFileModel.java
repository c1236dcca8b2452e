/*
 * Loads one page of files for either a project or a need, chosen by an int type: 1 picks
 * loadPartnerProjectFile and any other value picks loadPartnerNeedFile. The same three-key map
 * goes to both.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerFileContract;
import com.renlelin.www.qyhmobile.entity.PartnerFileBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PartnerFileModel extends BaseModel implements PartnerFileContract.IPartnerFileModel {

    @Override
    public Observable<PartnerFileBean> loadPartnerFile(int type, int id, int pageNo, int pageSize) {
        // The keys are id, pageNo and pageSize, all with int values, and none of them depends on
        // type; for example, id 5, pageNo 2 and pageSize 10 send {id=5, pageNo=2, pageSize=10}.
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (type == 1) {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .loadPartnerProjectFile(map)
                    .compose(RxHelper.rxSchedulerHelper());
        } else {
            return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                    .loadPartnerNeedFile(map)
                    .compose(RxHelper.rxSchedulerHelper());
        }
    }

    @NonNull
    public static PartnerFileModel newInstance() {
        return new PartnerFileModel();
    }
}
