/*
 * Handles a user's profile data in five ways: uploading a head image and a card image as multipart
 * parts, sending extra profile fields, reading the stored profile, and posting a change request
 * built from six ints. Each method forwards to one Person API endpoint through a fresh createApi
 * call and composes RxHelper's scheduler transformer. No state is shared between the calls, so the
 * methods may run in any order.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.ProjectInformationContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.entity.UpLoadImgBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ProjectInformationModel extends BaseModel implements ProjectInformationContract.IProjectInformationModel {

    @Override
    public Observable<UpLoadHeadBean> uploadHead(List<MultipartBody.Part> parts, int userId) {
        // The parts list goes through untouched, with userId as a separate argument, while
        // uploadImg sends no user id at all.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .uploadHead(parts, userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<UpLoadImgBean> uploadImg(List<MultipartBody.Part> parts) {
        // The Person method called here is uploadCard, not uploadImg, so the names differ on the
        // two sides.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .uploadCard(parts)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> furtherInformation(int userId,
                                                         String userName,
                                                         String email,
                                                         String departmentName,
                                                         String title,
                                                         String telephone,
                                                         String credentialsNo,
                                                         int gender) {
        // Every value is a string: userId and gender become their decimal text, and userId goes
        // under the key id rather than userId. Example: userId 12 and gender 1 put id="12" and
        // gender="1".
        Map<String, String> map = new HashMap<>();
        map.put("id", userId + "");
        map.put("userName", userName);
        map.put("email", email);
        map.put("departmentName", departmentName);
        map.put("title", title);
        map.put("telephone", telephone);
        map.put("credentialsNo", credentialsNo);
        map.put("gender", gender + "");

        // The map goes to registerSupplement, and all eight keys are always present, with a null
        // string argument stored as a null value.
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .registerSupplement(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<SelUserInfoBean> getUserInfo(int userId) {
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .getUserInfo(userId)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultCodeBean> goldChange(int userId, int changeType, int businessType,
                                                 int changeNumber, int informationId, int source) {
        // Values stay Integer here. Four keys are always sent, and informationId and source are
        // added only when they are nonzero. Example: informationId 0 and source 2 send userId,
        // changeType, businessType, changeNumber and source=2, with no informationId key.
        Map<String, Integer> map = new HashMap<>();
        map.put("userId", userId);
        map.put("changeType", changeType);
        map.put("businessType", businessType);
        map.put("changeNumber", changeNumber);
        if (informationId != 0) {
            map.put("informationId", informationId);
        }
        if (source != 0) {
            map.put("source", source);
        }
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example")
                .changeQYGold(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @NonNull
    public static ProjectInformationModel newInstance() {
        return new ProjectInformationModel();
    }
}
