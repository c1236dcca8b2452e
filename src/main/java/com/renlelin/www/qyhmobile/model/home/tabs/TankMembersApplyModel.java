/*
 * Submits a membership application as one String form map through the Home registeredMembers
 * endpoint and returns the result composed with the RxHelper scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.TankMembersApplyContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class TankMembersApplyModel extends BaseModel implements TankMembersApplyContract.ITankMembersApplyModel {

    @NonNull
    public static TankMembersApplyModel newInstance() {
        return new TankMembersApplyModel();
    }

    @Override
    public Observable<ResultCodeBean> applyTankMembers(int userId, String name, int sex, String birthday, String mz, String jg, String zzmm, String dw, String phone, String xl, String zy, String xx, String zw, String zhiwei, String address, String email, String shzw, String jl) {
        // Every parameter is put under its own fixed key with no empty or null checks, so the
        // server receives all eighteen fields and registerSource on every submission.
        Map<String, String> map = new HashMap<>();
        map.put("applyUserId", userId+"");
        map.put("userName", name);
        // The int sex is turned into its decimal text, so 1 becomes "1".
        map.put("gender", ""+sex);
        map.put("birthday", birthday);
        map.put("nation", mz);
        map.put("nativePlace", jg);
        map.put("politicalOutlook", zzmm);
        map.put("title", dw);
        map.put("contactNumber", phone);
        map.put("education", xl);
        map.put("major", zy);
        map.put("schoolName", xx);
        map.put("workNnit", zw);
        map.put("duties", zhiwei);
        map.put("postalAddress", address);
        map.put("email", email);
        map.put("socialAppointments", shzw);
        map.put("resume", jl);
        // registerSource is always the constant "0" and does not depend on any argument.
        map.put("registerSource", "0");
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").registeredMembers(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
