/*
 * Uploads verification documents and submits an authentication request to the Person API. Each
 * call returns the API Observable with the RxHelper scheduler transformer composed on. The upload
 * sends multipart parts with a file type and user id. The authentication call sends only the
 * document fields that match userProperty.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.CAndPAuthContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class CAndPAuthModel extends BaseModel implements CAndPAuthContract.ICAndPAuthModel {
    @NonNull
    public static CAndPAuthModel newInstance() {
        return new CAndPAuthModel();
    }
    //企业用户证件及个人证件上传
    @Override
    public Observable<UpLoadAuthBean> uploadAuth(List<MultipartBody.Part> list, int fileType, int user) {
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").upLoadAuth(list,fileType,user)
                .compose(RxHelper.rxSchedulerHelper());
    }
   //个人和企业认证
    @Override
    public Observable<ResultCodeBean> userAuthentication(int userId, int businessLicense, int authorizationBook, int idCard, int userProperty) {
        Map<String, Integer> map = new HashMap<>();
        // userProperty picks the document ids: 0 sends idCard only, 1 sends businessLicense and
        // authorizationBook, and any other value adds neither, so the unused int arguments are
        // ignored.
        switch (userProperty) {
            case 0:
                map.put("idCard",idCard);
                break;
            case 1:
                map.put("businessLicense",businessLicense);
                map.put("authorizationBook",authorizationBook);
                break;
        }
        // Added on every branch; for example, userProperty 1 yields four keys: businessLicense,
        // authorizationBook, userId and userProperty.
        map.put("userId",userId);
        map.put("userProperty",userProperty);
        return RetrofitCreateHelper.createApi(Person.class, "http://api.example").userAuthentication(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
