/*
 * Loads one page of files for a project or a demand. The id and paging values go into an integer
 * map and a type flag is added. The map is then sent to the project or demand file endpoint with
 * RxHelper's scheduler transformer applied.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedFileContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedFileBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StateOwnedFileModel extends BaseModel implements StateOwnedFileContract.IStateOwnedFileModel {
    @NonNull
    public static StateOwnedFileModel newInstance() {
        return new StateOwnedFileModel();
    }

    @Override
    public Observable<StateOwnedFileBean> loadStateOwnedFile(int type, int id, int pageNow, int pageSize) {
        // The shared keys are filled before branching, so both endpoints receive the same id,
        // pageNo and pageSize.
        Map<String, Integer> map = new HashMap<>();
        map.put("id",id);
        map.put("pageNo",pageNow);
        map.put("pageSize",pageSize);
        // The caller's type and the type sent to the server are different values. Caller type 1
        // sends type 0 to loadStateOwnedProjectFile, and any other caller type sends type 1 to
        // loadStateOwnedNeedFile.
        if (type == 1) {
            map.put("type",0);
            return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                    .loadStateOwnedProjectFile(map)//数据请求
                    .compose(RxHelper.rxSchedulerHelper());//线程调度
        } else {
            map.put("type",1);
            return RetrofitCreateHelper.createApi(Home.class, "http://app.backend.example")
                    .loadStateOwnedNeedFile(map)//数据请求
                    .compose(RxHelper.rxSchedulerHelper());//线程调度
        }
    }
}
